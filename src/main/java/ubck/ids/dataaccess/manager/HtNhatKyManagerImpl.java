/*
 * Reads and writes HtNhatKy log records through JPA. Each method opens its own EntityManager from
 * the injected factory and closes it through Utils.close in a finally block. The three query
 * methods build a JPQL WHERE clause by appending one condition for each supplied filter. They then
 * bind only the parameters whose conditions were added, so the building pass and the binding pass
 * must test identical conditions. search pairs a count query with a paged data query in a
 * PagingContainerImpl, while insert and deleteHTNhatKy each run in their own resource-local
 * transaction.
 */
package ubck.ids.dataaccess.manager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import ubck.ids.dataaccess.entity.client.HtNhatKy;
import ubck.ids.dataaccess.entity.client.SysFunction;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.HtNhatKyManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * Stateless session bean registered under this mapped name; its only field is the factory, so no
 * per-call state survives between calls.
 */
@Stateless(mappedName = "HtNhatKyManager")
public class HtNhatKyManagerImpl implements HtNhatKyManager {

    /**
     * Every method creates a fresh EntityManager from this factory rather than sharing one, so
     * entities returned by the methods are detached once the manager closes.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Null or empty filters are skipped, so calling with every filter absent matches every row.
     * The method returns null if any step throws.
     */
    public PagingContainer search(List<Integer> sysUserList, List<Integer> sysFuncList, Date ngayBatDau,
                                  Date ngayKetThuc, Integer firstRowIndex, Integer rowsInPage) {
        PagingContainerImpl pagingContainer = new PagingContainerImpl();
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            // sql holds only the WHERE clause, and the data and count queries both use it, so the
            // total counts the same filtered rows.
            String sql = "";
            // The isEmpty test picks the keyword: the first condition gets "WHERE " and later ones
            // get "AND ". With users and a start date the clause becomes "WHERE o.sysUser in
            // :sysUserList AND o.ngayCapNhat >= :ngayBatDau ".
            if(sysUserList != null && !sysUserList.isEmpty()) {
                if(sql.isEmpty())
                    sql = "WHERE ";
                else
                    sql += "AND ";
                sql+= "o.sysUser in :sysUserList ";
            }
            if(sysFuncList != null && !sysFuncList.isEmpty()) {
                if(sql.isEmpty())
                    sql = "WHERE ";
                else
                    sql += "AND ";
                sql += "o.sysFunction in :sysFuncList ";
            }
            if(ngayBatDau != null) {
                if(sql.isEmpty())
                    sql = "WHERE ";
                else
                    sql += "AND ";
                sql += "o.ngayCapNhat >= :ngayBatDau ";
            }
            if(ngayKetThuc != null) {
                if(sql.isEmpty())
                    sql = "WHERE ";
                else
                    sql += "AND ";
                sql += "o.ngayCapNhat <= :ngayKetThuc ";
            }
            Query query = em.createQuery("SELECT o FROM HtNhatKy o " + sql + " ");
            // The count query has no paging, so numberOfRows is the total number of matching rows,
            // not the size of the page.
            Query queryCount = em.createQuery("SELECT count(o) FROM HtNhatKy o " + sql+ " ");
            // Binding repeats the exact tests used to build the clause; JPA throws if a name is
            // bound that the query lacks, or if a named parameter is left unbound.
            if(sysUserList != null && !sysUserList.isEmpty()) {
                query.setParameter("sysUserList", sysUserList);
                queryCount.setParameter("sysUserList", sysUserList);
            }
            if(sysFuncList != null && !sysFuncList.isEmpty()) {
                query.setParameter("sysFuncList", sysFuncList);
                queryCount.setParameter("sysFuncList", sysFuncList);
            }
            // Dates are widened to whole days by formatting them to dd/MM/yyyy and reparsing them
            // with a fixed time, all in the default time zone.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            if(ngayBatDau != null) {
                SimpleDateFormat dft = new SimpleDateFormat("dd/MM/yyyy");
                String nbd = dft.format(ngayBatDau);
                // A start at 14:20 on some day becomes 00:00:00 of that day, so the whole first
                // day is included.
                query.setParameter("ngayBatDau",  df.parse(nbd + " 00:00:00"), TemporalType.TIMESTAMP);
                queryCount.setParameter("ngayBatDau",  df.parse(nbd + " 00:00:00"), TemporalType.TIMESTAMP);
            }
            if(ngayKetThuc != null) {
                SimpleDateFormat dft = new SimpleDateFormat("dd/MM/yyyy");
                String nkt = dft.format(ngayKetThuc);
                // The end becomes 23:59:59 of its day; a record stamped later within that final
                // second falls outside the range.
                query.setParameter("ngayKetThuc",  df.parse(nkt + " 23:59:59"), TemporalType.TIMESTAMP);
                queryCount.setParameter("ngayKetThuc",  df.parse(nkt + " 23:59:59"), TemporalType.TIMESTAMP);
            }

