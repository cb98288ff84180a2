/*
 * Stateless session bean giving JPA access to CTDCNiemYet rows: a paged search filtered by parent
 * id, lookup by key, insert, update, delete by id and a duplicate check. Each method opens its own
 * EntityManager from the injected factory and hands it to Utils.close in a finally block. Writes
 * use a resource-local transaction that is rolled back through Utils.rollback on any exception,
 * and they report failure as false or 0 instead of throwing.
 */
package ubck.ids.dataaccess.manager;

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

import ubck.ids.dataaccess.entity.CTDCNiemYetImpl;
import ubck.ids.dataaccess.entity.client.CTDCNiemYet;
import ubck.ids.dataaccess.manager.client.CTDCNiemYetManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCNiemYetManager")
public class CTDCNiemYetManagerImpl implements CTDCNiemYetManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Returns the total count and one page for the optional parent id; a valid orderName and
	 * orderType pair sorts the page, and anything else falls back to ngayCapNhat descending.
	 */
	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex,
			int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		sbData.append("select e from CTDCNiemYet e where 1=1");
		sbCount.append("select count(e) from CTDCNiemYet e where 1=1");

		if (cTDCThongTinCoSoId != null) {
			sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
		}
		// Only plain field names and asc/desc are put into the query text
		if (orderName != null && orderName.matches("[\\w.]+") && orderType != null
				&& orderType.matches("(?i)\\s*(asc|desc)?\\s*")) {
			// Example: orderName soLuong with orderType DESC yields order by e.soLuong DESC, while
			// orderType descending fails the check and the default order applies.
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
			// The count is read first and has no limits, so numberOfRows covers the whole filter;
			// setFirstResult and setMaxResults below limit only the data query.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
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

	/**
	 * Returns null when no row has that key, as em.find does.
	 */
	public CTDCNiemYet getById(int cTDCNiemYetId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(CTDCNiemYetImpl.class, cTDCNiemYetId);
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * True only if both persist and commit succeed; any exception is rolled back and turned into
	 * false.
	 */
	public boolean insert(CTDCNiemYet cTDCNiemYet) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(cTDCNiemYet);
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
	 * Merges the object's state onto a managed copy and commits; the argument itself does not
	 * become managed.
	 */
	public boolean update(CTDCNiemYet cTDCNiemYet) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(cTDCNiemYet);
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
	 * Bulk delete by id; it returns the rows deleted, which is 0 both when nothing matched and
	 * when the delete failed and was rolled back.
	 */
	public int removeNiemYet(int cTDCNiemYetId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCNiemYet e where e.id = :id");
				query.setParameter("id", cTDCNiemYetId);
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
	 * True when some row other than cTDCNiemYetId has the same soLuong, ngayThayDoi and parent id;
	 * all three must match. Excluding the row's own id lets an update pass the check against
	 * itself.
	 */
	public boolean exist(long soLuong, Date ngayThayDoi, Integer cTDCThongTinCoSoId, int cTDCNiemYetId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery(
					"select e from CTDCNiemYet e where  (e.soLuong = :soLuong and e.ngayThayDoi = :ngayThayDoi "
							+ "and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId)  and e.id <> :id");
			query.setParameter("soLuong", soLuong);
			query.setParameter("ngayThayDoi", ngayThayDoi);
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCNiemYetId);

			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

}
