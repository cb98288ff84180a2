/*
 * Provides filtered, paged search, lookup by id, insert, update, delete and a duplicate check for
 * DmTinhThanh records through JPA. Each method opens its own EntityManager from the injected
 * factory and passes it to Utils.close in a finally block, so calls never share a persistence
 * context. Writes run in an EntityTransaction that is begun and committed inside the same method.
 * search builds a data query and a count query from the same filters and parameter map, so the
 * page of items and the total row count describe the same set.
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

import ubck.ids.dataaccess.entity.DmTinhThanhImpl;
import ubck.ids.dataaccess.entity.client.DmTinhThanh;
import ubck.ids.dataaccess.manager.client.DmTinhThanhManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmTinhThanhManager")
public class DmTinhThanhManagerImpl implements DmTinhThanhManager {

    /**
     * Factory for the idsDataAccessClient unit and the bean's only state; every method derives a
     * short-lived EntityManager from it.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * The data and count queries grow side by side so their where clauses stay identical; only the
     * data query gets an order by, since ordering does not change a count.
     */
    @Override
    public PagingContainer search(String maTinhThanh, String tenTinhThanh, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage) {
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        // "where 1=1" lets each optional filter be appended as " and ..." whether or not an
        // earlier filter was added.
        sbData.append("select e from DmTinhThanh e where 1=1");
        sbCount.append("select count(e) from DmTinhThanh e where 1=1");
        // Null or empty filters are skipped. The value is trimmed and lowercased to match the
        // lowercased column, so " HN " becomes the pattern "%hn%" and matches any code containing
        // "hn" in any case.
        if (maTinhThanh != null && !maTinhThanh.isEmpty()) {
            sbData.append(" and lower(e.maTinhThanh) like :maTinhThanh");
            sbCount.append(" and lower(e.maTinhThanh) like :maTinhThanh");
            params.put("maTinhThanh", "%" + maTinhThanh.trim().toLowerCase() + "%");
        }
        if (tenTinhThanh != null && !tenTinhThanh.isEmpty()) {
            sbData.append(" and lower(e.tenTinhThanh) like :tenTinhThanh");
            sbCount.append(" and lower(e.tenTinhThanh) like :tenTinhThanh");
            params.put("tenTinhThanh", "%" + tenTinhThanh.trim().toLowerCase() + "%");
        }
        // Sort field and direction go straight into the query, so only plain identifiers and asc/desc are accepted
        if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            // Any orderType other than asc or desc, in any case, becomes empty, which leaves
            // JPQL's default ascending order; for example "DESC" passes through and "down" becomes
            // "".
            String direction = "asc".equalsIgnoreCase(orderType) || "desc".equalsIgnoreCase(orderType) ? orderType : "";
            sbData.append(" order by e." + orderName + " " + direction);
        } else {
            // With no usable sort field, the most recently updated records come first.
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
            // JPQL count returns a Long, hence the cast.
            long numberOfRows = ((Long) queryCount.getSingleResult()).longValue();
            pagingContainer.setNumberOfRows(numberOfRows);
            Query queryData = em.createQuery(sbData.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }
            // A null firstRowIndex keeps the offset at the first row, and a null rowsInPage leaves
            // the page unbounded. For example, 20 and 10 return the 21st to 30th rows in the
            // chosen order.
            if (firstRowIndex != null) {
                queryData.setFirstResult(firstRowIndex.intValue());
            }
            if (rowsInPage != null) {
                queryData.setMaxResults(rowsInPage.intValue());
            }
            pagingContainer.setItems(queryData.getResultList());
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns null when no row has this id; the returned entity is detached once the EntityManager
     * is closed.
     */
    @Override
    public DmTinhThanhImpl getById(int tinhThanhId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            return em.find(DmTinhThanhImpl.class, tinhThanhId);
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Reports failure of begin, persist or commit as false, after handing the transaction to
     * Utils.rollback, instead of throwing; true means the commit succeeded.
     */
    @Override
    public boolean insert(DmTinhThanh tinhThanh) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(tinhThanh);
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
     * merge writes the passed object's state through a managed instance, so an object read earlier
     * by getById can be passed back in.
     */
    @Override
    public boolean update(DmTinhThanh tinhThanh) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.merge(tinhThanh);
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
     * Uses a bulk JPQL delete, which goes straight to the database without loading the entity; the
     * committed result is the number of rows deleted, 0 when no row has the id.
     */
    @Override
    public int removeTinhThanh(int tinhThanhId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from DmTinhThanh e where e.id = :id");
                query.setParameter("id", tinhThanhId);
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
     * True when a row other than tinhThanhId already has the same code or the same name, compared
     * trimmed and lowercased; pass the record's own id when editing so it does not match itself.
     * Both strings must be non-null, because trim is called on them before the query runs.
     */
    @Override
    public boolean exist(String maTinhThanh, String tenTinhThanh, int tinhThanhId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("select e from DmTinhThanh e where " + " (lower(e.maTinhThanh) = :maTinhThanh or lower(e.tenTinhThanh) = :tenTinhThanh)"
					+ " " + " and e.id <> :id");
			query.setParameter("maTinhThanh", maTinhThanh.trim().toLowerCase());
                        query.setParameter("tenTinhThanh", tenTinhThanh.trim().toLowerCase());
			query.setParameter("id", tinhThanhId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
    }

    /**
     * Returns every row, unfiltered, unpaged and in no stated order.
     */
    @Override
    public List<DmTinhThanh> getAllTinhThanh() {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select o from DmTinhThanh o ");
            return query.getResultList();
        } finally {
            Utils.close(em);
        }
    }
}
