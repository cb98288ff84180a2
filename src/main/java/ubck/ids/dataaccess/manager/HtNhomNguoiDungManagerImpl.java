/*
 * Manages user groups (HtNhomNguoiDung) and the SysUserFunction rows linked to each group through
 * JPA, with every method opening and closing its own EntityManager. search builds a
 * case-insensitive name filter and an optional sort into paired data and count queries that share
 * one parameter map. exist checks whether another group already uses a name, and getById, insert,
 * update and removeHtNhomNguoiDung handle single groups. getQuyenByNhomNguoiDung reads a group's
 * function rows and updateRole replaces them. Writes roll back and report failure through their
 * return value, while reads let exceptions propagate.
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

import ubck.ids.dataaccess.entity.HtNhomNguoiDungImpl;
import ubck.ids.dataaccess.entity.client.HtNhomNguoiDung;
import ubck.ids.dataaccess.entity.client.SysUserFunction;
import ubck.ids.dataaccess.manager.client.HtNhomNguoiDungManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "HtNhomNguoiDungManager")
public class HtNhomNguoiDungManagerImpl implements HtNhomNguoiDungManager {

    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * The paging arguments are primitives, so paging is applied on every call. tenNhom is trimmed,
     * lowercased and wrapped in %, so " Admin " becomes "%admin%" and matches any group whose
     * lowercased name contains "admin".
     */
    public PagingContainer search(String tenNhom, String orderName, String orderType, int firstRowIndex, int rowsInPage) {



        // Collects each binding once so that the count and data queries receive identical values.
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        // Starting from "where 1=1" lets each filter append " and ..." without tracking whether it
        // is the first condition.
        sbData.append("select e from HtNhomNguoiDung e where 1=1");
        sbCount.append("select count(e) from HtNhomNguoiDung e where 1=1");


        if (tenNhom != null && !tenNhom.isEmpty()) {
            sbData.append(" and lower(e.tenNhom) like :tenNhom");
            sbCount.append(" and lower(e.tenNhom) like :tenNhom");
            params.put("tenNhom", "%" + tenNhom.trim().toLowerCase() + "%");
        }
        // Sort column and direction go into the query text, so only plain attribute paths and asc/desc are accepted
        if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            // Any orderType other than "desc" in any case, null included, sorts ascending.
            String direction = "desc".equalsIgnoreCase(orderType) ? "desc" : "asc";
            // Sorting goes only on the data query, because ordering does not change the count.
            sbData.append(" order by e." + orderName + " " + direction);
        }


        EntityManager em = null;
        try {
            PagingContainerImpl pagingContainer = new PagingContainerImpl();
            em = emf.createEntityManager();
            Query queryCount = em.createQuery(sbCount.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryCount.setParameter(entry.getKey(), entry.getValue());
            }
            // The count runs first and ignores paging, so it gives the total number of matching
            // groups.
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
     * Primary-key lookup against the implementation class; returns null when no group has this id.
     */
    public HtNhomNguoiDung getById(int htNhomNguoiDungId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            return em.find(HtNhomNguoiDungImpl.class, htNhomNguoiDungId);
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns false after rolling back if begin, persist or commit throws.
     */
    public boolean insert(HtNhomNguoiDung htNhomNguoiDung) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(htNhomNguoiDung);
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

    public boolean update(HtNhomNguoiDung htNhomNguoiDung) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                // merge copies the passed object's state into a managed instance that is written
                // at commit; the argument itself stays unmanaged.
                em.merge(htNhomNguoiDung);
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
     * Returns the number of rows deleted, which is 1 when the group existed. It is 0 both when no
     * row matched and when the delete failed and was rolled back.
     */
    public int removeHtNhomNguoiDung(int htNhomNguoiDungId) {
        int rowAffected=0;
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try{
                et.begin();
                Query query = em.createQuery("delete from HtNhomNguoiDung e where e.id = :id");
                query.setParameter("id", htNhomNguoiDungId);

                rowAffected = query.executeUpdate();

                et.commit();
            } catch (Exception e) {
                Utils.rollback(et);
                return 0;
            }

        } finally {
            Utils.close(em);
        }
        return rowAffected;
    }

    /**
     * True when a group with a different id already has the same name, ignoring case and
     * surrounding spaces. Passing the group's own id lets an edit keep its current name, and an id
     * that matches no group checks the name against every group. tenNhom must not be null, because
     * trim is called on it.
     */
    public boolean exist(String tenNhom, int htNhomNguoiDungId) {

        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from HtNhomNguoiDung e where " +
                    " lower(e.tenNhom) = :tenNhom " +
                    " and e.id <> :id");
            query.setParameter("tenNhom", tenNhom.trim().toLowerCase());
            query.setParameter("id", htNhomNguoiDungId);
            List lst = query.getResultList();

            return !lst.isEmpty();
        } finally {
            Utils.close(em);
        }

    }

    /**
     * The id arrives as a string, is trimmed, and is cast to INTEGER inside the query; the rows
     * come back ordered by functionId.
     */
    public List<SysUserFunction> getQuyenByNhomNguoiDung(String htNhomNguoiDungId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from SysUserFunction e where  " +
                    " e.htNhomNguoiDungId = CAST(:htNhomNguoiDungId AS INTEGER) order by e.functionId");
            query.setParameter("htNhomNguoiDungId", htNhomNguoiDungId.trim());
            List<SysUserFunction> lstSysUserFunction = query.getResultList();
            return lstSysUserFunction;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Replaces all of a group's function rows in one transaction by deleting every row for the
     * group and then persisting each supplied row. If anything fails, both steps roll back and the
     * old rows remain; the method returns true only after commit.
     */
    public boolean updateRole(List<SysUserFunction> lstSysUserFunction, int htNhomNguoiDungId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from SysUserFunction e where " +
                        "e.htNhomNguoiDungId = :htNhomNguoiDungId");


                query.setParameter("htNhomNguoiDungId", htNhomNguoiDungId);
                query.executeUpdate();




                // A null list throws inside the try, so the delete rolls back and false is
                // returned. An empty list leaves the group with no rows. flush writes each row at
                // once, and clear detaches it so the persistence context does not grow with the
                // list.
                for (SysUserFunction sysUserFunction : lstSysUserFunction) {
                    em.persist(sysUserFunction);
                    em.flush();
                    em.clear();
                }
                et.commit();
                return true;
            } catch (Exception e) {
                Utils.rollback(et);
                return false;
            }
        } finally {
            Utils.close(em);
        }
    }
}
