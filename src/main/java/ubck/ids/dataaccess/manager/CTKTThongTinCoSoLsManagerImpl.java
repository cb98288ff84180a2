/*
 * Handles data access for the history records of a company's base info (CTKTThongTinCoSoLs) and
 * their linked auditor and approval-year collections. search builds matching data and count JPQL
 * strings from optional text filters and binds their values by name through a shared parameter
 * map, then pages the data query. Each method opens its own EntityManager and hands it to
 * Utils.close in a finally block. Writes run in resource-local transactions that roll back and
 * report false or 0 on any exception. getById fetch-joins both collections so they are loaded
 * before the EntityManager is closed.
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

import ubck.ids.dataaccess.entity.CTKTThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.CTKTThongTinCoSoLsManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTKTThongTinCoSoLsManager")
public class CTKTThongTinCoSoLsManagerImpl implements CTKTThongTinCoSoLsManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String tenVietTat, String tenTiengViet, String giayDKKD, String quyetDinhChapThuan,
			String hoTen, String soChungChi, String orderName, String orderType, int firstRowIndex, int rowsInPage) {

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// tim kiem theo kiem toan vien cua lich su cong ty kiem toan
		sbData.append("select distinct e from CTKTThongTinCoSoLs e left join e.lstCTKTKiemToanVienLs ktv where 1 = 1");
		// The left join keeps companies without any auditor when no auditor filter is set.
		// distinct in both queries makes a company with several matching auditors count and list
		// once, so the total and the page agree.
		sbCount.append("select count(distinct e) from CTKTThongTinCoSoLs e left join e.lstCTKTKiemToanVienLs ktv where 1 = 1");

		if (tenVietTat != null && !tenVietTat.isEmpty()) {
			sbData.append(" and lower(e.tenVietTat) like :tenVietTat");
			sbCount.append(" and lower(e.tenVietTat) like :tenVietTat");
			// Each filter is a case-insensitive substring match. For example, " ABC " becomes
			// "%abc%". The empty check runs before trim, so input of only spaces becomes "%%" and
			// matches any non-null value.
			params.put("tenVietTat", "%" + tenVietTat.trim().toLowerCase() + "%");
		}

		if (tenTiengViet != null && !tenTiengViet.isEmpty()) {
			sbData.append(" and lower(e.tenTiengViet) like :tenTiengViet");
			sbCount.append(" and lower(e.tenTiengViet) like :tenTiengViet");
			params.put("tenTiengViet", "%" + tenTiengViet.trim().toLowerCase() + "%");
		}

		if (giayDKKD != null && !giayDKKD.isEmpty()) {
			sbData.append(" and lower(e.giayDKKD) like :giayDKKD");
			sbCount.append(" and lower(e.giayDKKD) like :giayDKKD");
			params.put("giayDKKD", "%" + giayDKKD.trim().toLowerCase() + "%");
		}

		if (quyetDinhChapThuan != null && !quyetDinhChapThuan.isEmpty()) {
			sbData.append(" and lower(e.quyetDinhChapThuan) like :quyetDinhChapThuan");
			sbCount.append(" and lower(e.quyetDinhChapThuan) like :quyetDinhChapThuan");
			params.put("quyetDinhChapThuan", "%" + quyetDinhChapThuan.trim().toLowerCase() + "%");
		}

		if (hoTen != null && !hoTen.isEmpty()) {
			// Auditor filters go through the join, so only companies with at least one auditor
			// whose name or certificate number matches are kept.
			sbData.append(" and lower(ktv.hoTen) like :hoTen");
			sbCount.append(" and lower(ktv.hoTen) like :hoTen");
			params.put("hoTen", "%" + hoTen.trim().toLowerCase() + "%");
		}

		if (soChungChi != null && !soChungChi.isEmpty()) {
			sbData.append(" and lower(ktv.soChungChi) like :soChungChi");
			sbCount.append(" and lower(ktv.soChungChi) like :soChungChi");
			params.put("soChungChi", "%" + soChungChi.trim().toLowerCase() + "%");
		}

		// the sort field and direction go into the query text, so only plain identifiers are accepted
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			// Only "desc", in any case and with surrounding spaces trimmed, gives DESC. Null,
			// empty or any other text gives ASC.
			String direction = "desc".equalsIgnoreCase(orderType == null ? null : orderType.trim()) ? "DESC" : "ASC";
			sbData.append(" order by e." + orderName + " " + direction);
		} else {
			// Without a valid sort field the newest updated records come first.
			sbData.append(" order by e.ngayCapNhat DESC");
		}

		EntityManager em = null;

		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			em = emf.createEntityManager();

			Query queryCount = em.createQuery(sbCount.toString());

			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}

			// The list parameters are bound to both queries from the same map, so the count and
			// the data always use identical filter values.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());

			for (Map.Entry<String, Object> entry : params.entrySet()) {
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

	@Override
	public List<CTKTThongTinCoSoLs> searchListCTKTThongTinCoSoLs(Integer cTKTThongTinCoSoId) {

		String sql = "";

		EntityManager em = null;

		if (cTKTThongTinCoSoId != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql = sql + " AND ";
			}
			sql = sql + "o.cTKTThongTinCoSoId = :cTKTThongTinCoSoId ";
		}

		try {
			StringBuilder sb = new StringBuilder();
			// Newest updated history entries come first. A null id lists every history row.
			sb.append("SELECT o FROM CTKTThongTinCoSoLs o ").append(sql).append(" ORDER BY o.ngayCapNhat DESC");

			em = emf.createEntityManager();

			Query query = em.createQuery(sb.toString());

			if (cTKTThongTinCoSoId != null) {
				query.setParameter("cTKTThongTinCoSoId", cTKTThongTinCoSoId);
			}
			List<CTKTThongTinCoSoLs> ctktThongTinCoSoLsList = null;

			if (query.getResultList() != null) {

				ctktThongTinCoSoLsList = query.getResultList();
			}

			return ctktThongTinCoSoLsList;
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}

	}

	@Override
	public boolean updateCongTyKiemToanChapThuanLs(List<CTKTThongTinCoSoLs> listThongTinCoSoLsUpdate) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				// A null list throws here inside the try, so it is rolled back and reported as
				// false. All merges share one transaction, so either every item is saved or none
				// is.
				if (!listThongTinCoSoLsUpdate.isEmpty()) {
					for (CTKTThongTinCoSoLs thongTinCoSoLs : listThongTinCoSoLsUpdate) {
						em.merge(thongTinCoSoLs);
					}
				}

				et.commit();
			} catch (Exception e) {
				e.printStackTrace();
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}

		return true;
	}

	@Override
	public CTKTThongTinCoSoLs getById(int cTKTThongTinCoSoLsId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from CTKTThongTinCoSoLs e left join fetch e.lstCTKTKiemToanVienLs left join fetch e.lstCTKTNamChapThuan where e.id=:id");
			query.setParameter("id", cTKTThongTinCoSoLsId);
			List<?> list = query.getResultList();
			if (list.isEmpty()) {
				return null;
			} else {
				return (CTKTThongTinCoSoLsImpl) list.get(0);
			}
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTKTThongTinCoSoLs cTKTThongTinCoSoLs) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.persist(cTKTThongTinCoSoLs);

				et.commit();
			} catch (Exception ex) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}

		return true;
	}

	@Override
	public boolean update(CTKTThongTinCoSoLs cTKTThongTinCoSoLs) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.merge(cTKTThongTinCoSoLs);

				et.commit();
			} catch (Exception ex) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}

		return true;
	}

	@Override
	public int removeCTKTThongTinCoSoLs(int cTKTThongTinCoSoLsId) {
		EntityManager em = emf.createEntityManager();
		int rowAffected = 0;
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTKTThongTinCoSoLs e where e.id = :id");
				query.setParameter("id", cTKTThongTinCoSoLsId);
				// executeUpdate reports the rows deleted, so 0 also means no row had that id. A
				// bulk delete bypasses the persistence context and cascades, so linked rows are
				// not removed by JPA here.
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
	public boolean exist(String tenVietTat, String tenTiengViet, String tenTiengAnh, int cTKTThongTinCoSoLsId) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("select e from CTKTThongTinCoSoLs e where "
					+ " (lower(e.tenVietTat) = :tenVietTat or lower(e.tenTiengViet) = :tenTiengViet or lower(e.tenTiengAnh) = :tenTiengAnh)"
					+ " and e.id <> :id");

			query.setParameter("tenVietTat", tenVietTat.trim().toLowerCase());
			query.setParameter("tenTiengViet", tenTiengViet.trim().toLowerCase());
			query.setParameter("tenTiengAnh", tenTiengAnh.trim().toLowerCase());

			query.setParameter("id", cTKTThongTinCoSoLsId);

			List<?> list = query.getResultList();

			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}
}
