/*
 * A stateless EJB that reads and writes CTDCCoDong records with JPQL. Each call opens its own
 * EntityManager from the injected factory and closes it through Utils.close in a finally block, so
 * the factory is the only state shared between calls. Searches build a data query and a count
 * query side by side with the same filters, so the page and the total agree. Writes run in a
 * resource-local EntityTransaction; any exception is rolled back through Utils.rollback and
 * reported as null, false or 0. Two lookups split long id lists into bound groups of 100 joined by
 * or.
 */
package ubck.ids.dataaccess.manager;

import java.util.ArrayList;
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

import ubck.ids.dataaccess.entity.CTDCCoDongImpl;
import ubck.ids.dataaccess.entity.client.CTDCCDChucVu;
import ubck.ids.dataaccess.entity.client.CTDCCoDong;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.manager.client.CTDCCoDongManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCCoDongManager")
public class CTDCCoDongManagerImpl implements CTDCCoDongManager {
	/**
	 * Injected by the container. Every method creates a short-lived EntityManager from it, so
	 * entities returned to callers are detached.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, List<String> loaiCoDongList, String hoTen,
			List<Integer> dmChucDanhListId, Integer tinhTrang, String orderName, String orderType, int firstRowIndex,
			int rowsInPage) {
		// The position filter runs first. It resolves the chosen dmChucDanhId values into the
		// CTDCCoDong ids that hold every one of them, before the main query is built.
		List<CTDCCDChucVu> listChucDanh = new ArrayList<>();
		if (dmChucDanhListId != null && !dmChucDanhListId.isEmpty()) {

			String sql = "";
			EntityManager em = null;
			sql += " WHERE o.dmChucDanhId in :dmChucDanhListId ";
			try {
				em = emf.createEntityManager();
				Query query = em.createQuery("SELECT o FROM CTDCCDChucVu o " + sql);
				if (dmChucDanhListId != null && !dmChucDanhListId.isEmpty())
					query.setParameter("dmChucDanhListId", dmChucDanhListId);
				// A failure here is caught and leaves listChucDanh empty, which then leads to the
				// empty early return below.
				listChucDanh = query.getResultList();
			} catch (Exception e) {
			} finally {
				Utils.close(em);
			}

		}
		List<Integer> listCoDongId = new ArrayList<>();
		Map<Integer, Integer> intMapId = new HashMap<>();

		// chi giu nhung co dong co du tat ca cac chuc danh da chon
		if (listChucDanh != null && !listChucDanh.isEmpty()) {
			// The first pass counts rows per cTDCCoDongId. For example, if the selected ids are
			// [3, 7], owner 10 with rows for 3 and 7 reaches 2 and owner 11 with only 3 reaches 1.
			for (CTDCCDChucVu cTDCCDChucVu : listChucDanh) {
				Integer i = 0;
				if (intMapId.get(cTDCCDChucVu.getcTDCCoDongId()) != null) {
					i = intMapId.get(cTDCCDChucVu.getcTDCCoDongId());
				}
				intMapId.put(cTDCCDChucVu.getcTDCCoDongId(), i + 1);
			}
			// The second pass keeps owners whose count equals the number of selected ids, so owner
			// 10 is kept and owner 11 is dropped. A kept owner is added once per matching row, so
			// listCoDongId may repeat ids, which the in clause tolerates.
			for (CTDCCDChucVu cTDCCDChucVu : listChucDanh) {
				if (intMapId.get(cTDCCDChucVu.getcTDCCoDongId()) != null
						&& intMapId.get(cTDCCDChucVu.getcTDCCoDongId()) == dmChucDanhListId.size()) {
					listCoDongId.add(cTDCCDChucVu.getcTDCCoDongId());
				}
			}
		}

		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// Both queries start with "where 1 = 1" so each optional filter can just append " and
		// ...". The count uses count(distinct e) to match the distinct select.
		sbData.append("select distinct e from CTDCCoDong e  where 1 = 1");
		sbCount.append("select count(distinct e)" + "from CTDCCoDong e  where 1 = 1");
		if (loaiCoDongList != null && !loaiCoDongList.isEmpty()) {
			int i = 0;
			// Each entry gets its own numbered parameter, loaiCoDong0, loaiCoDong1 and so on, and
			// the clauses are ANDed. For ["a","b"], a row must contain both "a" and "b" in
			// lower(e.loaiCoDong).
			for (String loaiCoDong : loaiCoDongList) {
				sbData.append(" and lower(e.loaiCoDong) like :loaiCoDong" + i);
				sbCount.append(" and lower(e.loaiCoDong) like :loaiCoDong" + i);
				params.put("loaiCoDong" + i,
						"%" + loaiCoDongList.get(i).trim().toLowerCase() + "%");
				i += 1;
			}
		}

		// A position filter that matched nobody returns a container with 0 rows and no items set,
		// without running either main query.
		if (dmChucDanhListId != null && !dmChucDanhListId.isEmpty()) {
			if (listCoDongId == null || listCoDongId.isEmpty()) {
				PagingContainerImpl pagingContainer = new PagingContainerImpl();
				pagingContainer.setNumberOfRows(0L);
				return pagingContainer;
			}
			sbData.append(" and e.id in :listCoDongId");
			sbCount.append(" and e.id in :listCoDongId");
			params.put("listCoDongId", listCoDongId);
		}
		if (cTDCThongTinCoSoId != null) {
			sbData.append(" and e.cTDCThongTinCoSoId = " + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId = " + cTDCThongTinCoSoId);
		}
		if (hoTen != null && !hoTen.isEmpty()) {
			sbData.append(" and lower(e.hoTen) like :hoTen");
			sbCount.append(" and lower(e.hoTen) like :hoTen");
			params.put("hoTen", "%" + hoTen.trim().toLowerCase() + "%");
		}
		// A tinhTrang of 0 is treated like null and adds no status filter.
		if (tinhTrang != null && tinhTrang != 0) {
			sbData.append(" and e.tinhTrang = " + tinhTrang);
			sbCount.append(" and e.tinhTrang = " + tinhTrang);
		}
		// chi cho phep ten truong va chieu sap xep hop le de tranh chen cau lenh
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z0-9_.]+")
				&& (orderType == null || orderType.isEmpty() || "asc".equalsIgnoreCase(orderType)
						|| "desc".equalsIgnoreCase(orderType))) {
			// A null or empty orderType leaves only the field name, which JPQL sorts ascending.
			// Ordering is added to the data query only, since the count does not need it.
			sbData.append(" order by e." + orderName + " " + (orderType == null ? "" : orderType));
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}
		EntityManager em = null;

		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			em = emf.createEntityManager();

			// The count runs first. The same params map is bound to both queries, so every
			// placeholder must appear in both texts, which each filter above ensures by appending
			// to sbData and sbCount together.
			Query queryCount = em.createQuery(sbCount.toString());
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// firstRowIndex is a zero-based offset and rowsInPage the page size; for example, the
			// third page of 20 uses 40 and 20. Exceptions from these queries propagate to the
			// caller, and the finally block still closes the EntityManager.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {

			Utils.close(em);
		}
	}

	@Override
	public CTDCCoDong getById(int cTDCCoDongId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Both child collections are fetch-joined so they are loaded before the EntityManager
			// closes. The join can repeat the parent row, so only the first element is returned.
			// Null is returned when no row has that id.
			Query query = em.createQuery("select e from CTDCCoDong e "
					+ "left join fetch e.lstCTDCCDChucVu " + "left join fetch e.lstCTDCCDGiayTo " + "where e.id=:id");
			query.setParameter("id", cTDCCoDongId);

			List<?> list = query.getResultList();
			if (list.isEmpty())
				return null;

			return (CTDCCoDongImpl) list.get(0);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public Integer insert(CTDCCoDong cTDCCoDong) {
		EntityManager em = null;
		Integer id = null;
		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.persist(cTDCCoDong);
				// The id is read after persist but before commit. On any failure the method
				// returns null instead of it.
				id = cTDCCoDong.getId();

				et.commit();
			} catch (Exception e) {
				Utils.rollback(et);
				return null;
			}
		} finally {
			Utils.close(em);
		}
		return id;
	}

	@Override
	public boolean update(CTDCCoDong cTDCCoDong) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				// merge copies the given state onto a managed instance; the argument itself stays
				// unmanaged. True means the commit succeeded.
				em.merge(cTDCCoDong);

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
	public int removeCoDong(int cTDCCoDongId) {
		// Rows in CTDCCDChucVu and CTDCCDGiayTo that point to the owner are deleted before the
		// owner itself. All three bulk deletes commit or roll back together.
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				Query query = em.createQuery("delete from CTDCCDChucVu e where e.cTDCCoDongId = :id");
				query.setParameter("id", cTDCCoDongId);
				query.executeUpdate();

				query = em.createQuery("delete from CTDCCDGiayTo e where e.cTDCCoDongId = :id");
				query.setParameter("id", cTDCCoDongId);
				query.executeUpdate();

				query = em.createQuery("delete from CTDCCoDong e where e.id = :id");
				query.setParameter("id", cTDCCoDongId);
				int rowAffected = query.executeUpdate();

				et.commit();
				// The result counts only the owner row: 1 if it existed, and 0 if it was absent or
				// anything failed.
				return rowAffected;
			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean exist(String hoTen, Integer cTDCThongTinCoSoId, int cTDCCoDongId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Matches hoTen exactly, ignoring case and outer spaces, within the same
			// cTDCThongTinCoSoId. It excludes the record with the given id, so an update does not
			// collide with itself. A null hoTen throws from trim before the query runs.
			Query query = em.createQuery("select e from CTDCCoDong e where  (lower(e.hoTen) = :hoTen) and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId  and e.id <> :id");
			query.setParameter("hoTen", hoTen.trim().toLowerCase());
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCCoDongId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public HtThamSo thamSo(String maThamSo) {

		String sql = "";
		EntityManager em = null;

		// Without maThamSo there is no WHERE, and the first HtThamSo row of the whole table is
		// returned.
		if (maThamSo != null && !maThamSo.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.maThamSo =:maThamSo ";
		}
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM HtThamSo o " + sql);
			if (maThamSo != null && !maThamSo.isEmpty())
				query.setParameter("maThamSo", maThamSo);

			HtThamSo ctThamSo = null;
			if (query.getResultList() != null) {
				// When nothing matches, get(0) throws, and the catch makes the method return null.
				ctThamSo = (HtThamSo) query.getResultList().get(0);
			}
			return ctThamSo;
		} catch (Exception e) {
		} finally {
			Utils.close(em);
		}
		return null;
	}

	// Lay ra thong tin co so cua cac co dong thoa man dieu kien tim kiem
	@Override
	public List<CTDCThongTinCoSo> getCTDCThongTinCSTkeCtyDaiChung(String tenCoDong, Date ngaySinh, String socmt,
			List<CTDCThongTinCoSo> ctdcThongTinCoSoList) {
		// Each non-empty filter is added with WHERE first and AND afterwards. Name and socmt are
		// upper-cased substring matches, and ngaySinh must be equal. The result is the distinct
		// set of ctdcThongTinCoSo of matching CTDCCoDong rows. With no filters it covers every
		// row, and on failure it returns null after printing the stack trace.
		EntityManager em = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String sql = "";
		if (tenCoDong != null && !tenCoDong.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += " UPPER(o.hoTen) like :tenCoDong ";
			dataMap.put("tenCoDong", "%" + tenCoDong.toUpperCase() + "%");
		}
		if (ngaySinh != null) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.ngaySinh =:ngaySinh ";
			dataMap.put("ngaySinh", ngaySinh);
		}
		if (socmt != null && !socmt.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += " UPPER(o.soCMND) like :socmt ";
			dataMap.put("socmt", "%" + socmt.toUpperCase() + "%");
		}

		if (ctdcThongTinCoSoList != null && !ctdcThongTinCoSoList.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";

			List<Integer> idCTDCThongTinCsList = new ArrayList<Integer>();
			if (ctdcThongTinCoSoList != null && !ctdcThongTinCoSoList.isEmpty()) {
				for (CTDCThongTinCoSo ctdcThongTinCS : ctdcThongTinCoSoList) {
					idCTDCThongTinCsList.add(ctdcThongTinCS.getId());
				}
			}

			// chia danh sach id thanh tung nhom 100 phan tu, noi voi nhau bang "or"
			sql += " ( ";
			Boolean residualRecord = true;
			int index = 0;
			// The loop runs at least once and advances by 100. For 250 ids it binds
			// lstCtdcThongTinCoSoId0, 100 and 200 holding 100, 100 and 50 ids, producing "(
			// o.cTDCThongTinCoSoId in :...0 or ... in :...100 or ... in :...200 )".
			while (residualRecord) {
				List<Integer> subQueryList = new ArrayList<Integer>();
				if (index != 0)
					sql += " or";
				sql += " o.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId" + index;
				for (int i = index; i < (index + 100); i++) {
					if (i < idCTDCThongTinCsList.size()) {
						subQueryList.add(idCTDCThongTinCsList.get(i));
						if (idCTDCThongTinCsList.get(i)-1696 == 0) {
							System.err.println("Exists");
						}
					}
				}
				dataMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
				index += 100;
				if (index >= idCTDCThongTinCsList.size()) {
					residualRecord = false;
				}
			}
			sql += " ) ";
		}
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery("SELECT distinct o.ctdcThongTinCoSo FROM CTDCCoDong o " + sql,CTDCThongTinCoSo.class);
			if (!dataMap.isEmpty()) {
				for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
					query.setParameter(entry.getKey(), entry.getValue());
				}
			}
			return query.getResultList();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.close(em);
		}
		return null;
	}

	// Lay ra id cac co dong thuoc danh sach thong tin co so
	@Override
	public List<Integer> getByListTTCS(List<CTDCThongTinCoSo> ctdcThongTinCoSoList) {
		// Returns the ids of CTDCCoDong rows whose cTDCThongTinCoSoId belongs to the given list,
		// using the same grouping of 100 as above. A null or empty list adds no WHERE, so every id
		// is returned; on failure the method returns null.
		EntityManager em = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String sql = "";
		if (ctdcThongTinCoSoList != null && !ctdcThongTinCoSoList.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";

			List<Integer> idCTDCThongTinCsList = new ArrayList<Integer>();

			if (ctdcThongTinCoSoList != null && !ctdcThongTinCoSoList.isEmpty()) {
				for (CTDCThongTinCoSo ctdcThongTinCS : ctdcThongTinCoSoList) {
					idCTDCThongTinCsList.add(ctdcThongTinCS.getId());
				}

				// chia danh sach id thanh tung nhom 100 phan tu, noi voi nhau bang "or"
				sql += " ( ";
				Boolean residualRecord = true;
				int index = 0;
				while (residualRecord) {
					List<Integer> subQueryList = new ArrayList<Integer>();
					if (index != 0)
						sql += " or";
					sql += " o.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId" + index;
					for (int i = index; i < (index + 100); i++) {
						if (i < idCTDCThongTinCsList.size()) {
							subQueryList.add(idCTDCThongTinCsList.get(i));
						}
					}
					dataMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
					index += 100;
					if (index >= idCTDCThongTinCsList.size()) {
						residualRecord = false;
					}
				}
				sql += " ) ";
			}
		}
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery("SELECT o.id FROM CTDCCoDong o " + sql, Integer.class);
			if (!dataMap.isEmpty()) {
				for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
					query.setParameter(entry.getKey(), entry.getValue());
				}

			}
			return query.getResultList();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.close(em);
		}
		return null;
	}

}
