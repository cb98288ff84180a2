/*
 * Reads report history rows (BcBaoCaoLichSu) for paged searches, for the list of history rows
 * belonging to one report submission, and by primary key. Each method opens its own EntityManager
 * from the injected factory and closes it in a finally block through Utils.close, so nothing is
 * kept between calls. search builds a JPQL data query and a matching count query side by side from
 * the same optional filters and one parameter map. getBcBaoCaoLichSuSameBaoCao instead builds a
 * native Oracle SQL statement and maps its rows onto BcBaoCaoLichSuImpl.
 */
package ubck.ids.dataaccess.manager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.BcBaoCaoLichSuImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCaoLichSu;
import ubck.ids.dataaccess.manager.client.BcBaoCaoLichSuManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;


/**
 * @see BcBaoCaoLichSuManager
 */
@Stateless(mappedName = "BcBaoCaoLichSuManager")
public class BcBaoCaoLichSuManagerImpl implements BcBaoCaoLichSuManager {

	/**
	 * Factory for the idsDataAccessClient persistence unit; the bean holds no EntityManager of its
	 * own, only this factory.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(Integer bcBaoCaoId
			, Integer ctdcThongTinCoSoId
			, Integer bmBaoCaoId
			, Integer bmBaoCaoDinhKyId
			, Date ngaySoLieu
			, Integer trangThaiKiemToan
			, String orderName
			, String orderType
			, int firstRowIndex
			, int rowsInPage) throws ParseException {
		// Named parameters are collected once so that the count query and the data query receive
		// the same bindings; each key must match a placeholder added below.
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// The constant "1 = 1" condition lets every optional filter below start with " and "
		// whether or not an earlier filter was added.
		sbData.append("select bc ")
				.append("\tfrom BcBaoCaoLichSu bc where 1 = 1 ");
		sbCount.append("select count(bc) ")
				.append("\tfrom BcBaoCaoLichSu bc where 1 = 1 ");

		// A null filter adds nothing, so null means "no restriction"; for example, with only
		// bmBaoCaoId = 5 the condition becomes "where 1 = 1 and bc.bmBaoCaoId = :bmBaoCaoId".
		if (ctdcThongTinCoSoId != null) {
			sbData.append(" and bc.ctdcThongTinCoSoId = :ctdcThongTinCoSoId ");
			sbCount.append(" and bc.ctdcThongTinCoSoId = :ctdcThongTinCoSoId ");
			params.put("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
		}
		
		if (bmBaoCaoId != null) {
			sbData.append(" and bc.bmBaoCaoId = :bmBaoCaoId ");
			sbCount.append(" and bc.bmBaoCaoId = :bmBaoCaoId ");
			params.put("bmBaoCaoId", bmBaoCaoId);
		}

		if (bmBaoCaoDinhKyId != null) {
			sbData.append(" and bc.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId ");
			sbCount.append(" and bc.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId ");
			params.put("bmBaoCaoDinhKyId", bmBaoCaoDinhKyId);
		}

		if (ngaySoLieu != null) {
			sbData.append(" and bc.ngaySoLieu = :ngaySoLieu ");
			sbCount.append(" and bc.ngaySoLieu = :ngaySoLieu ");
			params.put("ngaySoLieu", ngaySoLieu);
		}

		if (trangThaiKiemToan != null) {
			sbData.append(" and bc.trangThaiKiemToan = :trangThaiKiemToan ");
			sbCount.append(" and bc.trangThaiKiemToan = :trangThaiKiemToan ");
			params.put("trangThaiKiemToan", trangThaiKiemToan);
		}
		// Besides matching bcBaoCaoId, this keeps only rows whose idBcBaoCaoOld is 0 or names a
		// BcBaoCao whose valid flag is 1.
		if(bcBaoCaoId != null){
			sbData.append(" and bc.bcBaoCaoId =:bcBaoCaoId and (bc.idBcBaoCaoOld = 0 or bc.idBcBaoCaoOld in "
					+ "(select bcbc.id from BcBaoCao bcbc where bcbc.valid = 1))");
			sbCount.append(" and bc.bcBaoCaoId =:bcBaoCaoId and (bc.idBcBaoCaoOld = 0 or bc.idBcBaoCaoOld in "
					+ "(select bcbc.id from BcBaoCao bcbc where bcbc.valid = 1))");
			params.put("bcBaoCaoId", bcBaoCaoId);
		}
		// The caller's column and direction go into the JPQL only after Utils.isValidOrder accepts
		// the pair; otherwise the newest thoiGianGui comes first. Only the data query is ordered,
		// because the count does not depend on order.
		if ((orderName != null) && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			sbData.append(" order by bc." + orderName + " " + orderType);
		} else {
			sbData.append(" order by bc.thoiGianGui DESC");
		}
		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			// The count runs over every matching row, so numberOfRows is the total for all pages,
			// not the size of this page.
			Query queryCount = em.createQuery(sbCount.toString());
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}

			long numberOfRows = (long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// firstRowIndex is a zero-based offset: with firstRowIndex 20 and rowsInPage 10, rows
			// 21 to 30 of the ordered result are returned.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;

		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public List<BcBaoCaoLichSu> getBcBaoCaoLichSuSameBaoCao(Integer ctdcThongTinCoSoId
			, Integer bmBaoCaoId
			, Integer bmBaoCaoDinhKyId
			, Date ngaySoLieu
			, Integer trangThaiKiemToan
			, String orderName
			, String orderType) throws Exception{
		
		// The month is written as an abbreviated name in the JVM's default locale, and the result
		// is embedded in the to_date call below.
		String strNgaySoLieu = new SimpleDateFormat("dd/MMM/yyyy").format(ngaySoLieu);
		
		// The bcls subquery gathers the history rows sharing all five values; the outer select
		// keeps those whose bc_bao_cao_id is not above the largest id among them that has a
		// BC_BAO_CAO_XU_LY row, newest send time first. If none of them has such a row, the max is
		// null and the comparison returns nothing.
		String sbData = "with bcls as (select BC_BAO_CAO_LICH_SU.* from BC_BAO_CAO_LICH_SU "
				+ " where CTDC_THONG_TIN_CO_SO_ID = " + ctdcThongTinCoSoId
				+ " and BM_BAO_CAO_ID = " + bmBaoCaoId
				+ "	and BM_BAO_CAO_DINH_KY_ID = " + bmBaoCaoDinhKyId
				+ " and NGAY_SO_LIEU = to_date('" + strNgaySoLieu + "','DD-MON-YYYY')"
				+ " and TRANG_THAI_KIEM_TOAN = " + trangThaiKiemToan
				+ ")"
				
				+ "	select * from bcls"
				+ "	where bcls.bc_bao_cao_id <= (select max(bcls.BC_BAO_CAO_ID) from bcls join BC_BAO_CAO_XU_LY"
				+ "	on bcls.BC_BAO_CAO_ID = BC_BAO_CAO_XU_LY.BC_BAO_CAO_ID)"
				+ " order by bcls.THOI_GIAN_GUI DESC";
		
		EntityManager em = null;
		em = emf.createEntityManager();
		
		try {
			// Passing BcBaoCaoLichSuImpl.class makes the provider build entities from the selected
			// columns, so the columns must match that entity's mapping.
			Query queryData = em.createNativeQuery(sbData, BcBaoCaoLichSuImpl.class);
			
			return queryData.getResultList();

		} catch (NoResultException e) {
			return null;
		} finally {
			Utils.close(em);
		}
	
	}
	
	@Override
	public BcBaoCaoLichSuImpl getById(int bcBaoCaoLichSuId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// find returns null when no row has this id.
			return em.find(BcBaoCaoLichSuImpl.class, bcBaoCaoLichSuId);

		} finally {
			Utils.close(em);
		}
	}
}
