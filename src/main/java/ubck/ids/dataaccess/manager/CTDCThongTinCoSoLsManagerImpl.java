/*
 * Stateless bean managing CTDCThongTinCoSoLs rows, which point to a parent through
 * cTDCThongTinCoSoId. It offers a filtered, sorted and paged search, lookup by id, insert, update,
 * bulk delete, a duplicate check on name or license number, and several list queries by parent, by
 * user scope or by exclusion from a scope. Every method opens its own EntityManager from the
 * injected factory and closes it in finally, so entities leave detached and calls share no state.
 * Writes roll back on any exception and return false or 0 instead of throwing.
 */
package ubck.ids.dataaccess.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.CTDCThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoLsManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCThongTinCoSoLsManager")
public class CTDCThongTinCoSoLsManagerImpl implements CTDCThongTinCoSoLsManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String tenDayDu, String soGpkd, String maChungKhoan, Integer trangThaiDangKy,
			Integer trangThaiCongTy, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		EntityManager em = null;
		List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsList = new ArrayList<CTDCThongTinCoSoLs>();
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from CTDCThongTinCoSoLs e where 1=1");
		sbCount.append("select count(e) from CTDCThongTinCoSoLs e where 1=1");
		// Text filters are case-insensitive contains matches; the isEmpty check runs before trim,
		// so a string of only spaces becomes %% and matches every non-null value.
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
		// Here zero means no filter, while trangThaiCongTy below is applied only when it is above
		// zero; both are Integers appended as number literals.
		if (trangThaiDangKy != null && trangThaiDangKy != 0) {
			sbData.append(" and e.trangThaiDangKy = " + trangThaiDangKy);
			sbCount.append(" and e.trangThaiDangKy = " + trangThaiDangKy);
		}
		if (maChungKhoan != null && !maChungKhoan.isEmpty()) {
			// The parentheses keep the or inside one and clause; for example, ' ABC ' searches for
			// %abc% in both the domestic and the international code.
			sbData.append(" and (lower(e.maCkTrongNuoc) like :maCkTrongNuoc");
			sbCount.append(" and (lower(e.maCkTrongNuoc) like :maCkTrongNuoc");
			params.put("maCkTrongNuoc", "%" + maChungKhoan.trim().toLowerCase() + "%");
			sbData.append(" or lower(e.maCkQuocTe) like :maCkQuocTe)");
			sbCount.append(" or lower(e.maCkQuocTe) like :maCkQuocTe)");
			params.put("maCkQuocTe", "%" + maChungKhoan.trim().toLowerCase() + "%");
		}
		if (trangThaiCongTy != null && trangThaiCongTy > 0) {
			sbData.append(" and e.trangThaiCongTy =" + trangThaiCongTy);
			sbCount.append(" and e.trangThaiCongTy =" + trangThaiCongTy);
		}
		// the sort field and direction go into the query text, so only plain identifiers and asc/desc are accepted
		if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")
				&& (orderType == null || orderType.matches("(?i)(asc|desc)?"))) {
			// A null orderType is accepted and appended as empty, leaving the default ascending
			// order; for example, tenDayDu with null gives order by e.tenDayDu.
			sbData.append(" order by e." + orderName + " " + (orderType == null ? "" : orderType));
		} else {
			sbData.append(" order by e.tenDayDu ASC");
		}
		PagingContainerImpl pagingContainer = new PagingContainerImpl();
		try {
			em = emf.createEntityManager();
			Query queryCount = em.createQuery(sbCount.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			long numberOfRows = (long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// Negative values skip paging, so -1 and -1 return every matching row; the count is
			// always taken over the full result.
			if (firstRowIndex >= 0) {
				queryData.setFirstResult(firstRowIndex);
			}
			if (rowsInPage >= 0) {
				queryData.setMaxResults(rowsInPage);
			}
			cTDCThongTinCoSoLsList = queryData.getResultList();
			pagingContainer.setItems(cTDCThongTinCoSoLsList);
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTDCThongTinCoSoLs getById(int cTDCThongTinCoSoLsId) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			// Returns null when the id is unknown.
			CTDCThongTinCoSoLsImpl ctDCThongTinCoSoLsImpl = em.find(CTDCThongTinCoSoLsImpl.class,
					cTDCThongTinCoSoLsId);
			if (ctDCThongTinCoSoLsImpl != null) {
				ctDCThongTinCoSoLsImpl.getcTDCThongTinCoSo(); // load the lazy relation before the manager is closed
			}
			return ctDCThongTinCoSoLsImpl;

		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTDCThongTinCoSoLs cTDCThongTinCoSoLs) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// On failure the rollback leaves nothing written and false is returned.
				em.persist(cTDCThongTinCoSoLs);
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

	@Override
	public boolean update(CTDCThongTinCoSoLs cTDCThongTinCoSoLs) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(cTDCThongTinCoSoLs);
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

	@Override
	public int removeCTDC(int cTDCThongTinCoSoLsId) {
		// The manager is created outside the try, so a failure to create it propagates without
		// reaching Utils.close.
		EntityManager em = emf.createEntityManager();
		int rowAffected = 0;
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCThongTinCoSoLs e where e.id = :id");
				query.setParameter("id", cTDCThongTinCoSoLsId);
				// The count is kept in a local and returned after finally; a failed delete returns
				// 0 from the catch, the same as an unknown id.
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

	@Override
	public boolean exist(String tenTiengViet, String soGpkd, int cTDCThongTinCoSoLsId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// A match on either the full name or the license number counts as a duplicate; both
			// arguments must be non-null, and the given id is excluded so an edited record does
			// not match itself.
			Query query = em.createQuery("select e from CTDCThongTinCoSoLs e where "
					+ " (lower(e.tenDayDu) = :tenDayDu or lower(e.soGpkd) = :soGpkd) "
					+ " and e.id <> :id");
			query.setParameter("tenDayDu", tenTiengViet.trim().toLowerCase());
			query.setParameter("soGpkd", soGpkd.trim().toLowerCase());
			query.setParameter("id", cTDCThongTinCoSoLsId);
			@SuppressWarnings("rawtypes")
			List list = query.getResultList();
			return !list.isEmpty() ? true : false;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<CTDCThongTinCoSoLs> getListCongTyChuaKhaiThac(int htPhamViKhaiThacId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Returns the rows whose parent id is not linked to the given scope in
			// HtPhamViKhaiThacCongTy, sorted by name; a scope with no links returns every row.
			Query query = em.createQuery("select e from CTDCThongTinCoSoLs e where e.cTDCThongTinCoSoId "
					+ "not in (select kt.ctdcThongTinCoSoId from HtPhamViKhaiThacCongTy as kt "
					+ " where kt.htPhamViKhaiThac.id = :htPhamViKhaiThacId)"
					+ " order by e.tenDayDu asc ");
			query.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<CTDCThongTinCoSoLs> getCTDCThongTinCoSoLsBySysUserId(int sysUserId) {
		List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsList = new ArrayList<CTDCThongTinCoSoLs>();
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder sbData = new StringBuilder();
		// The joins only name the entities; the where clause links company, status rows, scope
		// links and scope, keeping registration status 1, status rows other than 7 and scopes
		// owned by the user. A company with several qualifying status rows or scopes would appear
		// once per combination, which distinct collapses.
		sbData.append("select distinct ct "
				+ "	from CTDCThongTinCoSoLs ct join CTDCTrangThaiCongTy ttct "
				+ " join HtPhamViKhaiThacCongTy pvct "
				+ " join HtPhamViKhaiThac pv "
				+ " where ct.cTDCThongTinCoSoId = pvct.ctdcThongTinCoSoId "
				+ " and ct.cTDCThongTinCoSoId = ttct.cTDCThongTinCoSoId and ct.trangThaiDangKy = 1 and ttct.trangThai <> 7 "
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

			cTDCThongTinCoSoLsList = queryData.getResultList();
		} finally {
			Utils.close(em);
		}
		return cTDCThongTinCoSoLsList;
	}
	
	
	public List<CTDCThongTinCoSoLs> searchThongTinCoSoLsList(Integer cTDCThongTinCoSoId) {

		String sql = "";

		EntityManager em = null;
		
		// With a null id no where clause is added, so every row is returned, newest ngayCapNhat
		// first.
		if (cTDCThongTinCoSoId != null) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.cTDCThongTinCoSoId = :cTDCThongTinCoSoId ";
		}
		

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"SELECT o FROM CTDCThongTinCoSoLs o " + sql + " ORDER BY o.ngayCapNhat DESC");
			if (cTDCThongTinCoSoId != null) {
				query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			}

			List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsList = null;
			if (query.getResultList() != null) {
				cTDCThongTinCoSoLsList = query.getResultList();
			}

			return cTDCThongTinCoSoLsList;

		} catch (Exception e) {

			// Any exception, including a query error, is swallowed and reported as null, so
			// callers must handle both null and an empty list.
			return null;
		} finally {
			Utils.close(em);
		}

	}
	
	/**
	 * Returns the history records with status 2 of the given company, newest first;
	 * an empty list when no company id is given.
	 */
	public List<CTDCThongTinCoSoLs> getCTDCThongTinCoSoLs(Integer cTDCThongTinCoSoId) {
		EntityManager em = null;
		List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsList = new ArrayList<>();
		String query = "SELECT o FROM CTDCThongTinCoSoLs o ";
		// No query runs and no manager opens when the id is null; otherwise the list is ordered by
		// id, highest first.
		if (cTDCThongTinCoSoId != null) {
			query += " WHERE o.cTDCThongTinCoSoId = :cTDCThongTinCoSoId and o.trangThai = 2";

			query += " order by o.id DESC";
			try {

				em = emf.createEntityManager();
				Query queryData = em.createQuery(query);

				if (cTDCThongTinCoSoId != null) {
					queryData.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
				}

				cTDCThongTinCoSoLsList = queryData.getResultList();
			} finally {
				Utils.close(em);
			}
		}

		return cTDCThongTinCoSoLsList;
	}
}
