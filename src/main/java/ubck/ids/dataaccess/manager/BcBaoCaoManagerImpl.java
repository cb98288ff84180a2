/*
 * Reads and writes BcBaoCao rows, plus their history, processing and value rows, through JPA, as a
 * stateless EJB that implements BcBaoCaoManager; it also looks up HtThamSo and CTDCThongTinCoSo.
 * Each method opens its own EntityManager from the injected factory and closes it in a finally
 * block, so no persistence context outlives a call and returned entities are detached. Query
 * methods build JPQL, or native SQL in two methods, from optional filters and collect the values
 * alongside, binding them once the text is complete. The paging searches run a count query with
 * the same filters next to the data query and return both in a PagingContainerImpl. Write methods
 * run in a resource-local EntityTransaction and mostly turn an exception into a null, false or
 * zero result instead of rethrowing it.
 */
package ubck.ids.dataaccess.manager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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

import ubck.ids.dataaccess.entity.BcBaoCaoImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcBaoCaoGt;
import ubck.ids.dataaccess.entity.client.BcBaoCaoLichSu;
import ubck.ids.dataaccess.entity.client.BcBaoCaoXuLy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.manager.client.BcBaoCaoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * Stateless bean registered under the mapped name BcBaoCaoManager. Its one field is the factory,
 * so any pooled instance can serve any call and nothing is carried from one call to the next.
 */
@Stateless(mappedName = "BcBaoCaoManager")
public class BcBaoCaoManagerImpl implements BcBaoCaoManager {

