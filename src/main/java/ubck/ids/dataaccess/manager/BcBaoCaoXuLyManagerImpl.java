/*
 * Reads processing records (BcBaoCaoXuLy), each loaded together with its parent BcBaoCao. The
 * paged methods build a JPQL data query and a count query from the same conditions, run both on
 * one EntityManager, and return the page plus the total in a PagingContainerImpl.
 * getBcBaoCaoXuLyForThongKeDV filters by status and by a date range given as dd/MM/yyyy strings,
 * and getBcBaoCaoXuLySameBaoCao returns every record whose report matches a set of identifying
 * fields. Every method closes its EntityManager in a finally block through Utils.close.
 */
package ubck.ids.dataaccess.manager;

import java.text.DateFormat;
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

import ubck.ids.dataaccess.entity.BcBaoCaoXuLyImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCaoXuLy;
import ubck.ids.dataaccess.manager.client.BcBaoCaoXuLyManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;


/**
 * @see BcBaoCaoXuLyManager
 */
@Stateless(mappedName = "BcBaoCaoXuLyManager")
public class BcBaoCaoXuLyManagerImpl implements BcBaoCaoXuLyManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(int bcBaoCaoId
			, String orderName
			, String orderType
			, int firstRowIndex
			, int rowsInPage) throws ParseException {
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// JOIN FETCH loads the parent report in the same query, so bcBaoCao can be read after the
		// EntityManager is closed; only records whose report has valid = 1 are returned.
		sbData.append("select bcxl ")
				.append("\tfrom BcBaoCaoXuLy bcxl JOIN FETCH bcxl.bcBaoCao bc ")
				.append(" where bcxl.bcBaoCaoId = :bcBaoCaoId ")
				.append(" and bcxl.bcBaoCao.valid = 1 ");
		sbCount.append("select count(bcxl) ")
				.append("\tfrom BcBaoCaoXuLy bcxl JOIN FETCH bcxl.bcBaoCao bc ")
				.append(" where bcxl.bcBaoCaoId = :bcBaoCaoId ")
				.append(" and bcxl.bcBaoCao.valid = 1 ");

		// bcBaoCaoId is a primitive int, so this filter is always applied and always bound.
		params.put("bcBaoCaoId", bcBaoCaoId);
		
		// Caller ordering is used only when Utils.isValidOrder accepts it; otherwise the most
		// recent ngayCapNhat comes first.
		if ((orderName != null) && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			sbData.append(" order by bcxl." + orderName + " " + orderType);
		} else {
			sbData.append(" order by bcxl.ngayCapNhat DESC");
		}
		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			Query queryCount = em.createQuery(sbCount.toString());
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}

			// A JPQL count returns a Long, which is unboxed here as the total row count over all
			// pages.
			long numberOfRows = (long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// Paging applies only to the data query; the count above covers all matches.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
			
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public BcBaoCaoXuLyImpl getById(int bcBaoCaoXuLyId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			BcBaoCaoXuLyImpl bcBaoCaoXuLy = em.find(BcBaoCaoXuLyImpl.class, bcBaoCaoXuLyId);
			// Sử dụng để truy vấn data từ database
			if (bcBaoCaoXuLy != null) {
				// The association is read while the EntityManager is still open, so any loading it
				// triggers happens before Utils.close and the caller gets the report with the
				// record.
				bcBaoCaoXuLy.getBcBaoCao();
			}
			
			return bcBaoCaoXuLy;
			
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public PagingContainer getBcBaoCaoXuLyForThongKeDV(Integer ctdcThongTinCoSoId
			, int trangThai
			, String ngayBatDau
			, String ngayKetThuc
			, String orderName
			, String orderType
			, int firstRowIndex
			, int rowsInPage) throws Exception {
		StringBuilder sqlData = new StringBuilder();
		StringBuilder sqlCount = new StringBuilder();
			// A record qualifies only when both it and its report have the requested status, the
			// report's valid flag is null or nonzero, and isCbnv is 0.
			sqlData.append("select e from BcBaoCaoXuLy e join fetch e.bcBaoCao bc "
					+ "where e.trangThai =:trangThai and bc.trangThai =:trangThai and (bc.valid is null or bc.valid <> 0) and bc.isCbnv = 0 ");
			sqlCount.append("select count(e) from BcBaoCaoXuLy e join fetch e.bcBaoCao bc where e.trangThai =:trangThai and "
					+ "bc.trangThai =:trangThai and (bc.valid is null or bc.valid <> 0) and bc.isCbnv = 0 ");
		// A null or non-positive ctdcThongTinCoSoId adds no restriction; the same test is repeated
		// when binding so that the placeholder and its parameter appear together.
		if(ctdcThongTinCoSoId != null && ctdcThongTinCoSoId > 0) {
			sqlData.append(" and bc.ctdcThongTinCoSoId = :ctdcThongTinCoSoId");
			sqlCount.append(" and bc.ctdcThongTinCoSoId = :ctdcThongTinCoSoId");
		}
		// The date placeholders are added only for non-empty strings, and the binding block below
		// uses the same tests, so each placeholder always has a value.
		if(ngayBatDau != null && !ngayBatDau.isEmpty()) {
			sqlData.append(" and e.ngayXuLy >= :ngayBatDau");
			sqlCount.append(" and e.ngayXuLy >= :ngayBatDau");
		}
		if(ngayKetThuc != null && !ngayKetThuc.isEmpty()) {
			sqlData.append(" and e.ngayXuLy <= :ngayKetThuc");
			sqlCount.append(" and e.ngayXuLy <= :ngayKetThuc");
		}
		if((orderName != null) && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			// orderName is appended as given, with no alias prefix, so it has to name e or bc
			// itself, for example e.ngayXuLy.
			sqlData.append(" order by " + orderName + " " + orderType);
		} else {
			sqlData.append(" order by e.ngayXuLy DESC");
		}
		PagingContainerImpl pagingContainerImpl = new PagingContainerImpl();
		// The EntityManager is created before the try, so if creation fails there is nothing for
		// the finally block to close.
		EntityManager em = emf.createEntityManager();
		try {
			Query queryData = em.createQuery(sqlData.toString());
			queryData.setParameter("trangThai", trangThai);
			Query queryCount = em.createQuery(sqlCount.toString());
			queryCount.setParameter("trangThai", trangThai);
			if(ctdcThongTinCoSoId != null && ctdcThongTinCoSoId > 0) {
				queryData.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId.intValue());
				queryCount.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId.intValue());
			}
			
			// Both bounds are inclusive: the start date is extended to 00:00:00 and the end date
			// to 23:59:59, so records processed at any time on the end day are counted. A string
			// not in dd/MM/yyyy form makes parse throw ParseException.
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			if(ngayBatDau != null && !ngayBatDau.isEmpty()) {
				ngayBatDau += " 00:00:00";
				queryData.setParameter("ngayBatDau", df.parse(ngayBatDau));
				queryCount.setParameter("ngayBatDau", df.parse(ngayBatDau));
			}
			if(ngayKetThuc != null && !ngayKetThuc.isEmpty()) {
				ngayKetThuc += " 23:59:59";
				queryData.setParameter("ngayKetThuc", df.parse(ngayKetThuc));
				queryCount.setParameter("ngayKetThuc", df.parse(ngayKetThuc));
			}
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			// The data page is fetched first and the total count second; both use the same
			// conditions and bindings.
			pagingContainerImpl.setItems(queryData.getResultList());
			pagingContainerImpl.setNumberOfRows((long) queryCount.getSingleResult());
			return pagingContainerImpl;
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public List<BcBaoCaoXuLy> getBcBaoCaoXuLySameBaoCao(Integer ctdcThongTinCoSoId
			, Integer bmBaoCaoId
			, Integer bmBaoCaoDinhKyId
			, Date ngaySoLieu
			, Integer trangThaiKiemToan
			, Integer loaiBaoCaoTaiChinh
			, String orderName
			, String orderType
			, Integer firstRowIndex
			, Integer rowsInPage
			, Integer trangThai
			, Integer isCBNV
			, String soVanBan) throws Exception{
		
		StringBuilder sbData = new StringBuilder();
		// Four conditions are always present and always bound below: ctdcThongTinCoSoId,
		// bmBaoCaoId, bmBaoCaoDinhKyId and ngaySoLieu.
		sbData.append(" select bcBcxl from BcBaoCaoXuLy bcBcxl join fetch bcBcxl.bcBaoCao bcBc where bcBc.ctdcThongTinCoSoId =:ctdcThongTinCoSoId"
				+ "	and bcBc.bmBaoCaoId = :bmBaoCaoId and bcBc.bmBaoCaoDinhKyId = :bmBaoCaoDinhKyId and bcBc.ngaySoLieu = :ngaySoLieu");
		
		// Each optional condition is appended only when its argument is set, and the binding block
		// below checks the same condition, so placeholders and parameters stay in step.
		if(isCBNV != null)
			sbData.append(" and bcBc.isCbnv = :isCBNV");
		
		if(trangThaiKiemToan != null)
			sbData.append(" and bcBc.trangThaiKiemToan = :trangThaiKiemToan");
		
		if(loaiBaoCaoTaiChinh != null)
			sbData.append(" and bcBc.loaiBaoCaoTaiChinh = :loaiBaoCaoTaiChinh");
		
		sbData.append(" and (bcbc.valid is null or bcbc.valid <> 0)");
		
		if(soVanBan != null && !soVanBan.isEmpty())
			sbData.append(" and bcbc.soCongVan =:soVanBan ");
		
		if(trangThai != null)
			sbData.append(" and bcBcxl.trangThai =:trangThai");
		
		// The same rule as in search, written with the condition inverted: fall back to the newest
		// ngayCapNhat unless the caller's order is accepted.
		if ((orderName == null) || orderName.isEmpty() || !Utils.isValidOrder(orderName, orderType)) {
			sbData.append(" order by bcBcxl.ngayCapNhat DESC");
		} else {
			sbData.append(" order by bcBcxl." + orderName + " " + orderType);
		}
		
		EntityManager em = null;
		em = emf.createEntityManager();
		
		try {
			Query queryData = em.createQuery(sbData.toString());
			
			if(trangThai != null)
				queryData.setParameter("trangThai", trangThai);
			
			queryData.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
			queryData.setParameter("bmBaoCaoId", bmBaoCaoId);
			queryData.setParameter("bmBaoCaoDinhKyId", bmBaoCaoDinhKyId);
			queryData.setParameter("ngaySoLieu", ngaySoLieu);
			
			if(trangThaiKiemToan != null)
				queryData.setParameter("trangThaiKiemToan", trangThaiKiemToan);
			
			if(loaiBaoCaoTaiChinh != null)
				queryData.setParameter("loaiBaoCaoTaiChinh", loaiBaoCaoTaiChinh);
			
			if(soVanBan != null && !soVanBan.isEmpty())
				queryData.setParameter("soVanBan", soVanBan);
			
			if(isCBNV != null)
				queryData.setParameter("isCBNV", isCBNV);
			
			return queryData.getResultList();

		} catch (NoResultException e) {
			return null;
		} finally {
			Utils.close(em);
		}
	
	}
}
