/*
 * Stateless session bean for JPA access to CTDCPhatHanh rows: paged search by parent id, lookup by
 * key, insert, update, delete by id, a duplicate check on dotPhatHanh and a full list per parent.
 * Every method creates a fresh EntityManager from the injected factory and closes it through
 * Utils.close in finally. Writes wrap their work in a resource-local transaction that is rolled
 * back through Utils.rollback on any exception, returning false or 0 rather than throwing.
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

import ubck.ids.dataaccess.entity.CTDCPhatHanhImpl;
import ubck.ids.dataaccess.entity.client.CTDCPhatHanh;
import ubck.ids.dataaccess.manager.client.CTDCPhatHanhManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCPhatHanhManager")
public class CTDCPhatHanhManagerImpl implements CTDCPhatHanhManager {

	/**
	 * The only field; no other state is shared between calls.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Builds matching count and data queries from the same filter, then returns the total together
	 * with one page of rows.
	 */
	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex,
			int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		sbData.append("select e from CTDCPhatHanh e where 1=1");
		sbCount.append("select count(e) from CTDCPhatHanh e where 1=1");

		if (cTDCThongTinCoSoId != null) {
			sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
		}
		// Only plain field names and asc/desc are put into the query text
		if (orderName != null && orderName.matches("[\\w.]+") && orderType != null
				&& orderType.matches("(?i)\\s*(asc|desc)?\\s*")) {
			// Example: orderName dotPhatHanh with orderType asc sorts by e.dotPhatHanh asc; a null
			// orderType or an orderName with characters other than word characters and dots falls
			// back to ngayCapNhat DESC.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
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
			// Taken before paging is set, so the total ignores firstRowIndex and rowsInPage.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// Zero-based offset; e.g. firstRowIndex 0 with rowsInPage 15 returns the first 15
			// ordered rows.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns null when no row has that id; the entity is detached after the manager closes.
	 */
	public CTDCPhatHanh getById(int cTDCPhatHanhId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(CTDCPhatHanhImpl.class, cTDCPhatHanhId);
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns true only once commit succeeds; an exception at any step is rolled back and reported
	 * as false.
	 */
	public boolean insert(CTDCPhatHanh cTDCPhatHanh) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(cTDCPhatHanh);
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

	/**
	 * merge copies the argument's state onto a managed instance, so the argument stays detached;
	 * failure is rolled back and reported as false.
	 */
	public boolean update(CTDCPhatHanh cTDCPhatHanh) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(cTDCPhatHanh);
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

	/**
	 * Bulk JPQL delete by id; a return of 0 means either no matching row or a failure that was
	 * rolled back.
	 */
	public int removePhatHanh(int cTDCPhatHanhId) {
		// Obtained before the try, so an exception here is not followed by Utils.close.
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCPhatHanh e where e.id = :id");
				query.setParameter("id", cTDCPhatHanhId);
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
	 * True when a row other than cTDCPhatHanhId under the same parent id already has this
	 * dotPhatHanh; excluding its own id lets an edit keep its current value.
	 */
	public boolean exist(Integer dotPhatHanh, Integer cTDCThongTinCoSoId, int cTDCPhatHanhId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery("select e from CTDCPhatHanh e where  e.dotPhatHanh = :dotPhatHanh "
					+ "and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId  and e.id <> :id");
			query.setParameter("dotPhatHanh", dotPhatHanh);
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCPhatHanhId);

			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns all rows for the parent id with no ordering or paging.
	 */
	public List<CTDCPhatHanh> getPhatHanhByCTDCId(Integer cTDCThongTinCoSoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery(
					"select e from CTDCPhatHanh e where  e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId");
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);

			List<CTDCPhatHanh> cTDCPhatHanhList = query.getResultList();
			return cTDCPhatHanhList;
		} finally {
			Utils.close(em);
		}
	}

}
