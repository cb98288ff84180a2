/*
 * A stateless EJB that reads and writes company status records through JPA: paged search, lookup
 * by id, insert, update, delete, a duplicate check, and several reporting queries by company and
 * decision date. Each method opens its own EntityManager from the injected factory and closes it
 * in a finally block, so calls share no persistence context and can run in any order. Writes run
 * in resource-local transactions that are rolled back on any exception, and the failure is
 * reported as false or 0 rather than thrown. Queries are JPQL strings with optional conditions
 * appended as inputs are present, and long id lists are split into chunks bound to separate named
 * parameters joined by OR.
 */
package ubck.ids.dataaccess.manager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import ubck.ids.dataaccess.entity.CTDCTrangThaiCongTyImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.manager.client.CTDCTrangThaiCongTyManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCTrangThaiCongTyManager")
public class CTDCTrangThaiCongTyManagerImpl implements CTDCTrangThaiCongTyManager {

  /**
   * Factory for the idsDataAccessClient unit; every method creates a short-lived EntityManager
   * from it instead of holding one.
   */
  @PersistenceUnit(unitName = "idsDataAccessClient")
  private EntityManagerFactory emf;

  /**
   * Runs a count query and a data query built with the same filter, so numberOfRows reports every
   * match while items holds only the requested page.
   */
  @Override
  public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex,
      int rowsInPage) {
    Map<String, String> params = new HashMap<String, String>();
    StringBuilder sbData = new StringBuilder();
    StringBuilder sbCount = new StringBuilder();

    // The constant "1=1" lets each optional filter be appended as " and ..." without tracking
    // whether it is the first condition.
    sbData.append("select e from CTDCTrangThaiCongTy e where 1=1");
    sbCount.append("select count(e) from CTDCTrangThaiCongTy e where 1=1");

    if (cTDCThongTinCoSoId != null) {
      // The id is an Integer, so concatenation puts only its digits into the query text.
      sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
      sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);

    }

    // sort; only plain property names and asc/desc are put into the query
    if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")
        && (orderType == null || orderType.trim().matches("(?i)(asc|desc)?"))) {
      // Example: orderName "ngayQuyetDinh" with orderType " desc " appends " order by
      // e.ngayQuyetDinh desc"; a null or blank orderType leaves the JPQL default, ascending.
      sbData.append(" order by e." + orderName + " " + (orderType == null ? "" : orderType.trim()));
    } else {
      // Any orderName or orderType that fails the patterns, such as one containing a space, falls
      // back to newest update first.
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

      // The count runs before the page query, and its Long result is stored on the container
      // first.
      long numberOfRows = (Long) queryCount.getSingleResult();
      pagingContainer.setNumberOfRows(numberOfRows);
      Query queryData = em.createQuery(sbData.toString());
      for (Map.Entry<String, String> entry : params.entrySet()) {
        queryData.setParameter(entry.getKey(), entry.getValue());
      }

      // firstRowIndex is a zero-based offset, so firstRowIndex 20 with rowsInPage 10 returns the
      // 21st to 30th rows in sort order.
      queryData.setFirstResult(firstRowIndex);
      queryData.setMaxResults(rowsInPage);
      pagingContainer.setItems(queryData.getResultList());
      return pagingContainer;
    } finally {
      Utils.close(em);
    }
  }

  /**
   * em.find returns null when no row has this id; the returned entity is detached once the manager
   * closes.
   */
  @Override
  public CTDCTrangThaiCongTy getById(int cTDCTrangThaiCongTyId) {
    EntityManager em = null;
    try {
      em = emf.createEntityManager();
      return em.find(CTDCTrangThaiCongTyImpl.class, cTDCTrangThaiCongTyId);
    } finally {
      Utils.close(em);
    }
  }

  /**
   * Any exception from begin, persist or commit is caught, the transaction is rolled back, and
   * false is returned instead of propagating the error.
   */
  @Override
  public boolean insert(CTDCTrangThaiCongTy cTDCTrangThaiCongTy) {
    EntityManager em = null;
    try {
      em = emf.createEntityManager();
      EntityTransaction et = em.getTransaction();
      try {
        et.begin();
        em.persist(cTDCTrangThaiCongTy);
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
   * merge copies the argument's state onto a managed instance; the argument itself does not become
   * managed, and true means the commit succeeded.
   */
  @Override
  public boolean update(CTDCTrangThaiCongTy cTDCTrangThaiCongTy) {
    EntityManager em = null;
    try {
      em = emf.createEntityManager();
      EntityTransaction et = em.getTransaction();
      try {
        et.begin();
        em.merge(cTDCTrangThaiCongTy);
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
   * A bulk JPQL delete removes the row without loading it; the result is the number of rows
   * deleted, and 0 is returned both when no row matched and when the transaction failed.
   */
  @Override
  public int removeTrangThaiCongTy(int cTDCTrangThaiCongTyId) {
    EntityManager em = emf.createEntityManager();
    try {
      EntityTransaction et = em.getTransaction();
      try {
        et.begin();
        Query q = em.createQuery("delete from CTDCTrangThaiCongTy e where e.id = :id");
        q.setParameter("id", cTDCTrangThaiCongTyId);
        int rowAffected = q.executeUpdate();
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
   * True when some other record of the same company has the same status and decision date; passing
   * the record's own id as cTDCTrangThaiCongTyId keeps an edited record from matching itself.
   */
  @Override
  public boolean exist(Integer trangThai, Date ngayQuyetDinh, Integer cTDCThongTinCoSoId, int cTDCTrangThaiCongTyId) {
    EntityManager em = null;
    try {
      em = emf.createEntityManager();
      Query q = em.createQuery(
          "select e from CTDCTrangThaiCongTy e where " +
              " e.trangThai = :trangThai and e.ngayQuyetDinh = :ngayQuyetDinh and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId " +
              " and e.id <> :id");
      q.setParameter("trangThai", trangThai);
      q.setParameter("ngayQuyetDinh", ngayQuyetDinh);
      q.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
      q.setParameter("id", cTDCTrangThaiCongTyId);
      // Full entities are loaded only to test whether at least one exists.
      List list = q.getResultList();
      return !list.isEmpty();
    } finally {
      Utils.close(em);
    }
  }

  /**
   * Returns the companies of records whose decision date lies within the optional inclusive
   * bounds; with both dates null every record is matched, and since there is no distinct a company
   * appears once per matching record. Any query failure returns null rather than an empty list.
   */
  @Override
  public List<CTDCThongTinCoSo> getThongTinCSByNgayBDAndNgayKT(Date ngayBD, Date ngayKT) {
    String sql = "";
    EntityManager em = null;
    if (ngayBD != null) {
      // The first condition present opens the WHERE clause and each later one is joined with AND.
      if (sql.isEmpty()) {
        sql = "WHERE ";
      } else {
        sql += " AND ";
      }
      sql += "o.ngayQuyetDinh >= :ngayBD " ;
    }
    if (ngayKT != null) {
      if (sql.isEmpty()) {
        sql = "WHERE ";
      } else {
        sql += " AND ";
      }
      sql += "o.ngayQuyetDinh <= :ngayKT " ;
    }
    try {
      em = emf.createEntityManager();
      Query query = em.createQuery(
          "SELECT o.ctdcThongTinCoSo FROM CTDCTrangThaiCongTy o " + sql,
          CTDCThongTinCoSo.class);
      if (ngayBD != null) {
        query.setParameter("ngayBD", ngayBD);
      }
      if (ngayKT != null) {
        query.setParameter("ngayKT", ngayKT);
      }
      return query.getResultList();
    } catch (Exception e) {
      return null;
    } finally {
      Utils.close(em);
    }
  }

  /**
   * Returns each distinct company having a record that passes every supplied filter: decision date
   * from ngayBD up to the whole day of ngayKT, status in trangThaiCty, and company in
   * ctdcThongTinCSList. Null or empty filters are skipped, and any failure returns null.
   */
  @Override
  public List<CTDCThongTinCoSo> getThongTinCSTkeCtyDaiChung(List<Integer> trangThaiCty, Date ngayBD, Date ngayKT,
      List<CTDCThongTinCoSo> ctdcThongTinCSList) {
    String sql = "";
    EntityManager em = null;
    Map<String, Object> params = new HashMap<String, Object>();
    if (ngayBD != null) {
      if (sql.isEmpty()) {
        sql = "WHERE ";
      } else {
        sql += " AND ";
      }
      sql += "o.ngayQuyetDinh >= :ngayBD ";
    }
    if (ngayKT != null) {
      if (sql.isEmpty()) {
        sql = "WHERE ";
      } else {
        sql += " AND ";
      }
      // The upper bound is strict because the value bound to it is moved forward one day further
      // down.
      sql += "o.ngayQuyetDinh < :ngayKT ";
    }
    if (trangThaiCty != null && !trangThaiCty.isEmpty()) {
      if (sql.isEmpty()) {
        sql = "WHERE ";
      } else {
        sql += " AND ";
      }
      sql += "o.trangThai in :trangThaiCty ";
    }
    if (ctdcThongTinCSList != null && !ctdcThongTinCSList.isEmpty()) {
      if (sql.isEmpty()) {
        sql = "WHERE ";
      } else {
        sql += " AND ";
      }
      // chia ctdcThongTinCSList ra tung cum 100 phan tu
      sql += "( ";
      // Ids go in chunks of up to 100, each bound to a parameter keyed by its start index; 250
      // companies give lstCtdcThongTinCoSoId0, lstCtdcThongTinCoSoId100 and
      // lstCtdcThongTinCoSoId200 holding 100, 100 and 50 ids, joined by OR inside one pair of
      // parentheses.
      Boolean residualRecord = true;
      int index = 0;
      while (residualRecord) {
        List<Integer> subQueryList = new ArrayList<Integer>();
        if (index != 0) {
          sql += " or";
        }
        sql += " o.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId" + index;
        for (int i = index; i < index + 100; i++) {
          if (i < ctdcThongTinCSList.size()) {
            subQueryList.add(ctdcThongTinCSList.get(i).getId());
          }
        }
        params.put("lstCtdcThongTinCoSoId" + index, subQueryList);
        index += 100;
        if (index >= ctdcThongTinCSList.size()) {
          residualRecord = false;
        }
      }
      sql += " ) ";
    }

    try {
      em = emf.createEntityManager();
      Query query = em.createQuery(
          "SELECT distinct o.ctdcThongTinCoSo FROM CTDCTrangThaiCongTy o " + sql,
          CTDCThongTinCoSo.class);
      if (ngayBD != null) {
        query.setParameter("ngayBD", ngayBD, TemporalType.TIMESTAMP);
      }
      if (ngayKT != null) {
        // tang them 1 ngay de tim kiem dc tat ca ban ghi trong ngay
        Calendar c = Calendar.getInstance();
        c.setTime(ngayKT);
        // With ngayKT at midnight of a day, the bound becomes midnight of the next day, so with
        // the strict < a decision made in the afternoon of ngayKT still matches.
        c.add(Calendar.DATE, 1);
        query.setParameter("ngayKT", c.getTime(), TemporalType.TIMESTAMP);
      }
      if (trangThaiCty != null && !trangThaiCty.isEmpty()) {
        query.setParameter("trangThaiCty", trangThaiCty);
      }
      // params has entries only when the list was non-empty, so a non-null empty list binds
      // nothing here.
      if (ctdcThongTinCSList != null) {
        for (String key : params.keySet()) {
          query.setParameter(key, params.get(key));
        }
      }
      return query.getResultList();
    } catch (Exception e) {
      return null;
    } finally {
      Utils.close(em);
    }
  }

  /**
   * Maps "companyId_status" to the latest decision date for that pair, formatted dd/MM/yyyy; with
   * company 12 and status 3 the key is "12_3". A null or empty idCTDCList returns an empty map
   * without querying, and on an error the stack trace is printed and the map is still returned.
   */
  @Override
  public HashMap<String, String> getMapNgayHuyDaiChungLan1(List<Integer> idCTDCList, List<Integer> trangThaiList) {
    HashMap<String, String> resultMap = new HashMap<String, String>();
    StringBuffer sql = new StringBuffer("");
    EntityManager em = null;
    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
    try {
      if (idCTDCList != null && !idCTDCList.isEmpty()) {
        if (trangThaiList != null && !trangThaiList.isEmpty()) {
          sql.append(" WHERE o.trangThai in :trangThaiList ");
        }
        // With no status filter the id block opens the WHERE clause; otherwise it is joined to the
        // status filter with "and".
        if (sql.length() == 0) {
          sql.append(" WHERE ( ");
        } else {
          sql.append(" and ( ");
        }

        Boolean residualRecord = true;
        int index = 0;
        Map<String, Object> params = new HashMap<String, Object>();
        while (residualRecord) {
          List<Integer> subQueryList = new ArrayList<Integer>();
          if (index != 0) {
            sql.append(" or");
          }
          sql.append(" o.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId" + index);
          for (int i = index; i < index + 100; i++) {
            if (i < idCTDCList.size()) {
              subQueryList.add(idCTDCList.get(i));
            }
          }
          params.put("lstCtdcThongTinCoSoId" + index, subQueryList);
          index += 100;
          if (index >= idCTDCList.size()) {
            residualRecord = false;
          }
        }
        sql.append(" ) ");
        // Grouping by company and status makes MAX return the latest decision date for each pair.
        sql.append(" GROUP BY o.cTDCThongTinCoSoId , o.trangThai ");

        em = emf.createEntityManager();
        Query query = em.createQuery(
            "SELECT MAX(o.ngayQuyetDinh), o.cTDCThongTinCoSoId , o.trangThai FROM CTDCTrangThaiCongTy o "
                + sql.toString());
        if (params != null && !params.isEmpty()) {
          for (String key : params.keySet()) {
            query.setParameter(key, params.get(key));
          }
        }
        if (trangThaiList != null && !trangThaiList.isEmpty()) {
          query.setParameter("trangThaiList", trangThaiList);
        }

        List<Object[]> ctdcTrangThaiCtyList = query.getResultList();
        if (ctdcTrangThaiCtyList != null && !ctdcTrangThaiCtyList.isEmpty()) {
          for (Object[] ctdcTrangThaiCty : ctdcTrangThaiCtyList) {
            // Array positions follow the select list: date, company id, status.
            Date ngayQuyetDinh = (Date) ctdcTrangThaiCty[0];
            Integer idThongTinCS = (Integer) ctdcTrangThaiCty[1];
            Integer trangThai = (Integer) ctdcTrangThaiCty[2];
            // If one pair appeared twice, the later row would overwrite the earlier value, but
            // grouping yields one row per pair.
            resultMap.put(idThongTinCS + "_" + trangThai, df.format(ngayQuyetDinh));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();

    } finally {
      Utils.close(em);
    }
    return resultMap;
  }

  /**
   * Returns the record most recently updated for the company, or null when the id is null or the
   * company has no records; every record of the company is loaded and only the first is kept.
   */
  @Override
  public CTDCTrangThaiCongTy getTrangThaiByCTDCId(Integer cTDCThongTinCoSoId) {
    EntityManager em = null;
    CTDCTrangThaiCongTy cTDCTrangThaiCongTy = null;
    String query = "SELECT o FROM CTDCTrangThaiCongTy o ";
    if (cTDCThongTinCoSoId != null) {
      query += " WHERE o.cTDCThongTinCoSoId = :cTDCThongTinCoSoId";
      query += " order by o.ngayCapNhat DESC";
      try {
        em = emf.createEntityManager();
        Query queryData = em.createQuery(query);
        if (cTDCThongTinCoSoId != null) {
          queryData.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
        }
        List<CTDCTrangThaiCongTy> cTDCTrangThaiCongTyList = queryData.getResultList();
        if (cTDCTrangThaiCongTyList != null && !cTDCTrangThaiCongTyList.isEmpty()) {
          cTDCTrangThaiCongTy = cTDCTrangThaiCongTyList.get(0);
        }
      } finally {
        Utils.close(em);
      }
    }
    return cTDCTrangThaiCongTy;
  }

  /**
   * Returns all records of the company with the given status; a null company id returns null
   * without querying.
   */
  @Override
  public List<CTDCTrangThaiCongTy> getHuyDaiChungLan2(Integer cTDCThongTinCoSoId, Integer trangThai) {
    EntityManager em = null;
    String query = "SELECT o FROM CTDCTrangThaiCongTy o ";
    if (cTDCThongTinCoSoId != null) {
      query += " WHERE o.cTDCThongTinCoSoId = :cTDCThongTinCoSoId";
      query += " and o.trangThai = :trangThai";
      try {
        em = emf.createEntityManager();
        Query queryData = em.createQuery(query);
        if (cTDCThongTinCoSoId != null) {
          queryData.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
        }
        if (trangThai != null) {
          queryData.setParameter("trangThai", trangThai);
        }
        List<CTDCTrangThaiCongTy> cTDCTrangThaiCongTyList = queryData.getResultList();
        return cTDCTrangThaiCongTyList;
      } finally {
        Utils.close(em);
      }
    }
    return null;
  }

  /**
   * Returns records for the given companies, splitting ids into chunks of 990 by i / 990; 2000 ids
   * give cTDCThongTinCoSoId0 (first 990), cTDCThongTinCoSoId1 (next 990) and cTDCThongTinCoSoId2
   * (last 20). A null list returns null, and an empty list runs without WHERE and returns every
   * record.
   */
  @Override
  public List<CTDCTrangThaiCongTy> getTrangThaiCty(List<Integer> idCtdcLst) {
    EntityManager em = null;
    String query = "SELECT o FROM CTDCTrangThaiCongTy o ";
    Map<String, List<Integer>> dataObj = new HashMap<>();
    if (idCtdcLst != null && !idCtdcLst.isEmpty()) {
      query += " WHERE (";
      int phanDu = -1;
      String key = "";
      List<Integer> idLst = null;
      for (int i = 0; i < idCtdcLst.size(); i++) {
        phanDu = i / 990;
        key = "cTDCThongTinCoSoId" + phanDu;
        idLst = dataObj.get(key);
        // A new key is first seen at the first index of its chunk, so " or " is written only
        // before the second and later IN clauses.
        if (idLst == null) {
          idLst = new ArrayList<>();
          if (phanDu > 0) {
            query += " or ";
          }
          query += " o.cTDCThongTinCoSoId in :" + key;
        }
        idLst.add(idCtdcLst.get(i));
        dataObj.put(key, idLst);
      }
      query += ")";
    }
    if (idCtdcLst != null) {
      try {
        em = emf.createEntityManager();
        Query queryData = em.createQuery(query);
        if (!dataObj.isEmpty()) {
          for (String key : dataObj.keySet()) {
            queryData.setParameter(key, dataObj.get(key));
          }
        }
        List<CTDCTrangThaiCongTy> cTDCTrangThaiCongTyList = queryData.getResultList();
        return cTDCTrangThaiCongTyList;
      } finally {
        Utils.close(em);
      }
    }
    return null;
  }

}
