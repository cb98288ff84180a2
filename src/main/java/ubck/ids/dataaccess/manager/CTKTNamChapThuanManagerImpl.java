/*
 * Handles data access for the approval-year records (CTKTNamChapThuan) of a base-info record,
 * using a container-injected EntityManagerFactory. Every method opens its own EntityManager and
 * hands it to Utils.close in a finally block, so no persistence state is shared between calls.
 * Writes run inside resource-local transactions; on any exception they call Utils.rollback and
 * return false or 0 instead of throwing. Paged search runs a count query and then a data query
 * built from the same filter, while the other methods look up, check or list rows by parent id.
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

import ubck.ids.dataaccess.entity.CTKTNamChapThuanImpl;
import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;
import ubck.ids.dataaccess.manager.client.CTKTNamChapThuanManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTKTNamChapThuanManager")
public class CTKTNamChapThuanManagerImpl implements CTKTNamChapThuanManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(Integer cTKTThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage) {

		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from CTKTNamChapThuan e where 1=1");
		sbCount.append("select count(e) from CTKTNamChapThuan e where 1=1");
		// A null or zero parent id adds no filter, so both queries cover every row.
		if (cTKTThongTinCoSoId != null && cTKTThongTinCoSoId != 0) {
			sbData.append(" and e.cTKTThongTinCoSoId = " + cTKTThongTinCoSoId);
			sbCount.append(" and e.cTKTThongTinCoSoId = " + cTKTThongTinCoSoId);
		}
		// Sort field and direction are concatenated into the query, so only plain names and ASC/DESC are accepted
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")
				&& orderType != null && (orderType.isEmpty() || "ASC".equalsIgnoreCase(orderType)
						|| "DESC".equalsIgnoreCase(orderType))) {
			// An empty orderType leaves the direction off, so JPQL's default ascending order
			// applies. For example, "namChapThuan" with "asc" gives "order by e.namChapThuan asc",
			// while a name such as "a b" fails the pattern and falls back to the default below.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
			sbData.append(" order by e.namChapThuan" + " DESC");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();

			// Count
			Query queryCount = em.createQuery(sbCount.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			// The count query runs first and has no ORDER BY, so it gives the total matching rows
			// for the pager regardless of which page is then read.
			long numberOfRows = (long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			// Data
			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// firstRowIndex is zero-based and rowsInPage caps the page. For example, 20 and 10
			// return rows 21 to 30 of the sorted result.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTKTNamChapThuan getById(int namChapThuanId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(CTKTNamChapThuanImpl.class, namChapThuanId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTKTNamChapThuan namChapThuan) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.persist(namChapThuan);

				et.commit();
			} catch (Exception ex) {
				// Any failure in begin, persist or commit lands here, so the caller only sees
				// false and never the exception.
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}

		return true;
	}

	@Override
	public boolean update(CTKTNamChapThuan namChapThuan) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				// merge copies the given object's state onto a managed instance, so it updates an
				// existing row by id and inserts one if that id is not found.
				em.merge(namChapThuan);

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
	public int removeCTKTNamChapThuan(List<Integer> namChapThuanIdList) {
		EntityManager em = emf.createEntityManager();
		int rowAffected = 0;
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// A null or empty list still commits an empty transaction and returns 0.
				if (namChapThuanIdList != null && !namChapThuanIdList.isEmpty()) {
					for (Integer namChapThuanId : namChapThuanIdList) {
						// Each id gets its own bulk delete, but all of them share one transaction.
						// A failure on any id rolls back the earlier deletes too and returns 0,
						// not a partial count.
						Query query = em.createQuery("delete from CTKTNamChapThuan e where e.id = :id");
						query.setParameter("id", namChapThuanId);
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
	public boolean exist(int cTKTThongTinCoSoId, int namChapThuan, int namChapThuanId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("select e from CTKTNamChapThuan e where  " +
					"e.cTKTThongTinCoSoId = :cTKTThongTinCoSoId and e.namChapThuan = :namChapThuan " +
					" and e.id <> :id");
			query.setParameter("cTKTThongTinCoSoId", cTKTThongTinCoSoId);
			query.setParameter("namChapThuan", namChapThuan);
			query.setParameter("id", namChapThuanId);
			List<?> list = query.getResultList();
			if (list.isEmpty()) {
				return false;
			} else {
				return true;
			}
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<CTKTNamChapThuan> cTKTNamChapThuanSearchList(Integer cTKTThongTinCoSoId) {
		String sql = "";
		EntityManager em = null;
		// sql always starts empty here, so a non-null id always yields "WHERE ", and a null id
		// leaves the query unfiltered.
		if (cTKTThongTinCoSoId != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql = sql + " AND ";
			}
			sql = sql + "o.cTKTThongTinCoSoId = :cTKTThongTinCoSoId ";
		}

		try {
			em = emf.createEntityManager();

			Query query = em.createQuery(
					"SELECT o FROM CTKTNamChapThuan o " +
							sql);

			if (cTKTThongTinCoSoId != null) {
				query.setParameter("cTKTThongTinCoSoId", cTKTThongTinCoSoId);

			}

			List<CTKTNamChapThuan> ctktNamChapThuanList = null;

			if (query.getResultList() != null) {

				ctktNamChapThuanList = query.getResultList();
			}

			return ctktNamChapThuanList;
		} catch (Exception e) {
			// A query failure is reported as null, so callers must handle both null and an empty
			// list.
			return null;
		} finally {
			Utils.close(em);
		}
	}

}
