/*
 * Provides JPA data access for CTDCThongTinCoSo companies as a stateless session bean. It covers
 * paged and filtered searches, duplicate checks, lookups by id, code, status or user scope, and
 * writes that insert, update or delete a company together with its dependent rows. Each method
 * opens its own EntityManager from the single injected factory, builds JPQL or native SQL by
 * appending conditions to a string, binds values from a map or list, and passes the manager to
 * Utils.close in a finally block. The four writing methods each run in one resource-local
 * EntityTransaction, roll back on any exception and report failure as false or 0.
 */
package ubck.ids.dataaccess.manager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTDCHoatDongKinhDoanh;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * Stateless session bean published under the mapped name shown. Its only field is the factory, so
 * no call depends on another having run first, and each method creates and releases its own
 * EntityManager.
 */
@Stateless(mappedName = "CTDCThongTinCoSoManager")
public class CTDCThongTinCoSoManagerImpl implements CTDCThongTinCoSoManager {

    /**
     * Factory for the idsDataAccessClient persistence unit, injected by the container. Every
     * method derives a fresh EntityManager from it.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Builds two JPQL strings in lockstep, a distinct-entity select and a matching count, so the
     * total reflects exactly the filters applied to the returned page. Companies are inner joined
     * to HtPhamViKhaiThacCongTy and HtPhamViKhaiThac, so only companies with at least one such
     * link appear. Status and business-line rows are left joined so their filters stay optional.
     * The result is a PagingContainerImpl holding the count and one page of entities.
     */
    @SuppressWarnings("unchecked")
    public PagingContainer search(Integer cTDCThongTinCoSoId, Integer cTDCThongTinCoSoMeId, String tenDayDu, String soGpkd, String maChungKhoan,
                                  Integer trangThaiDangKy, Integer trangThaiCongTy, Integer trangThai, Integer maNganhKt, Integer sysUserId, String sanNiemYet,
                                  String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        EntityManager em = null;
        // Ghep chuoi data va where
        List<CTDCThongTinCoSo> cTDCThongTinCoSoList = new ArrayList<CTDCThongTinCoSo>();
        // Only the LIKE patterns go through named parameters; numeric filters are concatenated
        // into the strings. Every key placed here must appear in both queries, because the same
        // map is bound to each.
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        // distinct is needed because the left joins can produce one row per CTDCTrangThaiCongTy or
        // CTDCHoatDongKinhDoanh row for the same company.
        sbData.append("select distinct e from CTDCThongTinCoSo e join HtPhamViKhaiThac pv join HtPhamViKhaiThacCongTy pvktct "
                + " left join CTDCTrangThaiCongTy ttct  on e.id = ttct.cTDCThongTinCoSoId "
                + " left join CTDCHoatDongKinhDoanh hdkd  on e.id = hdkd.cTDCThongTinCoSoId "
                + " where e.id = pvktct.ctdcThongTinCoSoId and pvktct.htPhamViKhaiThacId = pv.id");
        // count(distinct e) counts companies rather than joined rows. This string must receive
        // every condition the data query does, apart from ordering, or the page total and the
        // items disagree.
        sbCount.append("select count(distinct e) from CTDCThongTinCoSo e join HtPhamViKhaiThac pv join HtPhamViKhaiThacCongTy pvktct "
                + "left join CTDCTrangThaiCongTy ttct  on e.id = ttct.cTDCThongTinCoSoId "
                + " left join CTDCHoatDongKinhDoanh hdkd  on e.id = hdkd.cTDCThongTinCoSoId "
                + " where e.id = pvktct.ctdcThongTinCoSoId and pvktct.htPhamViKhaiThacId = pv.id");
        // A null sysUserId adds no owner condition, so the result spans every HtPhamViKhaiThac
        // owner.
        if (sysUserId != null) {
            sbData.append(" and pv.sysUserId =" + sysUserId);
            sbCount.append(" and pv.sysUserId =" + sysUserId);
        }
        // Matching is a case-insensitive substring search: the input ' ABC ' becomes the pattern
        // '%abc%' after trim and lowercase. An empty string is treated like null and adds no
        // filter.
        if (tenDayDu != null && !tenDayDu.isEmpty()) {
            sbData.append(" and lower(e.tenDayDu) like :tenDayDu");
            sbCount.append(" and lower(e.tenDayDu) like :tenDayDu");
            params.put("tenDayDu", "%" + tenDayDu.trim().toLowerCase() + "%");
        }
        if (soGpkd != null && !soGpkd.isEmpty()) {
            sbData.append(" and lower(e.soGpkd) like :soGpkd");
            sbCount.append(" and lower(e.soGpkd) like :soGpkd");
            params.put("soGpkd", "%" + soGpkd.trim().toLowerCase() + "%");
        }
        // Zero and null both leave trangThaiDangKy unfiltered. Any other value, negatives
        // included, is matched exactly.
        if (trangThaiDangKy != null && trangThaiDangKy != 0) {
            sbData.append(" and e.trangThaiDangKy = " + trangThaiDangKy);
            sbCount.append(" and e.trangThaiDangKy = " + trangThaiDangKy);
        }
        // Only positive maNganhKt values filter. Because hdkd is left joined, this condition keeps
        // only companies that have a CTDCHoatDongKinhDoanh row with that maNganh.
        if (maNganhKt != null && maNganhKt > 0) {
            sbData.append(" and hdkd.maNganh =" + maNganhKt);
            sbCount.append(" and hdkd.maNganh =" + maNganhKt);
        }
        // sanNiemYet arrives as text and is parsed here. A non-numeric value throws
        // NumberFormatException before any EntityManager is opened.
        if (sanNiemYet != null && !sanNiemYet.isEmpty()) {
            sbData.append(" and e.sanNiemYet =" + Integer.parseInt(sanNiemYet));
            sbCount.append(" and e.sanNiemYet =" + Integer.parseInt(sanNiemYet));
        }
        // Each non-zero id is excluded independently: passing 5 and 9 yields 'e.id != 5 and e.id
        // != 9'. Zero or null disables the respective exclusion.
        if (cTDCThongTinCoSoId != null && cTDCThongTinCoSoId != 0) {
            sbData.append(" and e.id != " + cTDCThongTinCoSoId);
            sbCount.append(" and e.id != " + cTDCThongTinCoSoId);
        }
        if (cTDCThongTinCoSoMeId != null && cTDCThongTinCoSoMeId != 0) {
            sbData.append(" and e.id != " + cTDCThongTinCoSoMeId);
            sbCount.append(" and e.id != " + cTDCThongTinCoSoMeId);
        }
        // One search term is matched against both maCkTrongNuoc and maCkQuocTe, and the same
        // pattern is bound under two names. The parentheses keep the OR inside the surrounding AND
        // chain; without them the OR would bypass every earlier condition.
        if (maChungKhoan != null && !maChungKhoan.isEmpty()) {
            sbData.append(" and (lower(e.maCkTrongNuoc) like :maCkTrongNuoc");
            sbCount.append(" and (lower(e.maCkTrongNuoc) like :maCkTrongNuoc");
            params.put("maCkTrongNuoc", "%" + maChungKhoan.trim().toLowerCase() + "%");
            sbData.append(" or lower(e.maCkQuocTe) like :maCkQuocTe)");
            sbCount.append(" or lower(e.maCkQuocTe) like :maCkQuocTe)");
            params.put("maCkQuocTe", "%" + maChungKhoan.trim().toLowerCase() + "%");
        }
        // ttct is left joined, so a positive trangThaiCongTy keeps only companies having a
        // CTDCTrangThaiCongTy row with exactly that value.
        if (trangThaiCongTy != null && trangThaiCongTy > 0) {
            sbData.append(" and ttct.trangThai =" + trangThaiCongTy);
            sbCount.append(" and ttct.trangThai =" + trangThaiCongTy);
        }
        if (trangThai != null && trangThai > 0) {
            sbData.append(" and e.trangThai =" + trangThai);
            sbCount.append(" and e.trangThai =" + trangThai);
        }
        // The caller's column name is appended only when Utils.isValidOrder accepts it together
        // with the direction; otherwise results fall back to tenDayDu ascending. Only the data
        // query gets an order clause, since the count needs none.
        if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
            sbData.append(" order by e." + orderName + " " + (orderType == null ? "" : orderType));
        } else {
            sbData.append(" order by e.tenDayDu ASC");
        }
        PagingContainerImpl pagingContainer = new PagingContainerImpl();
        try {
            em = emf.createEntityManager();
            // The count runs first on the same EntityManager, and both queries receive the
            // identical parameter map.
            Query queryCount = em.createQuery(sbCount.toString());
            for (Entry<String, String> entry : params.entrySet()) {
                queryCount.setParameter(entry.getKey(), entry.getValue());
            }
            // A JPQL count yields a Long, which is unboxed here into the total for the pager.
            long numberOfRows = (long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);
            Query queryData = em.createQuery(sbData.toString());
            for (Entry<String, String> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }
            // A negative firstRowIndex or rowsInPage leaves that paging bound unset, so passing -1
            // for both returns every matching row.
            if (firstRowIndex >= 0) {
                queryData.setFirstResult(firstRowIndex);
            }
            if (rowsInPage >= 0) {
                queryData.setMaxResults(rowsInPage);
            }
            cTDCThongTinCoSoList = queryData.getResultList();
            pagingContainer.setItems(cTDCThongTinCoSoList);
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Persists a new company and its dependent rows in one transaction. The company is persisted
     * first so its assigned id can be stamped onto each HtPhamViKhaiThacCongTy and onto the
     * CTDCTrangThaiCongTy before they are persisted. It returns false after rollback on any
     * exception and true otherwise. A null or empty link list, or a null status row, simply writes
     * nothing for that part.
     */
    public boolean insert(CTDCThongTinCoSo cTDCThongTinCoSo, List<HtPhamViKhaiThacCongTy> phamViKhaiThacCtyList,
                          CTDCTrangThaiCongTy cTDCTrangThaiCongTy) {
        EntityManager em = null;
        Integer id = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                // persist must come before getId: the dependents' foreign key is copied from the
                // id the provider assigns at this point.
                em.persist(cTDCThongTinCoSo);
                id = cTDCThongTinCoSo.getId();
                // If the id is still null after persist, no dependent rows are written, yet the
                // company is committed and true is returned.
                if (id != null) {
                    if (phamViKhaiThacCtyList != null && !phamViKhaiThacCtyList.isEmpty()) {
                        for (HtPhamViKhaiThacCongTy htPhamViKhaiThacCongTy : phamViKhaiThacCtyList) {
                            htPhamViKhaiThacCongTy.setCtdcThongTinCoSoId(id);
                            em.persist(htPhamViKhaiThacCongTy);
                        }
                    }
                    if (cTDCTrangThaiCongTy != null) {
                        cTDCTrangThaiCongTy.setcTDCThongTinCoSoId(id);
                        em.persist(cTDCTrangThaiCongTy);
                    }
                }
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
     * Merges the company, then takes one of two paths keyed on action. For any action other than
     * 'isDuyet' (compared case-insensitively; null included), it inserts the CTDCThongTinCoSoLs
     * row linked to the company and replaces all CTDCHoatDongKinhDoanh rows with the supplied
     * list. For 'isDuyet', it persists and deletes HtPhamViKhaiThacBaoCao rows and merges the Ls
     * row instead of inserting it. Everything runs in one transaction, and false means it was
     * rolled back.
     */
    public boolean update(CTDCThongTinCoSo cTDCThongTinCoSo, List<CTDCHoatDongKinhDoanh> cTDCHoatDongKinhDoanhList, String action,
                          List<HtPhamViKhaiThacBaoCao> htPhamViKhaiThacBaoCaoInsertList, List<HtPhamViKhaiThacBaoCao> htPhamViKhaiThacBaoCaoDeleteList,
                          CTDCThongTinCoSoLs cTDCThongTinCoSoLs) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                // The child rows below are linked through the argument's own getId, not through
                // the managed copy merge returns, so the argument must already carry its id.
                em.merge(cTDCThongTinCoSo);
                if (action == null || !action.equalsIgnoreCase("isDuyet")) {
                    if (cTDCThongTinCoSoLs != null) {
                        cTDCThongTinCoSoLs.setcTDCThongTinCoSoId(cTDCThongTinCoSo.getId());
                        em.persist(cTDCThongTinCoSoLs);
                    }
                    // Deleting every existing business line before persisting the list makes this
                    // a full replace. A null or empty list leaves the company with no
                    // CTDCHoatDongKinhDoanh rows at all.
                    Query query = em.createQuery("delete from CTDCHoatDongKinhDoanh e where e.cTDCThongTinCoSoId = :id");
                    query.setParameter("id", cTDCThongTinCoSo.getId());
                    query.executeUpdate();
                    if (cTDCHoatDongKinhDoanhList != null && !cTDCHoatDongKinhDoanhList.isEmpty()) {
                        for (CTDCHoatDongKinhDoanh cTDCHoatDongKinhDoanh : cTDCHoatDongKinhDoanhList) {
                            cTDCHoatDongKinhDoanh.setcTDCThongTinCoSoId(cTDCThongTinCoSo.getId());
                            em.persist(cTDCHoatDongKinhDoanh);
                        }
                    }
                } else {
                    // The insert list is persisted as given, with no company id stamped on it, so
                    // each element must already carry its links.
                    if (htPhamViKhaiThacBaoCaoInsertList != null && !htPhamViKhaiThacBaoCaoInsertList.isEmpty()) {
                        for (HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao : htPhamViKhaiThacBaoCaoInsertList) {
                            em.persist(htPhamViKhaiThacBaoCao);
                        }
                    }
                    if (htPhamViKhaiThacBaoCaoDeleteList != null && !htPhamViKhaiThacBaoCaoDeleteList.isEmpty()) {
                        for (HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao : htPhamViKhaiThacBaoCaoDeleteList) {
                            // A separate delete-by-id statement runs for each element, so n
                            // elements mean n statements inside the same transaction.
                            Query deletepvktbc = em.createQuery("delete from HtPhamViKhaiThacBaoCao e where e.id = :id");
                            deletepvktbc.setParameter("id", htPhamViKhaiThacBaoCao.getId());
                            deletepvktbc.executeUpdate();
                        }
                    }
                    // In this branch the Ls row is merged, updating an existing row, whereas the
                    // other branch persists it as a new row.
                    if (cTDCThongTinCoSoLs != null) {
                        em.merge(cTDCThongTinCoSoLs);
                    }
                }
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
     * Hard-deletes a company by running bulk JPQL deletes on each dependent entity, and only then
     * on the CTDCThongTinCoSo row itself, all in one transaction. It returns that last statement's
     * row count: 1 when the id existed, 0 when it did not. After a rollback on any failure it also
     * returns 0, so 0 alone does not tell a missing id from an error.
     */
    public int removeCTDC(int cTDCThongTinCoSoId) {
        EntityManager em = emf.createEntityManager();
        int rowAffected = 0;
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from CTDCChiNhanh e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCCongTyCon e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCCongTyLDLK e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCDaiDienPhapLuat e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCDieuLe e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCHoatDongKinhDoanh e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCNiemYet e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCPhatHanh e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCThayDoiTen e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCThayDoiVon e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                // This entity's attribute is spelled ctdcThongTinCoSoId, cased differently from
                // the others. Each JPQL string must use its own entity's exact attribute name.
                query = em.createQuery("delete from HtPhamViKhaiThacCongTy e where e.ctdcThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCThongTinCoSoLs e where e.cTDCThongTinCoSoId = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                query.executeUpdate();
                query = em.createQuery("delete from CTDCThongTinCoSo e where e.id = :id");
                query.setParameter("id", cTDCThongTinCoSoId);
                // Only this final count is kept; the counts from the dependent deletes are
                // discarded.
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
     * Returns true when any other company (id different from cTDCThongTinCoSoId) has the same
     * tenDayDu or the same soGpkd. The input is trimmed and lowercased while the column is only
     * lowercased, so ' ABC ' matches a stored 'ABC' but not ' ABC'. Pass 0 or any unused id when
     * checking a record that is not yet saved. A null tenDayDu or soGpkd throws
     * NullPointerException at trim.
     */
    public boolean exist(String tenDayDu, String soGpkd, int cTDCThongTinCoSoId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from CTDCThongTinCoSo e where "
                    + " (lower(e.tenDayDu) = :tenDayDu or lower(e.soGpkd) = :soGpkd) "
                    + " and e.id <> :id");
            query.setParameter("tenDayDu", tenDayDu.trim().toLowerCase());
            query.setParameter("soGpkd", soGpkd.trim().toLowerCase());
            query.setParameter("id", cTDCThongTinCoSoId);
            @SuppressWarnings("rawtypes")
            List list = query.getResultList();
            return !list.isEmpty() ? true : false;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * With a non-null id it returns a list holding at most the company with that id; with null it
     * returns every company, unordered. Any exception yields null rather than an empty list.
     */
    public List<CTDCThongTinCoSo> searchListCongTyMe(Integer cTDCThongTinCoSoId) {
        String sql = "";
        EntityManager em = null;
        // Ghep chuoi query
        if (cTDCThongTinCoSoId != null) {
            // sql starts empty, so this test picks 'WHERE ' here. The same prefix-or-AND pattern
            // is used throughout the class to append conditions in any combination.
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.id = :cTDCThongTinCoSoId ";
        }
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("SELECT o FROM CTDCThongTinCoSo o " + sql);
            if (cTDCThongTinCoSoId != null) {
                query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
            }
            List<CTDCThongTinCoSo> cTDCThongTinCoSoList = null;
            if (query.getResultList() != null) {
                cTDCThongTinCoSoList = query.getResultList();
            }
            return cTDCThongTinCoSoList;
        } catch (Exception e) {
            return null;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Lists companies linked through HtPhamViKhaiThacCongTy to an HtPhamViKhaiThac owned by
     * sysUserId, with trangThaiDangKy = 1, sorted by tenDayDu. The inner join on
     * CTDCTrangThaiCongTy requires at least one status row whose trangThai is not 7. A company
     * whose only status rows are 7, or that has none, is left out, while one that also has a non-7
     * row stays. Exceptions propagate to the caller.
     */
    public List<CTDCThongTinCoSo> getCTDCThongTinCoSoBySysUserId(int sysUserId) {
        List<CTDCThongTinCoSo> cTDCThongTinCoSoList = new ArrayList<CTDCThongTinCoSo>();
        Map<String, Object> params = new HashMap<String, Object>();
        StringBuilder sbData = new StringBuilder();
        sbData.append("select distinct ct "
                + "	from CTDCThongTinCoSo ct join CTDCTrangThaiCongTy ttct "
                + " join HtPhamViKhaiThacCongTy pvct "
                + " join HtPhamViKhaiThac pv "
                + " where ct.id = pvct.ctdcThongTinCoSoId "
                + " and ct.id = ttct.cTDCThongTinCoSoId and ct.trangThaiDangKy = 1 and ttct.trangThai <> 7 "
                + "		and pvct.htPhamViKhaiThacId = pv.id and pv.sysUserId = :sysUserId ");
        params.put("sysUserId", sysUserId);
        sbData.append(" order by ct.tenDayDu ASC");
        EntityManager em = null;
        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery(sbData.toString());
            for (Entry<String, Object> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }

            cTDCThongTinCoSoList = queryData.getResultList();
        } finally {
            Utils.close(em);
        }
        return cTDCThongTinCoSoList;
    }

    /**
     * Uses the same joins as getCTDCThongTinCoSoBySysUserId but drops the trangThaiDangKy = 1
     * condition. A null sysUserId removes the owner filter, so companies linked to any owner are
     * returned.
     */
    public List<CTDCThongTinCoSo> getCTDCThongTinCoSoBySysUserId_DanhChoChuyenVien(Integer sysUserId) {
        List<CTDCThongTinCoSo> cTDCThongTinCoSoList = new ArrayList<CTDCThongTinCoSo>();
        Map<String, Object> params = new HashMap<String, Object>();
        StringBuilder sbData = new StringBuilder();
        sbData.append("select distinct ct "
                + "	from CTDCThongTinCoSo ct join CTDCTrangThaiCongTy ttct "
                + " join HtPhamViKhaiThacCongTy pvct "
                + " join HtPhamViKhaiThac pv "
                + " where ct.id = pvct.ctdcThongTinCoSoId "
                + " and ct.id = ttct.cTDCThongTinCoSoId and ttct.trangThai <> 7 "
                + "		and pvct.htPhamViKhaiThacId = pv.id ");
        // The parameter is put in the map only together with its clause, so the binding loop never
        // sets a name the query lacks.
        if (sysUserId != null) {
            sbData.append("and pv.sysUserId = :sysUserId ");
            params.put("sysUserId", sysUserId);
        }
        sbData.append(" order by ct.tenDayDu ASC");
        EntityManager em = null;
        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery(sbData.toString());
            for (Entry<String, Object> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }

            cTDCThongTinCoSoList = queryData.getResultList();
        } finally {
            Utils.close(em);
        }
        return cTDCThongTinCoSoList;
    }

    /**
     * Scope-only variant with no status joins: every company linked to the user's HtPhamViKhaiThac
     * rows is returned, whatever its trangThaiDangKy or status rows.
     */
    @Override
    public List<CTDCThongTinCoSo> getCTDCThongTinCoSoTongHopDlTho(int sysUserId) {
        List<CTDCThongTinCoSo> cTDCThongTinCoSoList = new ArrayList<CTDCThongTinCoSo>();
        Map<String, Object> params = new HashMap<String, Object>();
        StringBuilder sbData = new StringBuilder();
        sbData.append("select distinct ct " + "	from CTDCThongTinCoSo ct join HtPhamViKhaiThacCongTy pvct " + " join HtPhamViKhaiThac pv "
                + " where ct.id = pvct.ctdcThongTinCoSoId " + "		and pvct.htPhamViKhaiThacId = pv.id and pv.sysUserId = :sysUserId ");
        params.put("sysUserId", sysUserId);
        sbData.append(" order by ct.tenDayDu ASC");
        EntityManager em = null;
        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery(sbData.toString());
            for (Entry<String, Object> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }

            cTDCThongTinCoSoList = queryData.getResultList();
        } finally {
            Utils.close(em);
        }
        return cTDCThongTinCoSoList;
    }

    /**
     * Returns companies in the user's scope with trangThaiDangKy = 1 that no SysUser row
     * references through cTDCThongTinCoSoId. When ctdcId is given, SysUser rows pointing at that
     * company are left out of the subquery, so the company can still appear. For example, with
     * ctdcId 12, company 12 stays listed even though a SysUser row points at it.
     */
    @Override
    public List<CTDCThongTinCoSo> getCTDCThongTinCoSoChuaCoTKBySysUserId(int sysUserId, Integer ctdcId) {
        List<CTDCThongTinCoSo> cTDCThongTinCoSoList = new ArrayList<CTDCThongTinCoSo>();
        Map<String, Object> params = new HashMap<String, Object>();
        StringBuilder sbData = new StringBuilder();
        sbData.append("select distinct ct"
                + "	from CTDCThongTinCoSo ct join HtPhamViKhaiThacCongTy pvct "
                + " join HtPhamViKhaiThac pv "
                + " where ct.id = pvct.ctdcThongTinCoSoId"
                + "	and pvct.htPhamViKhaiThacId = pv.id and pv.sysUserId = :sysUserId"
                + "	and ct.trangThaiDangKy = 1"
                + "	and ct.id not in (select distinct e.cTDCThongTinCoSoId from SysUser e where e.cTDCThongTinCoSoId is not null ");
        params.put("sysUserId", sysUserId);
        if (ctdcId != null) {
            sbData.append(" and e.cTDCThongTinCoSoId <> :ctdcId");
            params.put("ctdcId", ctdcId);
        }
        // The closing parenthesis ends the subquery, so the optional ctdcId condition must be
        // appended before this line.
        sbData.append(") order by ct.tenDayDu ASC");
        EntityManager em = null;
        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery(sbData.toString());
            for (Entry<String, Object> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }

            cTDCThongTinCoSoList = queryData.getResultList();
        } finally {
            Utils.close(em);
        }
        return cTDCThongTinCoSoList;
    }

    /**
     * The trangThai argument is matched against trangThaiDangKy, not trangThai. A null argument
     * returns all companies, unordered.
     */
    public List<CTDCThongTinCoSo> getListCTDCByTrangThai(Integer trangThai) {
        EntityManager em = null;
        String query = "SELECT o FROM CTDCThongTinCoSo o ";
        if (trangThai != null) {
            query += " WHERE o.trangThaiDangKy = :trangThai";
        }
        try {
            em = emf.createEntityManager();
            Query queryData = em.createQuery(query);
            if (trangThai != null) {
                queryData.setParameter("trangThai", trangThai.intValue());
            }
            @SuppressWarnings("unchecked")
            List<CTDCThongTinCoSo> list = queryData.getResultList();
            return list;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Runs the caller's SQL text as given, as a native query mapped to CTDCThongTinCoSoImpl. The
     * statement must therefore return the columns that entity maps. Nothing is bound here.
     */
    public List<CTDCThongTinCoSo> getListCTDCByNagativeQuery(String nativeQuery) {

        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query queryData = em.createNativeQuery(nativeQuery, CTDCThongTinCoSoImpl.class);
            @SuppressWarnings("unchecked")
            List<CTDCThongTinCoSo> list = queryData.getResultList();
            return list;
        } finally {
            Utils.close(em);
        }
    }


    /**
     * Returns the first company whose maCongTy equals the argument. A null or empty argument makes
     * it return the first row of an unfiltered, unordered query. When nothing matches, get(0)
     * throws IndexOutOfBoundsException, and the catch turns that, like any other error, into null.
     */
    @Override
    public CTDCThongTinCoSo getByData(String maCongTy) {
        String sql = "";
        EntityManager em = null;

        if (maCongTy != null && !maCongTy.isEmpty()) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.maCongTy =:maCongTy ";
        }
        try {
            CTDCThongTinCoSo cTDCThongTinCoSo = null;

            em = emf.createEntityManager();
            Query query = em.createQuery("SELECT o FROM CTDCThongTinCoSo o " + sql);

            if (maCongTy != null && !maCongTy.isEmpty()) {
                query.setParameter("maCongTy", maCongTy);
            }
            if (query.getResultList() != null) {
                cTDCThongTinCoSo = (CTDCThongTinCoSo) query.getResultList().get(0);
            }

            return cTDCThongTinCoSo;
        } catch (Exception e) {
            return null;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Pages companies relative to one HtPhamViKhaiThac: with isInsertCongTy true it lists
     * companies not linked to htPhamViKhaiThacId, otherwise those already linked. Non-admin
     * callers see only companies with trangThaiDangKy = 1 and at least one status row whose
     * trangThai is not 7. Admin callers see all companies.
     */
    @Override
    public PagingContainer getListCongTyForPhamViKhaiThac(String tenTiengViet, String soGPKD, int htPhamViKhaiThacId, boolean isInsertCongTy,
                                                          String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage, boolean isAdmin) {
        EntityManager em = null;

        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        sbData.append("select distinct e from CTDCThongTinCoSo e ");
        sbCount.append("select count(distinct e) from CTDCThongTinCoSo e ");
        if (!isAdmin) {
            // Each branch ends with 'e.id ', so the optional 'not ' and the shared 'in (...)'
            // below complete one predicate. Non-admin insert mode yields '... and e.id not in
            // (select ...)'.
            sbData.append(" join CTDCTrangThaiCongTy ttct  where e.id = ttct.cTDCThongTinCoSoId and e.trangThaiDangKy = 1 and ttct.trangThai <> 7 and e.id ");
            sbCount.append(
                    " join CTDCTrangThaiCongTy ttct  where e.id = ttct.cTDCThongTinCoSoId and e.trangThaiDangKy = 1 and ttct.trangThai <> 7"
                            + " and e.id ");
        } else {
            sbData.append(" where e.id ");
            sbCount.append(" where e.id ");
        }
        if (isInsertCongTy) {
            sbData.append("not ");
            sbCount.append("not ");
        }
        sbData.append("in (select kt.ctdcThongTinCoSoId from HtPhamViKhaiThacCongTy as kt "
                + " where kt.htPhamViKhaiThac.id = :htPhamViKhaiThacId)");
        sbCount.append("in (select kt.ctdcThongTinCoSoId from HtPhamViKhaiThacCongTy as kt "
                + " where kt.htPhamViKhaiThac.id = :htPhamViKhaiThacId)");

        // Filters are appended here but bound later in the try block. These if-conditions must
        // stay identical to the ones there, or a declared parameter is left unbound.
        if (tenTiengViet != null && !tenTiengViet.isEmpty()) {
            sbData.append(" and lower(e.tenDayDu) like :tenDayDu ");
            sbCount.append(" and lower(e.tenDayDu) like :tenDayDu ");
        }
        if (soGPKD != null && !soGPKD.isEmpty()) {
            sbData.append(" and lower(e.soGpkd) like :soGPKD ");
            sbCount.append(" and lower(e.soGpkd) like :soGPKD ");
        }

        if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
            sbData.append(" order by e." + orderName + " " + (orderType == null ? "" : orderType));
        } else {
            sbData.append(" order by e.tenDayDu asc ");
        }
        PagingContainerImpl pagingContainer = new PagingContainerImpl();
        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery(sbData.toString());
            Query queryCount = em.createQuery(sbCount.toString());

            queryData.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);

            if (tenTiengViet != null && !tenTiengViet.isEmpty()) {
                queryData.setParameter("tenDayDu", "%" + tenTiengViet.trim().toLowerCase() + "%");
                queryCount.setParameter("tenDayDu", "%" + tenTiengViet.trim().toLowerCase() + "%");
            }
            if (soGPKD != null && !soGPKD.isEmpty()) {
                queryData.setParameter("soGPKD", "%" + soGPKD.trim().toLowerCase() + "%");
                queryCount.setParameter("soGPKD", "%" + soGPKD.trim().toLowerCase() + "%");
            }
            // Unlike search, both paging arguments are Integer and applied without a check, so a
            // null value throws on unboxing. Callers must always pass both.
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);

            // The count query has the same filters, and its scope id is bound here separately from
            // the data query.
            queryCount.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);

