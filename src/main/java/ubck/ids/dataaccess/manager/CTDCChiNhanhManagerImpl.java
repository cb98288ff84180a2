/*
 * Backs CTDCChiNhanh rows with JPA: a paged, filterable search, single-row reads, transactional
 * writes and a case-insensitive name duplicate check. Every method opens its own EntityManager
 * from the injected factory and passes it to Utils.close in finally. Write methods keep their own
 * resource-local transaction and turn any exception into Utils.rollback plus a false or 0 result,
 * so callers must check the return value.
 */
package ubck.ids.dataaccess.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.CTDCChiNhanhImpl;
import ubck.ids.dataaccess.entity.client.CTDCChiNhanh;
import ubck.ids.dataaccess.manager.client.CTDCChiNhanhManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName="CTDCChiNhanhManager")
public class CTDCChiNhanhManagerImpl implements CTDCChiNhanhManager {

    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Returns a page of CTDCChiNhanh rows for one cTDCThongTinCoSoId (all rows when it is null),
     * plus their total count. The default order is newest ngayCapNhat first.
     */
    @Override
    public PagingContainer search(Integer cTDCThongTinCoSoId,  String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        
        sbData.append("select e from CTDCChiNhanh e where 1=1");
        sbCount.append("select count(e) from CTDCChiNhanh e where 1=1");
        if (cTDCThongTinCoSoId != null) {
        	// The id is appended as a literal, so params is never filled and both binding loops
        	// bind nothing.
        	sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
            sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
        }
         // A non-empty orderName replaces the default order. orderClause throws
         // IllegalArgumentException before any query runs if it is not a dotted identifier path.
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
            // Paging is zero-based: firstRowIndex 0 and rowsInPage 20 give at most the first 20
            // rows.
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * The name is split on dots, with empty segments kept by -1. Each segment must start with an
     * identifier-start character and continue with non-ignorable identifier parts, so
     * "tenChiNhanh" passes and "tenChiNhanh asc" throws. Only a trimmed, case-insensitive "desc"
     * yields DESC.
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
     * Returns true after a successful commit. Any exception in begin, persist or commit goes to
     * Utils.rollback and returns false.
     */
    @Override
    public boolean insert(CTDCChiNhanh cTDCChiNhanh) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(cTDCChiNhanh);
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
     * Like insert, but merges the given state onto a managed copy; the argument stays detached.
     */
    @Override
    public boolean update(CTDCChiNhanh cTDCChiNhanh) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.merge(cTDCChiNhanh);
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
     * Returns 1 when the id existed and 0 when it did not. It also returns 0 when the delete or
     * commit throws and is rolled back.
     */
    @Override
    public int removeChiNhanh(int cTDCChiNhanhId) {
        // Created outside the try, so if creation fails there is nothing to close.
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from CTDCChiNhanh e where e.id = :id");
                query.setParameter("id", cTDCChiNhanhId);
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
     * True when another row of the same cTDCThongTinCoSoId has the same tenChiNhanh after trimming
     * and lowercasing, so " Abc " clashes with "abc". The id <> :id condition excludes the row
     * being edited. tenChiNhanh must be non-null because it is trimmed.
     */
    @Override
    public boolean exist(String tenChiNhanh, Integer cTDCThongTinCoSoId, int cTDCChiNhanhId) {
        EntityManager em = null;
        try {
        	 em = emf.createEntityManager();
             Query query = em.createQuery("select e from CTDCChiNhanh e where  (lower(e.tenChiNhanh) = :tenChiNhanh) and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId  and e.id <> :id");
             query.setParameter("tenChiNhanh", tenChiNhanh.trim().toLowerCase());
             query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
             query.setParameter("id", cTDCChiNhanhId);
             List<?> list = query.getResultList();
             return !list.isEmpty();
        } finally {
            Utils.close(em);
        }
        
    }
    
    /**
     * em.find returns null for an unknown id.
     */
    @Override
    public CTDCChiNhanh getById(int cTDCChiNhanhId) {
        EntityManager em = null;
        try {   
            em = emf.createEntityManager();
            return em.find(CTDCChiNhanhImpl.class, cTDCChiNhanhId);
        } finally {
            Utils.close(em);
        }
    }
}