	/**
	 * Factory for the idsDataAccessClient persistence unit, injected by the container. Each method
	 * takes a fresh EntityManager from it rather than sharing one, because an EntityManager is not
	 * meant for concurrent use and each call must close the context it opened.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Paged search over BcBaoCao. Two JPQL strings grow in lockstep: a data query selecting
	 * distinct rows and a count query counting distinct rows. Each optional filter appends the
	 * same clause to both and puts its values into params, so the total matches the rows the pages
	 * walk through. A null or empty argument, or a non-positive nhomBaoCaoId, adds nothing. Date
	 * strings must be dd/MM/yyyy; a bad one throws ParseException before any EntityManager is
	 * opened.
	 */
	@Override
	public PagingContainer search(int sysUserId, Integer nhomBaoCaoId, List<Integer> lstBaoCaoId, List<String> lstMaBaoCao, List<Integer> lstCtdcThongTinCoSoId,
			String thoiGianGuiTu, String thoiGianGuiDen, Integer trangThai, Integer kyBaoCao, String dNgaySoLieuBatDau,
			String dNgaySoLieuKetThuc, List<Integer> lstBcBaoCaoId, List<Integer> lstTrangThaiBaoCao_NotIn, Integer isCBNV, String orderName, String orderType,
			int firstRowIndex, int rowsInPage, boolean isXuLyBc) throws ParseException {
		DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		// With isXuLyBc the rows are limited to the caller's scope. BcBaoCao is cross-joined with
		// three HtPhamViKhaiThac entities that the where clause below ties together. Fetch joins
		// load bmBaoCao with its detail list, ctdcThongTinCoSo and bmBaoCaoDinhKy in the same
		// query. Fetching the detail collection repeats the parent row, which is why both selects
		// use distinct.
		if (isXuLyBc) {
			sbData.append("select distinct bc " + "\tfrom BcBaoCao bc join HtPhamViKhaiThacBaoCao pvbc " + " join HtPhamViKhaiThacCongTy pvct "
					+ " join HtPhamViKhaiThac pv " + " JOIN FETCH bc.bmBaoCao bm " + " LEFT JOIN FETCH bm.lstBmBaoCaoCt bmct "
					+ " JOIN FETCH bc.ctdcThongTinCoSo ct" + "	JOIN FETCH bc.bmBaoCaoDinhKy dk");
			sbCount.append("select count(distinct bc) " + "\tfrom BcBaoCao bc join HtPhamViKhaiThacBaoCao pvbc " + " join HtPhamViKhaiThacCongTy pvct "
					+ " join HtPhamViKhaiThac pv " + " JOIN FETCH bc.bmBaoCao bm " + " LEFT JOIN FETCH bm.lstBmBaoCaoCt bmct "
					+ " JOIN FETCH bc.ctdcThongTinCoSo ct" + "	JOIN FETCH bc.bmBaoCaoDinhKy dk");

			// A row survives only when one HtPhamViKhaiThac entry of the user links both its
			// bmBaoCaoId (through pvbc) and its ctdcThongTinCoSoId (through pvct). Scope over only
			// one of the two ids is not enough.
			sbData.append(" where bc.bmBaoCaoId = pvbc.bmBaoCaoId " + "		and bc.ctdcThongTinCoSoId = pvct.ctdcThongTinCoSoId "
					+ "		and pvbc.htPhamViKhaiThacId = pv.id and pvct.htPhamViKhaiThacId = pv.id " + "     and pv.sysUserId = :sysUserId ");
			sbCount.append(" where bc.bmBaoCaoId = pvbc.bmBaoCaoId " + "		and bc.ctdcThongTinCoSoId = pvct.ctdcThongTinCoSoId "
					+ "		and pvbc.htPhamViKhaiThacId = pv.id and pvct.htPhamViKhaiThacId = pv.id " + "     and pv.sysUserId = :sysUserId ");
			// The parameter is put only in this branch because only this branch names :sysUserId.
			// The same params map is later bound to both queries, so every key must appear in both
			// strings or binding fails.
			params.put("sysUserId", sysUserId);
		} else {
			// Without scope the query starts with where 1 = 1, so each filter below can begin with
			// and whichever branch ran. This branch fetches bmBaoCao and bmBaoCaoDinhKy but not
			// ctdcThongTinCoSo.
			sbData.append("select distinct bc " + "\tfrom BcBaoCao bc JOIN FETCH bc.bmBaoCao bm "
					+ "	JOIN FETCH bc.bmBaoCaoDinhKy dk where 1 = 1");
			sbCount.append("select count(distinct bc) " + "\tfrom BcBaoCao bc JOIN FETCH bc.bmBaoCao bm " + "	JOIN FETCH bc.bmBaoCaoDinhKy dk where 1 = 1");
		}
		
		// When isCBNV is given it must match exactly; null leaves the isCbnv column unfiltered.
		if(isCBNV!=null){
			sbData.append(" and bc.isCbnv = :isCbnv");
			sbCount.append(" and bc.isCbnv = :isCbnv");
			params.put("isCbnv", isCBNV);
		}
		
		if (nhomBaoCaoId != null && nhomBaoCaoId > 0) {
			sbData.append(" and bm.nhomBaoCao = :nhomBaoCao");
			sbCount.append(" and bm.nhomBaoCao = :nhomBaoCao");
			params.put("nhomBaoCao", nhomBaoCaoId);
		}
		if (lstBaoCaoId != null && lstBaoCaoId.size() > 0) {
			sbData.append(" and bc.bmBaoCaoId in :lstBaoCaoId");
			sbCount.append(" and bc.bmBaoCaoId in :lstBaoCaoId");
			params.put("lstBaoCaoId", lstBaoCaoId);
		}
		// The codes are matched through the bmBaoCao path. The key lstBmBaoCaoId carries the
		// maBaoCao strings, not ids, and must stay the same as the placeholder name.
		if(lstMaBaoCao!=null && lstMaBaoCao.size()>0){
			sbData.append(" and bc.bmBaoCao.maBaoCao in :lstBmBaoCaoId");
			sbCount.append(" and bc.bmBaoCao.maBaoCao in :lstBmBaoCaoId");
			params.put("lstBmBaoCaoId", lstMaBaoCao);
		}
		if (lstCtdcThongTinCoSoId != null && lstCtdcThongTinCoSoId.size() > 0) {
			sbData.append(" and ( ");
			sbCount.append(" and ( ");
			// one IN clause per block of 100 ids, joined with "or"
			Boolean residualRecord = true;
			// The key suffix is the start offset of the block, not a block number. For 250 ids the
			// loop runs three times and binds lstCtdcThongTinCoSoId0 to ids 0-99,
			// lstCtdcThongTinCoSoId100 to 100-199 and lstCtdcThongTinCoSoId200 to 200-249, all
			// joined by or inside the parentheses. The size check above guarantees at least one
			// pass, so the parentheses never stay empty.
			int index = 0;
			while (residualRecord) {
				List<Integer> subQueryList = new ArrayList<Integer>();
				if (index != 0) {
					sbData.append(" or");
					sbCount.append(" or");
				}
				sbData.append(" bc.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId" + index + " ");
				sbCount.append(" bc.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId" + index + " ");
				// Reads up to 100 entries starting at index and skips positions past the end of
				// the list, so the last block can be shorter than 100.
				for (int i = index; i < index + 100; i++) {
					if (i < lstCtdcThongTinCoSoId.size())
						subQueryList.add(lstCtdcThongTinCoSoId.get(i));
				}
				params.put("lstCtdcThongTinCoSoId" + index, subQueryList);
				// index advances by exactly 100 per pass, and the loop ends once index reaches the
				// size. So 100 ids make one pass, and 101 make two passes with a last block of one
				// id.
				index = index + 100;
				if (index >= lstCtdcThongTinCoSoId.size())
					residualRecord = false;
			}
			sbData.append(" ) ");
			sbCount.append(" ) ");
		}
		// The from bound is pinned to 00:00:00 and the to bound below to 23:59:59 of the given
		// day, so both ends include the whole day. Any shape other than dd/MM/yyyy makes sdf.parse
		// throw.
		if (thoiGianGuiTu != null && !thoiGianGuiTu.isEmpty()) {
			sbData.append(" and bc.thoiGianGui >= :thoiGianGuiTu");
			sbCount.append(" and bc.thoiGianGui >= :thoiGianGuiTu");
			params.put("thoiGianGuiTu", sdf.parse(thoiGianGuiTu + " 00:00:00"));
		}
		if (thoiGianGuiDen != null && !thoiGianGuiDen.isEmpty()) {
			sbData.append(" and bc.thoiGianGui <= :thoiGianGuiDen");
			sbCount.append(" and bc.thoiGianGui <= :thoiGianGuiDen");
			params.put("thoiGianGuiDen", sdf.parse(thoiGianGuiDen + " 23:59:59"));
		}
		if (trangThai != null) {
			sbData.append(" and bc.trangThai = :trangThai");
			sbCount.append(" and bc.trangThai = :trangThai");
			params.put("trangThai", trangThai);
		}
		if (kyBaoCao != null) {
			sbData.append(" and dk.kyBaoCao = :kyBaoCao");
			sbCount.append(" and dk.kyBaoCao = :kyBaoCao");
			params.put("kyBaoCao", kyBaoCao);
		}
		// ngaySoLieu gets the same whole-day widening as thoiGianGui: midnight at the start,
		// 23:59:59 at the end.
		if (dNgaySoLieuBatDau != null && !dNgaySoLieuBatDau.isEmpty()) {
			sbData.append(" and bc.ngaySoLieu >= :dNgaySoLieuBatDau");
			sbCount.append(" and bc.ngaySoLieu >= :dNgaySoLieuBatDau");
			params.put("dNgaySoLieuBatDau", sdf.parse(dNgaySoLieuBatDau + " 00:00:00"));
		}
		if (dNgaySoLieuKetThuc != null && !dNgaySoLieuKetThuc.isEmpty()) {
			sbData.append(" and bc.ngaySoLieu <= :dNgaySoLieuKetThuc");
			sbCount.append(" and bc.ngaySoLieu <= :dNgaySoLieuKetThuc");
			params.put("dNgaySoLieuKetThuc", sdf.parse(dNgaySoLieuKetThuc + " 23:59:59"));
		}
		if (lstBcBaoCaoId != null && lstBcBaoCaoId.size()>0) {
			sbData.append(" and bc.id in :lstBcBaoCaoId");
			sbCount.append(" and bc.id in :lstBcBaoCaoId");
			params.put("lstBcBaoCaoId", lstBcBaoCaoId);
		}
		// Excluded statuses can be combined with the exact trangThai above; both clauses then
		// apply.
		if (lstTrangThaiBaoCao_NotIn != null && lstTrangThaiBaoCao_NotIn.size()>0) {
			sbData.append(" and bc.trangThai not in :lstTrangThaiBaoCao_NotIn");
			sbCount.append(" and bc.trangThai not in :lstTrangThaiBaoCao_NotIn");
			params.put("lstTrangThaiBaoCao_NotIn", lstTrangThaiBaoCao_NotIn);
		}
		// Added in every case. Rows with valid 0 are hidden while null counts as valid, because a
		// plain valid <> 0 would also drop null rows under SQL comparison rules.
		sbData.append(" and (bc.valid is null or bc.valid <> 0)");
		sbCount.append(" and (bc.valid is null or bc.valid <> 0)");
		// orderName is pasted after bc. only when Utils.isValidOrder accepts it together with
		// orderType; otherwise the newest ngayCapNhat comes first. The count query gets no order
		// by, since ordering cannot change a count.
		if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			sbData.append(" order by bc." + orderName + " " + orderType);
		} else{
			sbData.append(" order by bc.ngayCapNhat desc");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			// The count runs first, in the same EntityManager as the data query, and both are
			// bound from the same params map.
			em = emf.createEntityManager();
			Query queryCount = em.createQuery(sbCount.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			// A JPQL count comes back as Long, which the cast unboxes. numberOfRows is the full
			// match count, independent of the page.
			long numberOfRows = (long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);
			queryCount = queryCount.setFirstResult(firstRowIndex);
			queryCount = queryCount.setMaxResults(rowsInPage);

			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}

			// Paging applies to the data query only: firstRowIndex 20 with rowsInPage 10 yields
			// rows 21 to 30 of the ordered result.
			queryData = queryData.setFirstResult(firstRowIndex);
			queryData = queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Paged search shaped like search, but with three queries: data, row count, and a count
	 * grouped on ctdcThongTinCoSoId. It adds a trangThaiKiemToan filter and a status list whose
	 * handling depends on isTiepNhanBc, and it has no isCBNV filter. The ctdcThongTinCoSoId list
	 * goes in as a single IN parameter with no blocks of 100. A negative firstRowIndex is not
	 * passed to the query.
	 */
	public PagingContainer searchNew(int sysUserId, Integer nhomBaoCaoId, List<Integer> lstBaoCaoId, List<String> lstMaBaoCao,
			List<Integer> lstCtdcThongTinCoSoId, String thoiGianGuiTu, String thoiGianGuiDen, Integer trangThai, Integer kyBaoCao,
			String dNgaySoLieuBatDau, String dNgaySoLieuKetThuc, List<Integer> lstBcBaoCaoId, List<Integer> lstTrangThaiBaoCao_In,
			Integer trangThaiKiemToan, String orderName, String orderType, int firstRowIndex, int rowsInPage, boolean isXuLyBc, boolean isTiepNhanBc)
			throws ParseException {
		DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		// sbCountCompany gets every where clause the other two get, then a group by at the end. It
		// yields one row per distinct ctdcThongTinCoSoId, and only the number of those rows is
		// used.
		StringBuilder sbCountCompany = new StringBuilder();

		if (isXuLyBc) {
			sbData.append("select distinct bc " + "\tfrom BcBaoCao bc join HtPhamViKhaiThacBaoCao pvbc " + " join HtPhamViKhaiThacCongTy pvct "
					+ " join HtPhamViKhaiThac pv " + " JOIN FETCH bc.bmBaoCao bm " + " LEFT JOIN FETCH bm.lstBmBaoCaoCt bmct "
					+ " JOIN FETCH bc.ctdcThongTinCoSo ct" + "	JOIN FETCH bc.bmBaoCaoDinhKy dk");
			sbCount.append("select count(distinct bc) " + "\tfrom BcBaoCao bc join HtPhamViKhaiThacBaoCao pvbc " + " join HtPhamViKhaiThacCongTy pvct "
					+ " join HtPhamViKhaiThac pv " + " JOIN FETCH bc.bmBaoCao bm " + " LEFT JOIN FETCH bm.lstBmBaoCaoCt bmct "
					+ " JOIN FETCH bc.ctdcThongTinCoSo ct" + "	JOIN FETCH bc.bmBaoCaoDinhKy dk");
			sbCountCompany.append("select count(bc.ctdcThongTinCoSoId) " + "\tfrom BcBaoCao bc join HtPhamViKhaiThacBaoCao pvbc "
					+ " join HtPhamViKhaiThacCongTy pvct " + " join HtPhamViKhaiThac pv " + " JOIN FETCH bc.bmBaoCao bm "
					+ " LEFT JOIN FETCH bm.lstBmBaoCaoCt bmct " + " JOIN FETCH bc.ctdcThongTinCoSo ct" + "	JOIN FETCH bc.bmBaoCaoDinhKy dk");

			sbData.append(" where bc.bmBaoCaoId = pvbc.bmBaoCaoId " + "		and bc.ctdcThongTinCoSoId = pvct.ctdcThongTinCoSoId "
					+ "		and pvbc.htPhamViKhaiThacId = pv.id and pvct.htPhamViKhaiThacId = pv.id " + "     and pv.sysUserId = :sysUserId ");
			sbCount.append(" where bc.bmBaoCaoId = pvbc.bmBaoCaoId " + "		and bc.ctdcThongTinCoSoId = pvct.ctdcThongTinCoSoId "
					+ "		and pvbc.htPhamViKhaiThacId = pv.id and pvct.htPhamViKhaiThacId = pv.id " + "     and pv.sysUserId = :sysUserId ");
			sbCountCompany.append(" where bc.bmBaoCaoId = pvbc.bmBaoCaoId " + "		and bc.ctdcThongTinCoSoId = pvct.ctdcThongTinCoSoId "
					+ "		and pvbc.htPhamViKhaiThacId = pv.id and pvct.htPhamViKhaiThacId = pv.id " + "     and pv.sysUserId = :sysUserId ");
			params.put("sysUserId", sysUserId);
		} else {
			sbData.append("select distinct bc " + "\tfrom BcBaoCao bc JOIN FETCH bc.bmBaoCao bm "
					+ "	JOIN FETCH bc.bmBaoCaoDinhKy dk where 1 = 1");
			sbCount.append("select count(distinct bc) " + "\tfrom BcBaoCao bc JOIN FETCH bc.bmBaoCao bm "
					+ "	JOIN FETCH bc.bmBaoCaoDinhKy dk where 1 = 1");
			sbCountCompany.append("select count(bc.ctdcThongTinCoSoId) from BcBaoCao bc JOIN FETCH bc.bmBaoCao bm JOIN FETCH bc.bmBaoCaoDinhKy dk where 1 = 1");
		}

		if (nhomBaoCaoId != null && nhomBaoCaoId > 0) {
			sbData.append(" and bm.nhomBaoCao = :nhomBaoCao");
			sbCount.append(" and bm.nhomBaoCao = :nhomBaoCao");
			sbCountCompany.append(" and bm.nhomBaoCao = :nhomBaoCao");
			params.put("nhomBaoCao", nhomBaoCaoId);
		}
		if (lstBaoCaoId != null && lstBaoCaoId.size() > 0) {
			sbData.append(" and bc.bmBaoCaoId in :lstBaoCaoId");
			sbCount.append(" and bc.bmBaoCaoId in :lstBaoCaoId");
			sbCountCompany.append(" and bc.bmBaoCaoId in :lstBaoCaoId");
			params.put("lstBaoCaoId", lstBaoCaoId);
		}
		if (lstMaBaoCao != null && lstMaBaoCao.size() > 0) {
			sbData.append(" and bc.bmBaoCao.maBaoCao in :lstBmBaoCaoId");
			sbCount.append(" and bc.bmBaoCao.maBaoCao in :lstBmBaoCaoId");
			sbCountCompany.append(" and bc.bmBaoCao.maBaoCao in :lstBmBaoCaoId");
			params.put("lstBmBaoCaoId", lstMaBaoCao);
		}
		if (lstCtdcThongTinCoSoId != null && lstCtdcThongTinCoSoId.size() > 0) {
			sbData.append(" and bc.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId");
			sbCount.append(" and bc.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId");
			sbCountCompany.append(" and bc.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId");
			params.put("lstCtdcThongTinCoSoId", lstCtdcThongTinCoSoId);
		}
		if (thoiGianGuiTu != null && !thoiGianGuiTu.isEmpty()) {
			sbData.append(" and bc.thoiGianGui >= :thoiGianGuiTu");
			sbCount.append(" and bc.thoiGianGui >= :thoiGianGuiTu");
			sbCountCompany.append(" and bc.thoiGianGui >= :thoiGianGuiTu");
			params.put("thoiGianGuiTu", sdf.parse(thoiGianGuiTu + " 00:00:00"));
		}
		if (thoiGianGuiDen != null && !thoiGianGuiDen.isEmpty()) {
			sbData.append(" and bc.thoiGianGui <= :thoiGianGuiDen");
			sbCount.append(" and bc.thoiGianGui <= :thoiGianGuiDen");
			sbCountCompany.append(" and bc.thoiGianGui <= :thoiGianGuiDen");
			params.put("thoiGianGuiDen", sdf.parse(thoiGianGuiDen + " 23:59:59"));
		}
		if (trangThai != null) {
			sbData.append(" and bc.trangThai = :trangThai");
			sbCount.append(" and bc.trangThai = :trangThai");
			sbCountCompany.append(" and bc.trangThai = :trangThai");
			params.put("trangThai", trangThai);
		}
		if (kyBaoCao != null) {
			sbData.append(" and dk.kyBaoCao = :kyBaoCao");
			sbCount.append(" and dk.kyBaoCao = :kyBaoCao");
			sbCountCompany.append(" and dk.kyBaoCao = :kyBaoCao");
			params.put("kyBaoCao", kyBaoCao);
		}
		if (trangThaiKiemToan != null) {
			sbData.append(" and bc.trangThaiKiemToan = :trangThaiKiemToan");
			sbCount.append(" and bc.trangThaiKiemToan = :trangThaiKiemToan");
			sbCountCompany.append(" and bc.trangThaiKiemToan = :trangThaiKiemToan");
			params.put("trangThaiKiemToan", trangThaiKiemToan);
		}
		if (dNgaySoLieuBatDau != null && !dNgaySoLieuBatDau.isEmpty()) {
			sbData.append(" and bc.ngaySoLieu >= :dNgaySoLieuBatDau");
			sbCount.append(" and bc.ngaySoLieu >= :dNgaySoLieuBatDau");
			sbCountCompany.append(" and bc.ngaySoLieu >= :dNgaySoLieuBatDau");
			params.put("dNgaySoLieuBatDau", sdf.parse(dNgaySoLieuBatDau + " 00:00:00"));
		}
		if (dNgaySoLieuKetThuc != null && !dNgaySoLieuKetThuc.isEmpty()) {
			sbData.append(" and bc.ngaySoLieu <= :dNgaySoLieuKetThuc");
			sbCount.append(" and bc.ngaySoLieu <= :dNgaySoLieuKetThuc");
			sbCountCompany.append(" and bc.ngaySoLieu <= :dNgaySoLieuKetThuc");
			params.put("dNgaySoLieuKetThuc", sdf.parse(dNgaySoLieuKetThuc + " 23:59:59"));
		}
		if (lstBcBaoCaoId != null && lstBcBaoCaoId.size() > 0) {
			sbData.append(" and bc.id in :lstBcBaoCaoId");
			sbCount.append(" and bc.id in :lstBcBaoCaoId");
			sbCountCompany.append(" and bc.id in :lstBcBaoCaoId");
			params.put("lstBcBaoCaoId", lstBcBaoCaoId);
		}

		// Status filtering takes one of two shapes. Without isTiepNhanBc, or when the list holds
		// neither 3 nor 5, it is a plain IN. Otherwise 3 and 5 are removed from the list and come
		// back as separate alternatives that also require isLatest to be null or 1. Both
		// alternatives are appended whenever either status is present. So [2, 3] binds the list as
		// [2] and also admits latest rows with status 5.
		if (lstTrangThaiBaoCao_In != null && lstTrangThaiBaoCao_In.size() > 0) {
			List<Integer> lstTrangThaiBaoCao_InNew = new ArrayList<>();
			final int iDaDuyet = 3;
			final int iThuHoi = 5;
			// approved / recalled reports only count when they are the latest version
			if ((lstTrangThaiBaoCao_In.contains(new Integer(iDaDuyet)) || lstTrangThaiBaoCao_In.contains(new Integer(iThuHoi))) && isTiepNhanBc) {
				// The == compares after unboxing, so a null entry in the list throws
				// NullPointerException out of the method.
				for (Integer iTrangThai : lstTrangThaiBaoCao_In) {
					if (iTrangThai == iDaDuyet || iTrangThai == iThuHoi) {
						continue;
					}
					lstTrangThaiBaoCao_InNew.add(iTrangThai);
				}
				// with no other status left, only the approved / recalled latest versions match
				String sTrangThaiIn = lstTrangThaiBaoCao_InNew.isEmpty() ? " and (1 = 0" : " and (bc.trangThai in :lstTrangThaiBaoCao_In";
				// The parenthesis opened here is closed by the last ) of the string appended
				// below. With no status left, 1 = 0 gives the or alternatives a syntactic head
				// while matching nothing itself.
				sbData.append(sTrangThaiIn);
				sbCount.append(sTrangThaiIn);
				sbCountCompany.append(sTrangThaiIn);
				// The list is bound only when non-empty, because the 1 = 0 form has no
				// :lstTrangThaiBaoCao_In placeholder and binding a name absent from the query
				// fails.
				if (!lstTrangThaiBaoCao_InNew.isEmpty()) {
					params.put("lstTrangThaiBaoCao_In", lstTrangThaiBaoCao_InNew);
				}
				sbData.append(" or (bc.trangThai =:iDaDuyet and (bc.isLatest is null or bc.isLatest = 1))" + "or (bc.trangThai =:iThuHoi and (bc.isLatest is null or bc.isLatest = 1)))");
				sbCount.append(" or (bc.trangThai =:iDaDuyet and (bc.isLatest is null or bc.isLatest = 1))" + "or (bc.trangThai =:iThuHoi and (bc.isLatest is null or bc.isLatest = 1)))");
				sbCountCompany.append(" or (bc.trangThai =:iDaDuyet and (bc.isLatest is null or bc.isLatest = 1))" + "or (bc.trangThai =:iThuHoi and (bc.isLatest is null or bc.isLatest = 1)))");
				// The two status values are bound as parameters, not inlined. Since they go into
				// the shared map, they apply to all three queries.
				params.put("iDaDuyet", iDaDuyet);
				params.put("iThuHoi", iThuHoi);
			} else {
				sbData.append(" and bc.trangThai in :lstTrangThaiBaoCao_In");
				sbCount.append(" and bc.trangThai in :lstTrangThaiBaoCao_In");
				sbCountCompany.append(" and bc.trangThai in :lstTrangThaiBaoCao_In");
				params.put("lstTrangThaiBaoCao_In", lstTrangThaiBaoCao_In);
			}

		}
		sbData.append(" and (bc.valid is null or bc.valid <> 0)");
		sbCount.append(" and (bc.valid is null or bc.valid <> 0)");
		sbCountCompany.append(" and (bc.valid is null or bc.valid <> 0)");
		if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			sbData.append(" order by bc." + orderName + " " + orderType);
		} else{
			// The default order groups rows by trangThai, oldest ngayCapNhat first within each
			// status.
			sbData.append(" order by bc.trangThai, bc.ngayCapNhat");
		}
		// group by comes after the valid filter and goes only to the grouped count; the data and
		// row-count queries stay ungrouped.
		sbCountCompany.append(" group by bc.ctdcThongTinCoSoId");

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();

			Query queryCount = em.createQuery(sbCount.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}

			Query queryCountCompany = em.createQuery(sbCountCompany.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryCountCompany.setParameter(entry.getKey(), entry.getValue());
			}

			// Each element is one group's count and only size() is read, so the value set is the
			// number of distinct ctdcThongTinCoSoId values among the matching rows. For example,
			// rows for ids 7, 7 and 9 give two groups and a result of 2.
			List<Integer> numberOfCompany = queryCountCompany.getResultList();
			long numberOfRows = (long) queryCount.getSingleResult();

			pagingContainer.setNumberOfRows(numberOfRows);
			pagingContainer.setCountCompany(numberOfCompany.size());

			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// A negative firstRowIndex leaves the query starting at its first row; rowsInPage is
			// passed as is.
			if (firstRowIndex >= 0) {
				queryData.setFirstResult(firstRowIndex);
			}
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Loads one BcBaoCao with bmBaoCao, ctdcThongTinCoSo and bmBaoCaoDinhKy fetched, so they can
	 * be read after the EntityManager closes. The fetch joins are inner, so a row missing any of
	 * the three is not found. No match gives null; otherwise the first row of the exact id match
	 * is returned.
	 */
	@Override
	public BcBaoCao getById(int bcBaoCaoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("select bc " + "	from BcBaoCao bc JOIN FETCH bc.bmBaoCao bm  JOIN FETCH bc.ctdcThongTinCoSo ct"
					+ "	JOIN FETCH bc.bmBaoCaoDinhKy dk where bc.id = :id ");
			query.setParameter("id", bcBaoCaoId);
			@SuppressWarnings("unchecked")
			List<BcBaoCao> list = query.getResultList();

			if (list.isEmpty()) {
				return null;
			} else {
				return list.get(0);
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Replaces the stored version of a BcBaoCao in one transaction. It deletes the history rows,
	 * then the BcBaoCao rows, that share bmBaoCaoId, bmBaoCaoDinhKyId, ctdcThongTinCoSoId and
	 * ngaySoLieu with the given one. When trangThaiList is given, only rows whose status is in it
	 * are deleted. It then persists the new row and, if one is given, a history row linked to the
	 * new id.
	 */
	@Override
	public Integer insert(BcBaoCao bcBaoCao, BcBaoCaoLichSu bcBaoCaoLichSu, BcBaoCaoLichSu bcBaoCaoLichSuOld, List<Integer> trangThaiList) {
		EntityManager em = null;
		Integer id = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			Query query;
			String sql = "";
			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				// Statuses are written into the text, not bound: [2, 4] becomes and (e.trangThai
				// =2 or e.trangThai =4). A null or empty list leaves sql empty, so the deletes
				// below remove every row with the same four keys whatever its status.
				sql = " and (e.trangThai =" + trangThaiList.get(0);

				for (int i = 1; i < trangThaiList.size(); i++) {
					sql += " or e.trangThai =" + trangThaiList.get(i);
				}
				sql += ")";
			}
			try {
				et.begin();

				// History rows go first, then the main rows, and both deletes use the same four
				// keys and status suffix. Bulk JPQL deletes bypass the persistence context, which
				// is still empty here because the EntityManager is new.
				query = em.createQuery(
						"delete from BcBaoCaoLichSu e where  e.bmBaoCaoId = :bmBaoCaoId and e.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId and e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.ngaySoLieu = :ngaySoLieu"
								+ sql);
				query.setParameter("bmBaoCaoId", bcBaoCao.getBmBaoCaoId());
				query.setParameter("bmBaoCaoDinhKyId", bcBaoCao.getBmBaoCaoDinhKyId());
				query.setParameter("ctdcThongTinCoSoId", bcBaoCao.getCtdcThongTinCoSoId());
				query.setParameter("ngaySoLieu", bcBaoCao.getNgaySoLieu());
				query.executeUpdate();

				query = em.createQuery(
						"delete from BcBaoCao e where  e.bmBaoCaoId = :bmBaoCaoId and e.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId and e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.ngaySoLieu = :ngaySoLieu"
								+ sql);
				query.setParameter("bmBaoCaoId", bcBaoCao.getBmBaoCaoId());
				query.setParameter("bmBaoCaoDinhKyId", bcBaoCao.getBmBaoCaoDinhKyId());
				query.setParameter("ctdcThongTinCoSoId", bcBaoCao.getCtdcThongTinCoSoId());
				query.setParameter("ngaySoLieu", bcBaoCao.getNgaySoLieu());
				query.executeUpdate();

				// The id is read from the object right after persist and set on the history row
				// before that row is persisted, so the history row points at the new BcBaoCao.
				em.persist(bcBaoCao);
				id = bcBaoCao.getId();
				if (bcBaoCaoLichSu != null) {
					bcBaoCaoLichSu.setBcBaoCaoId(id);
					em.persist(bcBaoCaoLichSu);
				}
				et.commit();
			} catch (Exception e) {
				e.printStackTrace();
				Utils.rollback(et);
				return null;
			}
		} finally {
			Utils.close(em);
		}
		return id;
	}

	/**
	 * When a history row is given, runs the same delete-and-replace as insert, but merges the
	 * BcBaoCao instead of persisting it. The history row gets the id of the passed object, not of
	 * the copy merge returns. Without a history row it is a plain merge with no deletes. Returns
	 * true after commit and false after rollback.
	 */
	@Override
	public boolean update(BcBaoCao bcBaoCao, BcBaoCaoLichSu bcBaoCaoLichSu, BcBaoCaoLichSu bcBaoCaoLichSuOld, List<Integer> trangThaiList) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			Query query;
			String sql = "";
			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				sql = " and (e.trangThai =" + trangThaiList.get(0);

				for (int i = 1; i < trangThaiList.size(); i++) {
					sql += " or e.trangThai =" + trangThaiList.get(i);
				}
				sql += ")";
			}
			try {
				et.begin();
				if (bcBaoCaoLichSu != null) {

					query = em.createQuery(
							"delete from BcBaoCaoLichSu e where  e.bmBaoCaoId = :bmBaoCaoId and e.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId and e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.ngaySoLieu = :ngaySoLieu"
									+ sql);
					query.setParameter("bmBaoCaoId", bcBaoCao.getBmBaoCaoId());
					query.setParameter("bmBaoCaoDinhKyId", bcBaoCao.getBmBaoCaoDinhKyId());
					query.setParameter("ctdcThongTinCoSoId", bcBaoCao.getCtdcThongTinCoSoId());
					query.setParameter("ngaySoLieu", bcBaoCao.getNgaySoLieu());
					query.executeUpdate();

					query = em.createQuery(
							"delete from BcBaoCao e where  e.bmBaoCaoId = :bmBaoCaoId and e.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId and e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.ngaySoLieu = :ngaySoLieu"
									+ sql);
					query.setParameter("bmBaoCaoId", bcBaoCao.getBmBaoCaoId());
					query.setParameter("bmBaoCaoDinhKyId", bcBaoCao.getBmBaoCaoDinhKyId());
					query.setParameter("ctdcThongTinCoSoId", bcBaoCao.getCtdcThongTinCoSoId());
					query.setParameter("ngaySoLieu", bcBaoCao.getNgaySoLieu());
					query.executeUpdate();

					em.merge(bcBaoCao);
					int id = bcBaoCao.getId();
					bcBaoCaoLichSu.setBcBaoCaoId(id);
					em.persist(bcBaoCaoLichSu);
				} else {
					em.merge(bcBaoCao);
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
	 * Deletes the given rows by id in one transaction, one bulk delete per row. rowAffected is
	 * reset on each pass, so the result is the count of the last delete only, e.g. 1 for three
	 * existing rows. An empty list returns 0, and any exception, a null list included, rolls back
	 * all deletes and returns 0.
	 */
	@Override
	public int removeBcBaoCao(List<BcBaoCao> lstBcBaoCao) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				int rowAffected = 0;
				for (BcBaoCao bcBaoCao : lstBcBaoCao) {
					rowAffected = 0;
					Query query = em.createQuery("delete from BcBaoCao e where e.id = :id");
					query.setParameter("id", bcBaoCao.getId());
					rowAffected = query.executeUpdate();
				}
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
	 * Loads BcBaoCao rows by id with no fetch joins, binding the list as given with no null or
	 * empty check.
	 */
	@Override
	public List<BcBaoCao> getByListId(List<Integer> lstBcBaoCaoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("select bc " + "	from BcBaoCao bc where bc.id in :lstBcBaoCaoId ");
			query.setParameter("lstBcBaoCaoId", lstBcBaoCaoId);
			@SuppressWarnings("unchecked")
			List<BcBaoCao> list = query.getResultList();
			return list;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Merges every BcBaoCao, then persists every BcBaoCaoXuLy, all in one transaction. flush after
	 * each write sends its SQL at once and clear empties the persistence context, so managed
	 * entities do not pile up over long lists. The single commit at the end makes all writes
	 * visible together, and any exception rolls back both loops and returns false.
	 */
	@Override
	public boolean insertListBcBaoCaoXuLy(List<BcBaoCao> lstBcBaoCao, List<BcBaoCaoXuLy> lstBcBaoCaoXuLy) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Iterator<BcBaoCao> it = lstBcBaoCao.iterator();
				while (it.hasNext()) {
					BcBaoCao bcBaoCao = it.next();
					em.merge(bcBaoCao);
					em.flush();
					em.clear();
				}
				Iterator<BcBaoCaoXuLy> it1 = lstBcBaoCaoXuLy.iterator();
				while (it1.hasNext()) {
					BcBaoCaoXuLy bcBaoCaoXuLy = it1.next();
					em.persist(bcBaoCaoXuLy);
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

	/**
	 * Returns BcBaoCao rows matching any given subset of the filters, ordered by bmBaoCaoId then
	 * thoiGianGui. Each clause uses the same prefix idiom: the first turns the empty string into
	 * WHERE, later ones add AND. Some bounds arrive as Date objects and others as strings. Any
	 * exception, parse errors included, makes the method return null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<BcBaoCao> getListByKhoangThoiGian(Date ngayBD, Date ngayKT, Boolean isNopDungHan, List<CTDCThongTinCoSo> ctdcTTCSList,
			List<Integer> trangThaiList, List<Integer> idBieuMauList, String thoiGianGuiTu, String thoiGianGuiDen) {
		String sql = "";
		EntityManager em = null;
		Map<String, Object> dataMap = new HashMap<>();
		DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		DateFormat sdfDay = new SimpleDateFormat("dd/MM/yyyy");

		if (ngayBD != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.ngaySoLieu >= :ngayBD ";

		}
		if (ngayKT != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.ngaySoLieu < :ngayKT ";

		}
		// isNopDungHan true keeps rows whose soNgayNopMuon is zero or less, false keeps those
		// above zero, and null applies neither.
		if (isNopDungHan != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			if (isNopDungHan)
				sql += "o.soNgayNopMuon <= 0 ";
			else
				sql += "o.soNgayNopMuon > 0 ";
		}
		// Uses the same blocks of 100 ids as search, but reads the ids from the CTDCThongTinCoSo
		// objects with getId. The values go into dataMap, which holds nothing else.
		if (ctdcTTCSList != null && !ctdcTTCSList.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " ( ";
			Boolean residualRecord = true;
			int index = 0;
			while (residualRecord) {
				List<Integer> subQueryList = new ArrayList<Integer>();
				if (index != 0)
					sql += " or";
				sql += " o.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId" + index;
				for (int i = index; i < (index + 100); i++) {
					if (i < ctdcTTCSList.size()) {
						subQueryList.add(ctdcTTCSList.get(i).getId());
					}
				}
				dataMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
				index = index + 100;
				if (index >= ctdcTTCSList.size())
					residualRecord = false;
			}
			sql += " ) ";
		}
		if (trangThaiList != null && !trangThaiList.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.trangThai in :trangThaiList ";
		}

		if (idBieuMauList != null && !idBieuMauList.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.bmBaoCaoId in :idBieuMauList ";
		}

		if (thoiGianGuiTu != null && !thoiGianGuiTu.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.thoiGianGui >= :thoiGianGuiTu ";
		}

		if (thoiGianGuiDen != null && !thoiGianGuiDen.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.thoiGianGui <= :thoiGianGuiDen ";
		}

		// With no filter at all sql is still empty here, so WHERE 1= 1 gives the following AND a
		// head. The valid test is a plain <> 0, which under SQL null rules also excludes rows
		// whose valid is null.
		if (sql.isEmpty()) {
			sql += " WHERE 1= 1 ";
		}
		sql += " AND o.valid <> 0 ";
		sql += " ORDER BY o.bmBaoCaoId , o.thoiGianGui ";

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM BcBaoCao o " + sql + " ");
			if (ngayBD != null) {
				// Formatting to dd/MM/yyyy and parsing back with 00:00:00 drops the time part. A
				// ngayBD at 15:30 becomes midnight of that day, so the whole day is included.
				ngayBD = sdf.parse(sdfDay.format(ngayBD) + " 00:00:00");
				query.setParameter("ngayBD", ngayBD, TemporalType.TIMESTAMP);
			}

			if (ngayKT != null) {
				// ngayKT is cut to midnight the same way, then moved one day ahead, and the clause
				// uses <. A ngayKT at any time of a day becomes midnight of the next day, so the
				// end day is included in full.
				ngayKT = sdf.parse(sdfDay.format(ngayKT) + " 00:00:00");
				Calendar c = Calendar.getInstance();
				c.setTime(ngayKT);
				c.add(Calendar.DATE, 1);
				System.err.println(new SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(c.getTime()));
				query.setParameter("ngayKT", c.getTime(), TemporalType.TIMESTAMP);
			}

			// dataMap holds only the block keys, so it is bound only when the block clause was
			// written.
			if (ctdcTTCSList != null && !ctdcTTCSList.isEmpty()) {
				for (String key : dataMap.keySet()) {
					query.setParameter(key, dataMap.get(key));
				}
			}

			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				query.setParameter("trangThaiList", trangThaiList);
			}
			if (idBieuMauList != null && !idBieuMauList.isEmpty()) {
				query.setParameter("idBieuMauList", idBieuMauList);
			}
			if (thoiGianGuiTu != null && !thoiGianGuiTu.isEmpty()) {
				query.setParameter("thoiGianGuiTu", sdf.parse(thoiGianGuiTu + " 00:00:00"));
			}
			if (thoiGianGuiDen != null && !thoiGianGuiDen.isEmpty()) {
				query.setParameter("thoiGianGuiDen", sdf.parse(thoiGianGuiDen + " 23:59:59"));
			}

			return (List<BcBaoCao>) query.getResultList();
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns the distinct ctdcThongTinCoSoId values of BcBaoCao rows within the ngaySoLieu range
	 * whose status is in the list, by grouping on that id. Both bounds are inclusive and bound as
	 * given, with no cut to midnight as in getListByKhoangThoiGian, and there is no valid filter.
	 * With no arguments, sql holds only the GROUP BY. Exceptions give null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Integer> getListIdCTDCTTCSInBcBaoCao(Date ngayBD, Date ngayKT, List<Integer> trangThaiDaGuiList) {
		String sql = "";
		EntityManager em = null;

		if (ngayBD != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.ngaySoLieu >= :ngayBD ";

		}

		if (ngayKT != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.ngaySoLieu <= :ngayKT ";
		}

		if (trangThaiDaGuiList != null && !trangThaiDaGuiList.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.trangThai in :trangThaiDaGuiList ";
		}
		sql += " GROUP BY o.ctdcThongTinCoSoId ";

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o.ctdcThongTinCoSoId FROM BcBaoCao o " + sql, Integer.class);
			if (ngayBD != null) {
				query.setParameter("ngayBD", ngayBD, TemporalType.TIMESTAMP);
			}
			if (ngayKT != null) {
				query.setParameter("ngayKT", ngayKT, TemporalType.TIMESTAMP);
			}
			if (trangThaiDaGuiList != null && !trangThaiDaGuiList.isEmpty()) {
				query.setParameter("trangThaiDaGuiList", trangThaiDaGuiList);
			}
			return (List<Integer>) query.getResultList();
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns BcBaoCao rows by loaiBaoCaoTaiChinh and an inclusive ngaySoLieu range, each
	 * optional. With all three arguments null there is no WHERE and the whole table comes back. No
	 * valid filter or ordering is applied, and any exception gives null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<BcBaoCao> getByLoaiBCaoAndNSL(Integer loaiBaoCao, Date ngayBD, Date ngayKT) {
		String sql = "";
		EntityManager em = null;

		if (loaiBaoCao != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.loaiBaoCaoTaiChinh = :loaiBaoCao ";
		}

		if (ngayBD != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.ngaySoLieu >= :ngayBD ";

		}

		if (ngayKT != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.ngaySoLieu <= :ngayKT ";
		}

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM BcBaoCao o " + sql);
			if (loaiBaoCao != null) {
				query.setParameter("loaiBaoCao", loaiBaoCao);
			}
			if (ngayBD != null) {
				query.setParameter("ngayBD", ngayBD, TemporalType.TIMESTAMP);
			}
			if (ngayKT != null) {
				query.setParameter("ngayKT", ngayKT, TemporalType.TIMESTAMP);
			}

			return (List<BcBaoCao>) query.getResultList();
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Fetches the HtThamSo whose maThamSo equals the argument and returns the first match. A null
	 * or empty code drops the WHERE, so the first row of the whole table comes back. When nothing
	 * matches, get(0) on the empty list throws and the catch returns null, as it does for any
	 * other failure.
	 */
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
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM HtThamSo o " + sql);
			if (maThamSo != null && !maThamSo.isEmpty()) {
				query.setParameter("maThamSo", maThamSo);
			}
			HtThamSo ctThamSo = null;
			if (query.getResultList() != null)
				ctThamSo = ((List<HtThamSo>) query.getResultList()).get(0);
			return ctThamSo;
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns the ids of BcBaoCao rows matching the optional filters, excluding status 1, newest
	 * ngaySoLieu first. The values for loaiBaoCao, yKienKiemToan, the id blocks and the two id
	 * lists go through dataMap; the two dates are bound separately as TIMESTAMP. An error prints
	 * its message and returns null.
	 */
	public List<Integer> getThongKeChiTieu(Integer loaiBaoCao, Integer yKienKiemToan, List<Integer> idCtdcThongTinCSList, List<Integer> idBmBaoCaoList,
			List<Integer> idBmBaoCaoDinhKyList, Date ngayBD, Date ngayKT) {
		EntityManager em = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String sql = "";
		try {
			if (loaiBaoCao != null) {

				if (sql.isEmpty()) {
					// The prefix starts with a space because sql is appended directly after the
					// alias o in the query text.
					sql = " WHERE ";
				} else {
					sql += " AND ";
				}

				sql += " o.loaiBaoCaoTaiChinh = :loaiBaoCao ";
				dataMap.put("loaiBaoCao", loaiBaoCao);
			}

			if (yKienKiemToan != null) {

				if (sql.isEmpty()) {
					sql = " WHERE ";
				} else {
					sql += " AND ";
				}

				sql += " o.yKienKiemToan = :yKienKiemToan ";
				dataMap.put("yKienKiemToan", yKienKiemToan);
			}

			if (idCtdcThongTinCSList != null && !idCtdcThongTinCSList.isEmpty()) {
				if (sql.isEmpty()) {
					// Here the opening parenthesis of the block list is part of the prefix and is
					// closed after the loop. The blocks of 100 ids are built as in search.
					sql = " WHERE ( ";
				} else {
					sql += " AND ( ";
				}

				Boolean residualRecord = true;
				int index = 0;
				while (residualRecord) {
					List<Integer> subQueryList = new ArrayList<Integer>();
					if (index != 0)
						sql += " or";
					sql += " o.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId" + index + " ";
					for (int i = index; i < index + 100; i++) {
						if (i < idCtdcThongTinCSList.size()) {
							subQueryList.add(idCtdcThongTinCSList.get(i));
						}
					}
					dataMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
					index = index + 100;
					if (index >= idCtdcThongTinCSList.size())
						residualRecord = false;
				}

				sql += " ) ";
			}

			if (idBmBaoCaoList != null && !idBmBaoCaoList.isEmpty()) {
				if (sql.isEmpty()) {
					sql = " WHERE ";
				} else {
					sql += " AND ";
				}

				sql += " o.bmBaoCaoId in :idBmBaoCaoList ";
				dataMap.put("idBmBaoCaoList", idBmBaoCaoList);
			}

			if (idBmBaoCaoDinhKyList != null && !idBmBaoCaoDinhKyList.isEmpty()) {
				if (sql.isEmpty()) {
					sql = " WHERE ";
				} else {
					sql += " AND ";
				}

				sql += " o.bmBaoCaoDinhKyId in :idBmBaoCaoDinhKyList ";
				dataMap.put("idBmBaoCaoDinhKyList", idBmBaoCaoDinhKyList);
			}

			if (ngayBD != null) {
				if (sql.isEmpty()) {
					sql = " WHERE ";
				} else {
					sql += " AND ";
				}
				sql += " o.ngaySoLieu >= :ngayBD ";
			}

			if (ngayKT != null) {
				if (sql.isEmpty()) {
					sql = " WHERE ";
				} else {
					sql += " AND ";
				}
				sql += " o.ngaySoLieu <= :ngayKT ";
			}

			// The status filter is added in every case, so its prefix is chosen here like any
			// other; with no other filter the clause reads WHERE o.trangThai <> 1.
			if (sql.isEmpty()) {
				sql = " WHERE ";
			} else {
				sql += " AND ";
			}

			sql += " o.trangThai <> 1 ";
			em = emf.createEntityManager();

			Query query = em.createQuery("SELECT o.id FROM BcBaoCao o" + sql + " ORDER BY o.ngaySoLieu DESC ",
					Integer.class);

			if (!dataMap.isEmpty()) {
				for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
					query.setParameter(entry.getKey(), entry.getValue());
				}
			}
			if (ngayBD != null) {
				query.setParameter("ngayBD", ngayBD, TemporalType.TIMESTAMP);
			}

			if (ngayKT != null) {
				query.setParameter("ngayKT", ngayKT, TemporalType.TIMESTAMP);
			}
			return query.getResultList();
		} catch (Exception e) {
			System.err.println(e.getMessage());
			return null;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Paged list of valid BcBaoCao rows for one ctdcThongTinCoSoId and one status, optionally
	 * limited to an inclusive ngayCapNhat day range. The date strings are parsed inside the try,
	 * so a ParseException leaves through the throws clause after the EntityManager is closed. A
	 * null ctdcThongTinCoSoId compares with = null and matches no row.
	 */
	public PagingContainer getListBaoCaoForThongKeDonVi(Integer ctdcThongTinCoSoId, int trangThai, String ngayBatDau, String ngayKetThuc, String orderName,
			String orderType, int firstRowIndex, int rowsInPage) throws Exception {
		StringBuilder sqlData = new StringBuilder();
		StringBuilder sqlCount = new StringBuilder();
		sqlData.append("Select distinct e from BcBaoCao e where e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.trangThai = :trangThai and (e.valid is null or e.valid <> 0)");
		sqlCount.append("Select count(distinct e) from BcBaoCao e where e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.trangThai = :trangThai and (e.valid is null or e.valid <> 0)");

		if (ngayBatDau != null && !ngayBatDau.isEmpty()) {
			sqlCount.append(" and e.ngayCapNhat >= :ngayBatDau");
			sqlData.append(" and e.ngayCapNhat >= :ngayBatDau");
		}

		if (ngayKetThuc != null && !ngayKetThuc.isEmpty()) {
			sqlCount.append(" and e.ngayCapNhat <= :ngayKetThuc");
			sqlData.append(" and e.ngayCapNhat <= :ngayKetThuc");
		}

		if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			sqlData.append(" order by e." + orderName + " " + orderType);
		} else {
			// The default order follows the tenBaoCao of the linked bmBaoCao, reached through a
			// path expression.
			sqlData.append(" order by e.bmBaoCao.tenBaoCao asc ");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sqlData.toString());
			queryData.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			queryData.setParameter("trangThai", trangThai);
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			Query queryCount = em.createQuery(sqlCount.toString());
			queryCount.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			queryCount.setParameter("trangThai", trangThai);

			// The dates are parsed only after both queries exist and are bound to both; the time
			// suffixes widen the day as in search.
			if (ngayBatDau != null && !ngayBatDau.isEmpty()) {
				ngayBatDau += " 00:00:00";
				final DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				Date dNgayBatDau = df.parse(ngayBatDau);

				queryData.setParameter("ngayBatDau", dNgayBatDau);
				queryCount.setParameter("ngayBatDau", dNgayBatDau);
			}

			if (ngayKetThuc != null && !ngayKetThuc.isEmpty()) {
				ngayKetThuc += " 23:59:59";
				final DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				Date dNgayKetThuc = df.parse(ngayKetThuc);

				queryData.setParameter("ngayKetThuc", dNgayKetThuc);
				queryCount.setParameter("ngayKetThuc", dNgayKetThuc);
			}

			// The count runs before the data query and covers all matches, not just the page.
			pagingContainer.setNumberOfRows((long) queryCount.getSingleResult());
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Reports whether another valid row shares bmBaoCaoId, bmBaoCaoDinhKyId, ctdcThongTinCoSoId
	 * and ngaySoLieu with the one checked, optionally also matching soCongVan, a status list,
	 * trangThaiKiemToan and loaiBaoCaoTaiChinh. e.id <> :id keeps the checked row from matching
	 * itself. sql stays null while no optional filter applies, which selects the fixed query
	 * below. Each parameter is bound under the same condition that wrote its clause.
	 */
	@Override
	public boolean exist(Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Integer ctdcThongTinCoSoId, Date ngaySoLieu, List<Integer> trangThaiList,
			int bcBaoCaoId, String soCongVan, Integer trangThaiKiemToan, Integer loaiBcTaiChinh) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			String sql = null;
			if (soCongVan != null && !soCongVan.isEmpty()) {
				if (sql == null)
					sql = "";
				sql += " and e.soCongVan = :soCongVan ";
			}

			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				if (sql == null)
					sql = "";
				sql += " and e.trangThai IN :trangThaiList ";
			}
			if (trangThaiKiemToan != null) {
				if (sql == null)
					sql = "";
				sql += " and e.trangThaiKiemToan = :trangThaiKiemToan ";
			}
			if (loaiBcTaiChinh != null) {
				if (sql == null)
					sql = "";
				sql += " and e.loaiBaoCaoTaiChinh = :loaiBcTaiChinh ";
			}

			Query query;
			if (sql != null) {
				query = em.createQuery("select e from BcBaoCao e where  e.bmBaoCaoId = :bmBaoCaoId and e.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId and e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.ngaySoLieu = :ngaySoLieu "
						+ sql + " and e.id <> :id" + " and e.valid <> 0");
			} else {
				query = em.createQuery("select e from BcBaoCao e where  e.bmBaoCaoId = :bmBaoCaoId and e.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId and e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.ngaySoLieu = :ngaySoLieu and e.id <> :id and e.valid <> 0");
			}

			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			query.setParameter("bmBaoCaoDinhKyId", bmBaoCaoDinhKyId);
			query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			query.setParameter("ngaySoLieu", ngaySoLieu);
			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				query.setParameter("trangThaiList", trangThaiList);
			}
			if (trangThaiKiemToan != null) {
				query.setParameter("trangThaiKiemToan", trangThaiKiemToan);
			}
			if (loaiBcTaiChinh != null) {
				query.setParameter("loaiBcTaiChinh", loaiBcTaiChinh);
			}
			// The id is bound in every case because e.id <> :id appears in both query forms.
			query.setParameter("id", bcBaoCaoId);
			if (soCongVan != null && !soCongVan.isEmpty()) {
				query.setParameter("soCongVan", soCongVan);
			}
			@SuppressWarnings("unchecked")
			List<BcBaoCao> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Lists other valid BcBaoCao rows matching any given subset of the fields, newest ngayCapNhat
	 * first, so element 0 is the latest update. bcBaoCaoId excludes that id rather than selecting
	 * it. ngaySoLieu is bound as TIMESTAMP and compared with =, so its time part must equal the
	 * stored value exactly.
	 */
	@Override
	public List<BcBaoCao> getListBCBaoCaoOld(Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Integer ctdcThongTinCoSoId, Date ngaySoLieu,
			List<Integer> trangThaiList, Integer bcBaoCaoId, Integer trangThaiKiemToan, String soCongVan, Integer loaiBcTaiChinh) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			String sql = " WHERE 1 = 1 ";
			if (bmBaoCaoId != null) {
				sql += " AND o.bmBaoCaoId = :bmBaoCaoId ";
			}
			if (bmBaoCaoDinhKyId != null) {
				sql += " AND o.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId ";
			}
			if (ctdcThongTinCoSoId != null) {
				sql += " AND o.ctdcThongTinCoSoId = :ctdcThongTinCoSoId ";
			}
			if (ngaySoLieu != null) {
				sql += " AND o.ngaySoLieu = :ngaySoLieu ";
			}
			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				sql += " AND o.trangThai IN :trangThaiList ";
			}
			if (bcBaoCaoId != null) {
				sql += " AND o.id <> :bcBaoCaoId ";
			}
			if (trangThaiKiemToan != null) {
				sql += " AND o.trangThaiKiemToan = :trangThaiKiemToan ";
			}
			if (soCongVan != null && !soCongVan.isEmpty()) {
				sql += " AND o.soCongVan = :soCongVan ";
			}
			if (loaiBcTaiChinh != null) {
				// The placeholder is named loaiBaoCaoTaiChinh while the argument is
				// loaiBcTaiChinh; the clause and the bind below must keep using the same
				// placeholder name.
				sql += " AND o.loaiBaoCaoTaiChinh = :loaiBaoCaoTaiChinh ";
			}
			sql += " AND o.valid <> 0 ";

			Query query = em.createQuery("SELECT o FROM BcBaoCao o" + sql + " ORDER BY o.ngayCapNhat DESC");

			if (bmBaoCaoId != null) {
				query.setParameter("bmBaoCaoId", bmBaoCaoId);
			}
			if (bmBaoCaoDinhKyId != null) {
				query.setParameter("bmBaoCaoDinhKyId", bmBaoCaoDinhKyId);
			}
			if (ctdcThongTinCoSoId != null) {
				query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			}
			if (ngaySoLieu != null) {
				query.setParameter("ngaySoLieu", ngaySoLieu, TemporalType.TIMESTAMP);
			}
			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				query.setParameter("trangThaiList", trangThaiList);
			}
			if (bcBaoCaoId != null) {
				query.setParameter("bcBaoCaoId", bcBaoCaoId);
			}
			if (trangThaiKiemToan != null) {
				query.setParameter("trangThaiKiemToan", trangThaiKiemToan);
			}
			if (soCongVan != null && !soCongVan.isEmpty()) {
				query.setParameter("soCongVan", soCongVan);
			}
			if (loaiBcTaiChinh != null) {
				query.setParameter("loaiBaoCaoTaiChinh", loaiBcTaiChinh);
			}
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Saves a BcBaoCao with its value rows and history rows in one transaction. A positive id is
	 * treated as an existing row: its BcBaoCaoGt rows are deleted first and the entity is merged,
	 * so the given list replaces them. Otherwise the entity is persisted as new. The resulting id
	 * is set on every value and history row before they are persisted. Returns the id, or null
	 * after rollback.
	 */
	@Override
	public Integer updateBcTaiChinh(BcBaoCao bcBaoCao, List<BcBaoCaoGt> baoCaoGtList, List<BcBaoCaoLichSu> bcBaoCaoLichSuList) {
		EntityManager em = null;
		Integer idBcBaoCao = null;
		em = emf.createEntityManager();
		EntityTransaction et = em.getTransaction();
		try {
			et.begin();
			//Xoa cac bc_Bao_cao_gt
			if(bcBaoCao.getId() > 0){
				Query queryDeleteBcBaoCaoGT = em.createQuery("DELETE FROM BcBaoCaoGt o WHERE o.bcBaoCaoId = :bcBaoCaoId");
				queryDeleteBcBaoCaoGT.setParameter("bcBaoCaoId", bcBaoCao.getId());
				queryDeleteBcBaoCaoGT.executeUpdate();
			}
			//Update hoac insert bao cao
			if(bcBaoCao.getId() > 0){
				em.merge(bcBaoCao);
			} else{
				em.persist(bcBaoCao);
			}
			// The id is taken from the passed object in both branches; merge returns a separate
			// managed copy, which is not used here.
			idBcBaoCao = bcBaoCao.getId();
			//Insert BcBaoCaoGt
			if(baoCaoGtList != null && !baoCaoGtList.isEmpty()){
				for (BcBaoCaoGt bcBaoCaoGt : baoCaoGtList) {
					bcBaoCaoGt.setBcBaoCaoId(idBcBaoCao);
					em.persist(bcBaoCaoGt);
				}
			}
			if(bcBaoCaoLichSuList != null && !bcBaoCaoLichSuList.isEmpty()){
				for (BcBaoCaoLichSu bcBaoCaoLichSu : bcBaoCaoLichSuList) {
					bcBaoCaoLichSu.setBcBaoCaoId(idBcBaoCao);
					em.persist(bcBaoCaoLichSu);
				}
			}
			et.commit();
			return idBcBaoCao;
		} catch (Exception ex) {
			Utils.rollback(et);
			ex.printStackTrace();
			return null;
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Merges each row with a positive id in one transaction and skips the others without notice. A
	 * null or empty list commits an empty transaction and returns true; any exception returns
	 * false.
	 */
	@Override
	public Boolean updateBanGhiBiGhiDe(List<BcBaoCao> bcBaoCaoList) {
		EntityManager em = null;
		em = emf.createEntityManager();
		EntityTransaction et = em.getTransaction();
		try {
			et.begin();
			if(bcBaoCaoList!=null && !bcBaoCaoList.isEmpty()){
				for (BcBaoCao bcBaoCao : bcBaoCaoList) {
					if (bcBaoCao.getId()>0) {
						em.merge(bcBaoCao);
					}
				}
			}	
			et.commit();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Lists BcBaoCao rows by optional bmBaoCaoId and ctdcThongTinCoSoId lists, an inclusive
	 * ngaySoLieu day range and a status list, oldest thoiGianGui first. There is no valid filter
	 * here, so rows with valid 0 are included. A date that does not parse is printed and its
	 * parameter is not set.
	 */
	@Override
	public List<BcBaoCao> searchlstBcBaoCao(List<Integer> bmBaoCaoId, List<Integer> ctdcThongTinCoSoId, String dNgaySoLieuBatDau,
			String dNgaySoLieuKetThuc, List<Integer> trangThaiDuyet) {
		EntityManager em = null;
		DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");		
		try {
			em = emf.createEntityManager();
			Query query =  null;
			String sql = "select bc from BcBaoCao bc where 1 = 1 ";

			if(bmBaoCaoId!=null && !bmBaoCaoId.isEmpty()){
				sql += " AND bc.bmBaoCaoId in :bmBaoCaoId ";
			}
			
			if(ctdcThongTinCoSoId!=null && !ctdcThongTinCoSoId.isEmpty()){
				sql += " AND bc.ctdcThongTinCoSoId in :ctdcThongTinCoSoId ";
			}
			
			if (dNgaySoLieuBatDau != null && !dNgaySoLieuBatDau.isEmpty()) {
				sql += " AND bc.ngaySoLieu >= :dNgaySoLieuBatDau";
			}
			
			if (dNgaySoLieuKetThuc != null && !dNgaySoLieuKetThuc.isEmpty()) {
				sql += " AND bc.ngaySoLieu <= :dNgaySoLieuKetThuc";
			}
			
			if (trangThaiDuyet != null && !trangThaiDuyet.isEmpty()) {
				sql += " AND bc.trangThai IN :trangThaiDuyet";
			}
			sql += "  ORDER BY bc.thoiGianGui ASC ";
			
			query = em.createQuery(sql);

			if(bmBaoCaoId!=null && !bmBaoCaoId.isEmpty()){
				query.setParameter("bmBaoCaoId", bmBaoCaoId);
			}
			if(ctdcThongTinCoSoId!=null && !ctdcThongTinCoSoId.isEmpty()){
				query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			}
			
			if (dNgaySoLieuBatDau != null && !dNgaySoLieuBatDau.isEmpty()) {
				try {
					query.setParameter("dNgaySoLieuBatDau", sdf.parse(dNgaySoLieuBatDau + " 00:00:00"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
			if (dNgaySoLieuKetThuc != null && !dNgaySoLieuKetThuc.isEmpty()) {
				try {
					query.setParameter("dNgaySoLieuKetThuc", sdf.parse(dNgaySoLieuKetThuc + " 23:59:59"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
			if (trangThaiDuyet != null && !trangThaiDuyet.isEmpty()) {
				query.setParameter("trangThaiDuyet", trangThaiDuyet);
			}
			@SuppressWarnings("unchecked")
			List<BcBaoCao> list = query.getResultList();
			return list;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Lists valid BcBaoCao rows sharing ctdcThongTinCoSoId, bmBaoCaoId, bmBaoCaoDinhKyId and
	 * ngaySoLieu, newest thoiGianGui first. isgetAllDinhChinh true returns every such row with a
	 * non-null dinhChinh. False returns those whose id is below bcBaoCaoId, which is the only case
	 * that reads that argument.
	 */
	@Override
	public List<BcBaoCao> getAllBcBaoCaoDinhChinhSameBaoCao(Integer bcBaoCaoId, Integer ctdcThongTinCoSoId, Integer bmBaoCaoId,
			Integer bmBaoCaoDinhKyId, Date ngaySoLieu, Integer trangThaiKiemToan, boolean isgetAllDinhChinh, int isCBNV) {
		
		StringBuilder sbData = new StringBuilder();
		sbData.append(" select bcbc from BcBaoCao bcbc " + " where bcbc.ctdcThongTinCoSoId =:ctdcThongTinCoSoId and bcbc.bmBaoCaoId =:bmBaoCaoId"
				+ "	and bcbc.bmBaoCaoDinhKyId =:bmBaoCaoDinhKyId and bcbc.ngaySoLieu =:ngaySoLieu and (bcbc.valid is null or bcbc.valid <> 0)");

		// A null trangThaiKiemToan still filters here: it requires the column to be null. In the
		// other lookups of this class, null means no filter.
		if (trangThaiKiemToan != null) {
			sbData.append(" and bcbc.trangThaiKiemToan =:trangThaiKiemToan");
		} else {
			sbData.append(" and bcbc.trangThaiKiemToan is null");
		}
		
		// isCBNV 2 turns the isCbnv filter off, and any other value must match exactly; the bind
		// below uses the same test.
		if (isCBNV!=2) {
			sbData.append(" and bcbc.isCbnv =:isCBNV");
		}
		
		
		if (isgetAllDinhChinh) {
			sbData.append(" and bcbc.dinhChinh is not null");
			sbData.append(" order by bcbc.thoiGianGui desc");
		} else {
			sbData.append(" and bcbc.id < :bcBaoCaoId order by bcbc.thoiGianGui desc");
		}

		EntityManager em = emf.createEntityManager();
		try {
			Query query = em.createQuery(sbData.toString());

			if (!isgetAllDinhChinh) {
				query.setParameter("bcBaoCaoId", bcBaoCaoId);
			}
			query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			query.setParameter("bmBaoCaoDinhKyId", bmBaoCaoDinhKyId);
			query.setParameter("ngaySoLieu", ngaySoLieu);

			if (trangThaiKiemToan != null) {
				query.setParameter("trangThaiKiemToan", trangThaiKiemToan);
			}
			
			if(isCBNV!=2){
				query.setParameter("isCBNV", isCBNV);
			}
			
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Sets valid to 0 (isXoa) or 1 for all rows sharing each given row's ctdcThongTinCoSoId,
	 * bmBaoCaoId, bmBaoCaoDinhKyId and ngaySoLieu, in one transaction. The group is narrowed by
	 * trangThaiKiemToan and loaiBaoCaoTaiChinh when the given row has them, so one input hides or
	 * restores its whole group. i is reset for each row, so the result is the last row's update
	 * count. After a rollback, i still holds the last count reached.
	 */
	@Override
	public int xoa_KhoiPhucBaoCaoLogic(List<BcBaoCao> lstBcBaoCao, boolean isXoa) throws Exception {
		EntityManager em = emf.createEntityManager();
		int i = 0;
		try {
			em.getTransaction().begin();// bat dau transaction
			if (lstBcBaoCao != null && lstBcBaoCao.size() > 0) {
				Iterator<BcBaoCao> it = lstBcBaoCao.iterator();
				while (it.hasNext()) {
					i = 0;
					BcBaoCao bcBaoCao = it.next();
					StringBuilder sbData = new StringBuilder();
					sbData.append(" update BcBaoCao bcbc");
					if (isXoa) {
						sbData.append(" set bcbc.valid = 0");
					} else {
						sbData.append(" set bcbc.valid = 1");
					}
					sbData.append(" where bcbc.ctdcThongTinCoSoId =:ctdcThongTinCoSoId and bcbc.bmBaoCaoId =:bmBaoCaoId and bcbc.bmBaoCaoDinhKyId =:bmBaoCaoDinhKyId and bcbc.ngaySoLieu =:ngaySoLieu");
					if (bcBaoCao.getTrangThaiKiemToan() != null) {
						sbData.append(" and bcbc.trangThaiKiemToan =:trangThaiKiemToan");
					}
					if (bcBaoCao.getLoaiBaoCaoTaiChinh() != null) {
						sbData.append(" and bcbc.loaiBaoCaoTaiChinh =:loaiBcTaiChinh ");
					}
					String soVanBan = null;
					// soCongVan narrows the group only when the row's bmBaoCao has nhomBaoCao 3
					// and the number is non-empty. bmBaoCao must be present here, or the resulting
					// exception ends in the catch with a rollback.
					if (bcBaoCao.getBmBaoCao().getNhomBaoCao() == 3 &&
							bcBaoCao.getSoCongVan() != null && !bcBaoCao.getSoCongVan().isEmpty()) {
						soVanBan = bcBaoCao.getSoCongVan();
						sbData.append(" and bcbc.soCongVan =:soVanBan ");
					}

					Query query = em.createQuery(sbData.toString());
					query.setParameter("ctdcThongTinCoSoId", bcBaoCao.getCtdcThongTinCoSoId());
					query.setParameter("bmBaoCaoId", bcBaoCao.getBmBaoCaoId());
					query.setParameter("bmBaoCaoDinhKyId", bcBaoCao.getBmBaoCaoDinhKyId());
					query.setParameter("ngaySoLieu", bcBaoCao.getNgaySoLieu());
					if (bcBaoCao.getTrangThaiKiemToan() != null) {
						query.setParameter("trangThaiKiemToan", bcBaoCao.getTrangThaiKiemToan());
					}
					if (bcBaoCao.getLoaiBaoCaoTaiChinh() != null) {
						query.setParameter("loaiBcTaiChinh", bcBaoCao.getLoaiBaoCaoTaiChinh());
					}
					if (soVanBan != null && !soVanBan.isEmpty()) {
						query.setParameter("soVanBan", soVanBan);
					}
					i = query.executeUpdate();
				}
			}
			// There is a single commit after all rows, so a failure on any row also undoes the
			// updates of the rows before it.
			em.getTransaction().commit();// ket thuc transaction
			return i;
		} catch (Exception e) {
			e.printStackTrace();
			Utils.rollback(em.getTransaction());
			return i;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Same lookup as getListBCBaoCaoOld, but bmBaoCaoId is a list matched with IN, and there are
	 * no soCongVan or loaiBaoCaoTaiChinh filters. A null or empty list drops that filter.
	 */
	@Override
	public List<BcBaoCao> getListBCBaoCaoOldByListBmBaoCao(List<Integer> bmBaoCaoId, Integer bmBaoCaoDinhKyId,
			Integer ctdcThongTinCoSoId, Date ngaySoLieu, List<Integer> trangThaiList, Integer bcBaoCaoId,
			Integer trangThaiKiemToan) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			String sql = " WHERE 1 = 1 ";
			if (bmBaoCaoId != null && !bmBaoCaoId.isEmpty()) {
				sql += " AND o.bmBaoCaoId in :bmBaoCaoId ";
			}
			if (bmBaoCaoDinhKyId != null) {
				sql += " AND o.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId ";
			}
			if (ctdcThongTinCoSoId != null) {
				sql += " AND o.ctdcThongTinCoSoId = :ctdcThongTinCoSoId ";
			}
			if (ngaySoLieu != null) {
				sql += " AND o.ngaySoLieu = :ngaySoLieu ";
			}
			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				sql += " AND o.trangThai IN :trangThaiList ";
			}
			if (bcBaoCaoId != null) {
				sql += " AND o.id <> :bcBaoCaoId ";
			}
			if (trangThaiKiemToan != null) {
				sql += " AND o.trangThaiKiemToan = :trangThaiKiemToan ";
			}
			sql += " AND o.valid <> 0 ";

			Query query = em.createQuery("SELECT o FROM BcBaoCao o" + sql + " ORDER BY o.ngayCapNhat DESC");

			if (bmBaoCaoId != null && !bmBaoCaoId.isEmpty()) {
				query.setParameter("bmBaoCaoId", bmBaoCaoId);
			}
			if (bmBaoCaoDinhKyId != null) {
				query.setParameter("bmBaoCaoDinhKyId", bmBaoCaoDinhKyId);
			}
			if (ctdcThongTinCoSoId != null) {
				query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			}
			if (ngaySoLieu != null) {
				query.setParameter("ngaySoLieu", ngaySoLieu, TemporalType.TIMESTAMP);
			}
			if (trangThaiList != null && !trangThaiList.isEmpty()) {
				query.setParameter("trangThaiList", trangThaiList);
			}
			if (bcBaoCaoId != null) {
				query.setParameter("bcBaoCaoId", bcBaoCaoId);
			}
			if (trangThaiKiemToan != null) {
				query.setParameter("trangThaiKiemToan", trangThaiKiemToan);
			}
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Paged native SQL search. The outer query joins each row picked by BAOCAO back to its full
	 * bc_bao_cao row and to CTDC_THONG_TIN_CO_SO, bm_BAO_CAO and bm_bao_cao_dinh_ky, so the
	 * filters below can reach their columns. IS_CBNV != 1 is not true for null, so rows with a
	 * null IS_CBNV are left out as well. Every filter is appended to the data and count strings
	 * alike.
	 */
	@Override
	public PagingContainer searchForCBTT(Integer nhomBaoCaoId, List<String> lstMaBaoCao, List<Integer> lstCtdcThongTinCoSoId, String thoiGianGuiTu,
			String thoiGianGuiDen,
			Integer kyBaoCao, String dNgaySoLieuBatDau, String dNgaySoLieuKetThuc, 
			String orderName, String orderType, int firstRowIndex, int rowsInPage) throws ParseException{
		// latest approved (or recalled-latest) version per report group; every approved one for ky_bao_cao = 4
		String strData = "with BAOCAO as ( "
			+ "  select "
			+ "     bc.CTDC_THONG_TIN_CO_SO_ID, "
			+ "     bc.BM_BAO_CAO_ID, "
			+ "     bc.BM_BAO_CAO_DINH_KY_ID, "
			+ "     bc.NGAY_SO_LIEU, "
			+ "     bc.TRANG_THAI_KIEM_TOAN, "
			+ "     bc.LOAI_BAO_CAO_TAI_CHINH, "
			+ "     max(bc.id) as max_id "
			+ "   from "
			+ "     bc_bao_cao bc "
			+ "  inner join BM_BAO_CAO_DINH_KY dk "
			+ "  on bc.bm_bao_cao_dinh_ky_id = dk.id "
			+ "  where "
			+ "     ( "
			+ "        bc.TRANG_THAI = 3 "
			+ "        or "
			+ "         ( "
			+ "           bc.TRANG_THAI = 5 "
			+ "           and bc.IS_LATEST = 1 "
			+ "        ) "
			+ "     ) "
			+ "     and "
			+ "     ( "
			+ "        bc.valid is null "
			+ "        or bc.valid <> 0 "
			+ "     ) "
			+ "     and dk.ky_bao_cao <> 4 "
			+ "  GROUP BY "
			+ "     bc.CTDC_THONG_TIN_CO_SO_ID, "
			+ "     bc.BM_BAO_CAO_ID, "
			+ "     bc.BM_BAO_CAO_DINH_KY_ID, "
			+ "     bc.NGAY_SO_LIEU, "
			+ "     bc.TRANG_THAI_KIEM_TOAN, "
			+ "     bc.LOAI_BAO_CAO_TAI_CHINH "
			+ "  union all "
			+ "  select "
			+ "     bc.CTDC_THONG_TIN_CO_SO_ID, "
			+ "     bc.BM_BAO_CAO_ID, "
			+ "     bc.BM_BAO_CAO_DINH_KY_ID, "
			+ "     bc.NGAY_SO_LIEU, "
			+ "     bc.TRANG_THAI_KIEM_TOAN, "
			+ "     bc.LOAI_BAO_CAO_TAI_CHINH, "
			+ "     bc.id as max_id "
			+ "   from "
			+ "     bc_bao_cao bc "
			+ "  inner join BM_BAO_CAO_DINH_KY dk "
			+ "  on bc.bm_bao_cao_dinh_ky_id = dk.id "
			+ "  where "
			+ "     bc.TRANG_THAI = 3 "
			+ "\t and "
			+ "      ( bc.valid is null "
			+ "         or bc.valid <> 0 "
			+ "      ) "
			+ "     and dk.ky_bao_cao = 4 "
			+ ")"
			+ "select bc_bao_cao.* "
			+ "from "
			+ "  bc_bao_cao  "
			+ "  join "
			+ "     BAOCAO    "
			+ "     on bc_bao_cao.id = BAOCAO.max_id "
			+ "  join "
			+ "     CTDC_THONG_TIN_CO_SO  "
			+ "     on bc_bao_cao.CTDC_THONG_TIN_CO_SO_ID = CTDC_THONG_TIN_CO_SO.ID "
			+ "  join "
			+ "     bm_BAO_CAO "
			+ "     on bm_BAO_CAO.id = bc_bao_cao.bm_bao_cao_id "
			+ "  join "
			+ "     bm_bao_cao_dinh_ky "
			+ "     on bc_bao_cao.bm_bao_cao_dinh_ky_id = bm_bao_cao_dinh_ky.id "
			+ " where "
			+ "  bc_bao_cao.IS_CBNV != 1";
	
		// The count string repeats the data string except for its select list,
		// count(bc_bao_cao.id), so the same filters and positional numbers fit both. In BAOCAO, a
		// group of two status-3 rows with ids 10 and 12 sharing the six grouped columns
		// contributes only 12; under ky_bao_cao 4 both would be kept.
		String strCount = "with BAOCAO as ( "
			+ "  select "
			+ "     bc.CTDC_THONG_TIN_CO_SO_ID, "
			+ "     bc.BM_BAO_CAO_ID, "
			+ "     bc.BM_BAO_CAO_DINH_KY_ID, "
			+ "     bc.NGAY_SO_LIEU, "
			+ "     bc.TRANG_THAI_KIEM_TOAN, "
			+ "     bc.LOAI_BAO_CAO_TAI_CHINH, "
			+ "     max(bc.id) as max_id "
			+ "   from "
			+ "     bc_bao_cao bc "
			+ "  inner join BM_BAO_CAO_DINH_KY dk "
			+ "  on bc.bm_bao_cao_dinh_ky_id = dk.id "
			+ "  where "
			+ "     ( "
			+ "        bc.TRANG_THAI = 3 "
			+ "        or "
			+ "         ( "
			+ "           bc.TRANG_THAI = 5 "
			+ "           and bc.IS_LATEST = 1 "
			+ "        ) "
			+ "     ) "
			+ "     and "
			+ "     ( "
			+ "        bc.valid is null "
			+ "        or bc.valid <> 0 "
			+ "     ) "
			+ "     and dk.ky_bao_cao <> 4 "
			+ "  GROUP BY "
			+ "     bc.CTDC_THONG_TIN_CO_SO_ID, "
			+ "     bc.BM_BAO_CAO_ID, "
			+ "     bc.BM_BAO_CAO_DINH_KY_ID, "
			+ "     bc.NGAY_SO_LIEU, "
			+ "     bc.TRANG_THAI_KIEM_TOAN, "
			+ "     bc.LOAI_BAO_CAO_TAI_CHINH "
			+ "  union all "
			+ "  select "
			+ "     bc.CTDC_THONG_TIN_CO_SO_ID, "
			+ "     bc.BM_BAO_CAO_ID, "
			+ "     bc.BM_BAO_CAO_DINH_KY_ID, "
			+ "     bc.NGAY_SO_LIEU, "
			+ "     bc.TRANG_THAI_KIEM_TOAN, "
			+ "     bc.LOAI_BAO_CAO_TAI_CHINH, "
			+ "     bc.id as max_id "
			+ "   from "
			+ "     bc_bao_cao bc "
			+ "  inner join BM_BAO_CAO_DINH_KY dk "
			+ "  on bc.bm_bao_cao_dinh_ky_id = dk.id "
			+ "  where "
			+ "     bc.TRANG_THAI = 3 "
			+ "\t and "
			+ "      ( bc.valid is null "
			+ "         or bc.valid <> 0 "
			+ "      ) "
			+ "     and dk.ky_bao_cao = 4 "
			+ ")"
			+ "select count(bc_bao_cao.id) "
			+ "from "
			+ "  bc_bao_cao  "
			+ "  join "
			+ "     BAOCAO  "
			+ "     on bc_bao_cao.id = BAOCAO.max_id "
			+ "  join "
			+ "     CTDC_THONG_TIN_CO_SO "
			+ "     on bc_bao_cao.CTDC_THONG_TIN_CO_SO_ID = CTDC_THONG_TIN_CO_SO.ID "
			+ "  join "
			+ "     bm_BAO_CAO "
			+ "     on bm_BAO_CAO.id = bc_bao_cao.bm_bao_cao_id "
			+ "  join "
			+ "     bm_bao_cao_dinh_ky "
			+ "     on bc_bao_cao.bm_bao_cao_dinh_ky_id = bm_bao_cao_dinh_ky.id "
			+ " where "
			+ "  bc_bao_cao.IS_CBNV != 1";

		// Numeric filters such as this one and kyBaoCao are written into the SQL text as numbers
		// instead of being bound, so they take no positional slot.
		if(nhomBaoCaoId != null && nhomBaoCaoId > 0){
			strData += " and bm_BAO_CAO.nhom_bao_cao = "+nhomBaoCaoId;
			strCount += " and bm_BAO_CAO.nhom_bao_cao = "+nhomBaoCaoId;
		}
		
		// values of the positional parameters ?1, ?2, ... in their order
		List<Object> params = new ArrayList<Object>();
		// Each code gets the next positional number: for codes A and B the loop adds both to
		// params and writes ?1,?2, and the trailing comma is then cut. Numbering follows
		// params.size(), so this block must run before the date blocks, whose numbers continue
		// from it.
		if(lstMaBaoCao!=null && lstMaBaoCao.size()>0){
			String strListMaBaoCao = null;
			for (String maBaoCao : lstMaBaoCao) {
				params.add(maBaoCao);
				if(strListMaBaoCao != null ){
					strListMaBaoCao += "?" + params.size() + ",";
				}else {
					strListMaBaoCao = "?" + params.size() + ",";
				}
			}
			if(strListMaBaoCao != null ){
				strListMaBaoCao = strListMaBaoCao.substring(0,strListMaBaoCao.length()-1 );
			}
			strData += " and bm_BAO_CAO.ma_bao_cao in ("+strListMaBaoCao + ")";
			strCount += " and bm_BAO_CAO.ma_bao_cao in ("+strListMaBaoCao + ")";
		}
		// The ids are written as literals, not parameters: [7, 9] gives in (7,9). They add nothing
		// to params, so later placeholder numbers are unaffected.
		if(lstCtdcThongTinCoSoId!=null && lstCtdcThongTinCoSoId.size()>0){
			String strListCtdcThongTinCoSoId = null;
			for (Integer ctdcThongTinCoSoId : lstCtdcThongTinCoSoId) {
				if(strListCtdcThongTinCoSoId != null){
					strListCtdcThongTinCoSoId += ctdcThongTinCoSoId.toString() + ",";
				}else {
					strListCtdcThongTinCoSoId = ctdcThongTinCoSoId.toString() + ",";
				}
			}
			if(strListCtdcThongTinCoSoId!=null){
				strListCtdcThongTinCoSoId = strListCtdcThongTinCoSoId.substring(0, strListCtdcThongTinCoSoId.length() - 1);
			}
			strData += " and CTDC_THONG_TIN_CO_SO.id in ("+strListCtdcThongTinCoSoId + ")";
			strCount += " and CTDC_THONG_TIN_CO_SO.id in ("+strListCtdcThongTinCoSoId + ")";
		}
		if(thoiGianGuiTu != null && !thoiGianGuiTu.isEmpty()){
			// The number is taken after the add, so it names this value's own slot: after two
			// codes this becomes ?3. The time suffix widens the day as in search, and to_date
			// turns the text into a date on the database side.
			params.add(thoiGianGuiTu + " 00:00:00");
			strData += " and bc_Bao_cao.thoi_GIAn_GUI >= to_date(?" + params.size() + ",'DD-MM-YYYY hh24:mi:ss')";
			strCount += " and bc_Bao_cao.thoi_GIAn_GUI >= to_date(?" + params.size() + ",'DD-MM-YYYY hh24:mi:ss')";
		}
		if(thoiGianGuiDen != null && !thoiGianGuiDen.isEmpty()){
			params.add(thoiGianGuiDen + " 23:59:59");
			strData += " and bc_Bao_cao.thoi_GIAn_GUI <= to_date(?" + params.size() + ",'DD-MM-YYYY hh24:mi:ss')";
			strCount += " and bc_Bao_cao.thoi_GIAn_GUI <= to_date(?" + params.size() + ",'DD-MM-YYYY hh24:mi:ss')";		
		}
		if(kyBaoCao != null) {
			strData += " and bm_bao_cao_dinh_ky.ky_bao_cao = " + kyBaoCao;
			strCount += " and bm_bao_cao_dinh_ky.ky_bao_cao = " + kyBaoCao;
		}
		
		if(dNgaySoLieuBatDau != null && !dNgaySoLieuBatDau.isEmpty()){
			params.add(dNgaySoLieuBatDau + " 00:00:00");
			strData += " and bc_Bao_cao.ngay_so_lieu >= to_date(?" + params.size() + ",'DD-MM-YYYY hh24:mi:ss')";
			strCount += " and bc_Bao_cao.ngay_so_lieu >= to_date(?" + params.size() + ",'DD-MM-YYYY hh24:mi:ss')";
		}
		if(dNgaySoLieuKetThuc != null && !dNgaySoLieuKetThuc.isEmpty()){
			params.add(dNgaySoLieuKetThuc + " 23:59:59");
			strData += " and bc_Bao_cao.ngay_so_lieu <= to_date(?" + params.size() + ",'DD-MM-YYYY hh24:mi:ss')";
			strCount += " and bc_Bao_cao.ngay_so_lieu <= to_date(?" + params.size() + ",'DD-MM-YYYY hh24:mi:ss')";
		}
		
		// orderName gets no prefix here, so it must be a column expression valid in this SQL; the
		// count string gets no ordering.
		if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			strData += (" order by " +orderName + " "+orderType);
		} else {
			strData += " order by bc_bao_cao.thoi_GIAn_GUI desc";
		}
		

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			// Rows are mapped to BcBaoCaoImpl entities, while the count runs as a plain scalar
			// query.
			Query queryData = em.createNativeQuery(strData, BcBaoCaoImpl.class);
			Query queryCount = em.createNativeQuery(strCount);
			// params index i goes to position i + 1, which matches the ?n numbering built from
			// params.size().
			for (int i = 0; i < params.size(); i++) {
				queryData.setParameter(i + 1, params.get(i));
				queryCount.setParameter(i + 1, params.get(i));
			}
			
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());
			// The count arrives as whatever numeric type the driver uses, so it is converted
			// through its string form instead of being cast.
			pagingContainer.setNumberOfRows(
					Integer.parseInt((queryCount.getSingleResult()+"")));
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Lists valid rows of one group, like getAllBcBaoCaoDinhChinhSameBaoCao, but isCbnv is
	 * filtered in every case and a null trangThaiKiemToan means no filter. With allGroup false it
	 * keeps ids up to and including bcBaoCaoId, where the other method uses a strict <. ngaySoLieu
	 * is bound as TIMESTAMP.
	 */
	@Override
	public List<BcBaoCao> getListBcBaoCaoInHistory(Integer bcBaoCaoId, Integer ctdcThongTinCoSoId, Integer bmBaoCaoId,
			Integer bmBaoCaoDinhKyId, Date ngaySoLieu, Integer trangThaiKiemToan, int isCBNV, boolean allGroup, Integer loaiBcTaiChinh, String soVanBan) {

		StringBuilder sbData = new StringBuilder();
		sbData.append(" select bcbc from BcBaoCao bcbc " + " where bcbc.ctdcThongTinCoSoId =:ctdcThongTinCoSoId and bcbc.bmBaoCaoId =:bmBaoCaoId"
				+ "	and bcbc.bmBaoCaoDinhKyId =:bmBaoCaoDinhKyId and bcbc.ngaySoLieu =:ngaySoLieu and (bcbc.valid is null or bcbc.valid <> 0) and bcbc.isCbnv =:isCBNV");

		if (trangThaiKiemToan != null) {
			sbData.append(" and bcbc.trangThaiKiemToan =:trangThaiKiemToan");
		}
		
		if (loaiBcTaiChinh != null) {
			sbData.append(" and bcbc.loaiBaoCaoTaiChinh =:loaiBcTaiChinh ");
		}
		
		if (soVanBan != null && !soVanBan.isEmpty()) {
			sbData.append(" and bcbc.soCongVan =:soVanBan ");
		}
		
		if (allGroup) {
			sbData.append(" order by bcbc.thoiGianGui desc");
		} else {
			sbData.append(" and bcbc.id <= :bcBaoCaoId order by bcbc.thoiGianGui desc");
		}

		EntityManager em = emf.createEntityManager();
		try {
			Query query = em.createQuery(sbData.toString());

			if (!allGroup) {
				query.setParameter("bcBaoCaoId", bcBaoCaoId);
			}
			query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			query.setParameter("bmBaoCaoDinhKyId", bmBaoCaoDinhKyId);
			query.setParameter("ngaySoLieu", ngaySoLieu, TemporalType.TIMESTAMP);

			if (trangThaiKiemToan != null) {
				query.setParameter("trangThaiKiemToan", trangThaiKiemToan);
			}
			
			query.setParameter("isCBNV", isCBNV);
			
			if (loaiBcTaiChinh != null) {
				query.setParameter("loaiBcTaiChinh", loaiBcTaiChinh);
			}
			
			if (soVanBan != null && !soVanBan.isEmpty()) {
				query.setParameter("soVanBan", soVanBan);
			}

			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Lists valid rows for one ctdcThongTinCoSoId, bmBaoCaoId and ngaySoLieu across all
	 * bmBaoCaoDinhKyId values, with isCbnv 0 and a status other than 1, newest thoiGianGui first.
	 * The first-result and max-results calls ask for every row.
	 */
	public List<BcBaoCao> getListBcBaoCaoForGiaHan(Integer ctdcThongTinCoSoId, Integer bmBaoCaoId,
			Date ngaySoLieu) {

		StringBuilder sbData = new StringBuilder();
		sbData.append(" select bcbc from BcBaoCao bcbc " + " where bcbc.ctdcThongTinCoSoId =:ctdcThongTinCoSoId and bcbc.bmBaoCaoId =:bmBaoCaoId"
				+ "	and bcbc.ngaySoLieu =:ngaySoLieu and (bcbc.valid is null or bcbc.valid <> 0) and bcbc.isCbnv = 0 and bcbc.trangThai <> 1");

		sbData.append(" order by bcbc.thoiGianGui desc");

		EntityManager em = emf.createEntityManager();
		try {
			Query query = em.createQuery(sbData.toString());
			query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			query.setParameter("ngaySoLieu", ngaySoLieu, TemporalType.TIMESTAMP);
			query.setFirstResult(0);
			query.setMaxResults(Integer.MAX_VALUE);

			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}


	/**
	 * Merges each row in its own transaction, so rows before a failure stay committed. Only the
	 * current row is rolled back, and false is returned. An empty list gives true without touching
	 * the database.
	 */
	@Override
	public boolean updateListBcBcBaoCao(List<BcBaoCao> lstBcBaoCao) {
		EntityManager em = null;
		em = emf.createEntityManager();
		EntityTransaction et = em.getTransaction();
		try {
			for (BcBaoCao bcBaoCao : lstBcBaoCao) {
				et.begin();
				em.merge(bcBaoCao);
				et.commit();
			}

			return true;
		} catch (Exception ex) {
			Utils.rollback(et);
			ex.printStackTrace();
			return false;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Builds native SQL that picks, for one year of NGAY_SO_LIEU, the BC_BAO_CAO rows whose
	 * CTDC_THONG_TIN_CO_SO row lies in the user's HT_PHAM_VI_KHAI_THAC scope, optionally limited
	 * to listed ids and a name fragment. The derived table bbb stays open while the optional
	 * clauses are appended, so they land inside it, and is closed by the last append.
	 */
	@Override
	public List<BcBaoCao> getListBcBaoCaoDaGui(Integer sysUserId, String strDsCty, int year, String tenCongTy) {
		EntityManager em = emf.createEntityManager();
		// sysUserId is inlined through intValue, so it must be non-null. The inner DISTINCT gives
		// one row per CTDC_THONG_TIN_CO_SO_ID in scope, which keeps the join from repeating
		// BC_BAO_CAO rows.
		String sqlData = "SELECT BC_BAO_CAO.* FROM BC_BAO_CAO " +
											"JOIN bm_bao_cao bm " +
											"   ON BC_BAO_CAO.BM_BAO_CAO_ID = bm.id " + 
											"JOIN BM_BAO_CAO_DINH_KY dk " +
											"   ON BC_BAO_CAO.BM_BAO_CAO_DINH_KY_ID = dk.ID " +
											"JOIN (" +
											"SELECT " +
											"   * " +
											" FROM CTDC_THONG_TIN_CO_SO ctdc " +
											" JOIN (" +
											"SELECT DISTINCT " +
											"   pvct.CTDC_THONG_TIN_CO_SO_ID " +
											" FROM HT_PHAM_VI_KHAI_THAC pvkt " +
											" JOIN HT_PHAM_VI_KHAI_THAC_CONG_TY pvct " +
											"   ON pvkt.ID = pvct.HT_PHAM_VI_KHAI_THAC_ID " +
											" WHERE pvkt.SYS_USER_id = " + sysUserId.intValue() + ") aaa"+
											"   ON ctdc.id = aaa.CTDC_THONG_TIN_CO_SO_ID"+
											" Where 1=1 ";		
		
		// values of the positional parameters ?1, ?2, ... in their order
		List<Object> params = new ArrayList<Object>();
		if(strDsCty!=null && !strDsCty.isEmpty()){
			// strDsCty: the company ids, "(1,2,3)"; one parameter each
			String strIds = null;
			// Parentheses and whitespace are stripped before the split, so (4, 5) yields the
			// values 4 and 5, bound as strings to ?1 and ?2. A value of () leaves one empty
			// string, which is bound as a single parameter.
			for (String id : strDsCty.replaceAll("[()\\s]", "").split(",")) {
				params.add(id);
				strIds = (strIds == null ? "?" : strIds + ",?") + params.size();
			}
			sqlData+= " and ctdc.id in (" + strIds + ")";
		}
		if(tenCongTy != null && !tenCongTy.isEmpty()){
			// The fragment is wrapped in % on both sides and both sides are upper-cased, so it
			// matches anywhere in TEN_DAY_DU regardless of case. Its number follows the ids, e.g.
			// ?3 after two ids.
			params.add("%" + tenCongTy + "%");
			sqlData+=" and upper(ctdc.TEN_DAY_DU) like upper(?" + params.size() + ")";
		}
		// Closes bbb and adds the fixed conditions: the inlined year, a TEN_BAO_CAO starting with
		// one of three fixed prefixes, ky_bao_cao other than 4, and status other than 1.
		sqlData+=
				"  ORDER BY ctdc.TEN_DAY_DU) bbb" +
				"    ON BC_BAO_CAO.CTDC_THONG_TIN_CO_SO_ID = bbb.id" +
				"  WHERE EXTRACT(year FROM NGAY_SO_LIEU) = " + year +
				"  AND (bm.TEN_BAO_CAO LIKE 'Báo cáo tài chính%'" +
				"  OR bm.TEN_BAO_CAO LIKE 'Thường niên%'" +
				"  OR bm.TEN_BAO_CAO LIKE 'Quản trị công ty%')" +
				"  AND dk.KY_BAO_CAO <> 4 AND BC_BAO_CAO.TRANG_THAI <> 1";
		try {
			Query queryData = em.createNativeQuery(sqlData, BcBaoCaoImpl.class);
			for (int i = 0; i < params.size(); i++) {
				queryData.setParameter(i + 1, params.get(i));
			}
			// No max results is set, so all matching rows come back; any failure is printed and
			// gives null.
			queryData.setFirstResult(0);
			@SuppressWarnings("unchecked")
			List<BcBaoCao> lstBcBaoCao = queryData.getResultList();			
			return lstBcBaoCao;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			em.close();
		}
	}

	/**
	 * Paged list of rows with valid 0, the state xoa_KhoiPhucBaoCaoLogic sets when isXoa is true.
	 * Here the key lstBaoCaoId holds maBaoCao codes matched through bmBaoCao, whereas in search
	 * the same key holds bmBaoCaoId values. The count runs before the data, and both use the same
	 * map.
	 */
	@Override
	public PagingContainer searchBcBaoCaoXoa(List<String> lstMaBaoCao, List<Integer> lstCtdcThongTinCoSoId, String thoiGianGuiTu, String thoiGianGuiDen,
			String orderName, String orderType, int firstRowIndex, int rowsInPage) throws ParseException {
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append(" select bc from BcBaoCao bc where bc.valid = 0");
		sbCount.append(" select count(bc) from BcBaoCao bc where bc.valid = 0");
		Map<String, Object> params = new HashMap<>();
		DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		if (lstMaBaoCao != null && lstMaBaoCao.size() > 0) {
			sbData.append(" and bc.bmBaoCao.maBaoCao in :lstBaoCaoId");
			sbCount.append(" and bc.bmBaoCao.maBaoCao in :lstBaoCaoId");
			params.put("lstBaoCaoId", lstMaBaoCao);
		}
		if (lstCtdcThongTinCoSoId != null && lstCtdcThongTinCoSoId.size() > 0) {
			sbData.append(" and bc.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId");
			sbCount.append(" and bc.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId");
			params.put("lstCtdcThongTinCoSoId", lstCtdcThongTinCoSoId);
		}
		if (thoiGianGuiTu != null && !thoiGianGuiTu.isEmpty()) {
			sbData.append(" and bc.thoiGianGui >= :thoiGianGuiTu");
			sbCount.append(" and bc.thoiGianGui >= :thoiGianGuiTu");
			params.put("thoiGianGuiTu", sdf.parse(thoiGianGuiTu + " 00:00:00"));
		}
		if (thoiGianGuiDen != null && !thoiGianGuiDen.isEmpty()) {
			sbData.append(" and bc.thoiGianGui <= :thoiGianGuiDen");
			sbCount.append(" and bc.thoiGianGui <= :thoiGianGuiDen");
			params.put("thoiGianGuiDen", sdf.parse(thoiGianGuiDen + " 23:59:59"));
		}
		if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			sbData.append(" order by bc." + orderName + " " + orderType);
		} else{
			sbData.append(" order by bc.ngayCapNhat desc");
		}
		EntityManager em = emf.createEntityManager();
		try {
			Query queryData = em.createQuery(sbData.toString());
			Query queryCount = em.createQuery(sbCount.toString());
			for (Entry<String, Object> param : params.entrySet()) {
				queryData.setParameter(param.getKey(), param.getValue());
				queryCount.setParameter(param.getKey(), param.getValue());
			}
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			pagingContainer.setNumberOfRows((long)queryCount.getSingleResult());
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}	
	}

	/**
	 * Deletes one BcBaoCao and its BcBaoCaoGt rows by id in one transaction: the value rows first,
	 * then the row itself. Returns true only after commit; on an exception the transaction is
	 * rolled back and false is returned.
	 */
	@Override
	public Boolean deleteBcBaoCao(BcBaoCao bcBaoCao) {
		Boolean result = false;
		EntityManager em = null;
		EntityTransaction et = null;
		try {
			int idReport = bcBaoCao.getId();
			em = emf.createEntityManager();
			et = em.getTransaction();
			et.begin();
			Query queryValReport = em.createQuery("delete from BcBaoCaoGt o WHERE o.bcBaoCaoId = :idReport ");
			Query queryReport = em.createQuery("delete from BcBaoCao o WHERE o.id = :idReport ");
			queryValReport.setParameter("idReport", idReport);
			queryReport.setParameter("idReport", idReport);
			queryValReport.executeUpdate();
			queryReport.executeUpdate();
			et.commit();
			result = true;
		} catch (Exception e) {
			et.rollback();
			e.printStackTrace();
			return result;
		} finally {
			em.close();
		}

		return result;  
	}

	/**
	 * Inserts a BcBaoCao with persist, links a history row and a processing row to the id read
	 * after persist, and persists both, all in one transaction. Returns true after commit and
	 * false on any exception.
	 */
	@Override
	public Boolean updateBcBaoCao(BcBaoCao bcBaoCao, BcBaoCaoLichSu bcBaoCaoLichSu, BcBaoCaoXuLy bcBaoCaoXuLy) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			et.begin();
			em.persist(bcBaoCao);
			int idBc = bcBaoCao.getId();
			bcBaoCaoLichSu.setBcBaoCaoId(idBc);
			bcBaoCaoXuLy.setBcBaoCaoId(idBc);
			em.persist(bcBaoCaoLichSu);
			em.persist(bcBaoCaoXuLy);	
			et.commit();
			return true;
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			Utils.close(em);
		}
		return false;
	}

	/**
	 * Paged list by status, with an optional ctdcThongTinCoSoId (positive values only) and an
	 * inclusive thoiGianGui day range. orderName is used without the bc. prefix here.
	 */
	@Override
	public PagingContainer getDsBaoCaoForTKTC_DV(Integer ctdcThongTinCoSoId, int trangThai, String ngayBatDau, String ngayKetThuc, String orderName,
			String orderType, int firstRowIndex, int rowsInPage) throws ParseException {
		StringBuilder sbQuery= new StringBuilder();
		StringBuilder sbCount= new StringBuilder();
		sbQuery.append("Select bc from BcBaoCao bc where bc.trangThai = :trangThai");
		sbCount.append("Select count(bc) from BcBaoCao bc where bc.trangThai = :trangThai");
		if(ctdcThongTinCoSoId!=null && ctdcThongTinCoSoId>0){
			sbQuery.append(" and bc.ctdcThongTinCoSoId = :ctdcThongTinCoSoId");
			sbCount.append(" and bc.ctdcThongTinCoSoId = :ctdcThongTinCoSoId");
		}
		
		if(ngayBatDau != null && !ngayBatDau.isEmpty()){
			sbQuery.append(" and bc.thoiGianGui >= :ngayBatDau");
			sbCount.append(" and bc.thoiGianGui >= :ngayBatDau");
		}
		
		if(ngayKetThuc != null && !ngayKetThuc.isEmpty()){
			sbQuery.append(" and bc.thoiGianGui <= :ngayKetThuc");
			sbCount.append(" and bc.thoiGianGui <= :ngayKetThuc");
		}
		
		if(orderName!=null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)){
			sbQuery.append(" order by " + orderName + " " + orderType);
		}else{
			sbQuery.append(" order by bc.thoiGianGui DESC");
		}
		EntityManager em = emf.createEntityManager();
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			Query queryData = em.createQuery(sbQuery.toString());
			Query queryCount = em.createQuery(sbCount.toString());
			queryData.setParameter("trangThai", trangThai);
			queryCount.setParameter("trangThai", trangThai);
			if(ctdcThongTinCoSoId!=null && ctdcThongTinCoSoId>0){
				queryData.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
				queryCount.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			}
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			if(ngayBatDau != null && !ngayBatDau.isEmpty()){
				ngayBatDau += " 00:00:00";
				queryData.setParameter("ngayBatDau",df.parse(ngayBatDau));
				queryCount.setParameter("ngayBatDau",df.parse(ngayBatDau));
			}
			
			if(ngayKetThuc != null && !ngayKetThuc.isEmpty()){
				ngayKetThuc += " 23:59:59";
				queryData.setParameter("ngayKetThuc",df.parse(ngayKetThuc));
				queryCount.setParameter("ngayKetThuc",df.parse(ngayKetThuc));
			}
			// For status 4 paging is ignored and the count query is not run, so numberOfRows keeps
			// whatever PagingContainerImpl starts with. Any other status gets the count and the
			// requested page.
			if(trangThai == 4){
				queryData.setFirstResult(0);
				queryData.setMaxResults(Integer.MAX_VALUE);	
			}else{
				queryData.setFirstResult(firstRowIndex);
				queryData.setMaxResults(rowsInPage);	
				pagingContainer.setNumberOfRows((long)queryCount.getSingleResult());
			}
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns the distinct CTDCThongTinCoSo entities referenced by BcBaoCao rows, optionally only
	 * from rows whose bmBaoCaoId is in the list, ordered by tenDayDu. Any exception is printed and
	 * gives null.
	 */
	@Override
	public List<CTDCThongTinCoSo> getThongTinCS(List<Integer> idBmList) {
		EntityManager em = null;
		try {
			String sql = "";
			Map<String, Object> dataMap = new HashMap<>();
			
			if (idBmList != null && !idBmList.isEmpty()) {
				sql += " WHERE o.bmBaoCaoId in :idBmList";
				dataMap.put("idBmList", idBmList);
			}
			
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT DISTINCT o.ctdcThongTinCoSo FROM BcBaoCao o " + sql + " order by o.ctdcThongTinCoSo.tenDayDu ");
			if (dataMap != null && !dataMap.isEmpty()) {
				for (String key : dataMap.keySet()) {
					query.setParameter(key, dataMap.get(key));
				}
			}
			
			return query.getResultList();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		} finally {
			Utils.close(em);
		}
	}
}
