/*
 * Reads and writes DmDonVi records through JPQL. Each method opens its own EntityManager from the
 * injected factory and closes it with Utils.close in a finally block. search builds a count query
 * and a data query from the same optional filters and binds the same parameter map to both, so the
 * reported total agrees with the page. Writes run in a resource-local transaction, roll back on
 * any exception and report failure as 0 or false instead of throwing. Several lookups treat
 * maPhanCap as a prefix: getByMaPhanCap keeps rows whose code starts with it, and
 * getByMaPhanCap_NotNhanh keeps all the others.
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
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.DmDonViImpl;
import ubck.ids.dataaccess.entity.client.DmDonVi;
import ubck.ids.dataaccess.manager.client.DmDonViManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * Exposed under the mapped name DmDonViManager; the injected factory is its only field.
 */
@Stateless(mappedName = "DmDonViManager")
public class DmDonViManagerImpl implements DmDonViManager {

	/**
	 * Every method creates a short-lived EntityManager from this factory rather than sharing one
	 * across calls.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Returns one page of matches plus the total match count. Both filters are case-insensitive
	 * substring matches, so maDonVi " AB " becomes the pattern %ab%; a null or empty filter adds
	 * no condition.
	 */
	@SuppressWarnings("unchecked")
	public PagingContainer search(String maDonVi, String tenDonVi, String orderName,
			String orderType, int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		// The always-true "where 1=1" lets each optional filter be appended the same way, with a
		// leading " and".
		sbData.append("select e from DmDonVi e where 1=1");
		sbCount.append("select count(e) from DmDonVi e where 1=1");

		if (maDonVi != null && !maDonVi.isEmpty()) {
			sbData.append(" and lower(e.maDonVi) like :maDonVi");
			sbCount.append(" and lower(e.maDonVi) like :maDonVi");
			// Emptiness is tested before trimming, so an all-space filter becomes "%%", which
			// matches every row with a non-null maDonVi.
			params.put("maDonVi", "%" + maDonVi.trim().toLowerCase() + "%");
		}
		if (tenDonVi != null && !tenDonVi.isEmpty()) {
			sbData.append(" and lower(e.tenDonVi) like :tenDonVi");
			sbCount.append(" and lower(e.tenDonVi) like :tenDonVi");
			params.put("tenDonVi", "%" + tenDonVi.trim().toLowerCase() + "%");
		}
		// only plain field names and sort directions are put into the query
		if ((orderName != null) && (!orderName.isEmpty())
				&& orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.matches("(?i)asc|desc|")) {
			// Accepts dotted paths such as "donViCha.tenDonVi"; an empty orderType passes the
			// check and leaves JPQL's default ascending order.
			sbData.append(" order by e." + orderName
					+ " " + orderType);
		} else {
			// Newest first whenever the requested sort fails the checks; the count query never
			// gets an order by.
			sbData.append(" order by e.ngayCapNhat DESC");
		}
		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			// The count query has no paging, so numberOfRows is the total across all pages, not
			// the size of this page.
			Query queryCount = em.createQuery(sbCount.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			// JPQL count(e) yields a Long, which this cast relies on.
			long numberOfRows = (Long)queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}

			// firstRowIndex is a zero-based offset, so page 3 with 20 rows per page passes 40 and
			// 20.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			// Runs even when a query throws; search lets exceptions reach the caller, unlike the
			// write methods.
			Utils.close(em);
		}
	}

	/**
	 * Case-insensitive prefix match: "01.02" becomes "01.02%", returning that code and every code
	 * that extends it. A null or empty argument returns all rows; rows with a null maPhanCap never
	 * match the like.
	 */
	public List<DmDonVi> getByMaPhanCap(String maPhanCap) {
		
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		sb.append("select e from DmDonVi e where 1=1");

		if (maPhanCap != null && !maPhanCap.isEmpty()) {
			sb.append(" and lower(e.maPhanCap) like :maPhanCap");
			params.put("maPhanCap", maPhanCap.trim().toLowerCase() + "%");
		}
		// A string sorts ahead of its own extensions, so a parent code comes before the codes
		// built on it.
		sb.append(" order by e.maPhanCap");

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(sb.toString());
			
			for (Entry<String, String> entry : params.entrySet()) {
				 query.setParameter(entry.getKey(), entry.getValue());
			}			
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Returns null when no row has the id; the entity comes back detached once its EntityManager
	 * closes.
	 */
	public DmDonVi getById(int donViId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(DmDonViImpl.class, donViId);
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns the id read after commit. Any exception from begin, persist or commit rolls the
	 * transaction back and returns 0 instead of propagating.
	 */
	public int insert(DmDonVi donVi) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(donVi);
				et.commit();
				return donVi.getId();
			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * merge copies the given state onto a managed instance, and the argument itself stays
	 * unmanaged; returns false after a rollback on any exception.
	 */
	public boolean update(DmDonVi donVi) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(donVi);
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
	 * The bulk JPQL delete skips entity lifecycle handling and returns the affected row count: 1
	 * when the row existed, 0 when no row has the id or the delete failed.
	 */
	public int removeDonVi(int donViId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from DmDonVi e where e.id = :id");
				query.setParameter("id", donViId);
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
	 * True when another row, one whose id differs from donViId, has the same maDonVi or tenDonVi
	 * ignoring case. The inputs are trimmed but stored values are not, and both strings must be
	 * non-null because trim() is called on them.
	 */
	@SuppressWarnings("unchecked")
	public boolean exist(String maDonVi, String tenDonVi, int donViId) {

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from DmDonVi e where  (lower(e.maDonVi) = :maDonVi"
					+ " or lower(e.tenDonVi) = :tenDonVi) "
					+ " and e.id <> :id");
			query.setParameter("maDonVi", maDonVi.trim().toLowerCase());
			query.setParameter("tenDonVi", tenDonVi.trim().toLowerCase());
			query.setParameter("id", donViId);
			List<DmDonVi> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Exact, case-sensitive match that returns the first row or null; there is no order by, so
	 * which row comes first among duplicates is not fixed.
	 */
	public DmDonVi getByMaPC(String maPhanCap) {

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from DmDonVi e where e.maPhanCap = :maPhanCap");
			query.setParameter("maPhanCap", maPhanCap);
			List<?> list = query.getResultList();
			if (list.isEmpty()) {
				return null;
			} else {
				return (DmDonVi)list.get(0);
			}
		} finally {
			Utils.close(em);
		}		
	}
	/**
	 * Among the rows under the given parent code, returns the one whose maPhanCap sorts last as a
	 * string, or null when there are none.
	 */
	public DmDonVi getByMaPhanCapCha(String maPhanCapCha) {

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from DmDonVi e where e.maPhanCapCha = :maPhanCap order by e.maPhanCap DESC");
			query.setParameter("maPhanCap", maPhanCapCha);
			List<?> list = query.getResultList();
			if (list.isEmpty()) {
				return null;
			} else {
				return (DmDonVi)list.get(0);
			}
		} finally {
			Utils.close(em);
		}		
	}
	
	/**
	 * Complement of getByMaPhanCap: keeps rows whose lowercased code does not start with the
	 * prefix. A null or empty argument returns all rows.
	 */
	@SuppressWarnings("unchecked")
	public List<DmDonVi> getByMaPhanCap_NotNhanh(String maPhanCap) {
		
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		sb.append("select e from DmDonVi e where 1=1");

		if (maPhanCap != null && !maPhanCap.isEmpty()) {
			sb.append(" and lower(e.maPhanCap) not like :maPhanCap");
			params.put("maPhanCap", maPhanCap.trim().toLowerCase() + "%");
		}
		sb.append(" order by e.maPhanCap");

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(sb.toString());
			
			for (Entry<String, String> entry : params.entrySet()) {
				 query.setParameter(entry.getKey(), entry.getValue());
			}			
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}
}