            pagingContainer.setNumberOfRows(((long) queryCount.getSingleResult()));
            pagingContainer.setItems(queryData.getResultList());

            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Applies an optional trangThaiDangKy filter plus an id membership test: isTinhHinhSD true
     * keeps ids in idList, false keeps ids not in it. A null isTinhHinhSD or an empty idList drops
     * the id test entirely. So true with an empty list returns every company (subject to
     * trangThaiDangKy), not an empty result.
     */
    @Override
    public List<CTDCThongTinCoSo> getListCTDCThongTinCoSoByTrangThaiDKyAndId(Integer trangThaiDky, Boolean isTinhHinhSD, List<Integer> idList) {
        EntityManager em = null;
        String sql = "";
        if (trangThaiDky != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.trangThaiDangKy =:trangThaiDangKy ";
        }
        if (isTinhHinhSD != null && (idList != null && !idList.isEmpty())) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            if (isTinhHinhSD == true) {
                sql += " o.id in :idList ";
            } else {
                sql += " o.id not in :idList ";
            }
        }

        try {
            em = emf.createEntityManager();

            Query queryData = em.createQuery("SELECT o from CTDCThongTinCoSo o " + sql);

            if (trangThaiDky != null) {
                queryData.setParameter("trangThaiDangKy", trangThaiDky);
            }
            if (isTinhHinhSD != null && (idList != null && !idList.isEmpty())) {
                queryData.setParameter("idList", idList);
            }

            return queryData.getResultList();
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Builds a filtered company list joined to CTDCThongTinCoSoLs rows with trangThai 2, adding
     * one AND condition per supplied argument. Parameter values are collected in a LinkedHashMap
     * under the same names written into the JPQL and bound in one loop at the end. On any
     * exception it prints the stack trace and returns null.
     */
    public List<CTDCThongTinCoSo> getThongTinCSThongKeCtyDaiChung(String tenCty,
                                                                  List<Integer> idTinhThanh,
                                                                  List<Integer> idNganhNghe,
                                                                  List<Integer> codeSanChungKhoanList, Double vonDieuLeTu, Double vonDieuLeDen,
                                                                  Boolean isDaPhanQuyenQuanLy,
                                                                  Integer quyMoCty, List<Integer> idCTDCThongTinCSDaPhanQuyenList, List<Integer> idSanUpcomAndKhacList) {
        // Ghep chuoi query
        String sql = "";
        EntityManager em = null;
        LinkedHashMap<String, Object> dataMap = new LinkedHashMap<String, Object>();

        if (tenCty != null && !tenCty.isEmpty()) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += " lower(o.tenDayDu) like :tenCty ";
            dataMap.put("tenCty", "%" + tenCty.trim().toLowerCase() + "%");
        }

        // A non-null but empty idTinhThanh list still adds 'IN :idTinhThanh', whereas an empty
        // codeSanChungKhoanList is skipped.
        if (idTinhThanh != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.dmTinhThanhId IN :idTinhThanh ";
            dataMap.put("idTinhThanh", idTinhThanh);
        }

        // hdkd comes from a left join, but this condition ties it to the company and requires a
        // matching maNganh, so with idNganhNghe given only companies with such a row remain.
        // Without this filter, hdkd rows only multiply results, which distinct collapses.
        if (idNganhNghe != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "hdkd.maNganh IN :idNganhNghe ";
            sql += " AND o.id = hdkd.cTDCThongTinCoSoId ";
            dataMap.put("idNganhNghe", idNganhNghe);
        }

        // vonDieuLeTu and vonDieuLeDen form an inclusive range on vonDieuLeThucGop, and either end
        // may be left open.
        if (vonDieuLeTu != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.vonDieuLeThucGop >= :vonDieuLeTu ";
            dataMap.put("vonDieuLeTu", vonDieuLeTu);
        }

        if (vonDieuLeDen != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.vonDieuLeThucGop <= :vonDieuLeDen ";
            dataMap.put("vonDieuLeDen", vonDieuLeDen);
        }

        // The id restriction applies only when isDaPhanQuyenQuanLy is set and the list is
        // non-empty; otherwise no id condition is added at all.
        if (isDaPhanQuyenQuanLy != null && idCTDCThongTinCSDaPhanQuyenList != null && !idCTDCThongTinCSDaPhanQuyenList.isEmpty()) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }

