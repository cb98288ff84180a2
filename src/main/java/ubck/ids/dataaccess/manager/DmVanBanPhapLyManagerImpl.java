/*
 * Provides filtered, paged search, a full ordered listing, lookup by id, insert, update, delete
 * and a duplicate check for DmVanBanPhapLy records through JPA. Each method opens a private
 * EntityManager from the injected factory and passes it to Utils.close in a finally block, so
 * calls share no persistence context. Writes run in an EntityTransaction begun and committed
 * within the method. search applies the same filters to a count query and a data query, so the row
 * total and the returned page cover the same records.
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

import ubck.ids.dataaccess.entity.DmVanBanPhapLyImpl;
import ubck.ids.dataaccess.entity.client.DmVanBanPhapLy;
import ubck.ids.dataaccess.manager.client.DmVanBanPhapLyManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmVanBanPhapLyManager")
public class DmVanBanPhapLyManagerImpl implements DmVanBanPhapLyManager {

    /**
     * Factory for the idsDataAccessClient unit and the only field; each method opens and closes
     * its own EntityManager from it.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Filters accumulate in both query strings at once; loaiVanBan is the only filter written into
     * the text instead of being bound from the parameter map.
     */
    @Override
    public PagingContainer search(String maVanBan, String tenVanBan, Integer loaiVanBan, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();

        // "where 1=1" lets every optional filter be appended as " and ..." in the same way.
        sbData.append("select e from DmVanBanPhapLy e where 1=1");
        sbCount.append("select count(e) from DmVanBanPhapLy e where 1=1");
        // Skipped when null or empty. Otherwise the value is trimmed and lowercased to match the
        // lowercased column, so " ND-01 " becomes "%nd-01%".
        if (maVanBan != null && !maVanBan.isEmpty()) {
            sbData.append(" and lower(e.maVanBan) like :maVanBan");
            sbCount.append(" and lower(e.maVanBan) like :maVanBan");
            params.put("maVanBan", "%" + maVanBan.trim().toLowerCase() + "%");
        }
        if (tenVanBan != null && !tenVanBan.isEmpty()) {
            sbData.append(" and lower(e.tenVanBan) like :tenVanBan");
            sbCount.append(" and lower(e.tenVanBan) like :tenVanBan");
            params.put("tenVanBan", "%" + tenVanBan.trim().toLowerCase() + "%");
        }
        // Both null and 0 mean no type filter. Because loaiVanBan is an Integer, only its digits
        // reach the query text; for example 3 appends " and e.loaiVanBan = 3" to both queries.
        if (loaiVanBan != null && loaiVanBan != 0) {
            sbData.append(" and e.loaiVanBan = " + loaiVanBan);
            sbCount.append(" and e.loaiVanBan = " + loaiVanBan);
        }
        // Sort field and direction go straight into the query, so only plain identifiers and asc/desc are accepted
        if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            // An orderType that is neither asc nor desc, in any case, becomes empty, giving JPQL's
            // default ascending order.
            String direction = "asc".equalsIgnoreCase(orderType) || "desc".equalsIgnoreCase(orderType) ? orderType : "";
            sbData.append(" order by e." + orderName + " " + direction);
        } else {
            // Without a usable sort field, the newest updates come first.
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
            // count(e) returns a Long.
            long numberOfRows = (Long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);

            Query queryData = em.createQuery(sbData.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }
            // Both paging values are primitives and always applied; 40 and 20 return the 41st to
            // 60th rows of the sorted result.
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns every record sorted by maVanBan, with no filter and no paging.
     */
    @Override
    public List<DmVanBanPhapLy> getAll() {
        EntityManager em = null;
        StringBuilder sbData = new StringBuilder();

        sbData.append("select e from DmVanBanPhapLy e where 1=1 order by e.maVanBan");

        try {
            em = emf.createEntityManager();
            Query queryData = em.createQuery(sbData.toString());
            return queryData.getResultList();
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns null for an unknown id; the entity is detached after the EntityManager closes.
     */
    @Override
    public DmVanBanPhapLy getById(int vanBanId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            return em.find(DmVanBanPhapLyImpl.class, vanBanId);
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Gives false instead of an exception when begin, persist or commit fails, after handing the
     * transaction to Utils.rollback; true means the commit succeeded.
     */
    @Override
    public boolean insert(DmVanBanPhapLy vanBanPhapLy) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(vanBanPhapLy);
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
     * Same success and failure contract as insert; merge applies the given object's state through
     * a managed instance, so a detached record can be passed in.
     */
    @Override
    public boolean update(DmVanBanPhapLy vanBanPhapLy) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.merge(vanBanPhapLy);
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
     * Bulk JPQL delete by id, which does not load the entity; after commit it returns the count of
     * deleted rows, 0 when none matched.
     */
    @Override
    public int removeVanBanPhapLy(int vanBanId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from DmVanBanPhapLy e where e.id = :id");
                query.setParameter("id", vanBanId);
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
     * True when some row other than vanBanId has the same code or the same name, compared trimmed
     * and lowercased; pass the edited record's own id so it is not counted against itself. Null
     * strings throw at trim before any query is sent.
     */
    @Override
    public boolean exist(String maVanBan, String tenVanBan, int vanBanId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from DmVanBanPhapLy e where "
                    + " (lower(e.maVanBan) = :maVanBan or lower(e.tenVanBan) = :tenVanBan)"
                    + " " + " and e.id <> :id");
            query.setParameter("maVanBan", maVanBan.trim().toLowerCase());
            query.setParameter("tenVanBan", tenVanBan.trim().toLowerCase());
            query.setParameter("id", vanBanId);
            List<?> list = query.getResultList();
            return !list.isEmpty();
        } finally {
            Utils.close(em);
        }
    }
}
