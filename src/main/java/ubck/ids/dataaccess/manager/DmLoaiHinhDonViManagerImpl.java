/*
 * Searches, looks up, inserts, updates, deletes and checks for duplicate DmLoaiHinhDonVi records,
 * each call on its own EntityManager closed in a finally block. search builds count and data
 * queries from the same optional substring filters and parameter map, so the total and the page
 * agree. It sorts by a requested field only when the name and direction pass pattern checks.
 * Writes run in a resource-local transaction and report failure by return value, and
 * removeLoaiHinh returns -999 for persistence failures but 0 for other failures.
 */
package ubck.ids.dataaccess.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.DmLoaiHinhDonViImpl;
import ubck.ids.dataaccess.entity.client.DmLoaiHinhDonVi;
import ubck.ids.dataaccess.manager.client.DmLoaiHinhDonViManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmLoaiHinhDonViManager")
public class DmLoaiHinhDonViManagerImpl implements DmLoaiHinhDonViManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * maLoaiHinh and tenLoaiHinh are trimmed, lowercased and wrapped in %, so "Cty" becomes
	 * "%cty%"; null or empty filters add nothing.
	 */
	public PagingContainer search(String maLoaiHinh, String tenLoaiHinh, String orderName,
			String orderType, int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from DmLoaiHinhDonVi e where 1=1");
		sbCount.append("select count(e) from DmLoaiHinhDonVi e where 1=1");

		if (maLoaiHinh != null && !maLoaiHinh.isEmpty()) {
			sbData.append(" and lower(e.maLoaiHinh) like :maLoaiHinh");
			sbCount.append(" and lower(e.maLoaiHinh) like :maLoaiHinh");
			params.put("maLoaiHinh", "%" + maLoaiHinh.trim().toLowerCase() + "%");
		}
		if (tenLoaiHinh != null && !tenLoaiHinh.isEmpty()) {
			sbData.append(" and lower(e.tenLoaiHinh) like :tenLoaiHinh");
			sbCount.append(" and lower(e.tenLoaiHinh) like :tenLoaiHinh");
			params.put("tenLoaiHinh", "%" + tenLoaiHinh.trim().toLowerCase() + "%");
		}
		// only plain field names and sort directions are put into the query
		if ((orderName != null) && (!orderName.isEmpty())
				&& orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.matches("(?i)asc|desc|")) {
			// orderName "ngayCapNhat" with orderType "DESC" appends " order by e.ngayCapNhat
			// DESC"; any input that fails the checks falls back to newest first.
			sbData.append(" order by e." + orderName
					+ " " + orderType);
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}
		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			Query queryCount = em.createQuery(sbCount.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			// count(e) yields a Long. The count query has no ordering or paging, so it counts
			// every match.
			long numberOfRows = (Long)queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}

			// The offset is zero-based and applies only to the data query, together with the page
			// size.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}
	/**
	 * Returns null when the id is absent; the entity is detached once the EntityManager closes.
	 */
	@Override
	public DmLoaiHinhDonViImpl getById(int loaiHinhId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(DmLoaiHinhDonViImpl.class, loaiHinhId);
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns true after commit, or false after a rollback on any exception.
	 */
	public boolean insert(DmLoaiHinhDonVi loaiHinh) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(loaiHinh);
				et.commit();
				return true;
			} catch (Exception e) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * merge copies the state onto a managed instance and the argument stays unmanaged; returns
	 * false after a rollback on any exception.
	 */
	public boolean update(DmLoaiHinhDonVi loaiHinh) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(loaiHinh);
				et.commit();
				return true;
			} catch (Exception e) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Returns the number of rows deleted: 1 when the id existed and 0 when it did not.
	 */
	public int removeLoaiHinh(int loaiHinhId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from DmLoaiHinhDonVi e where e.id = :id");
				query.setParameter("id", loaiHinhId);
				int rowAffected = query.executeUpdate();
				et.commit();
				return rowAffected;
			} catch (PersistenceException e) {
				// -999 marks a persistence failure
				return -999;
			} catch (Exception e) {
				// Other exceptions land here. The PersistenceException catch has to come first,
				// because Java rejects a subclass catch placed after its superclass.
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * True when another row, one whose id differs, shares the code or the name ignoring case. Both
	 * strings must be non-null because they are trimmed.
	 */
	@SuppressWarnings("unchecked")
	public boolean exist(String maLoaiHinh, String tenLoaiHinh, int loaiHinhId) {

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from DmLoaiHinhDonVi e where  (lower(e.maLoaiHinh) = :maLoaiHinh"
					+ " or lower(e.tenLoaiHinh) = :tenLoaiHinh) "
					+ " and e.id <> :id");
			query.setParameter("maLoaiHinh", maLoaiHinh.trim().toLowerCase());
			query.setParameter("tenLoaiHinh", tenLoaiHinh.trim().toLowerCase());
			query.setParameter("id", loaiHinhId);
			List<DmLoaiHinhDonVi> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}
}
