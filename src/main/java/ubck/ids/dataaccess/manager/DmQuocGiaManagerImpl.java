/*
 * Handles JPA paging search, lookup by id, insert, update and delete for DmQuocGia rows in a
 * stateless session bean, plus a duplicate check on code and name. Each call creates its own
 * EntityManager from the one injected factory and closes it through Utils.close in finally. The
 * search issues a filtered count and a sorted, paged select with identical parameters and returns
 * both in a PagingContainer. Writes use resource-local transactions and signal problems through
 * their return values.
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

import ubck.ids.dataaccess.entity.DmQuocGiaImpl;
import ubck.ids.dataaccess.entity.client.DmQuocGia;
import ubck.ids.dataaccess.manager.client.DmQuocGiaManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName="DmQuocGiaManager")
public class DmQuocGiaManagerImpl implements DmQuocGiaManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * The firstRowIndex and rowsInPage values are always applied, so the caller must give a valid
	 * page. The total counts all matches.
	 */
	public PagingContainer search(String maQuocGia, String tenQuocGia, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from DmQuocGia e where 1=1");
		sbCount.append("select count(e) from DmQuocGia e where 1=1");

		if (maQuocGia != null && !maQuocGia.isEmpty()) {
			sbData.append(" and lower(e.maQuocGia) like :maQuocGia");
			sbCount.append(" and lower(e.maQuocGia) like :maQuocGia");
			// Blank-but-not-empty input passes the check and becomes "%%" after trim; " VN "
			// becomes "%vn%".
			params.put("maQuocGia", "%" + maQuocGia.trim().toLowerCase() + "%");
		}
		
		if (tenQuocGia != null && !tenQuocGia.isEmpty()) {
			sbData.append(" and lower(e.tenQuocGia) like :tenQuocGia");
			sbCount.append(" and lower(e.tenQuocGia) like :tenQuocGia");
			params.put("tenQuocGia", "%" + tenQuocGia.trim().toLowerCase() + "%");
		}

		// only plain field names and ASC/DESC may reach the query text
		if (orderName != null && !orderName.isEmpty() && orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.matches("(?i)\\s*(asc|desc)?\\s*")) {
			// "tenQuocGia" with "desc" yields " order by e.tenQuocGia desc"; an empty orderType
			// still passes and sorts ascending.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();

			// Count
			Query queryCount = em.createQuery(sbCount.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}

			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			// Data
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// phan trang
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public DmQuocGiaImpl getById(int quocGiaId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Returns null if no row has this id.
			return em.find(DmQuocGiaImpl.class, quocGiaId);
		} finally{
			Utils.close(em);
		}
	}

	/**
	 * Any exception in begin, persist or commit is caught, handed to Utils.rollback and reported
	 * as false.
	 */
	public boolean insert(DmQuocGia quocGia) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(quocGia);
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

	public boolean update(DmQuocGia quocGia) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// The argument's state is copied onto a managed instance; the argument stays
				// unmanaged.
				em.merge(quocGia);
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
	 * The bulk delete returns the count of removed rows, 1 or 0. A PersistenceException gives
	 * -999; any other exception goes through Utils.rollback and gives 0.
	 */
	public int removeQuocGia(int quocGiaId) {
		EntityManager em = emf.createEntityManager();

		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				Query query = em.createQuery("delete from DmQuocGia e where e.id = :id");
				query.setParameter("id", quocGiaId);
				
				int rowAffected = query.executeUpdate();
				et.commit();
				return rowAffected;
			} catch (PersistenceException ex) {
				return -999;
			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * True when a row with a different id matches the code or the name, case-insensitively;
	 * arguments are trimmed and must not be null.
	 */
	public boolean exist(String maQuocGia, String tenQuocGia, int quocGiaId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery("select e from DmQuocGia e where "
					+ " (lower(e.maQuocGia) = :maQuocGia or lower(e.tenQuocGia) = :tenQuocGia) "
					+ " and e.id <> :id");
			query.setParameter("maQuocGia", maQuocGia.trim().toLowerCase());
			query.setParameter("tenQuocGia", tenQuocGia.trim().toLowerCase());
			query.setParameter("id", quocGiaId);

			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}
}
