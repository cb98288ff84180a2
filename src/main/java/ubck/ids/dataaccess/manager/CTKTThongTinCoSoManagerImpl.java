/*
 * Stores and queries audit-company records (CTKTThongTinCoSo) together with their auditors,
 * approval years and history rows, using JPA. Every method opens its own EntityManager from the
 * injected factory and hands it to Utils.close in a finally block, so no persistence context lives
 * between calls. Writes run inside an EntityTransaction that the method begins and commits itself.
 * On any exception the transaction is handed to Utils.rollback and the method returns null, false
 * or 0 instead of throwing. The only state shared between calls is the factory.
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

import ubck.ids.dataaccess.entity.CTKTThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;
import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.CTKTThongTinCoSoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTKTThongTinCoSoManager")

public class CTKTThongTinCoSoManagerImpl implements CTKTThongTinCoSoManager {
	/**
	 * Factory for the idsDataAccessClient unit; methods create a short-lived EntityManager from it
	 * per call and do not share managers across calls.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	public PagingContainer search(String tenVietTat, String tenTiengViet,
			String giayDKKD, String quyetDinhChapThuan,String hoTen,String soChungChi, Integer namChapThuan, String orderName, String orderType,
			int firstRowIndex, int rowsInPage) {

		// The count and data queries get the same filter clauses and the same named parameters
		// from this map, so the total row count always matches the filtered result set.
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// tim kiem theo hoi vien cong ty kiem toan
		sbData.append("select distinct e from CTKTThongTinCoSo e  left join e.lstCTKTKiemToanVien ktv left join e.lstCTKTNamChapThuan nct where 1 = 1");
		// count(distinct e) counts companies, not joined rows: a company with three matching
		// auditors yields three join rows but adds 1 to the total.
		sbCount.append("select count(distinct e) from CTKTThongTinCoSo e  left join e.lstCTKTKiemToanVien ktv left join e.lstCTKTNamChapThuan nct where 1 = 1");
		 

		// The emptiness check runs before trim, so a value of "  " passes and becomes "%%", which
		// matches every non-null value.
		if (tenVietTat != null && !tenVietTat.isEmpty()) {
			sbData.append(" and lower(e.tenVietTat) like :tenVietTat");
			sbCount.append(" and lower(e.tenVietTat) like :tenVietTat");
			// Wildcards on both sides plus lower() give a case-insensitive substring match, e.g. "
			// ABC " becomes "%abc%".
			params.put("tenVietTat", "%"+ tenVietTat.trim().toLowerCase() + "%");
		}
		
		if (tenTiengViet != null && !tenTiengViet.isEmpty()) {
			sbData.append(" and lower(e.tenTiengViet) like :tenTiengViet");
			sbCount.append(" and lower(e.tenTiengViet) like :tenTiengViet");
			params.put("tenTiengViet", "%"+ tenTiengViet.trim().toLowerCase() + "%");
		}
		if (giayDKKD != null && !giayDKKD.isEmpty()) {
			sbData.append(" and lower(e.giayDKKD) like :giayDKKD");
			sbCount.append(" and lower(e.giayDKKD) like :giayDKKD");
			params.put("giayDKKD", "%"+ giayDKKD.trim().toLowerCase() + "%");
		}
		
		if (quyetDinhChapThuan != null && !quyetDinhChapThuan.isEmpty()) {
			sbData.append(" and lower(e.quyetDinhChapThuan) like :quyetDinhChapThuan");
			sbCount.append(" and lower(e.quyetDinhChapThuan) like :quyetDinhChapThuan");
			params.put("quyetDinhChapThuan", "%"+ quyetDinhChapThuan.trim().toLowerCase() + "%");
		}
		
		
		if (hoTen != null && !hoTen.isEmpty()) {
			sbData.append(" and lower(ktv.hoTen) like :hoTen");
			sbCount.append(" and lower(ktv.hoTen) like :hoTen");
			params.put("hoTen", "%"+ hoTen.trim().toLowerCase() + "%");
		}
		
		if (soChungChi != null && !soChungChi.isEmpty()) {
			sbData.append(" and lower(ktv.soChungChi) like :soChungChi");
			sbCount.append(" and lower(ktv.soChungChi) like :soChungChi");
			params.put("soChungChi", "%"+ soChungChi.trim().toLowerCase() + "%");
		}
		

		// A null or 0 year means no year filter; the Integer is appended as digits, so it adds no
		// parameter.
		if (namChapThuan != null && namChapThuan!=0 ) {
			sbData.append(" and nct.namChapThuan =" +namChapThuan);
			sbCount.append(" and nct.namChapThuan ="+namChapThuan);		
		}
		
		// Links the auditor alias to the company through its foreign-key field whenever an auditor
		// filter is present.
		if ((hoTen != null && !hoTen.isEmpty()) || (soChungChi !=null && !soChungChi.isEmpty())) {
			sbData.append(" and  e.id = ktv.cTKTThongTinCoSoId");
			sbCount.append(" and  e.id = ktv.cTKTThongTinCoSoId");
		}
		
		if (namChapThuan != null && namChapThuan!=0 ) {
			sbData.append(" and  e.id = nct.cTKTThongTinCoSoId");
			sbCount.append(" and  e.id = nct.cTKTThongTinCoSoId");
		}

		

		// the sort field and direction go into the query text, so only plain identifiers are accepted
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			// Any orderType other than "desc" (trimmed, any case), including null, sorts
			// ascending.
			String direction = "desc".equalsIgnoreCase(orderType == null ? null : orderType.trim()) ? "DESC" : "ASC";
			sbData.append(" order by e." + orderName + " " + direction);
		} else {
			// Without a usable sort field, the newest updates come first.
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

			// The count is taken before the page is fetched, so the container reports the full
			// filtered total even when the page is shorter.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());

			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}

			// Zero-based paging: firstRowIndex 20 with rowsInPage 10 returns the 21st to 30th
			// companies.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}
       
	
	
	@Override
	public CTKTThongTinCoSoImpl getById(int cTKTThongTinCoSoId) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();
			// Fetch joins load auditors and approval years in the same query, so the returned
			// entity has both collections filled after the manager is closed.
			Query query = em
					.createQuery("select e from CTKTThongTinCoSo e left join fetch e.lstCTKTKiemToanVien left join fetch e.lstCTKTNamChapThuan " 
							+ " where e.id=:id");
			query.setParameter("id", cTKTThongTinCoSoId);

			List<?> list = query.getResultList();

			// Returns null when no company has this id; otherwise the first row, since the joins
			// can repeat the same entity.
			if (list.isEmpty()) {
				return null;
				
			} else {
				return (CTKTThongTinCoSoImpl) list.get(0);
			}

		} finally {
			Utils.close(em);
		}

	}

	

	public Integer insert(CTKTThongTinCoSo cTKTThongTinCoSo,
			CTKTThongTinCoSoLs cTKTThongTinCoSoLs) {
		EntityManager em = null;
		Integer id = null;

		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				// The id is read right after persist; if the provider has not assigned it yet, it
				// is null and the history row is skipped.
				em.persist(cTKTThongTinCoSo);

				id = cTKTThongTinCoSo.getId();

				if (id != null && cTKTThongTinCoSoLs != null) {
					// The history row is linked to the new company's id before it is persisted,
					// and both are committed in one transaction.
					cTKTThongTinCoSoLs.setcTKTThongTinCoSoId(id);
					em.persist(cTKTThongTinCoSoLs);
				}

				et.commit();
				return id;
			} catch (Exception e) {
				Utils.rollback(et);
				// Any failure rolls back both the company and its history row and returns null.
				return null;
			}
		} finally {
			Utils.close(em);
		}
	}

	public boolean update(CTKTThongTinCoSo cTKTThongTinCoSo,
			List<CTKTKiemToanVienLs> kiemToanVienListLs,
			CTKTThongTinCoSoLs cTKTThongTinCoSoLs) {
		EntityManager em = null;
		Integer id = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				// The company is merged, but a new history row is always persisted, and the
				// auditor history rows are linked to that history id, not to the company id.
				em.merge(cTKTThongTinCoSo);

				if (cTKTThongTinCoSoLs != null) {

					em.persist(cTKTThongTinCoSoLs);

					id = cTKTThongTinCoSoLs.getId();

					if (id != null && kiemToanVienListLs != null
							&& !kiemToanVienListLs.isEmpty()) {

						for (CTKTKiemToanVienLs cTKTKiemToanVienLs : kiemToanVienListLs) {
							cTKTKiemToanVienLs.setcTKTThongTinCoSoLsId(id);
							em.persist(cTKTKiemToanVienLs);
						}

					}

				}

				et.commit();
			} catch (Exception e) {
				Utils.rollback(et);
				// Returns false on any failure after rollback; true only after commit.
				return false;
			}
		} finally {
			Utils.close(em);
		}

		return true;
	}

	
	public int removeCTKTThongTinCoSo(int cTKTThongTinCoSoId) {
		// The manager is created outside the try, so if creation fails there is nothing for the
		// finally block to close.
		EntityManager em = emf.createEntityManager();
		int result = 0;
		try {
			EntityTransaction et = em.getTransaction();

			try {
				et.begin();

				// Dependent rows (approval years, auditor history, auditors, company history) are
				// bulk-deleted before the company row, so nothing still points at the company when
				// it is removed.
				Query query = em
						.createQuery("delete from CTKTNamChapThuan e where e.cTKTThongTinCoSoId = :id");
				query.setParameter("id", cTKTThongTinCoSoId);
				query.executeUpdate();

				query = em
						.createQuery("delete from CTKTKiemToanVienLs e where e.cTKTThongTinCoSoId = :id");
				query.setParameter("id", cTKTThongTinCoSoId);
				query.executeUpdate();

				query = em
						.createQuery("delete from CTKTKiemToanVien e where e.cTKTThongTinCoSoId = :id");
				query.setParameter("id", cTKTThongTinCoSoId);
				query.executeUpdate();

				query = em
						.createQuery("delete from CTKTThongTinCoSoLs e where e.cTKTThongTinCoSoId = :id");
				query.setParameter("id", cTKTThongTinCoSoId);
				query.executeUpdate();

				query = em
						.createQuery("delete from CTKTThongTinCoSo e where e.id = :id");
				query.setParameter("id", cTKTThongTinCoSoId);
				// Only the last delete's count is returned: 1 when the company existed, 0 when it
				// did not or when any step failed.
				int rowAffected = query.executeUpdate();

				et.commit();

				result = rowAffected;

			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}

		return result;
	}

	
	public boolean exist(String giayDKKD, int cTKTThongTinCoSoId) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();
			Query query = em
					.createQuery("select e from CTKTThongTinCoSo e where  lower(e.giayDKKD) = :giayDKKD "
							+ " and e.id <> :id");

			// giayDKKD must be non-null because it is trimmed before the query runs; the match is
			// exact and ignores case.
			query.setParameter("giayDKKD", giayDKKD.trim().toLowerCase());

			// Excluding the given id lets an edit check for duplicates without matching its own
			// row; passing an id no company has checks against all companies.
			query.setParameter("id", cTKTThongTinCoSoId);

			List<?> list = query.getResultList();

			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	public boolean updateCongTyKiemToanChapThuan(List<CTKTThongTinCoSo> listThongTinCoSoUpdate) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				// A null list throws inside the transaction block, so it is rolled back and the
				// method returns false; an empty list commits nothing and returns true.
				if (!listThongTinCoSoUpdate.isEmpty()) {
					for (CTKTThongTinCoSo thongTinCoSo : listThongTinCoSoUpdate) {
						em.merge(thongTinCoSo);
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

	public List<CTKTThongTinCoSo> searchListCTKTThongTinCoSo(String tenTiengViet) {
		String sql = "";
		EntityManager em = null;

		// With no name the query has no WHERE clause and returns every company.
		if (tenTiengViet != null && !tenTiengViet.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.tenTiengViet like :tenTiengViet ";
		}
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM CTKTThongTinCoSo o "+ sql);
			if (tenTiengViet != null && !tenTiengViet.isEmpty()) {
				// The name is bound as given, with no wildcards or case folding, so like behaves
				// as an exact match unless the caller includes % or _.
				query.setParameter("tenTiengViet", tenTiengViet);
			}
			List<CTKTThongTinCoSo> ctktThongTinCoSoList = null;
			if (query.getResultList() != null) {
				ctktThongTinCoSoList = query.getResultList();
			}
			return ctktThongTinCoSoList;
		} catch (Exception e) {
			// Any query error gives null, the same result a caller may otherwise read as no data.
			return null;
		} finally {
			Utils.close(em);
		}
	}

	public CTKTThongTinCoSo searchCTKTByGiayDKKD(String giayDKKD) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();
			// Case-insensitive exact match on the trimmed registration number; returns the first
			// match or null.
			Query query = em.createQuery("select e from CTKTThongTinCoSo e where  lower(e.giayDKKD) = :giayDKKD ");

			query.setParameter("giayDKKD", giayDKKD.trim().toLowerCase());

			List<CTKTThongTinCoSo> list = query.getResultList();

			if (list == null || list.isEmpty()) {
				return null;
			} else {
				return list.get(0);
			}
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Each map carries the company under "CTKT", an optional history row under "CTKTLS" and an
	 * optional list of approval years under "CTKTNamCT_LIST". Both lists run in one transaction,
	 * so any failure undoes all inserts and updates and returns false.
	 */
	public boolean updateDanhSachCTKT(
			List<Map<String, Object>> danhSachCTKTHopLe_Insert,
			List<Map<String, Object>> danhSachCTKTHopLe_Update) {
		EntityManager em = null;
		Integer id = null;

		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				if (danhSachCTKTHopLe_Insert != null
						&& !danhSachCTKTHopLe_Insert.isEmpty()) {
					for (Map<String, Object> maps : danhSachCTKTHopLe_Insert) {
						if (maps == null || maps.isEmpty()) {
							continue;
						}
						CTKTThongTinCoSo cTKTThongTinCoSo = (CTKTThongTinCoSo) maps
								.get("CTKT");
						if (cTKTThongTinCoSo != null) {
							// New companies are persisted first so their id can be written into
							// the history row and each approval year before those are persisted.
							em.persist(cTKTThongTinCoSo);
							id = cTKTThongTinCoSo.getId();
							if (id != null) {
								CTKTThongTinCoSoLs cTKTThongTinCoSoLs = (CTKTThongTinCoSoLs) maps
										.get("CTKTLS");
								if (cTKTThongTinCoSoLs != null) {
									cTKTThongTinCoSoLs
											.setcTKTThongTinCoSoId(id);
									em.persist(cTKTThongTinCoSoLs);
								}
								@SuppressWarnings("unchecked")
								List<CTKTNamChapThuan> danhSachNamChapThuan = (List<CTKTNamChapThuan>) maps
										.get("CTKTNamCT_LIST");
								if (danhSachNamChapThuan != null
										&& !danhSachNamChapThuan.isEmpty()) {
									for (CTKTNamChapThuan cTKTNamChapThuan : danhSachNamChapThuan) {
										cTKTNamChapThuan
												.setcTKTThongTinCoSoId(id);
										em.persist(cTKTNamChapThuan);
									}
								}
							}
						}
						// id is cleared after each map so a company without an id never reuses the
						// previous map's id.
						id = null;
					}
				}

				if (danhSachCTKTHopLe_Update != null
						&& !danhSachCTKTHopLe_Update.isEmpty()) {
					id = null;
					for (Map<String, Object> maps : danhSachCTKTHopLe_Update) {
						if (maps == null || maps.isEmpty()) {
							continue;
						}
						CTKTThongTinCoSo cTKTThongTinCoSo = (CTKTThongTinCoSo) maps
								.get("CTKT");
						if (cTKTThongTinCoSo != null) {
							// The id is read from the passed object rather than from the merged
							// copy, so the object must already carry its key for its children to
							// be written.
							em.merge(cTKTThongTinCoSo);
							id = cTKTThongTinCoSo.getId();
							if (id != null) {
								CTKTThongTinCoSoLs cTKTThongTinCoSoLs = (CTKTThongTinCoSoLs) maps
										.get("CTKTLS");
								if (cTKTThongTinCoSoLs != null) {
									cTKTThongTinCoSoLs
											.setcTKTThongTinCoSoId(id);
									em.persist(cTKTThongTinCoSoLs);
								}
								@SuppressWarnings("unchecked")
								List<CTKTNamChapThuan> danhSachNamChapThuan = (List<CTKTNamChapThuan>) maps
										.get("CTKTNamCT_LIST");
								// A non-empty year list replaces all stored years for the company:
								// the old rows are bulk-deleted and the new ones persisted. A
								// missing or empty list leaves the stored years untouched.
								if (danhSachNamChapThuan != null
										&& !danhSachNamChapThuan.isEmpty()) {
									Query query;
									query = em
											.createQuery("delete from CTKTNamChapThuan e where e.cTKTThongTinCoSoId = :id");
									query.setParameter("id", id);
									query.executeUpdate();
									for (CTKTNamChapThuan cTKTNamChapThuan : danhSachNamChapThuan) {
										// Null year entries are skipped here. The insert branch
										// has no such check.
										if (cTKTNamChapThuan == null) {
											continue;
										}
										cTKTNamChapThuan
												.setcTKTThongTinCoSoId(id);
										em.persist(cTKTNamChapThuan);
									}
								}
							}
						}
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
}
