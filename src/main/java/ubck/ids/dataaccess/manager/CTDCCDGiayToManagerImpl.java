/*
 * Gives paged search, single-row access, transactional writes and a duplicate check over
 * CTDCCDGiayTo rows through JPA. Each call opens its own EntityManager and passes it to
 * Utils.close. Writes use a resource-local transaction, call Utils.rollback on any exception, and
 * report the outcome as a boolean or row count. orderClause guards the only caller-chosen text
 * that is pasted into the JPQL.
 */
package ubck.ids.dataaccess.manager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.CTDCCDGiayToImpl;
import ubck.ids.dataaccess.entity.client.CTDCCDGiayTo;
import ubck.ids.dataaccess.manager.client.CTDCCDGiayToManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName="CTDCCDGiayToManager")
public class CTDCCDGiayToManagerImpl implements CTDCCDGiayToManager {

    /**
     * Container-injected factory. Each call makes its own EntityManager from it and closes it.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Returns a page of rows for one cTDCCoDongId, or for all rows when it is null, newest
     * ngayCapNhat first unless orderName is set. numberOfRows counts all matches for the same
     * filter.
     */
    @Override
    public PagingContainer search(Integer cTDCCoDongId, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        
        sbData.append("select e from CTDCCDGiayTo e where 1=1");
        sbCount.append("select count(e) from CTDCCDGiayTo e where 1=1");
        if (cTDCCoDongId != null) {
        	// Appended as a literal Integer, so no parameters are bound and params stays empty.
        	sbData.append(" and e.cTDCCoDongId =" + cTDCCoDongId);
            sbCount.append(" and e.cTDCCoDongId =" + cTDCCoDongId);
        }
        if (orderName != null && !orderName.isEmpty()) {
            sbData.append(orderClause(orderName, orderType));
        } else {
            sbData.append(" order by e.ngayCapNhat DESC");
        }
        EntityManager em = null;
        try {
            PagingContainerImpl pagingContainer = new PagingContainerImpl();
            em = emf.createEntityManager();
            Query queryCount = em.createQuery(sbCount.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryCount.setParameter(entry.getKey(), entry.getValue());
            }
            long numberOfRows = (Long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);
            Query queryData = em.createQuery(sbData.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }
            // firstRowIndex 30 with rowsInPage 10 returns at most the rows at zero-based positions
            // 30 to 39.
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Rejects orderName unless each dot-separated segment is a Java identifier with no ignorable
     * characters. "ngayCap" passes, while "ngayCap;x" and "a." throw IllegalArgumentException. Any
     * orderType other than a case-insensitive "desc" yields ASC.
     */
    private static String orderClause(String orderName, String orderType) {
        for (String part : orderName.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                throw new IllegalArgumentException("Invalid order field: " + orderName);
            }
            for (int i = 1; i < part.length(); i++) {
                char c = part.charAt(i);
                if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
                    throw new IllegalArgumentException("Invalid order field: " + orderName);
                }
            }
        }
        boolean desc = orderType != null && "desc".equalsIgnoreCase(orderType.trim());
        return " order by e." + orderName + (desc ? " DESC" : " ASC");
    }

    /**
     * Returns true once committed, and false after Utils.rollback when begin, persist or commit
     * throws.
     */
    @Override
    public boolean insert(CTDCCDGiayTo cTDCCDGiayTo) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(cTDCCDGiayTo);
                et.commit();
            } catch (Exception e) {
                Utils.rollback(et);
                return false;
            }
            return true;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Follows the same outcome rules as insert, using merge. The argument is not itself made
     * managed.
     */
    @Override
    public boolean update(CTDCCDGiayTo cTDCCDGiayTo) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.merge(cTDCCDGiayTo);
                et.commit();
            } catch (Exception e) {
                Utils.rollback(et);
                return false;
            }
            return true;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns the rows deleted: 1 for an existing id, and 0 for a missing one or a rolled-back
     * failure.
     */
    @Override
    public int removeCoDongGiayTo(int cTDCCDGiayToId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                // A bulk delete runs directly in the database and does not cascade to related
                // entities.
                Query query = em.createQuery("delete from CTDCCDGiayTo e where e.id = :id");
                query.setParameter("id", cTDCCDGiayToId);
                int rowAffected = query.executeUpdate();
                et.commit();
                return rowAffected;
            } catch (Exception e) {
                Utils.rollback(et);
                return 0;
            }
        } finally {
            Utils.close(em);
        }
    }   
    
    /**
     * True when another row of the same cTDCCoDongId has the same loaiGiayTo, ngayCap and kieu;
     * all three must match. The id <> :id condition leaves out the row being edited. A null
     * argument never equals a column under =, so it finds no duplicate.
     */
    @Override
    public boolean exist(Integer loaiGiayTo, Date ngayCap, Integer kieu, Integer cTDCCoDongId, int cTDCCDGiayToId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from CTDCCDGiayTo e where  (e.loaiGiayTo = :loaiGiayTo and e.ngayCap = :ngayCap and e.kieu = :kieu) and e.cTDCCoDongId = :cTDCCoDongId  and e.id <> :id");
            query.setParameter("loaiGiayTo", loaiGiayTo);
            query.setParameter("ngayCap", ngayCap);
            query.setParameter("kieu", kieu);
            query.setParameter("cTDCCoDongId", cTDCCoDongId);
            query.setParameter("id", cTDCCDGiayToId);
            List<?> list = query.getResultList();
            return !list.isEmpty();
        } finally {
            Utils.close(em);
        }
    }
    
    /**
     * Returns null when no row has this id.
     */
    @Override
    public CTDCCDGiayTo getById(int cTDCCDGiayToId) {
        EntityManager em = null;
        try {   
            em = emf.createEntityManager();
            return em.find(CTDCCDGiayToImpl.class, cTDCCDGiayToId);
        } finally {
            Utils.close(em);
        }
    }
}