            // Inclusion form: ids are split into sublists of at most 100, each bound to its own
            // parameter and OR-joined. With 250 ids the clause becomes 'o.id in
            // :lstCtdcThongTinCoSoId0 or ... :lstCtdcThongTinCoSoId100 or ...
            // :lstCtdcThongTinCoSoId200', holding 100, 100 and 50 ids. The key suffix is the
            // chunk's start index.
            if (isDaPhanQuyenQuanLy == true) {
                sql += " ( ";
                // Start tinh lstCtdcThongTinCoSoId
                Boolean residualRecord = true;
                int index = 0;
                while (residualRecord == true) {
                    List<Integer> subQueryList = new ArrayList<>();
                    if (index != 0) {
                        sql += " or";
                    }

                    sql += " o.id in :lstCtdcThongTinCoSoId" + index;
                    // Walks indices index to index+99 and copies only those inside the list, so
                    // the final sublist is shorter rather than padded.
                    for (int i = index; i < index + 100; i++) {
                        if (i < idCTDCThongTinCSDaPhanQuyenList.size()) {
                            subQueryList.add(idCTDCThongTinCSDaPhanQuyenList.get(i));
                        }
                    }

                    dataMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
                    index += 100;
                    // The loop runs at least once, since the list is known to be non-empty, and
                    // stops when the next start index reaches the list size.
                    if (index >= idCTDCThongTinCSDaPhanQuyenList.size()) {
                        residualRecord = false;
                    }
                }
                // End tinh lstCtdcThongTinCoSoId
                sql += " ) ";
            } else {
                // Exclusion form: the 'not in' chunks are AND-joined so that an id found in any
                // chunk is excluded. With OR, an id in one chunk would still pass through the
                // other chunk's test.
                sql += " ( ";
                // Start tinh lstCtdcThongTinCoSoId
                Boolean residualRecord = true;
                int index = 0;
                while (residualRecord == true) {
                    List<Integer> subQueryList = new ArrayList<>();
                    if (index != 0) {
                        sql += " and";
                    }

                    sql += " o.id not in :lstCtdcThongTinCoSoId" + index;

                    for (int i = index; i < index + 100; i++) {
                        if (i < idCTDCThongTinCSDaPhanQuyenList.size()) {
                            subQueryList.add(idCTDCThongTinCSDaPhanQuyenList.get(i));
                        }
                    }

                    dataMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
                    index += 100;
                    if (index >= idCTDCThongTinCSDaPhanQuyenList.size()) {
                        residualRecord = false;
                    }
                }
                // End tinh lstCtdcThongTinCoSoId
                sql += " ) ";
            }
        }

        // quyMoCty is matched exactly against trangThaiQuyMoLon.
        if (quyMoCty != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }

            sql += "o.trangThaiQuyMoLon = :quyMoCty ";
            dataMap.put("quyMoCty", quyMoCty);
        }

        if (codeSanChungKhoanList != null && !codeSanChungKhoanList.isEmpty()) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }

            sql += "o.sanNiemYet IN :codeSanChungKhoan ";
            dataMap.put("codeSanChungKhoan", codeSanChungKhoanList);
        }

        // The Ls join condition is always appended, so the WHERE clause is never empty. Results
        // are limited to companies having at least one CTDCThongTinCoSoLs row with trangThai 2.
        if (sql.isEmpty()) {
            sql = "WHERE ";
        } else {
            sql += " AND ";
        }

        sql += " o.id = ttcsls.cTDCThongTinCoSoId  ";
        sql += " AND ttcsls.trangThai = 2 ";
        try {
            em = emf.createEntityManager();
            // distinct collapses the repeats produced when a company has several qualifying Ls
            // rows or several business lines.
            Query query = em.createQuery("SELECT distinct o FROM " + "CTDCThongTinCoSo o left join CTDCHoatDongKinhDoanh hdkd "
                    + " join CTDCThongTinCoSoLs ttcsls " + sql + "  ");
            if (!dataMap.isEmpty()) {
                for (Entry<String, Object> entry : dataMap.entrySet()) {
                    query.setParameter(entry.getKey(), entry.getValue());
                }
            }
            @SuppressWarnings("unchecked")
            List<CTDCThongTinCoSo> list = query.getResultList();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * A null or empty idList drops the WHERE clause and returns every company, not an empty list.
     * Any exception returns null.
     */
    public List<CTDCThongTinCoSo> getByListID(List<Integer> idList) {
        String sql = "";
        EntityManager em = null;
        if (idList != null && !idList.isEmpty()) {
            sql += " WHERE o.id in :idList";
        }
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("SELECT o FROM CTDCThongTinCoSo o " + sql);

            if (idList != null && !idList.isEmpty()) {
                query.setParameter("idList", idList);
            }
            return query.getResultList();
        } catch (Exception e) {
            return null;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Selects companies joined with their CTDCThongTinCoSoLs rows and filters them by an optional
     * id inclusion or exclusion set, an optional ngayCapNhat window on the Ls rows and an optional
     * trangThaiDangKy. The date test applies to each Ls row, so a company qualifies when any one
     * of its Ls rows falls inside the window. Any exception returns null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<CTDCThongTinCoSo> getTinhHinhSDBcBaoCao(Date ngayBDDKy, Date ngayKTDKy, Integer trangThaiDangKy, Boolean isTinhHinhSuDung,
                                                         List<Integer> idCTDCSDungList) {

        EntityManager em = null;
        try {
            String sql = "";
            Map<String, Object> paramMap = new HashMap<String, Object>();

            if (idCTDCSDungList != null && !idCTDCSDungList.isEmpty()) {
                if (sql.isEmpty()) {
                    sql += " WHERE ";
                } else {
                    sql += " AND ";
                }
                // isTinhHinhSuDung is unboxed here, so a non-empty id list with a null flag throws
                // NullPointerException, and the catch returns null. True builds OR-joined 'in'
                // chunks of at most 100, as in getThongTinCSThongKeCtyDaiChung.
                if (isTinhHinhSuDung == true) {
                    sql += " ( ";
                    // Start tinh lstCtdcThongTinCoSoId
                    Boolean residualRecord = true;
                    int index = 0;
                    while (residualRecord == true) {
                        List<Integer> subQueryList = new ArrayList<>();
                        if (index != 0) {
                            sql += " or";
                        }

                        sql += " o.id in :lstCtdcThongTinCoSoId" + index;
                        for (int i = index; i < index + 100; i++) {
                            if (i < idCTDCSDungList.size()) {
                                subQueryList.add(idCTDCSDungList.get(i));
                            }
                        }

                        paramMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
                        index += 100;
                        if (index >= idCTDCSDungList.size()) {
                            residualRecord = false;
                        }
                    }
                    // End tinh lstCtdcThongTinCoSoId
                    sql += " ) ";
                } else {
                    // False builds the exclusion form: AND-joined 'not in' chunks, so an id in any
                    // chunk is filtered out.
                    sql += " ( ";
                    // Start tinh lstCtdcThongTinCoSoId
                    Boolean residualRecord = true;
                    int index = 0;
                    while (residualRecord == true) {
                        List<Integer> subQueryList = new ArrayList<>();
                        if (index != 0) {
                            sql += " and";
                        }

                        sql += " o.id not in :lstCtdcThongTinCoSoId" + index;

                        for (int i = index; i < index + 100; i++) {
                            if (i < idCTDCSDungList.size()) {
                                subQueryList.add(idCTDCSDungList.get(i));
                            }
                        }

                        paramMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
                        index += 100;
                        if (index >= idCTDCSDungList.size()) {
                            residualRecord = false;
                        }
                    }
                    // End tinh lstCtdcThongTinCoSoId
                    sql += " ) ";
                }
            }

            // Both bounds are inclusive. Because dates are bound as timestamps, an upper bound at
            // midnight excludes rows updated later that same day.
            if (ngayBDDKy != null) {
                if (sql.isEmpty()) {
                    sql += " WHERE ";
                } else {
                    sql += " AND ";
                }
                sql += "ls.ngayCapNhat >= :ngayBDDKy";
                paramMap.put("ngayBDDKy", ngayBDDKy);
            }

            if (ngayKTDKy != null) {
                if (sql.isEmpty()) {
                    sql += " WHERE ";
                } else {
                    sql += " AND ";
                }
                sql += "ls.ngayCapNhat <= :ngayKTDKy";
                paramMap.put("ngayKTDKy", ngayKTDKy);
            }
            if (trangThaiDangKy != null) {
                if (sql.isEmpty()) {
                    sql += " WHERE ";
                } else {
                    sql += " AND ";
                }
                sql += "o.trangThaiDangKy = :trangThaiDangKy ";
                paramMap.put("trangThaiDangKy", trangThaiDangKy);
            }
            if (sql.isEmpty()) {
                sql += " WHERE ";
            } else {
                sql += " AND ";
            }
            // The join condition comes last and is always present, linking each Ls row to its
            // company.
            sql += " o.id = ls.cTDCThongTinCoSoId ";

            em = emf.createEntityManager();
            Query query = em.createQuery("SELECT distinct o FROM " + "CTDCThongTinCoSo o join CTDCThongTinCoSoLs ls " + sql);

            // Date values are bound with TemporalType.TIMESTAMP so their time part takes part in
            // the comparison. Every other value is bound as it is.
            if (!paramMap.isEmpty()) {
                for (Entry<String, Object> entry : paramMap.entrySet()) {
                    if (entry.getValue() instanceof Date) {
                        Date date = (Date) entry.getValue();
                        query.setParameter(entry.getKey(), date, TemporalType.TIMESTAMP);
                    } else {
                        query.setParameter(entry.getKey(), entry.getValue());
                    }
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
     * Native SQL search over CTDC_THONG_TIN_CO_SO_LS that returns Ls entities. For each company
     * only the Ls row with the highest ID among those with TRANG_THAI = 2 is considered. That row
     * is left joined to business lines for the optional MA_NGANH filter. Text filters use
     * positional parameters, while numeric filters are parsed and concatenated.
     */
    public PagingContainer searchForCBTT(Integer cTDCThongTinCoSoId, Integer cTDCThongTinCoSoMeId, String tenDayDu, String soGpkd, String maChungKhoan,
                                         Integer trangThaiDangKy, Integer trangThaiCongTy, String maNganhKt, Integer sysUserId, String sanNiemYet,
                                         String orderName, String orderType, int firstRowIndex, int rowsInPage) {

        // Lay ban ghi lich su moi nhat co TRANG_THAI = 2 cua moi cong ty
        String sqlData = "SELECT distinct(CTLS.id), CTLS.* FROM CTDC_THONG_TIN_CO_SO_LS CTLS "
                + "JOIN (SELECT CTDC_THONG_TIN_CO_SO_ID, MAX(ID) AS MAXID FROM CTDC_THONG_TIN_CO_SO_LS "
                + "WHERE TRANG_THAI = 2 GROUP BY CTDC_THONG_TIN_CO_SO_ID )CTDC ON CTLS.ID = CTDC.MAXID "
                + "LEFT JOIN CTDC_HOAT_DONG_KINH_DOANH HDKD ON HDKD.CTDC_THONG_TIN_CO_SO_ID = CTLS.CTDC_THONG_TIN_CO_SO_ID "
                + "WHERE 1 = 1";

        // Gia tri cho cac tham so vi tri ?1, ?2, ... theo thu tu
        List<String> likeParams = new ArrayList<String>();
        // The placeholder number is the list size just after adding, so positions stay consecutive
        // whichever filters are present. With only soGpkd and maChungKhoan, they become ?1 and ?2.
        if (tenDayDu != null && !tenDayDu.isEmpty()) {
            likeParams.add("%" + tenDayDu.trim().toLowerCase() + "%");
            sqlData += " AND lower(CTLS.TEN_DAY_DU) LIKE ?" + likeParams.size();
        }
        if (soGpkd != null && !soGpkd.isEmpty()) {
            likeParams.add("%" + soGpkd.trim().toLowerCase() + "%");
            sqlData += " AND lower(CTLS.SO_GPKD) LIKE ?" + likeParams.size();
        }
        if (maChungKhoan != null && !maChungKhoan.isEmpty()) {
            likeParams.add("%" + maChungKhoan.trim().toLowerCase() + "%");
            // Only MA_CK_TRONG_NUOC is searched here; search also tries the second code field.
            sqlData += " AND lower(CTLS.MA_CK_TRONG_NUOC) LIKE ?" + likeParams.size();
        }
        // maNganhKt and sanNiemYet go through Integer.parseInt, so non-numeric text throws before
        // the EntityManager is created.
        if (maNganhKt != null && !maNganhKt.isEmpty()) {
            sqlData += " AND HDKD.MA_NGANH = " + Integer.parseInt(maNganhKt);
        }
        if (sanNiemYet != null && !sanNiemYet.isEmpty()) {
            sqlData += " AND CTLS.SAN_NIEM_YET = " + Integer.parseInt(sanNiemYet);
        }

        // orderName follows 'CTLS.' in native SQL, so it must name a column of the table rather
        // than an entity attribute. Utils.isValidOrder decides whether it is used at all.
        if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
            sqlData += " order by CTLS." + orderName + " " + (orderType == null ? "" : orderType);
        } else {
            sqlData += " order by CTLS.ten_Day_Du ASC";
        }

        EntityManager em = emf.createEntityManager();
        try {
            PagingContainerImpl pagingContainer = new PagingContainerImpl();
            // Both queries use the same text. The count copy is fully fetched and its list size
            // taken, so computing the total loads every matching row.
            Query queryData = em.createNativeQuery(sqlData, CTDCThongTinCoSoLsImpl.class);
            Query queryCount = em.createNativeQuery(sqlData, CTDCThongTinCoSoLsImpl.class);
            for (int i = 0; i < likeParams.size(); i++) {
                queryData.setParameter(i + 1, likeParams.get(i));
                queryCount.setParameter(i + 1, likeParams.get(i));
            }
            if (firstRowIndex >= 0) {
                queryData.setFirstResult(firstRowIndex);
            }
            if (rowsInPage >= 0) {
                queryData.setMaxResults(rowsInPage);
            }
            // Setting first result 0 and max Integer.MAX_VALUE makes the count copy return all
            // rows. With 37 matches and rowsInPage 10, the container holds 10 items and a total of
            // 37.
            queryCount.setFirstResult(0);
            queryCount.setMaxResults(Integer.MAX_VALUE);
            @SuppressWarnings("unchecked")
            List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsList = queryData.getResultList();
            pagingContainer.setItems(cTDCThongTinCoSoLsList);
            pagingContainer.setNumberOfRows(queryCount.getResultList().size());
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Applies a filter builder similar to getThongTinCSThongKeCtyDaiChung, but with a single
     * idTinhThanh compared by equality, Long capital bounds and id chunks of 999. quyMoCty is
     * combined with listing venues as described below. Results again require a CTDCThongTinCoSoLs
     * row with trangThai 2. On any exception it prints the stack trace and returns null.
     */
    @Override
    public List<CTDCThongTinCoSo> getThongTinCSByQuyMoAndSan(String tenCty,
                                                             Integer idTinhThanh,
                                                             Integer idNganhNghe,
                                                             List<Integer> codeSanChungKhoanList,
                                                             Long vonDieuLeTu,
                                                             Long vonDieuLeDen,
                                                             Boolean isDaPhanQuyenQuanLy,
                                                             Integer quyMoCty, List<Integer> idCTDCThongTinCSDaPhanQuyenList, List<Integer> idSanHNXAndHoseList
    ) {

        String sql = "";
        EntityManager em = null;
        LinkedHashMap<String, Object> dataMap = new LinkedHashMap<String, Object>();

        if (tenCty != null && !tenCty.isEmpty()) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += " lower(o.tenDayDu) like :tenCty ";
            dataMap.put("tenCty", "%" + tenCty.trim().toLowerCase() + "%");
        }

        if (idTinhThanh != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.dmTinhThanhId = :idTinhThanh ";
            dataMap.put("idTinhThanh", idTinhThanh);
        }

        if (vonDieuLeTu != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.vonDieuLeThucGop >= :vonDieuLeTu ";
            dataMap.put("vonDieuLeTu", vonDieuLeTu);
        }

        if (vonDieuLeDen != null) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.vonDieuLeThucGop <= :vonDieuLeDen ";
            dataMap.put("vonDieuLeDen", vonDieuLeDen);
        }

        // isDaPhanQuyenQuanLy is only tested for null, so true and false both produce the
        // inclusion form built below.
        if (isDaPhanQuyenQuanLy != null && idCTDCThongTinCSDaPhanQuyenList != null && !idCTDCThongTinCSDaPhanQuyenList.isEmpty()) {
            if (sql.isEmpty()) {
                sql = "WHERE (";
            } else {
                sql += " AND (";
            }

            // Element i goes into the list under key 'idCTDCThongTinCSDaPhanQuyenList' + i/999,
            // and a key's 'o.id in' clause is appended when that key first appears. With 2000 ids,
            // keys 0, 1 and 2 receive 999, 999 and 2 ids and are OR-joined.
            int phanDu = -1;
            String key = "";
            List<Object> idLst = null;
            for (int i = 0; i < idCTDCThongTinCSDaPhanQuyenList.size(); i++) {
                phanDu = i / (999);
                key = "idCTDCThongTinCSDaPhanQuyenList" + phanDu;
                // The map doubles as the record of which chunks exist: finding the key means the
                // list is extended, and not finding it means a new clause is written.
                if (dataMap.get(key) != null && dataMap.get(key) instanceof List) {
                    idLst = (List) dataMap.get(key);
                } else {
                    idLst = new ArrayList<Object>();
                    dataMap.put(key, idLst);
                    if (phanDu == 0) {
                        sql += " o.id in :" + key;
                    } else {
                        sql += " or o.id in :" + key;
                    }
                }
                idLst.add(idCTDCThongTinCSDaPhanQuyenList.get(i));
            }
            sql += ")";

        }

        if (quyMoCty != null) {
            // When quyMoCty is 1, a company passes if it is on a venue in idSanHNXAndHoseList or
            // has trangThaiQuyMoLon = 1. A non-empty codeSanChungKhoanList then narrows the result
            // to those venues.
            if (quyMoCty == 1) {
                if (sql.isEmpty()) {
                    sql = "WHERE ";
                } else {
                    sql += " AND ";
                }

                sql += " (o.sanNiemYet in :idSanHNXAndHoseList OR o.trangThaiQuyMoLon = :quyMoCty ) ";
                // idSanHNXAndHoseList is bound without a null or empty check, so it must be
                // supplied whenever quyMoCty is 1 or 2.
                dataMap.put("idSanHNXAndHoseList", idSanHNXAndHoseList);
                dataMap.put("quyMoCty", quyMoCty);

                if (codeSanChungKhoanList != null && !codeSanChungKhoanList.isEmpty()) {
                    sql += " AND o.sanNiemYet in :codeSanChungKhoanList ";
                    dataMap.put("codeSanChungKhoanList", codeSanChungKhoanList);
                }
            } else if (quyMoCty == 2) {
                // When quyMoCty is 2, both conditions must hold: the venue is outside
                // idSanHNXAndHoseList and trangThaiQuyMoLon is 2. Any quyMoCty other than 1 or 2
                // adds no clause, not even the codeSanChungKhoanList filter.
                if (sql.isEmpty()) {
                    sql = "WHERE ";
                } else {
                    sql += " AND ";
                }

                sql += " (o.sanNiemYet not in :idSanHNXAndHoseList and o.trangThaiQuyMoLon = :quyMoCty ) ";
                dataMap.put("idSanHNXAndHoseList", idSanHNXAndHoseList);
                dataMap.put("quyMoCty", quyMoCty);

                if (codeSanChungKhoanList != null && !codeSanChungKhoanList.isEmpty()) {
                    sql += "AND o.sanNiemYet in :codeSanChungKhoanList ";
                    dataMap.put("codeSanChungKhoanList", codeSanChungKhoanList);
                }
            }
        } else {
            // Without quyMoCty, only the venue list filters, and an empty list adds nothing.
            if (codeSanChungKhoanList != null && !codeSanChungKhoanList.isEmpty()) {
                if (sql.isEmpty()) {
                    sql = "WHERE ";
                } else {
                    sql += " AND ";
                }

                sql += "o.sanNiemYet in :codeSanChungKhoanList ";
                dataMap.put("codeSanChungKhoanList", codeSanChungKhoanList);
            }
        }
        if (sql.isEmpty()) {
            sql = "WHERE ";
        } else {
            sql += " AND ";
        }

        // As in getThongTinCSThongKeCtyDaiChung, this always-present join keeps only companies
        // with a CTDCThongTinCoSoLs row at trangThai 2.
        sql += " o.id = ttcsls.cTDCThongTinCoSoId ";
        sql += " AND ttcsls.trangThai = 2 ";
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery(
                    "SELECT distinct o FROM " + "CTDCThongTinCoSo o  join CTDCThongTinCoSoLs ttcsls " + sql);
            if (!dataMap.isEmpty()) {
                for (Entry<String, Object> entry : dataMap.entrySet()) {
                    query.setParameter(entry.getKey(), entry.getValue());
                }
            }
            @SuppressWarnings("unchecked")
            List<CTDCThongTinCoSo> list = query.getResultList();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            Utils.close(em);
        }

    }

    /**
     * Returns every company except those having any CTDCTrangThaiCongTy row with trangThai 7.
     * Unlike the join-based queries, one such row excludes the company even if it has other status
     * rows, and companies with no status row are kept.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<CTDCThongTinCoSo> getListCtdcForPhamViKhaiThacSearch() {
        String strData = "select e from CTDCThongTinCoSo e where e.id not in(select ttct.cTDCThongTinCoSoId from CTDCTrangThaiCongTy ttct where ttct.trangThai = 7)";
        EntityManager em = emf.createEntityManager();
        try {
            Query query = em.createQuery(strData);
            return query.getResultList();
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns the first HtThamSo whose maThamSo matches. A null or empty code removes the filter
     * and returns the first row of an unordered query. No match makes get(0) throw, and the catch
     * maps that to null.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public HtThamSo thamSo(String maThamSo) {
        String sql = "";
        EntityManager em = null;

        if (maThamSo != null && !maThamSo.isEmpty()) {
            if (sql.isEmpty()) {
                sql = "WHERE ";
            } else {
                sql += " AND ";
            }
            sql += "o.maThamSo =:maThamSo ";
        }
        try {
            HtThamSo ctThamSo = null;

            em = emf.createEntityManager();
            Query query = em.createQuery("SELECT o FROM HtThamSo o " + sql);

            if (maThamSo != null && !maThamSo.isEmpty()) {
                query.setParameter("maThamSo", maThamSo);
            }
            if (query.getResultList() != null) {
                ctThamSo = (HtThamSo) query.getResultList().get(0);
            }
            return ctThamSo;
        } catch (Exception e) {
            return null;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Merges each company, persists new HtPhamViKhaiThacBaoCao rows, deletes listed ones with one
     * statement per id, then merges the Ls rows, all in one transaction. This mirrors the
     * 'isDuyet' path of update for many companies at once. Null or empty lists are skipped. Any
     * exception rolls everything back and returns false.
     */
    public boolean updateList(List<CTDCThongTinCoSo> cTDCThongTinCoSoList, List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsUpdateList, List<HtPhamViKhaiThacBaoCao> htPhamViKhaiThacBaoCaoInsertList, List<HtPhamViKhaiThacBaoCao> htPhamViKhaiThacBaoCaoDeleteList) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                if (cTDCThongTinCoSoList != null && !cTDCThongTinCoSoList.isEmpty()) {
                    for (CTDCThongTinCoSo cTDCThongTinCoSo : cTDCThongTinCoSoList) {
                        em.merge(cTDCThongTinCoSo);
                    }
                }
                if (htPhamViKhaiThacBaoCaoInsertList != null && !htPhamViKhaiThacBaoCaoInsertList.isEmpty()) {
                    for (HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao : htPhamViKhaiThacBaoCaoInsertList) {
                        em.persist(htPhamViKhaiThacBaoCao);
                    }
                }
                if (htPhamViKhaiThacBaoCaoDeleteList != null && !htPhamViKhaiThacBaoCaoDeleteList.isEmpty()) {
                    for (HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao : htPhamViKhaiThacBaoCaoDeleteList) {
                        Query deletepvktbc = em.createQuery("delete from HtPhamViKhaiThacBaoCao e where e.id = :id");
                        deletepvktbc.setParameter("id", htPhamViKhaiThacBaoCao.getId());
                        deletepvktbc.executeUpdate();
                    }
                }
                if (cTDCThongTinCoSoLsUpdateList != null && !cTDCThongTinCoSoLsUpdateList.isEmpty()) {
                    for (CTDCThongTinCoSoLs cTDCThongTinCoSoLs : cTDCThongTinCoSoLsUpdateList) {
                        em.merge(cTDCThongTinCoSoLs);
                    }
                }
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
     * Looks up a single company by id through a query; returns null when absent and otherwise
     * casts the first row to CTDCThongTinCoSoImpl.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public CTDCThongTinCoSo getByIdNotJoin(int cTDCThongTinCoSoId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from CTDCThongTinCoSo e where e.id =:id");
            query.setParameter("id", cTDCThongTinCoSoId);
            List list = query.getResultList();
            return list.isEmpty() ? null : (CTDCThongTinCoSoImpl) list.get(0);
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Runs a native query and returns a map from company id to TEN_DAY_DU for companies joined to
     * their Ls rows and to BC_BAO_CAO rows. trangThaiSuDungCTDC filters Ls TRANG_THAI,
     * trangThaiMoiTaoBc excludes reports with that TRANG_THAI, and a null argument drops its
     * condition. A company qualifies if any single Ls row and any single report meet the filters.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Integer, String> getTTCSDKySDung(Integer trangThaiMoiTaoBc, Integer trangThaiSuDungCTDC) {
        // Tìm các công ty đã ký sử dụng CTDC có báo cáo ở trạng thái khác mới tạo

        Map<Integer, String> ctdcMap = new HashMap<Integer, String>();

        String sql
                = "SELECT DISTINCT ttcs.ID , ttcs.TEN_DAY_DU FROM CTDC_THONG_TIN_CO_SO ttcs JOIN CTDC_THONG_TIN_CO_SO_LS ttcsls ON ttcs.ID = ttcsls.CTDC_THONG_TIN_CO_SO_ID JOIN BC_BAO_CAO bc ON ttcs.ID = bc.CTDC_THONG_TIN_CO_SO_ID";

        EntityManager em = null;
        if (trangThaiSuDungCTDC != null) {
            sql += " WHERE ttcsls.TRANG_THAI = " + trangThaiSuDungCTDC;
        }
        if (trangThaiMoiTaoBc != null) {
            // The base SQL contains no 'WHERE', so finding one means the first filter was added,
            // which selects ' AND ' over ' WHERE '.
            if (sql.indexOf("WHERE") >= 0) {
                sql += " AND ";
            } else {
                sql += " WHERE ";
            }
            sql += "bc.TRANG_THAI <> " + trangThaiMoiTaoBc;
        }
        sql += " ORDER BY ttcs.ID";
        try {
            em = emf.createEntityManager();
            Query query = em.createNativeQuery(sql);
            List<Object[]> resultList = query.getResultList();
            if (resultList != null) {
                for (Object[] obj : resultList) {
                    // The ID column is cast to BigDecimal. Any other numeric type throws
                    // ClassCastException, and the catch then returns the map filled so far.
                    BigDecimal id = (BigDecimal) obj[0];
                    String tenDayDu = (String) obj[1];
                    // The HashMap does not keep the ORDER BY sequence, so callers get ids in hash
                    // order.
                    ctdcMap.put(id.intValue(), tenDayDu);
                }
                return ctdcMap;
            }
        } catch (Exception e) {
            return ctdcMap;
        } finally {
            Utils.close(em);
        }
        return ctdcMap;
    }

    /**
     * Runs a paged search restricted to idLst. A null or empty idLst returns an empty container
     * without running any query, so the other filters take effect only together with ids. Ids are
     * split into chunks of 500, bound as id0, id1 and so on, and OR-joined. The LIKE filters here
     * are case-sensitive and untrimmed. Any exception prints the stack trace and returns null.
     */
    @Override
    public PagingContainer getListTkeChiTieu(List<Integer> idLst, String tenDayDu, String soGpkd, String sanNiemYet, Integer trangThai, Integer begin,
                                             Integer end) {
        EntityManager em = emf.createEntityManager();
        PagingContainerImpl pg = new PagingContainerImpl();
        try {
            String strQuery = "";
            Map<String, Object> dataMap = new HashMap<String, Object>();

            if (idLst != null && !idLst.isEmpty()) {
                int maxQueryIn = 500;
                int index = 0;
                Boolean continueIn = true;
                strQuery += " AND ( ";
                while (continueIn == true) {
                    // The chunk number is index / 500, so 1200 ids give id0 and id1 with 500 each
                    // and id2 with 200. A clause is appended only when its key is first seen.
                    int chunk = index / maxQueryIn;
                    String key = "id" + chunk;
                    List<Integer> idChildLst = new ArrayList<>();
                    if (dataMap.get(key) != null) {
                        idChildLst = (List<Integer>) dataMap.get(key);
                    } else {
                        if (index == 0) {
                            strQuery += " o.id IN :" + key;
                        } else {
                            strQuery += " OR o.id IN :" + key;
                        }
                    }
                    idChildLst.add(idLst.get(index));
                    dataMap.put(key, idChildLst);

                    // The loop ends after the last element. Since it runs at least once, only the
                    // outer non-empty check keeps idLst.get(0) from failing.
                    if (index >= idLst.size() - 1) {
                        continueIn = false;
                    } else {
                        index++;
                    }
                }
                strQuery += " ) ";

                if (tenDayDu != null && !tenDayDu.isEmpty()) {
                    strQuery += " AND o.tenDayDu like :tenDayDu ";
                    dataMap.put("tenDayDu", "%" + tenDayDu + "%");
                }
                if (soGpkd != null && !soGpkd.isEmpty()) {
                    strQuery += " AND o.soGpkd like :soGpkd ";
                    dataMap.put("soGpkd", "%" + soGpkd + "%");
                }
                // sanNiemYet is used only when it is all digits, so other text is ignored instead
                // of throwing. A digit string beyond the int range still throws
                // NumberFormatException, which the catch turns into a null return.
                if (sanNiemYet != null && sanNiemYet.matches("[0-9]+")) {
                    strQuery += " AND o.sanNiemYet = :sanNiemYet ";
                    dataMap.put("sanNiemYet", Integer.parseInt(sanNiemYet));
                }
                if (trangThai != null) {
                    strQuery += " AND o.trangThai = :trangThai ";
                    dataMap.put("trangThai", trangThai);
                }

                Query query = em.createQuery("SELECT distinct o FROM CTDCThongTinCoSo o WHERE 1 = 1 " + strQuery);
                Query queryCount = em.createQuery("SELECT COUNT(distinct o) FROM CTDCThongTinCoSo o WHERE 1 = 1 " + strQuery);
                if (!dataMap.isEmpty()) {
                    for (String key : dataMap.keySet()) {
                        query.setParameter(key, dataMap.get(key));
                        queryCount.setParameter(key, dataMap.get(key));
                    }
                }

                // begin and end map straight to first result and max results, so end is a page
                // size, not an end index: begin 20 with end 10 returns rows 21 to 30.
                if (begin != null) {
                    query.setFirstResult(begin);
                }
                if (end != null) {
                    query.setMaxResults(end);
                }

                // The count is read as a Long and narrowed to int when stored in the pager.
                Long numberOfRows = (Long) queryCount.getSingleResult();
                if (numberOfRows == null) {
                    numberOfRows = 0L;
                }

                pg.setItems(query.getResultList());
                pg.setNumberOfRows(numberOfRows.intValue());
                return pg;
            }
            return pg;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            Utils.close(em);
        }
    }

}
