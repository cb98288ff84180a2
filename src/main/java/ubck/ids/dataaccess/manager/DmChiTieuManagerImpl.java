/*
 * Stateless EJB for the indicator catalogue (DmChiTieu). It offers paged search, full listings,
 * lookup by id, a next-id suggestion, a duplicate check, and insert, update and delete that each
 * run in their own transaction. Every method opens an entity manager from the injected factory and
 * closes it in finally, so the entities returned are detached. Failed writes are rolled back
 * through Utils.rollback and reported as false or 0. Search builds its count and page queries from
 * the same filters, so the total and the page stay in step.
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

import ubck.ids.dataaccess.entity.DmChiTieuImpl;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.manager.client.DmChiTieuManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmChiTieuManager")
public class DmChiTieuManagerImpl implements DmChiTieuManager {

    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Returns the total from the filtered count query and one page of rows from the sorted data
     * query. A null or empty text filter adds no condition, and neither does a kieuDuLieu of null
     * or 0.
     */
    public PagingContainer search(String maChiTieu, String tenChiTieu, Integer kieuDuLieu, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();

        sbData.append("select e from DmChiTieu e where 1=1");
        sbCount.append("select count(e) from DmChiTieu e where 1=1");

        if (maChiTieu != null && !maChiTieu.isEmpty()) {
            sbData.append(" and lower(e.maChiTieu) like :maChiTieu");
            sbCount.append(" and lower(e.maChiTieu) like :maChiTieu");
            params.put("maChiTieu", "%" + maChiTieu.trim().toLowerCase() + "%");
        }

        if (tenChiTieu != null && !tenChiTieu.isEmpty()) {
            sbData.append(" and lower(e.tenChiTieu) like :tenChiTieu");
            sbCount.append(" and lower(e.tenChiTieu) like :tenChiTieu");
            params.put("tenChiTieu", "%" + tenChiTieu.trim().toLowerCase() + "%");
        }
        if (kieuDuLieu != null && kieuDuLieu != 0) {
            // The type is an Integer, so it is written into the query text as a number instead of
            // being bound. It is not in the params map used for binding below.
            sbData.append(" and e.kieuDuLieu = " + kieuDuLieu);
            sbCount.append(" and e.kieuDuLieu = " + kieuDuLieu);
        }

        // Sort field and direction go into the query text, so only plain identifiers and asc/desc are accepted
        if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")
                && orderType != null && orderType.matches("(?i)(asc|desc)?")) {
            // orderName "tenChiTieu" with orderType "ASC" passes the case-insensitive check and
            // appends " order by e.tenChiTieu ASC".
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
            // The map holds only the text filters; the type filter is already part of both query
            // strings.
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
     * Returns null when no indicator has that id.
     */
    public DmChiTieu getById(int chiTieuId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            return em.find(DmChiTieuImpl.class, chiTieuId);
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns all indicators, oldest update first, with no paging.
     */
    public List<DmChiTieu> getAll() {
        EntityManager em = null;
        StringBuilder sbData = new StringBuilder();

        sbData.append("select e from DmChiTieu e where 1=1");
        sbData.append(" order by e.ngayCapNhat");

        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery(sbData.toString());
            return queryData.getResultList();
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns names only, ordered by update date ascending, as getAll orders rows.
     */
    public List<String> getAllTenChiTieu() {
        EntityManager em = null;
        StringBuilder sbData = new StringBuilder();

        sbData.append("select e.tenChiTieu from DmChiTieu e where 1=1");
        sbData.append(" order by e.ngayCapNhat");

        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery(sbData.toString());
            return queryData.getResultList();
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Suggests the next id as text: the largest id plus one, or "1" for an empty table. The cast
     * expects the id to come back as an Integer.
     */
    public String getMaxID() {
        EntityManager em = null;
        StringBuilder sbData = new StringBuilder();

        sbData.append("select e.id from DmChiTieu e where 1=1");
        sbData.append(" order by e.id desc");

        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery(sbData.toString());
            List<?> ids = queryData.getResultList();
            // With ids 3, 9 and 5, the descending list starts with 9, so the result is "10".
            return String.valueOf(ids.isEmpty() ? 1 : (int) ids.get(0) + 1);
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Persists in its own transaction. It returns false after a rolled-back failure and true
     * otherwise.
     */
    public boolean insert(DmChiTieu ChiTieu) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();

                em.persist(ChiTieu);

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
     * merge copies the given state onto a managed instance; the argument itself stays detached.
     */
    public boolean update(DmChiTieu ChiTieu) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();

                em.merge(ChiTieu);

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
     * Bulk delete by id. It returns the rows deleted on commit, 0 after a rolled-back
     * non-persistence exception, and -999 after a PersistenceException.
     */
    public int remove(int ChiTieuId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from DmChiTieu e where e.id = :id");
                query.setParameter("id", ChiTieuId);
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
     * True when some other indicator has the same code or the same name, each compared trimmed and
     * lowercased; both arguments must be non-null. For example, maChiTieu " CT01" is compared as
     * "ct01" against lower(e.maChiTieu).
     */
    public boolean exist(String maChiTieu, String tenChiTieu, int ChiTieuID) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from DmChiTieu e where  (lower(e.maChiTieu) = :maChiTieu or lower(e.tenChiTieu) = :tenChiTieu) "
                    + " and e.id <> :id");
            query.setParameter("maChiTieu", maChiTieu.trim().toLowerCase());
            query.setParameter("tenChiTieu", tenChiTieu.trim().toLowerCase());
            query.setParameter("id", ChiTieuID);
            List<?> list = query.getResultList();
            return !(list.isEmpty());
        } finally {
            Utils.close(em);
        }
    }
}
