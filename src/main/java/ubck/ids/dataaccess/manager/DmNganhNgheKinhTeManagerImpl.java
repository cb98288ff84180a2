/*
 * Provides JPA search, lookup, insert, update and delete for DmNganhNgheKinhTe rows in a stateless
 * session bean, plus a lookup by exact code. Every method makes a fresh EntityManager from the
 * container-injected factory and ends by handing it to Utils.close, so calls share only the
 * factory. The search builds a count query and a data query from the same filters and named
 * parameters, then packs the total and the requested slice into a PagingContainer. Insert, update
 * and delete wrap their work in resource-local transactions and return flags or counts instead of
 * throwing.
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

import ubck.ids.dataaccess.entity.DmNganhNgheKinhTeImpl;
import ubck.ids.dataaccess.entity.client.DmNganhNgheKinhTe;
import ubck.ids.dataaccess.manager.client.DmNganhNgheKinhTeManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName="DmNganhNgheKinhTeManager")
public class DmNganhNgheKinhTeManagerImpl implements DmNganhNgheKinhTeManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Null or empty filters add no condition, so calling with every argument null returns all
	 * rows, newest ngayCapNhat first. The number of rows counts the full match, not only the page.
	 */
	public PagingContainer search(String maNganh, String tenNganh, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from DmNganhNgheKinhTe e where 1=1");
		sbCount.append("select count(e) from DmNganhNgheKinhTe e where 1=1");

		if (maNganh != null && !maNganh.isEmpty()) {
			sbData.append(" and lower(e.maNganh) like :maNganh");
			sbCount.append(" and lower(e.maNganh) like :maNganh");
			// Emptiness is tested before trimming, so "   " still adds a condition and turns into
			// "%%". A value " C10 " turns into "%c10%" and matches any code containing "c10".
			params.put("maNganh", "%" + maNganh.trim().toLowerCase() + "%");
		}
		
		if (tenNganh != null && !tenNganh.isEmpty()) {
			sbData.append(" and lower(e.tenNganh) like :tenNganh");
			sbCount.append(" and lower(e.tenNganh) like :tenNganh");
			params.put("tenNganh", "%" + tenNganh.trim().toLowerCase() + "%");
		}

		// only plain field names and ASC/DESC may reach the query text
		if (orderName != null && !orderName.isEmpty() && orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.matches("(?i)\\s*(asc|desc)?\\s*")) {
			// The regex check lets "maNganh" with "ASC" through as " order by e.maNganh ASC", and
			// lets an empty orderType through, which sorts ascending. Any other input falls back
			// to the default order.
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

			// The count query has no ordering; its result is cast to Long, the type a JPQL count
			// returns.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			// Data
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// phan trang
			if(firstRowIndex != null){
				queryData.setFirstResult(firstRowIndex);
			}
			if(rowsInPage != null){
				queryData.setMaxResults(rowsInPage);
			}

			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public DmNganhNgheKinhTeImpl getById(int nganhId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Null when no row has this id.
			return em.find(DmNganhNgheKinhTeImpl.class, nganhId);
		} finally{
			Utils.close(em);
		}
	}

	/**
	 * A failure anywhere in begin, persist or commit is caught, Utils.rollback is called on the
	 * transaction and false is returned.
	 */
	public boolean insert(DmNganhNgheKinhTe nganhNgheKinhTe) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(nganhNgheKinhTe);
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

	public boolean update(DmNganhNgheKinhTe nganhNgheKinhTe) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// merge applies the argument's fields to a managed copy; the object passed in does
				// not become managed.
				em.merge(nganhNgheKinhTe);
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
	 * Uses a JPQL bulk delete, so the result is the deleted row count, 1 or 0. A
	 * PersistenceException maps to -999; other exceptions reach Utils.rollback and map to 0, the
	 * same value as a missing row.
	 */
	public int removeNganh(int nganhId) {
		EntityManager em = emf.createEntityManager();

		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				Query query = em.createQuery("delete from DmNganhNgheKinhTe e where e.id = :id");
				query.setParameter("id", nganhId);
				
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
	 * Returns true if any row other than nganhId has the same code or the same name, ignoring
	 * case; only the arguments are trimmed, and null arguments fail on trim.
	 */
	public boolean exist(String maNganh, String tenNganh, int nganhId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery("select e from DmNganhNgheKinhTe e where "
					+ " (lower(e.maNganh) = :maNganh or lower(e.tenNganh) = :tenNganh) "
					+ " and e.id <> :id");
			query.setParameter("maNganh", maNganh.trim().toLowerCase());
			query.setParameter("tenNganh", tenNganh.trim().toLowerCase());
			query.setParameter("id", nganhId);

			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	public DmNganhNgheKinhTe getDmNganhNgheKinhTe(String maNganh) {
		EntityManager em=null;
		try{
			em = emf.createEntityManager();
			// Unlike exist, this compares the code exactly, without lowercasing or trimming.
			Query query = em.createQuery("select e from DmNganhNgheKinhTe e where  e.maNganh = :maNganh");
			query.setParameter("maNganh", maNganh);
			List<DmNganhNgheKinhTe> dmNganhNgheKinhTeList = query.getResultList();
			if(dmNganhNgheKinhTeList == null || dmNganhNgheKinhTeList.isEmpty())
				return null;			
			// When several rows share the code, the first row in the result list is returned; with
			// no ordering, which row that is depends on the database.
			return dmNganhNgheKinhTeList.get(0);
		}finally{
			Utils.close(em);
		}
	}

}
