/*
 * Reads and writes BcKhaiThac records through JPA. Each method opens its own entity manager from
 * the injected factory and closes it in a finally block, so calls share only the factory. The
 * search method builds a JPQL count query and a data query side by side from the same optional
 * filters. It runs the count to get the total and the data query to get one page, and returns both
 * in a paging container. Writes run in a transaction that is rolled back when it fails, and the
 * failure is reported as null, false or zero rather than thrown.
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

import ubck.ids.dataaccess.entity.BcKhaiThacImpl;
import ubck.ids.dataaccess.entity.client.BcKhaiThac;
import ubck.ids.dataaccess.manager.client.BcKhaiThacManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * Session Bean implementation class BcKhaiThacManagerImpl
 */
@Stateless(mappedName = "BcKhaiThacManager")
public class BcKhaiThacManagerImpl implements BcKhaiThacManager {

	/**
	 * Factory for the idsDataAccessClient unit; every method creates and closes its own entity
	 * manager from it.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Each non-null filter adds one condition to both queries, and a null filter is skipped, so
	 * with every filter null all records are counted and paged.
	 */
	public PagingContainer search(Integer bmBaoCaoId, Date tuNgayTH, Date denNgayTH ,Date tuNgayDL,
			Date denNgayDL, String orderName, String orderType,
			int firstRowIndex, int rowsInPage) {
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// Starting from where 1=1 lets every filter be appended as " and ..." without checking
		// whether it is the first one.
		sbData.append("select e from BcKhaiThac e JOIN FETCH e.bmBaoCao bm  where 1=1");
		sbCount.append("select count(e) from BcKhaiThac e JOIN FETCH e.bmBaoCao bm where 1=1");

		if (bmBaoCaoId != null) {
			sbData.append(" and e.bmBaoCaoId = :bmBaoCaoId");
			sbCount.append(" and e.bmBaoCaoId = :bmBaoCaoId");
			params.put("bmBaoCaoId", bmBaoCaoId);
		}
		if (tuNgayTH != null) {
			sbData.append(" and e.ngayTongHop >= :tuNgayTH");
			sbCount.append(" and e.ngayTongHop >= :tuNgayTH");
			params.put("tuNgayTH", tuNgayTH);
		}
		if (denNgayTH != null) {
			sbData.append(" and e.ngayTongHop <= :denNgayTH");
			sbCount.append(" and e.ngayTongHop <= :denNgayTH");
			params.put("denNgayTH", denNgayTH);
		}
		// The two data-period filters bound different fields: tuNgayDL limits tuNgay from below
		// and denNgayDL limits denNgay from above, so a record must lie inside the range.
		if (tuNgayDL != null) {
			sbData.append(" and e.tuNgay >= :tuNgayDL");
			sbCount.append(" and e.tuNgay >= :tuNgayDL");
			params.put("tuNgayDL", tuNgayDL);
		}
		if (denNgayDL != null) {
			sbData.append(" and e.denNgay <= :denNgayDL");
			sbCount.append(" and e.denNgay <= :denNgayDL");
			params.put("denNgayDL", denNgayDL);
		}

		// only a plain property path and a known direction go into the query text
		if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			// Any orderType other than desc in any letter case, null included, sorts ascending; an
			// orderName such as "ngayTongHop" passes the pattern, while "id; x" fails it and no
			// order clause is added.
			sbData.append(" order by e." + orderName + ("desc".equalsIgnoreCase(orderType) ? " desc" : " asc"));
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();

			Query queryCount = em.createQuery(sbCount.toString());
			// Binding both queries from the one map keeps the count and the page filtered by
			// exactly the same conditions.
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			// select
			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// For example, firstRowIndex 20 with rowsInPage 10 returns matches 21 to 30.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	public BcKhaiThac getById(int Id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Gives null when no row has that id.
			return em.find(BcKhaiThacImpl.class, Id);
		} finally {
			Utils.close(em);
		}
	}

	public List<BcKhaiThac> getAll() {
		EntityManager em = null;

		StringBuilder sbData = new StringBuilder();

		// This query has no filter and no paging: it returns every record, ordered by ngayTongHop
		// ascending.
		sbData.append("select e from BcKhaiThac e where 1=1 order by e.ngayTongHop");

		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	public BcKhaiThac insert(BcKhaiThac KhaiThac) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(KhaiThac);
				// Flushing inside the try makes a failing insert surface here, where it is rolled
				// back and reported as null; on success the object that was passed in is returned.
				em.flush();
				et.commit();
			} catch (Exception e) {
				Utils.rollback(et);
				return null;
			}
		} finally {
			Utils.close(em);
		}
		return KhaiThac;
	}

	public boolean update(BcKhaiThac KhaiThac) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// merge copies the given state onto a managed instance; on any failure the
				// transaction is rolled back and false is returned.
				em.merge(KhaiThac);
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

	public int remove(int Id) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em
						.createQuery("delete from BcKhaiThac e where e.id = :id");
				query.setParameter("id", Id);
				// Returns the number of rows deleted, so 0 means either that no row had that id or
				// that the delete failed and was rolled back.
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
	public boolean exist(Date tuNgay, Date denNgay, int bmBaoCaoId, int Id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// True when another record has the same tuNgay, denNgay and bmBaoCaoId; the id <> :id
			// term leaves out the row whose id is Id, so a record does not count as its own
			// duplicate.
			Query query = em
					.createQuery("select e from BcKhaiThac e where  e.tuNgay = :tuNgay "
							+ "and e.denNgay = :denNgay and e.bmBaoCaoId = :bmBaoCaoId and e.id <> :id");
			query.setParameter("tuNgay", tuNgay);
			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			query.setParameter("denNgay", denNgay);
			query.setParameter("id", Id);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}

	}

}
