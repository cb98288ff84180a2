/*
 * Stateless EJB that reads and writes alert rows (DmCanhBao) through the entity manager factory
 * injected for the idsDataAccessClient unit. Every method opens its own entity manager and closes
 * it in finally through Utils.close, so no persistence context is shared between calls and
 * returned entities are detached. Writes run in a resource-local transaction that the method
 * begins and commits itself; on failure it calls Utils.rollback and reports false or 0 instead of
 * throwing. Searching builds a count query and a page query from the same filters, and two lookups
 * return alerts in force on a given date or at the current moment.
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
import javax.persistence.PersistenceException;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import ubck.ids.dataaccess.entity.DmCanhBaoImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.DmCanhBao;
import ubck.ids.dataaccess.manager.client.DmCanhBaoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmCanhBaoManager")
public class DmCanhBaoManagerImpl implements DmCanhBaoManager {

    /**
     * Shared by all calls; each method opens its own entity manager from it, so transactions are
     * begun and committed by hand rather than by the container.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Returns one page plus the total number of matches. A null or empty text filter adds no
     * condition; any other filter is appended to both query strings so the count and the page
     * agree. firstRowIndex and rowsInPage go to setFirstResult and setMaxResults, which JPA
     * rejects when negative.
     */
    public PagingContainer search(String maCanhBao, String tenCanhBao, String tenChiTieu, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();

        sbData.append("select e from DmCanhBao e where 1=1");
        sbCount.append("select count(e) from DmCanhBao e where 1=1");

        if (maCanhBao != null && !maCanhBao.isEmpty()) {
            sbData.append(" and lower(e.maCanhBao) like :maCanhBao");
            sbCount.append(" and lower(e.maCanhBao) like :maCanhBao");
            // The value is trimmed, lowercased and wrapped for a contains match, so " AB1 "
            // becomes "%ab1%" and is compared against the lowercased column.
            params.put("maCanhBao", "%" + maCanhBao.trim().toLowerCase() + "%");
        }

        if (tenCanhBao != null && !tenCanhBao.isEmpty()) {
            sbData.append(" and lower(e.tenCanhBao) like :tenCanhBao");
            sbCount.append(" and lower(e.tenCanhBao) like :tenCanhBao");
            params.put("tenCanhBao", "%" + tenCanhBao.trim().toLowerCase() + "%");
        }
        if (tenChiTieu != null && !tenChiTieu.isEmpty()) {
            sbData.append(" and e.bmBaoCaoCT.dmChiTieu.tenChiTieu like :tenChiTieu");
            sbCount.append(" and e.bmBaoCaoCT.dmChiTieu.tenChiTieu like :tenChiTieu");
            // Unlike the two filters above, the value is neither trimmed nor lowercased and the
            // column is not lowered, so this match keeps case and surrounding spaces.
            params.put("tenChiTieu", "%" + tenChiTieu + "%");
        }

        // Sort field and direction go into the query text, so only plain identifiers and asc/desc are accepted
        if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")
                && orderType != null && orderType.matches("(?i)(asc|desc)?")) {
            // Only the data query is sorted, because the count needs no order. orderName
            // "maCanhBao" with orderType "desc" gives " order by e.maCanhBao desc". An empty
            // orderType also passes the check and leaves the default ascending direction.
            sbData.append(" order by e." + orderName + " " + orderType);
        } else {
            // Any missing or rejected sort input falls back to the most recently updated rows
            // first.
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
            // count(e) yields a Long, which this cast unboxes. The total covers all matches, not
            // only the requested page.
            long numberOfRows = (long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);

            Query queryData = em.createQuery(sbData.toString());
            // Set parameter
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The same map is bound again because each Query object keeps its own parameter
                // bindings.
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
     * Returns null when no alert has that id.
     */
    @Override
    public DmCanhBaoImpl getById(int canhBaoId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            DmCanhBaoImpl dmCanhBaoImpl = em.find(DmCanhBaoImpl.class, canhBaoId);
            if (dmCanhBaoImpl != null) {
                // Reads the three associations before the entity manager closes. If they are
                // lazily loaded, a first read after the close would fail.
                dmCanhBaoImpl.getBmBaoCao();
                dmCanhBaoImpl.getBmBaoCaoCT();
                dmCanhBaoImpl.getSysUser();
            }
            return dmCanhBaoImpl;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Persists the entity in its own transaction. It returns true on commit; any exception is
     * rolled back, not rethrown, and the method returns false.
     */
    public boolean insert(DmCanhBao canhBao) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(canhBao);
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

    public boolean update(DmCanhBao canhBao) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                // Inside the same transaction, a linked report line with no alert id yet gets this
                // alert's id and is merged with the alert, so both changes commit or roll back
                // together. A null report line throws here, and the call returns false.
                if(canhBao.getBmBaoCaoCT().getDmCanhBaoId() == null){
                BmBaoCaoCT bmBaoCaoCT =  canhBao.getBmBaoCaoCT();
                bmBaoCaoCT.setDmCanhBaoId(canhBao.getId());
                em.merge(bmBaoCaoCT);
                }
                em.merge(canhBao);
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
     * Bulk JPQL delete by id, which bypasses entity lifecycle callbacks and cascades. It returns
     * the number of rows deleted on commit, 0 when a non-persistence exception is rolled back, and
     * -999 when a PersistenceException is caught.
     */
    public int removeCanhBao(int canhBaoId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from DmCanhBao e where e.id = :id");
                query.setParameter("id", canhBaoId);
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
     * True when an alert other than canhBaoId has the same code, ignoring case and surrounding
     * spaces. Passing the id of the row being edited keeps that row from matching itself.
     * maCanhBao must not be null.
     */
    public boolean exist(String maCanhBao, int canhBaoId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from DmCanhBao e where  (lower(e.maCanhBao) = :maCanhBao) "
                    + " and e.id <> :id");
            query.setParameter("maCanhBao", maCanhBao.trim().toLowerCase());
            query.setParameter("id", canhBaoId);
            List<?> list = query.getResultList();
            return !(list.isEmpty());
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Both filters are optional and joined with AND. With both null, the query is "SELECT o FROM
     * DmCanhBao o" and returns every alert. Any exception, including a query error, ends in null
     * rather than being thrown.
     */
    public List<DmCanhBao> getDmCanhBaoByBmChiTieu(Integer idBmBaoCaoCTieu, Date ngaySoLieu) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            String sql = "";
            if (ngaySoLieu != null) {
                if (sql.isEmpty()) {
                    sql += " WHERE ";
                }
                // An alert is valid on ngaySoLieu when its start is on or before that date and its
                // end is on or after it, with a null bound counting as open. An alert that ends on
                // that exact date still matches.
                sql += "(o.ngayKetThuc IS NULL OR o.ngayKetThuc >= :ngaySoLieu) AND (o.ngayBatDau IS NULL OR o.ngayBatDau <= :ngaySoLieu)";
            }
            if (idBmBaoCaoCTieu != null) {
                if (sql.isEmpty()) {
                    sql += " WHERE ";
                } else {
                    sql += " AND ";
                }
                sql += "o.bmBaoCaoCTId = :idBmBaoCaoCTieu";
            }
            sql = "SELECT o FROM DmCanhBao o" + sql;
            Query query = em.createQuery(sql);
            if (ngaySoLieu != null) {
                query.setParameter("ngaySoLieu", ngaySoLieu);
            }
            if (idBmBaoCaoCTieu != null) {
                query.setParameter("idBmBaoCaoCTieu", idBmBaoCaoCTieu);
            }
            return query.getResultList();
        } catch (Exception ex) {

        } finally {
            Utils.close(em);
        }
        return null;
    }

    /**
     * Returns alerts of the given report, or of every report when idBmBaoCao is null. Each alert
     * returned has at least one threshold value set and is in force at the current moment.
     */
    public List<DmCanhBao> getDmCanhBaoByBmChiTieuRequice(Integer idBmBaoCao) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            String sql = "";
            //danh sach bao cao 
            if (idBmBaoCao != null) {
                sql += " WHERE o.bmBaoCaoId = :idBmBaoCao ";
            }
            Date now = new Date();
            //danh sach canh bao dang co hieu luc
            if (sql.trim().length() == 0) {
                sql += " WHERE ";
            } else {
                sql += " AND ";
            }
            // Unlike the dated lookup, ngayBatDau has no null check here, so an alert with no
            // start date is not returned. The end date may still be null for open-ended alerts.
            sql += " (o.giaTriTruoc is not null or o.giaTriSau is not null ) and (o.ngayBatDau <= :now and (o.ngayKetThuc is null or o.ngayKetThuc  >= :now))";

            Query query = em.createQuery("select o from DmCanhBao o " + sql);
            // Bound as TIMESTAMP, so the time of day counts: an alert starting later today is not
            // yet included.
            query.setParameter("now", now, TemporalType.TIMESTAMP);
            if (idBmBaoCao != null) {
                query.setParameter("idBmBaoCao", idBmBaoCao);
            }
            return query.getResultList();
        } finally {
            Utils.close(em);
        }
    }

}
