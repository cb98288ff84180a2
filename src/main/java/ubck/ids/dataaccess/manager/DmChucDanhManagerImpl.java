/*
 * Stateless EJB for the job-title catalogue (DmChucDanh). It offers paged search, lookup by id and
 * by code list, a duplicate check, and insert, update and delete that each run in their own
 * transaction. Each call opens and closes its own entity manager from the injected factory, so no
 * state is kept between calls. Failed writes are rolled back through Utils.rollback and reported
 * as false or 0 instead of thrown.
 */
package ubck.ids.dataaccess.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.DmChucDanhImpl;
import ubck.ids.dataaccess.entity.client.DmChucDanh;
import ubck.ids.dataaccess.manager.client.DmChucDanhManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmChucDanhManager")
public class DmChucDanhManagerImpl implements DmChucDanhManager {

    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Builds matching count and data queries from the optional code and name filters. Each filter
     * is trimmed, lowercased and wrapped in % for a contains match against the lowercased column,
     * and null or empty filters are skipped. The container gets the full match count plus the rows
     * from firstRowIndex, at most rowsInPage of them.
     */
    public PagingContainer search(String maChucDanh, String tenChucDanh, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();

        sbData.append("select e from DmChucDanh e where 1=1");
        sbCount.append("select count(e) from DmChucDanh e where 1=1");

        if (maChucDanh != null && !maChucDanh.isEmpty()) {
            sbData.append(" and lower(e.maChucDanh) like :maChucDanh");
            sbCount.append(" and lower(e.maChucDanh) like :maChucDanh");
            params.put("maChucDanh", "%" + maChucDanh.trim().toLowerCase() + "%");
        }

        if (tenChucDanh != null && !tenChucDanh.isEmpty()) {
            sbData.append(" and lower(e.tenChucDanh) like :tenChucDanh");
            sbCount.append(" and lower(e.tenChucDanh) like :tenChucDanh");
            params.put("tenChucDanh", "%" + tenChucDanh.trim().toLowerCase() + "%");
        }

        // Sort field and direction go into the query text, so only plain identifiers and asc/desc are accepted
        if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")
                && orderType != null && orderType.matches("(?i)(asc|desc)?")) {
            // orderName "tenChucDanh" with an empty orderType appends " order by e.tenChucDanh "
            // and sorts ascending. A value failing either check falls to the default below.
            sbData.append(" order by e." + orderName + " " + orderType);
        } else {
            sbData.append(" order by e.ngayCapNhat DESC");
        }

        EntityManager em = null;
        try {
            PagingContainerImpl pagingContainer = new PagingContainerImpl();

            em = emf.createEntityManager();

            Query queryCount = em.createQuery(sbCount.toString());
            // Set parameter
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryCount.setParameter(entry.getKey(), entry.getValue());
            }
            // The count query carries no ORDER BY and the same bound filters, so the total ignores
            // paging.
            long numberOfRows = (long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);

            Query queryData = em.createQuery(sbData.toString());
            // Set parameter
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
     * Returns the concrete entity type, or null when no title has that id.
     */
    @Override
    public DmChucDanhImpl getById(int chucDanhId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            return em.find(DmChucDanhImpl.class, chucDanhId);
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Persists in its own transaction. It returns true on commit and false when an exception was
     * rolled back.
     */
    public boolean insert(DmChucDanh chucDanh) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();

                em.persist(chucDanh);

                et.commit();
            } catch (Exception e) {
                Utils.rollback(et);
                return false;
            }
        } finally {
            Utils.close(em);
        }

        return true;
    }

    /**
     * Merges the given state in its own transaction. The managed copy stays inside this call, and
     * the caller keeps a detached object.
     */
    public boolean update(DmChucDanh chucDanh) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();

                em.merge(chucDanh);

                et.commit();
            } catch (Exception e) {
                Utils.rollback(et);
                return false;
            }
        } finally {
            Utils.close(em);
        }

        return true;
    }

    /**
     * Bulk delete by id, skipping entity callbacks and cascades. It returns the rows deleted on
     * commit, 0 after a rolled-back non-persistence exception, and -999 after a
     * PersistenceException.
     */
    public int removeChucDanh(int chucDanhId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from DmChucDanh e where e.id = :id");
                query.setParameter("id", chucDanhId);
                int rowAffected = query.executeUpdate();
                et.commit();
                return rowAffected;
            } catch (PersistenceException ex) {
            } catch (Exception e) {
                Utils.rollback(et);
                return 0;
            }
        } finally {
            Utils.close(em);
        }

        return -999;
    }

    /**
     * True when a title other than chucDanhId matches either the code or the name, ignoring case
     * and surrounding spaces. Pass the edited row's id so it does not count itself; both strings
     * must be non-null.
     */
    public boolean exist(String maChucDanh, String tenChucDanh, int chucDanhId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from DmChucDanh e where  (lower(e.maChucDanh) = :maChucDanh or "
                    + "lower(e.tenChucDanh) = :tenChucDanh)  and e.id <> :id");
            query.setParameter("maChucDanh", maChucDanh.trim().toLowerCase());
            query.setParameter("tenChucDanh", tenChucDanh.trim().toLowerCase());
            query.setParameter("id", chucDanhId);
            List<?> list = query.getResultList();
            return !(list.isEmpty());
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Maps codes to ids by exact, case-sensitive match, unlike exist. Codes with no row are simply
     * absent, so the result can be shorter than the input and carries no positional link to it.
     */
    public List<Integer> getDmChucDanhByMa(List<String> maList) {
        EntityManager em = null;
        try {
            // A null or empty code list returns null before any query is built, so IN never
            // receives an empty collection.
            if(maList==null || maList.isEmpty()) return null;
            em = emf.createEntityManager();
            Query query = em.createQuery("select o.id from DmChucDanh o where  o.maChucDanh IN :maList", Integer.class);
            query.setParameter("maList", maList);
            return query.getResultList();
        } finally {
            Utils.close(em);
        }        
    }
}
