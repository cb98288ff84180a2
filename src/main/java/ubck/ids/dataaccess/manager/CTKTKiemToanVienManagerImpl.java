/*
 * A stateless EJB managing CTKTKiemToanVien records through JPA, with each method opening its own
 * EntityManager from the injected factory and passing it to Utils.close in a finally block. The
 * search methods build JPQL text from whichever filters are supplied. search also returns a total
 * count, adds a deleted-flag filter and falls back to newest-first ordering. The write methods
 * accept lists and apply them in a single transaction, so a failure on any element rolls back the
 * whole batch and reports false or 0. removeCTKTKiemToanVien first deletes the CTKTKiemToanVienLs
 * rows that point at each record, then deletes the record itself. updatedanhsachKtv applies
 * inserts, updates and hides in that order within one transaction.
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

import ubck.ids.dataaccess.entity.CTKTKiemToanVienImpl;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVien;
import ubck.ids.dataaccess.manager.client.CTKTKiemToanVienManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTKTKiemToanVienManager")
public class CTKTKiemToanVienManagerImpl implements CTKTKiemToanVienManager{
	/**
	 * Container-injected factory; the only state kept between calls.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(Integer isdeleted, String hoTen, String soChungChi,
			Integer cTKTThongTinCoSoId, String orderName, String orderType,
			int firstRowIndex, int rowsInPage) {
		// Holds only the LIKE patterns; both the count and the data query are bound from it, so
		// their parameter sets must stay identical.
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from CTKTKiemToanVien e where 1=1");
		sbCount.append("select count(e) from CTKTKiemToanVien e where 1=1");

		// The flag is appended as a literal; passing null includes rows regardless of their
		// deleted value.
		if (isdeleted != null) {
			sbData.append(" and e.deleted = ").append(isdeleted);
			sbCount.append(" and e.deleted = ").append(isdeleted);
		}
		
		if (hoTen != null && !hoTen.isEmpty()) {
			sbData.append(" and lower(e.hoTen) like :hoTen");
			sbCount.append(" and lower(e.hoTen) like :hoTen");
			// Example: "Tran" becomes "%tran%", matched against the lowercased column.
			params.put("hoTen", "%" + hoTen.trim().toLowerCase() + "%");
		}
		if (soChungChi != null && !soChungChi.isEmpty()) {
			sbData.append(" and lower(e.soChungChi) like :soChungChi");
			sbCount.append(" and lower(e.soChungChi) like :soChungChi");
			params.put("soChungChi", "%" + soChungChi.trim().toLowerCase() + "%");
		}

		// An id of 0 is treated as no filter, like null.
		if (cTKTThongTinCoSoId != null && cTKTThongTinCoSoId != 0) {
			sbData.append(" and e.cTKTThongTinCoSoId = ").append(cTKTThongTinCoSoId);
			sbCount.append(" and e.cTKTThongTinCoSoId = ").append(cTKTThongTinCoSoId);
		}

		// orderName goes into the query text unbound, so it must pass isPropertyPath first.
		if (orderName != null && !orderName.isEmpty() && isPropertyPath(orderName)) {
			sbData.append(" order by e.").append(orderName).append(" ").append(orderDirection(orderType));
		}else{
			// Used when no sort is given or it is rejected: most recently updated first.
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
			// The count ignores ordering and paging, giving the total across all pages.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// Example: firstRowIndex 0 and rowsInPage 25 return the first 25 matching rows.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTKTKiemToanVien getById(int cTKTKiemToanVienId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// em.find returns null when the id is absent.
			return em.find(CTKTKiemToanVienImpl.class, cTKTKiemToanVienId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTKTKiemToanVien cTKTKiemToanVien) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(cTKTKiemToanVien);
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

	@Override
	public boolean update(List<CTKTKiemToanVien> cTKTKiemToanVienList) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// A null or empty list commits an empty transaction and still returns true;
				// otherwise every element is merged, and one failure rolls back all of them.
				if(cTKTKiemToanVienList != null && !cTKTKiemToanVienList.isEmpty()){
					for (CTKTKiemToanVien cTKTKiemToanVien : cTKTKiemToanVienList) {
						em.merge(cTKTKiemToanVien);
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

	@Override
	public int removeCTKTKiemToanVien(List<Integer> kiemToanVienIdList) {
		int rowAffected = 0;
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// For each id, the dependent CTKTKiemToanVienLs rows are deleted before the record
				// that they reference. Only the second delete's count is added, so ids [5, 7] that
				// both exist return 2, however many related rows went. Any failure undoes every id
				// and returns 0.
				if(kiemToanVienIdList != null && !kiemToanVienIdList.isEmpty()){
					for (Integer cTKTKiemToanVienId : kiemToanVienIdList) {
						Query query = em.createQuery("delete from CTKTKiemToanVienLs e where e.cTKTKiemToanVienId = :id");
						query.setParameter("id", cTKTKiemToanVienId);
						query.executeUpdate();
						query = em.createQuery("delete from CTKTKiemToanVien e where e.id = :id");
						query.setParameter("id", cTKTKiemToanVienId);
						rowAffected += query.executeUpdate();
					}
				}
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
	public boolean exist(String hoTen, String soChungChi, int cTKTKiemToanVienId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Same duplicate test as the related manager: a case-insensitive certificate match on
			// a row other than the given id; a null soChungChi throws at trim.
			Query query = em.createQuery("select e from CTKTKiemToanVien e where  lower(e.soChungChi) = :soChungChi and e.id <> :id");
			query.setParameter("soChungChi", soChungChi.trim().toLowerCase());
			query.setParameter("id", cTKTKiemToanVienId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<CTKTKiemToanVien> kiemToanVienSearchList(Integer isDeleted, String hoTen,
			String soChungChi, Integer cTKTThongTinCoSoId) {
		String sql = "";
		EntityManager em = null;
		
		// The deleted flag is joined into the text as a literal, while the other filters are bound
		// as named parameters below.
		if (isDeleted != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.deleted =" + isDeleted;
		}
		
		if (hoTen != null && !hoTen.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			// The value is bound exactly as passed, so the caller must supply any % wildcards.
			sql += "o.hoTen like :hoTen ";
		}
		if (soChungChi != null && !soChungChi.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.soChungChi like :soChungChi ";
		}

		if (cTKTThongTinCoSoId != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.cTKTThongTinCoSoId = :cTKTThongTinCoSoId ";
		}

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM CTKTKiemToanVien o "
					+ sql);
			if (hoTen != null && !hoTen.isEmpty()) {
				query.setParameter("hoTen", hoTen);
			}
			if (soChungChi != null && !soChungChi.isEmpty()) {
				query.setParameter("soChungChi", soChungChi);
			}

			if (cTKTThongTinCoSoId != null) {
				query.setParameter("cTKTThongTinCoSoId", cTKTThongTinCoSoId);
			}

			List<CTKTKiemToanVien> ctktKiemToanVienList = null;
			if (query.getResultList() != null) {
				ctktKiemToanVienList = query.getResultList();
			}
			return ctktKiemToanVienList;
		} catch (Exception ex) {
			return null;
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public List<CTKTKiemToanVien> getListKTVById(List<Integer> idKtvList) {
		EntityManager em = null;
		try {
			// A null or empty id list returns null without opening an EntityManager, so callers
			// must check for null.
			if(idKtvList == null || idKtvList.isEmpty()){
				return null;
			}else{
				em = emf.createEntityManager();
				Query query = em.createQuery("SELECT o FROM CTKTKiemToanVien o " + "WHERE o.id IN :idKtvList");
				query.setParameter("idKtvList", idKtvList);
				return query.getResultList();
			}
		}  finally {
			Utils.close(em);
		}
	}

	@Override
	public CTKTKiemToanVien searchKiemToanVienBySoChungChi(String soChungChiKTV) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Matches ignore case; when several rows share the number, the first returned is used,
			// and with no ORDER BY which one that is is not fixed.
			Query query = em.createQuery("select e from CTKTKiemToanVien e where  lower(e.soChungChi) = :soChungChi ");
			query.setParameter("soChungChi", soChungChiKTV.trim().toLowerCase());
			List<CTKTKiemToanVien> list = query.getResultList();
			if (list == null || list.isEmpty()) {
				return null;
			}
			return list.get(0);
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public List<CTKTKiemToanVien> searchKiemToanVienByCTKTId(Integer cTKTThongTinCoSoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Returns every record attached to the given CTKTThongTinCoSo id, with no deleted-flag
			// filter.
			Query query = em.createQuery("select e from CTKTKiemToanVien e where  e.cTKTThongTinCoSoId = :cTKTThongTinCoSoId ");
			query.setParameter("cTKTThongTinCoSoId", cTKTThongTinCoSoId);
			List<CTKTKiemToanVien> list = query.getResultList();
			return list;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Cập nhật lại danh sách kiểm toán viên đối với CTKT
	 * 
	 * @param danhSachKiemToanVienHopLe_Insert
	 *            Danh sách kiểm toán viên được thêm mới
	 * @param danhSachKiemToanVienHopLe_Update
	 *            Danh sách kiểm toán viên được cập nhật
	 * @param danhSachKiemToanVienHide
	 *            Danh sách kiểm toán viên được hide
	 * @return true nếu thành công, false nếu có lỗi
	 */
	@Override
	public boolean updatedanhsachKtv(
			List<Map<String, Object>> danhSachKiemToanVienHopLe_Insert,
			List<Map<String, Object>> danhSachKiemToanVienHopLe_Update,
			List<CTKTKiemToanVien> danhSachKiemToanVienHide) {
		EntityManager em = null;
		// ID của đối tượng KTV
		Integer id = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			try {
				et.begin();
				// Nếu Danh sách KTV được thêm mới tồn tại
				if (danhSachKiemToanVienHopLe_Insert != null
						&& !danhSachKiemToanVienHopLe_Insert.isEmpty()) {
					// Each map carries its record under the key "KTV"; null or empty maps and maps
					// without that entry are skipped.
					for (Map<String, Object> maps : danhSachKiemToanVienHopLe_Insert) {
						if (maps != null && !maps.isEmpty()) {
							CTKTKiemToanVien kiemToanVien = (CTKTKiemToanVien) maps
									.get("KTV");
							if (kiemToanVien != null) {
								em.persist(kiemToanVien);
								id = kiemToanVien.getId();
							}
						}
					}
				}
				// Nếu danh sách KTV được cập nhật tồn tại
				if (danhSachKiemToanVienHopLe_Update != null
						&& !danhSachKiemToanVienHopLe_Update.isEmpty()) {
					// Update entries are merged only after all inserts have been persisted, within
					// the same transaction.
					for (Map<String, Object> maps : danhSachKiemToanVienHopLe_Update) {
						if (maps != null && !maps.isEmpty()) {
							CTKTKiemToanVien kiemToanVien = (CTKTKiemToanVien) maps
									.get("KTV");
							if (kiemToanVien != null) {
								em.merge(kiemToanVien);
								id = kiemToanVien.getId();
							}
						}
					}
				}
				// Nếu Danh sách KTV được hide tồn tại
				if (danhSachKiemToanVienHide != null
						&& !danhSachKiemToanVienHide.isEmpty()) {
					// Hidden records are merged exactly as passed in, so any hiding change must
					// already be set on the objects by the caller.
					for (CTKTKiemToanVien cTKTKiemToanVien : danhSachKiemToanVienHide) {
						if (cTKTKiemToanVien != null) {
							em.merge(cTKTKiemToanVien);
						}
					}
				}
				et.commit();
			} catch (Exception e) {
				// A failure in any of the three lists rolls back every change made in this call,
				// and the method returns false.
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}
		return true;
	}

	/**
	 * Same rule as in the related manager: only dot-separated Java identifiers pass, so sort input
	 * cannot add other query text.
	 */
	private static boolean isPropertyPath(String name) {
		for (String part : name.split("\\.", -1)) {
			if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Only a trimmed "asc" or "desc" passes through; anything else becomes empty, leaving the
	 * default ascending order.
	 */
	private static String orderDirection(String orderType) {
		if (orderType != null) {
			String type = orderType.trim();
			if ("asc".equalsIgnoreCase(type) || "desc".equalsIgnoreCase(type)) {
				return type;
			}
		}
		return "";
	}
}
