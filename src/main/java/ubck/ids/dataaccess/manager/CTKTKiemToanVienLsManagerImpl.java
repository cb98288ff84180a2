/*
 * A stateless EJB that reads and writes CTKTKiemToanVienLs records through JPA, opening a fresh
 * EntityManager from the injected factory in every method and passing it to Utils.close in a
 * finally block. search builds a page query and a count query side by side, so the returned items
 * and the total row count come from the same filters. isPropertyPath and orderDirection check the
 * caller's sort input before it is spliced into the query text. insert, update and
 * removeCTKTKiemToanVienLs each run in their own resource-local transaction and report failure
 * through the return value instead of throwing. No state is kept between calls except the factory.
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

import ubck.ids.dataaccess.entity.CTKTKiemToanVienLsImpl;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;
import ubck.ids.dataaccess.manager.client.CTKTKiemToanVienLsManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTKTKiemToanVienLsManager")
public class CTKTKiemToanVienLsManagerImpl implements CTKTKiemToanVienLsManager{
	/**
	 * Container-injected factory; nothing else is shared between calls, since each method creates
	 * and closes its own EntityManager.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String hoTen, String soChungChi,
			Integer cTKTThongTinCoSoLsId, String orderName, String orderType,
			int firstRowIndex, int rowsInPage) {
		// Holds only the string LIKE patterns, and both queries are bound from it, so any named
		// parameter added to one builder must also be added to the other.
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		// The constant "1=1" lets every optional filter start with " and", whichever filters are
		// present.
		sbData.append("select e from CTKTKiemToanVienLs e where 1=1");
		sbCount.append("select count(e) from CTKTKiemToanVienLs e where 1=1");

		if (hoTen != null && !hoTen.isEmpty()) {
			sbData.append(" and lower(e.hoTen) like :hoTen");
			sbCount.append(" and lower(e.hoTen) like :hoTen");
			// Example: " Nguyen " becomes "%nguyen%" and matches any name containing it, ignoring
			// case, because the column is lowercased too; the emptiness check runs before trim, so
			// "  " becomes "%%".
			params.put("hoTen", "%" + hoTen.trim().toLowerCase() + "%");
		}
		if (soChungChi != null && !soChungChi.isEmpty()) {
			sbData.append(" and lower(e.soChungChi) like :soChungChi");
			sbCount.append(" and lower(e.soChungChi) like :soChungChi");
			params.put("soChungChi", "%" + soChungChi.trim().toLowerCase() + "%");
		}

		// The id is appended as a literal rather than bound, and 0 is treated the same as no
		// filter.
		if (cTKTThongTinCoSoLsId != null && cTKTThongTinCoSoLsId != 0) {
			sbData.append(" and e.cTKTThongTinCoSoLsId = ").append(cTKTThongTinCoSoLsId);
			sbCount.append(" and e.cTKTThongTinCoSoLsId = ").append(cTKTThongTinCoSoLsId);
		}

		// Sorting goes only on the data query, because the count does not need it; orderName is
		// pasted into the text unbound, so it is used only if it passes isPropertyPath, otherwise
		// the rows are left unordered.
		if (orderName != null && !orderName.isEmpty() && isPropertyPath(orderName)) {
			sbData.append(" order by e.").append(orderName).append(" ").append(orderDirection(orderType));
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();

			Query queryCount = em.createQuery(sbCount.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			// A JPQL count yields a Long, hence the cast.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// Example: firstRowIndex 20 and rowsInPage 10 return the 21st through 30th matching
			// rows.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTKTKiemToanVienLs getById(int cTKTKiemToanVienLsId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// em.find yields null when no row has this id.
			return em.find(CTKTKiemToanVienLsImpl.class, cTKTKiemToanVienLsId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTKTKiemToanVienLs cTKTKiemToanVienLs) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(cTKTKiemToanVienLs);
				et.commit();
			} catch (Exception e) {
				// Any exception from begin, persist or commit lands here and the method returns
				// false; update below follows the same pattern with merge.
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}
		return true;
	}

	@Override
	public boolean update(CTKTKiemToanVienLs cTKTKiemToanVienLs) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(cTKTKiemToanVienLs);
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
	public int removeCTKTKiemToanVienLs(int cTKTKiemToanVienLsId) {
		int rowAffected = 0;
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// A bulk JPQL delete; the result is the number of rows removed, which is 0 when
				// the id does not exist and also when the transaction fails.
				Query query = em.createQuery("delete from CTKTKiemToanVienLs e where e.id = :id");
				query.setParameter("id", cTKTKiemToanVienLsId);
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
	public boolean exist(String hoTen, String soChungChi,
			int cTKTKiemToanVienLsId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Duplicate check on the certificate number only, ignoring case and skipping the row
			// with the given id, so an edit does not collide with itself; a null soChungChi throws
			// at trim.
			Query query = em.createQuery("select e from CTKTKiemToanVienLs e where  lower(e.soChungChi) = :soChungChi and e.id <> :id");
			query.setParameter("soChungChi", soChungChi.trim().toLowerCase());
			query.setParameter("id", cTKTKiemToanVienLsId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<CTKTKiemToanVienLs> kiemToanVienLsSearchList(String hoTen,
			String soChungChi, Integer cTKTThongTinCoSoId) {
		// Accumulates the WHERE clause: the first filter present opens it and later ones join with
		// AND; values are bound as given, without lowercasing or added wildcards.
		String sql = "";
		EntityManager em = null;
		if (hoTen != null && !hoTen.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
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

		// Unlike search, an id of 0 still filters here.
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
			Query query = em.createQuery("SELECT o FROM CTKTKiemToanVienLs o "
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

			List<CTKTKiemToanVienLs> ctktKiemToanVienLsList = null;
			if (query.getResultList() != null) {
				ctktKiemToanVienLsList = query.getResultList();
			}
			return ctktKiemToanVienLsList;
		} catch (Exception ex) {
			return null;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Accepts dot-separated Java identifiers such as "hoTen" or "a.b"; "hoTen desc", "a..b" and
	 * "a." fail, because split with -1 keeps the empty trailing part.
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
	 * Returns the trimmed "asc" or "desc" in the caller's letter case; anything else yields an
	 * empty string, which leaves the database default direction.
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
