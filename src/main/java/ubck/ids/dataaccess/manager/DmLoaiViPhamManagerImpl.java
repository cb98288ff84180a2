/*
 * Lists, reads, adds, changes and deletes DmLoaiViPham rows through JPA in a stateless session
 * bean. Each method opens its own EntityManager from the injected factory and passes it to
 * Utils.close in a finally block, so no entity state carries over between calls. The search runs
 * one filter as both a count query and a sorted data query and returns both results in one
 * PagingContainer. The write methods report failures inside their transaction as return values.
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

import ubck.ids.dataaccess.entity.DmLoaiViPhamImpl;
import ubck.ids.dataaccess.entity.client.DmLoaiViPham;
import ubck.ids.dataaccess.manager.client.DmLoaiViPhamManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName="DmLoaiViPhamManager")
public class DmLoaiViPhamManagerImpl implements DmLoaiViPhamManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Each filter is appended after the always-true 1=1 so it can start with " and"; a null or
	 * empty filter is skipped. The returned total covers every match, not just the page.
	 */
	public PagingContainer search(String maLoaiViPham, String tenLoaiViPham, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from DmLoaiViPham e where 1=1");
		sbCount.append("select count(e) from DmLoaiViPham e where 1=1");

		// The empty check runs before trim, so input of only spaces becomes "%%" and matches every
		// non-null code; " AB " becomes "%ab%".
		if (maLoaiViPham != null && !maLoaiViPham.isEmpty()) {
			sbData.append(" and lower(e.maLoaiViPham) like :maLoaiViPham");
			sbCount.append(" and lower(e.maLoaiViPham) like :maLoaiViPham");
			params.put("maLoaiViPham", "%" + maLoaiViPham.trim().toLowerCase() + "%");
		}
		
		if (tenLoaiViPham != null && !tenLoaiViPham.isEmpty()) {
			sbData.append(" and lower(e.tenLoaiViPham) like :tenLoaiViPham");
			sbCount.append(" and lower(e.tenLoaiViPham) like :tenLoaiViPham");
			params.put("tenLoaiViPham", "%" + tenLoaiViPham.trim().toLowerCase() + "%");
		}

		// only plain field names and ASC/DESC may reach the query text
		if (orderName != null && !orderName.isEmpty() && orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.matches("(?i)\\s*(asc|desc)?\\s*")) {
			// For orderName "maLoaiViPham" and orderType "desc" this appends " order by
			// e.maLoaiViPham desc". An empty orderType also passes, which leaves ascending order.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
			sbData.append(" order by e.tenLoaiViPham ASC");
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
			if(firstRowIndex >= 0){
				queryData.setFirstResult(firstRowIndex);
			}
			if(rowsInPage >= 0){
				queryData.setMaxResults(rowsInPage);
			}
				

			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public DmLoaiViPhamImpl getById(int loaiViPhamId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// find returns null when no row has this id.
			return em.find(DmLoaiViPhamImpl.class, loaiViPhamId);
		} finally{
			Utils.close(em);
		}
	}

	/**
	 * Any exception from begin, persist or commit is caught, passed to Utils.rollback and turned
	 * into false; true follows only a completed commit.
	 */
	public boolean insert(DmLoaiViPham loaiViPham) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(loaiViPham);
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

	public boolean update(DmLoaiViPham loaiViPham) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// merge copies the argument's state onto a managed instance, which may insert a
				// row; the argument itself stays unmanaged.
				em.merge(loaiViPham);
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
	 * The bulk delete loads no entity and returns the affected row count, 1 or 0. A
	 * PersistenceException gives -999; any other exception goes to Utils.rollback and gives 0, the
	 * same value as a missing row.
	 */
	public int removeLoaiViPham(int loaiViPhamId) {
		EntityManager em = emf.createEntityManager();

		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				Query query = em.createQuery("delete from DmLoaiViPham e where e.id = :id");
				query.setParameter("id", loaiViPhamId);
				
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
	 * True when another row has the same code or name, compared in lower case after trimming only
	 * the arguments. Both strings must be non-null because trim is called on them. Excluding the
	 * given id lets an update keep its own values.
	 */
	public boolean exist(String maLoaiViPham, String tenLoaiViPham, int loaiViPhamId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery("select e from DmLoaiViPham e where "
					+ " (lower(e.maLoaiViPham) = :maLoaiViPham or lower(e.tenLoaiViPham) = :tenLoaiViPham) "
					+ " and e.id <> :id");
			query.setParameter("maLoaiViPham", maLoaiViPham.trim().toLowerCase());
			query.setParameter("tenLoaiViPham", tenLoaiViPham.trim().toLowerCase());
			query.setParameter("id", loaiViPhamId);

			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}
}