            // Paging applies only to the data query; a null argument leaves the provider default
            // of starting at the first row with no row limit.
            if (firstRowIndex != null)
                query = query.setFirstResult(firstRowIndex);
            if (rowsInPage != null)
                query = query.setMaxResults(rowsInPage);
            // JPQL count returns a Long, hence the cast before unboxing.
            long numberOfRows = (Long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);
            pagingContainer.setItems(query.getResultList());
            return pagingContainer;

        } catch (Exception e) {
            // Any exception, including a ParseException from the reparse, is printed, and control
            // falls through to return null.
            e.printStackTrace();
        } finally {
            Utils.close(em);
        }
        return null;
    }

    /**
     * Builds the filter before opening the EntityManager. The text filters use like with the value
     * as given, so the caller must supply any % wildcards; the entity and date filters match by
     * equality. Returns null on failure.
     */
    public List<HtNhatKy> getHeNhatKy(String ipClient, String moTa, SysUser sysUser, SysFunction sysFunction, Date ngayCapNhat) {
        String sql = "";
        EntityManager em = null;

        if(ipClient != null && !ipClient.isEmpty()) {
            if(sql.isEmpty())
                sql = "WHERE ";
            else
                sql += " AND ";
            sql += "o.ipClient like :ipClient ";
        }

        if(moTa != null && !moTa.isEmpty()) {
            if(sql.isEmpty())
                sql = "WHERE ";
            else
                sql += " AND ";
            sql += "o.moTa like :moTa ";
        }

        if(sysUser != null) {
            if(sql.isEmpty())
                sql = "WHERE ";
            else
                sql += " AND ";
            sql += "o.sysUser = :sysUser ";
        }

        if(sysFunction != null) {
            if(sql.isEmpty())
                sql = "WHERE ";
            else
                sql += " AND ";
            sql += "o.sysFunction = :sysFunction ";
        }

        if(ngayCapNhat != null) {
            if(sql.isEmpty())
                sql = "WHERE ";
            else
                sql += " AND ";
            // Equality on ngayCapNhat matches only records with that exact timestamp, unlike the
            // day ranges used by search.
            sql += "o.ngayCapNhat = :ngayCapNhat ";
        }
        try {
            em = emf.createEntityManager();
            // Results are ordered oldest first by update time.
            Query query = em.createQuery("SELECT o FROM HtNhatKy o " + sql + " ORDER BY o.ngayCapNhat ");
            if(ipClient != null && !ipClient.isEmpty())
                query.setParameter("ipClient", ipClient);
            if(moTa != null && !moTa.isEmpty())
                query.setParameter("moTa", moTa);
            if(sysUser != null)
                query.setParameter("sysUser", sysUser);
            if(sysFunction != null)
                query.setParameter("sysFunction", sysFunction);
            if(ngayCapNhat != null)
                query.setParameter("ngayCapNhat", ngayCapNhat);
            return query.getResultList();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Utils.close(em);
        }
        return null;
    }

    /**
     * Takes the same filters as search but applies no paging. The dates are bound as given instead
     * of being widened to whole days, so an end date carrying a time of day excludes records later
     * that same day.
     */
    public List<HtNhatKy> getHTNhatKy(List<Integer> sysUserList, List<Integer> sysFuncList, Date ngayBatDau,
                                      Date ngayKetThuc) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            String sql = "";
            if(sysUserList != null && !sysUserList.isEmpty()) {
                if(sql.isEmpty())
                    sql = "WHERE ";
                else
                    sql += "AND ";
                sql+= "o.sysUser in :sysUserList ";
            }
            if(sysFuncList != null && !sysFuncList.isEmpty()) {
                if(sql.isEmpty())
                    sql = "WHERE ";
                else
                    sql += "AND ";
                sql += "o.sysFunction in :sysFuncList ";
            }
            if(ngayBatDau != null) {
                if(sql.isEmpty())
                    sql = "WHERE ";
                else
                    sql += "AND ";
                sql += "o.ngayCapNhat >= :ngayBatDau ";
            }
            if(ngayKetThuc != null) {
                if(sql.isEmpty())
                    sql = "WHERE ";
                else
                    sql += "AND ";
                sql += "o.ngayCapNhat <= :ngayKetThuc ";
            }
            // Newest records come first.
            Query query = em.createQuery("SELECT o FROM HtNhatKy o " + sql + " ORDER BY o.ngayCapNhat DESC ");

            if(sysUserList != null && !sysUserList.isEmpty()) 
                query.setParameter("sysUserList", sysUserList);
            
            if(sysFuncList != null && !sysFuncList.isEmpty()) 
                query.setParameter("sysFuncList", sysFuncList);
            
            if(ngayBatDau != null)
                query.setParameter("ngayBatDau",  ngayBatDau, TemporalType.TIMESTAMP);
            
            if(ngayKetThuc != null)
                query.setParameter("ngayKetThuc",  ngayKetThuc, TemporalType.TIMESTAMP);
            
            return query.getResultList();

        } catch (Exception e) {
            // On error only the message goes to stderr, and null is returned.
            System.err.println(e.getMessage());
            System.err.println("Errors getByListID of class SysUserManagerImpl");
        } finally {
            Utils.close(em);
        }
        return null;
    }

    /**
     * Returns false after rolling back if begin, persist or commit throws. Exceptions from
     * createEntityManager or getTransaction are not caught and propagate to the caller.
     */
    public boolean insert(HtNhatKy htNhatKy) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(htNhatKy);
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
     * Runs a bulk JPQL delete by id inside its own transaction; exceptions from any step propagate
     * to the caller.
     */
    public Boolean deleteHTNhatKy(Integer htNhatKyID) {

        Boolean result = false;
        EntityManager em = null;

        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            et.begin();

            Query query = em.createQuery("delete from HtNhatKy o where o.id = :id");
            query.setParameter("id", htNhatKyID);
            query.executeUpdate();

            et.commit();
            // Set only after the commit, so true means the delete committed; executeUpdate's row
            // count is ignored, so an id that matches no row still yields true.
            result = true;
        } finally {
            Utils.close(em);
        }
        return result;
    }

}
