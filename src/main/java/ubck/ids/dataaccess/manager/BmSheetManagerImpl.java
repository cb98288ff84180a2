/*
 * Reads and writes BmSheet rows through JPA inside an EJB container. Each method opens its own
 * EntityManager from the injected factory and passes it to Utils.close in a finally block, so
 * returned entities come back detached. Writes run in a resource-local EntityTransaction. On an
 * exception they call Utils.rollback and report failure through the return value. search builds
 * matching count and data queries, and orderClause checks a caller-supplied sort field before it
 * enters the JPQL.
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

import ubck.ids.dataaccess.entity.BmSheetImpl;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.manager.client.BmSheetManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName="BmSheetManager")
public class BmSheetManagerImpl implements BmSheetManager {

    /**
     * Shared by all methods, which use it only to create one EntityManager per call.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;            

    /**
     * Returns one page of sheets plus the total count for the same filters. firstRowIndex is
     * zero-based: 20 with rowsInPage 10 yields at most rows 20 to 29, while numberOfRows counts
     * every match.
     */
    @Override
    public PagingContainer search(String maSheet, String tenSheet, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        
        // The 1=1 lets each optional filter start with "and". Both builders get the same where
        // clause, so the count agrees with the data.
        sbData.append("select e from BmSheet e where 1=1");
        sbCount.append("select count(e) from BmSheet e where 1=1");
        if (maSheet != null && !maSheet.isEmpty()) {
            sbData.append(" and lower(e.maSheet) like :maSheet");
            sbCount.append(" and lower(e.maSheet) like :maSheet");
            // The value is wrapped in % for a case-insensitive substring match, so " Ab " becomes
            // %ab%. The empty check runs before trimming, so an all-blank value becomes %% and
            // matches every non-null code.
            params.put("maSheet", "%" + maSheet.trim().toLowerCase() + "%");
        }
        if (tenSheet != null && !tenSheet.isEmpty()) {
            sbData.append(" and lower(e.tenSheet) like :tenSheet");
            sbCount.append(" and lower(e.tenSheet) like :tenSheet");
            params.put("tenSheet", "%" + tenSheet.trim().toLowerCase() + "%");
        }                   
        // Ordering applies only to the data query. With no orderName, the row order is left to the
        // database.
        if (orderName != null && !orderName.isEmpty()) {
            sbData.append(orderClause(orderName, orderType));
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
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    } 
    
    /**
     * Accepts orderName only as a dotted path of Java identifiers, and throws
     * IllegalArgumentException otherwise. The -1 limit keeps empty segments, so "a." and "a..b"
     * fail, as does "a desc", while "sapXep" passes. An orderType of " DESC " gives DESC; null or
     * anything else gives ASC.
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
     * em.find yields null when no row has this id.
     */
    @Override
    public BmSheet getById(int sheetId) {
        EntityManager em = null;
        try {   
            em = emf.createEntityManager();
            return em.find(BmSheetImpl.class, sheetId);
        } finally {
            Utils.close(em);
        }
    }
    
    /**
     * Returns the sheets of one report, ordered by sapXep ascending.
     */
    @Override
    public List<BmSheet> getAll(int baoCaoId) {
        EntityManager em = null;
        StringBuilder sbData = new StringBuilder();
        sbData.append("select e from BmSheet e where 1=1 and e.bmBaoCaoId = :bmBaoCaoId "); 
        sbData.append(" order by e.sapXep");
        try {   
            em = emf.createEntityManager();
            Query queryData = em.createQuery(sbData.toString());
            queryData.setParameter("bmBaoCaoId", baoCaoId);
            return queryData.getResultList();
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns true after commit. Any exception from begin, persist or commit triggers
     * Utils.rollback and returns false, while a failure in createEntityManager propagates.
     */
    @Override
    public boolean insert(BmSheet Sheet) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(Sheet);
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
     * merge copies the given state onto a managed row, and the passed object stays detached.
     * Results are reported as in insert.
     */
    @Override
    public boolean update(BmSheet Sheet) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.merge(Sheet);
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
     * Returns the number of rows deleted: 1 for an existing id, 0 for a missing one, and also 0
     * when the delete or commit throws and is rolled back.
     */
    @Override
    public int remove(int sheetId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from BmSheet e where e.id = :id");
                query.setParameter("id", sheetId);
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
     * True when another sheet of the same report has the same code or the same name, compared
     * trimmed and case-insensitively. The id <> :id condition leaves out the sheet being edited.
     * Both strings must be non-null because they are trimmed.
     */
    @Override
    public boolean exist(String maSheet, String tenSheet, int bmBaoCaoId, int sheetId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from BmSheet e where  (lower(e.maSheet) = :maSheet or lower(e.tenSheet) = :tenSheet)  and e.bmBaoCaoId = :bmBaoCaoId  and e.id <> :id");
            query.setParameter("maSheet", maSheet.trim().toLowerCase());
            query.setParameter("tenSheet",tenSheet.trim().toLowerCase());
            query.setParameter("bmBaoCaoId", bmBaoCaoId);
            query.setParameter("id", sheetId);
            List<?> list = query.getResultList();
            return !list.isEmpty();
        } finally {
            Utils.close(em);
        }

    }

    /**
     * Rows of all listed reports come back merged and sorted by sapXep alone, not grouped by
     * report.
     */
    @Override
    public List<BmSheet> getAllByListBm(List<Integer> idBmList) {
        EntityManager em = null;
        StringBuilder sbData = new StringBuilder();
        sbData.append("select e from BmSheet e where 1=1 and e.bmBaoCaoId in :bmBaoCaoId "); 
        sbData.append(" order by e.sapXep");
        try {   
            em = emf.createEntityManager();
            Query queryData = em.createQuery(sbData.toString());
            queryData.setParameter("bmBaoCaoId", idBmList);
            return queryData.getResultList();
        } finally {
            Utils.close(em);
        }
    }

}
