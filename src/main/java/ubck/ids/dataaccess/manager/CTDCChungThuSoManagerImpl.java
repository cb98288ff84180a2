/*
 * Provides a stateless session bean that reads and writes CTDCChungThuSo records through JPA. Each
 * method opens its own EntityManager from the injected factory and passes it to Utils.close in a
 * finally block, so no persistence context is shared between calls. Writes run in an explicit
 * EntityTransaction that is rolled back on any exception. The failure is reported as false, 0 or
 * null instead of being thrown. Searches build JPQL text from whichever filters are present and
 * bind the values afterwards, so the text and the bindings must list the same conditions.
 */
package ubck.ids.dataaccess.manager;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.CTDCChungThuSoImpl;
import ubck.ids.dataaccess.entity.client.CTDCChungThuSo;
import ubck.ids.dataaccess.manager.client.CTDCChungThuSoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCChungThuSoManager")
public class CTDCChungThuSoManagerImpl implements CTDCChungThuSoManager {
	/**
	 * Application-managed factory: every method creates and closes its own EntityManager instead
	 * of relying on a container-injected one.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Returns one page of matches together with the total match count. Filters that are null or
	 * empty are left out. Text filters are case-insensitive substring matches, and date filters
	 * are parsed by Utils.convertStringToTimestamp. firstRowIndex is the zero-based offset and
	 * rowsInPage is the page size.
	 */
	public PagingContainer search(String serialNumber, String subject, String ngayCapTu, String ngayCapDen,
			String ngayHetHanTu, String ngayHetHanDen, Integer cTDCThongTinCoSoId, String orderName, String orderType,
			int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		// The data and count queries are built side by side so that both carry the same filters.
		// The 1=1 lets every filter be appended the same way, with a leading " and".
		sbData.append("select e from CTDCChungThuSo e where 1=1");
		sbCount.append("select count(e) from CTDCChungThuSo e where 1=1");
		if (cTDCThongTinCoSoId != null) {
			sbData.append(" and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId");
			sbCount.append(" and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId");
		}
		//tim theo serialNumber
		if (serialNumber != null && !serialNumber.isEmpty()) {
			sbData.append(" and lower(e.serialNumber) like :serialNumber");
			sbCount.append(" and lower(e.serialNumber) like :serialNumber");
			params.put("serialNumber", "%" + serialNumber.trim().toLowerCase() + "%");
		}
		//tim theo subject
		if (subject != null && !subject.isEmpty()) {
			sbData.append(" and lower(e.subject) like :subject");
			sbCount.append(" and lower(e.subject) like :subject");
			params.put("subject", "%" + subject.trim().toLowerCase() + "%");
		}
		//tim theo ngay cap tu
		if (ngayCapTu != null && !ngayCapTu.isEmpty()) {
			sbData.append(" and e.validForm >= :ngayCapTu");
			sbCount.append(" and e.validForm >= :ngayCapTu");
		}
		//tim theo ngay cap den
		if (ngayCapDen != null && !ngayCapDen.isEmpty()) {
			sbData.append(" and e.validForm <= :ngayCapDen");
			sbCount.append(" and e.validForm <= :ngayCapDen");
		}
		//tim theo ngay het han tu
		if (ngayHetHanTu != null && !ngayHetHanTu.isEmpty()) {
			sbData.append(" and e.validTo >= :ngayHetHanTu");
			sbCount.append(" and e.validTo >= :ngayHetHanTu");
		}
		//tim theo ngay het han den
		if (ngayHetHanDen != null && !ngayHetHanDen.isEmpty()) {
			sbData.append(" and e.validTo <= :ngayHetHanDen");
			sbCount.append(" and e.validTo <= :ngayHetHanDen");
		}
		// only plain field names and asc/desc may be put into the query text
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z0-9_.]+")) {
			// An orderType other than asc or desc, in any letter case, leaves the direction empty,
			// which JPQL treats as ascending. Example: orderName "serialNumber" with orderType "
			// DESC " gives "order by e.serialNumber DESC". orderName "a b" fails the pattern and
			// falls back to the default ordering.
			String direction = orderType != null && orderType.trim().matches("(?i)asc|desc") ? orderType.trim() : "";
			sbData.append(" order by e." + orderName + " " + direction);
		} else
			sbData.append(" order by e.ngayCapNhat DESC");
		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			// The count query has no order by; it counts every row the data query would page
			// through.
			Query queryCount = em.createQuery(sbCount.toString());
			Query queryData = em.createQuery(sbData.toString());
			// Each binding below mirrors a condition appended above. A bound name that is absent
			// from the text, or a condition left without a value, makes the query fail.
			if (cTDCThongTinCoSoId != null) {
				queryCount.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
				queryData.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			}
			//set parameter tim theo serialNumber
			if (serialNumber != null && !serialNumber.isEmpty()) {
				queryCount.setParameter("serialNumber", "%" + serialNumber.trim().toLowerCase() + "%");
				queryData.setParameter("serialNumber", "%" + serialNumber.trim().toLowerCase() + "%");
			}
			//set parameter tim theo subject
			if (subject != null && !subject.isEmpty()) {
				queryCount.setParameter("subject", "%" + subject.trim().toLowerCase() + "%");
				queryData.setParameter("subject", "%" + subject.trim().toLowerCase() + "%");
			}
			//set parameter tim theo ngay cap tu
			if (ngayCapTu != null && !ngayCapTu.isEmpty()) {
				queryCount.setParameter("ngayCapTu", Utils.convertStringToTimestamp(ngayCapTu));
				queryData.setParameter("ngayCapTu", Utils.convertStringToTimestamp(ngayCapTu));
			}
			//set parameter tim theo ngay cap den
			if (ngayCapDen != null && !ngayCapDen.isEmpty()) {
				// The inclusive upper bound is set 86,400,000 ms (one day) past the parsed date.
				// If the parse yields the start of a day, rows stamped later that same day still
				// pass the <= test.
				Timestamp thoiGianKetThucAdd1Day = new Timestamp(1000000L);
				thoiGianKetThucAdd1Day
						.setTime(Utils.convertStringToTimestamp(ngayCapDen).getTime() + 86400000L);
				queryData.setParameter("ngayCapDen", thoiGianKetThucAdd1Day);
				queryCount.setParameter("ngayCapDen", thoiGianKetThucAdd1Day);
			}
			//set parameter tim theo ngay het han tu
			if (ngayHetHanTu != null && !ngayHetHanTu.isEmpty()) {
				queryCount.setParameter("ngayHetHanTu", Utils.convertStringToTimestamp(ngayHetHanTu));
				queryData.setParameter("ngayHetHanTu", Utils.convertStringToTimestamp(ngayHetHanTu));
			}
			//set parameter tim theo ngay het han den
			if (ngayHetHanDen != null && !ngayHetHanDen.isEmpty()) {
				// Same one-day widening as the issue-date bound, applied here to the expiry date.
				Timestamp thoiGianKetThucAdd1Day = new Timestamp(1000000L);
				thoiGianKetThucAdd1Day
						.setTime(Utils.convertStringToTimestamp(ngayHetHanDen).getTime() + 86400000L);
				queryData.setParameter("ngayHetHanDen", thoiGianKetThucAdd1Day);
				queryCount.setParameter("ngayHetHanDen", thoiGianKetThucAdd1Day);
			}
			// JPQL count returns a Long. The count is taken before the paging limits are applied
			// to the data query.
			long numberOfRows = (long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTDCChungThuSo getById(int cTDCChungThuSoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(CTDCChungThuSoImpl.class, cTDCChungThuSoId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTDCChungThuSo cTDCChungThuSo) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(cTDCChungThuSo);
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
	public boolean update(CTDCChungThuSo cTDCChungThuSo) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(cTDCChungThuSo);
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
	public int removeChungThuSo(int cTDCChungThuSoId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCChungThuSo e where e.id = :id");
				query.setParameter("id", cTDCChungThuSoId);
				int rowAffected = query.executeUpdate();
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
	 * Kiem tra chứng thư số đã tồn tại chưa
	 * 
	 * @param serialNumber
	 * @param cTDCThongTinCoSoId
	 * @param cTDCChungThuSoId
	 * @return
	 */
	public boolean exist(String serialNumber, Integer cTDCThongTinCoSoId, int cTDCChungThuSoId) {
		// Compares serial numbers case-insensitively within one cTDCThongTinCoSoId. It skips the
		// row whose id is cTDCChungThuSoId, so a record being edited is not counted as its own
		// duplicate. For a new record, pass an id that no row has.
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from CTDCChungThuSo e where  lower(e.serialNumber) = :serialNumber and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId  and e.id <> :id");
			// serialNumber must not be null, because trim is called on it directly.
			query.setParameter("serialNumber", serialNumber.trim().toLowerCase());
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCChungThuSoId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Kiem tra CTCS da ton tai chua
	 * 
	 * @param cTDCThongTinCoSoId
	 * @return
	 */

	public boolean checkExistToken(Integer cTDCThongTinCoSoId) {
		// True when at least one record belongs to the given cTDCThongTinCoSoId. The whole list is
		// loaded only to test whether it is empty.
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from CTDCChungThuSo e where  e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId ");
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean updateList(List<CTDCChungThuSo> cTDCChungThuSoList) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				if (cTDCChungThuSoList != null && !cTDCChungThuSoList.isEmpty()) {
					for (CTDCChungThuSo chungThuSo : cTDCChungThuSoList) {
						em.merge(chungThuSo);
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
	public CTDCChungThuSo checkSign(Integer cTDCThongTinCoSoId, String serialNumber, String rootCer, Integer trangThai) {

		// Builds a WHERE clause from the filters supplied, joined with AND. With no filters it
		// selects every record. Unlike search, serialNumber and rootCer are matched exactly and
		// case-sensitively. Example: serialNumber "X" and trangThai 1 give "WHERE o.serialNumber
		// =:serialNumber  AND o.trangThai = 1".
		String sql = "";
		EntityManager em = null;

		if (serialNumber != null && !serialNumber.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}

			sql += "o.serialNumber =:serialNumber ";
		}
		if (cTDCThongTinCoSoId != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}

			sql += "o.cTDCThongTinCoSoId =:cTDCThongTinCoSoId ";
		}

		if (rootCer != null && !rootCer.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}

			sql += "o.rootCer =:rootCer ";
		}

		if (trangThai != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.trangThai = " + trangThai;
		}
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM CTDCChungThuSo o " + sql);
			// These bindings test the same conditions that built the clause, so every named
			// parameter in the text receives a value.
			if (serialNumber != null && !serialNumber.isEmpty()) {
				query.setParameter("serialNumber", serialNumber);
			}

			if (cTDCThongTinCoSoId != null) {
				query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			}
			if (rootCer != null && !rootCer.isEmpty()) {
				query.setParameter("rootCer", rootCer);
			}
			CTDCChungThuSo cTDCChungThuSo = null;
			// getResultList runs the query twice, and the first element of the second run is
			// returned. An empty result makes get(0) throw, and the catch turns that into null. So
			// null means either no match or any query error.
			if (query.getResultList() != null) {
				cTDCChungThuSo = (CTDCChungThuSo) query.getResultList().get(0);
			}
			return cTDCChungThuSo;
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}
	}

}
