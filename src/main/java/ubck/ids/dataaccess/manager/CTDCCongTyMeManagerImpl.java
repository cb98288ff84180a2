/*
 * A stateless EJB that searches and edits CTDCCongTyMe rows, with one EntityManager opened and
 * closed per call. search adds each non-blank name or website filter to both a count query and a
 * data query, so the total and the page agree. It sorts by a checked field name and direction, or
 * by ngayCapNhat descending, and returns one page in a PagingContainerImpl. The write methods each
 * use their own resource-local transaction and turn failures into false or 0. exist checks name or
 * website clashes across the whole table.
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

import ubck.ids.dataaccess.entity.CTDCCongTyMeImpl;
import ubck.ids.dataaccess.entity.client.CTDCCongTyMe;
import ubck.ids.dataaccess.manager.client.CTDCCongTyMeManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCCongTyMeManager")
public class CTDCCongTyMeManagerImpl implements CTDCCongTyMeManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String tenCongTy, String website, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		sbData.append("select e from CTDCCongTyMe e where 1=1");
		sbCount.append("select count(e) from CTDCCongTyMe e where 1=1");
		// Blank filters are skipped. A non-empty one becomes a case-insensitive substring match: "
		// Abc " binds "%abc%".
		if (tenCongTy != null && !tenCongTy.isEmpty()) {
			sbData.append(" and lower(e.tenCongTy) like :tenCongTy");
			sbCount.append(" and lower(e.tenCongTy) like :tenCongTy");
			params.put("tenCongTy", "%" + tenCongTy.trim().toLowerCase() + "%");
		}
		if (website != null && !website.isEmpty()) {
			sbData.append(" and lower(e.website) like :website");
			sbCount.append(" and lower(e.website) like :website");
			params.put("website", "%" + website.trim().toLowerCase() + "%");
		}
		// chi cho phep ten truong va chieu sap xep hop le de tranh chen cau lenh
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z0-9_.]+")
				&& (orderType == null || orderType.isEmpty() || "asc".equalsIgnoreCase(orderType)
						|| "desc".equalsIgnoreCase(orderType)))
			sbData.append(" order by e." + orderName + " " + (orderType == null ? "" : orderType));
		else
			sbData.append(" order by e.ngayCapNhat DESC");
		EntityManager em = null;

		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			em = emf.createEntityManager();

			// The count runs first with the same bound parameters but no order by, so numberOfRows
			// is the unpaged total.
			Query queryCount = em.createQuery(sbCount.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// For example, firstRowIndex 0 and rowsInPage 25 return the first 25 rows in sort
			// order.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTDCCongTyMe getById(int cTDCCongTyMeId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Returns null when no row has this id; the entity is detached once em closes.
			return em.find(CTDCCongTyMeImpl.class, cTDCCongTyMeId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTDCCongTyMe cTDCCongTyMe) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			// Failures in begin, persist or commit are rolled back and reported as false rather
			// than thrown.
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.persist(cTDCCongTyMe);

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
	public boolean update(CTDCCongTyMe cTDCCongTyMe) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// merge inserts the entity if its id matches no row, otherwise it overwrites the
				// stored fields.
				em.merge(cTDCCongTyMe);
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
	public int removeCongTyMe(int cTDCCongTyMeId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCCongTyMe e where e.id = :id");
				query.setParameter("id", cTDCCongTyMeId);
				// The result is 0 both when nothing matched and, after rollback, when the delete
				// failed.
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

	@Override
	public boolean exist(String tenCongTy, String website, int cTDCCongTyMeId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from CTDCCongTyMe e where  (lower(e.tenCongTy) = :tenCongTy or lower(e.website) = :website) and e.id <> :id");
			// Both arguments must be non-null because they are trimmed. Unlike a per-parent check,
			// this scans every CTDCCongTyMe row and leaves out only the row with the given id.
			query.setParameter("tenCongTy", tenCongTy.trim().toLowerCase());
			query.setParameter("website", website.trim().toLowerCase());
			query.setParameter("id", cTDCCongTyMeId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

}
