/*
 * Provides filtered, paged search, lookup by id, insert, update, delete and a duplicate check for
 * DmVungMienKinhTe records through JPA. Each method takes a fresh EntityManager from the injected
 * factory and passes it to Utils.close in a finally block, so no persistence context is shared
 * between calls. Changes run in an EntityTransaction begun and committed within the method. search
 * binds one parameter map to a count query and to a data query built from the same filters,
 * keeping the total and the page consistent.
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

import ubck.ids.dataaccess.entity.DmVungMienKinhTeImpl;
import ubck.ids.dataaccess.entity.client.DmVungMienKinhTe;
import ubck.ids.dataaccess.manager.client.DmVungMienKinhTeManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmVungMienKinhTeManager")
public class DmVungMienKinhTeManagerImpl implements DmVungMienKinhTeManager {

    /**
     * Factory for the idsDataAccessClient unit; the bean holds no other state.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * The two query strings receive identical where clauses; only the data query is sorted,
     * because a count does not depend on order.
     */
    @Override
    public PagingContainer search(String maVung, String tenVung, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();

        // "where 1=1" makes every optional filter a plain " and ..." suffix.
        sbData.append("select e from DmVungMienKinhTe e where 1=1");
        sbCount.append("select count(e) from DmVungMienKinhTe e where 1=1");
        // Null or empty filters are ignored. The value is trimmed and lowercased for a
        // case-insensitive contains match, so "Bac " becomes "%bac%".
        if (maVung != null && !maVung.isEmpty()) {
            sbData.append(" and lower(e.maVung) like :maVung");
            sbCount.append(" and lower(e.maVung) like :maVung");
            params.put("maVung", "%" + maVung.trim().toLowerCase() + "%");
        }
        if (tenVung != null && !tenVung.isEmpty()) {
            sbData.append(" and lower(e.tenVung) like :tenVung");
            sbCount.append(" and lower(e.tenVung) like :tenVung");
            params.put("tenVung", "%" + tenVung.trim().toLowerCase() + "%");
        }
        // Sort field and direction go straight into the query, so only plain identifiers and asc/desc are accepted
        if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            // Only asc or desc, in any case, survive as the direction; anything else becomes empty
            // and JPQL sorts ascending.
            String direction = "asc".equalsIgnoreCase(orderType) || "desc".equalsIgnoreCase(orderType) ? orderType : "";
            sbData.append(" order by e." + orderName + " " + direction);
        } else {
            // The default order puts the most recently updated regions first.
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
            // count(e) comes back as a Long.
            long numberOfRows = (Long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);

            Query queryData = em.createQuery(sbData.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }
            // Both paging values are primitives and always applied; for example 10 and 10 return
            // the 11th to 20th rows in the chosen order.
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns null when the id is not found; the entity is detached after the EntityManager
     * closes.
     */
    @Override
    public DmVungMienKinhTeImpl getById(int VungId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            return em.find(DmVungMienKinhTeImpl.class, VungId);
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns false instead of throwing if begin, persist or commit fails, after handing the
     * transaction to Utils.rollback; true follows a successful commit.
     */
    @Override
    public boolean insert(DmVungMienKinhTe vungMienKinhTe) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(vungMienKinhTe);
                et.commit();
                return true;
            } catch (Exception ex) {
                Utils.rollback(et);
                return false;
            }
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Same success and failure contract as insert; merge applies the passed state through a
     * managed instance, so a detached object can be used.
     */
    @Override
    public boolean update(DmVungMienKinhTe vungMienKinhTe) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.merge(vungMienKinhTe);
                et.commit();
                return true;
            } catch (Exception ex) {
                Utils.rollback(et);
                return false;
            }
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Bulk JPQL delete by id without loading the entity; after commit it returns the number of
     * rows removed, 0 for an unknown id.
     */
    @Override
    public int removeVungMienKinhTe(int vungId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from DmVungMienKinhTe e where e.id = :id");
                query.setParameter("id", vungId);
                int rowAffected = query.executeUpdate();
                et.commit();
                return rowAffected;
            } catch (PersistenceException ignore) {
            } catch (Exception ex) {
                Utils.rollback(et);
                return 0;
            }
        } finally {
            Utils.close(em);
        }
        return -999;
    }

    /**
     * True when a row other than vungId has the same code or name, compared trimmed and
     * lowercased; pass the record's own id when editing. Both strings must be non-null, because
     * trim is called on them first.
     */
    @Override
    public boolean exist(String maVung, String tenVung, int vungId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from DmVungMienKinhTe e where "
                    + " (lower(e.maVung) = :maVung or lower(e.tenVung) = :tenVung)"
                    + " " + " and e.id <> :id");
            query.setParameter("maVung", maVung.trim().toLowerCase());
            query.setParameter("tenVung", tenVung.trim().toLowerCase());
            query.setParameter("id", vungId);
            List<?> list = query.getResultList();
            return !list.isEmpty();
        } finally {
            Utils.close(em);
        }
    }
}
