/*
 * Provides filtered, paged search, lookup by id, insert, update, delete and a duplicate check for
 * DmTrinhDo records through JPA. Each method creates its own EntityManager from the injected
 * factory and passes it to Utils.close in a finally block, so no persistence context outlives a
 * call. Inserts, updates and deletes run in an EntityTransaction begun and committed inside the
 * method. search binds one parameter map to both a count query and a data query, so the total and
 * the page come from the same filtered set.
 */
package ubck.ids.dataaccess.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.DmTrinhDoImpl;
import ubck.ids.dataaccess.entity.client.DmTrinhDo;
import ubck.ids.dataaccess.manager.client.DmTrinhDoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmTrinhDoManager")
public class DmTrinhDoManagerImpl implements DmTrinhDoManager {

	/**
	 * Factory for the idsDataAccessClient unit; the bean keeps no other state.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Both query strings receive the same filters, and only the data query is ordered, since order
	 * has no effect on a count.
	 */
	@Override
	public PagingContainer search(String maTrinhDo, String tenTrinhDo, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// "where 1=1" lets each optional filter be appended as " and ..." without tracking whether
		// it is the first one.
		sbData.append("select e from DmTrinhDo e where 1=1");
		sbCount.append("select count(e) from DmTrinhDo e where 1=1");
		// Null or empty filters add nothing. The value is trimmed and lowercased to match lower()
		// on the column, so "Dai Hoc" becomes "%dai hoc%" and matches case-insensitively anywhere
		// in the name.
		if (maTrinhDo != null && !maTrinhDo.isEmpty()) {
			sbData.append(" and lower(e.maTrinhDo) like :maTrinhDo");
			sbCount.append(" and lower(e.maTrinhDo) like :maTrinhDo");
			params.put("maTrinhDo", "%" + maTrinhDo.trim().toLowerCase() + "%");
		}
		if (tenTrinhDo != null && !tenTrinhDo.isEmpty()) {
			sbData.append(" and lower(e.tenTrinhDo) like :tenTrinhDo");
			sbCount.append(" and lower(e.tenTrinhDo) like :tenTrinhDo");
			params.put("tenTrinhDo", "%" + tenTrinhDo.trim().toLowerCase() + "%");
		}
		
		// Sort field and direction go straight into the query, so only plain identifiers and asc/desc are accepted
		if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
                    // An orderType other than asc or desc, in any case, is dropped, leaving JPQL's
                    // default ascending order.
                    String direction = "asc".equalsIgnoreCase(orderType) || "desc".equalsIgnoreCase(orderType) ? orderType : "";
                    sbData.append(" order by e." + orderName + " " + direction);
                } else {
                    // Falls back to the most recently updated records first.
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
			// count(e) yields a Long, which is unboxed here.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// Paging is always applied, because both values are primitives; for example, 0 and 15
			// return the first 15 rows in the chosen order.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns null when no row has this id; the entity is detached once the EntityManager is
	 * closed.
	 */
	@Override
	public DmTrinhDo getById(int dmTrinhDoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(DmTrinhDoImpl.class, dmTrinhDoId);
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns false instead of throwing if begin, persist or commit fails, after handing the
	 * transaction to Utils.rollback; true is returned only after the finally block closes the
	 * EntityManager.
	 */
	@Override
	public boolean insert(DmTrinhDo dmTrinhDo) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.persist(dmTrinhDo);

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
	 * Same success and failure rules as insert; merge applies the passed object's state through a
	 * managed instance, so a detached record can be passed in.
	 */
	@Override
	public boolean update(DmTrinhDo dmTrinhDo) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.merge(dmTrinhDo);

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
	 * A bulk JPQL delete by id; after commit it returns the number of rows removed, 0 when the id
	 * is not found.
	 */
	@Override
	public int removeTrinhDo(int dmTrinhDoId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from DmTrinhDo e where e.id = :id");
				query.setParameter("id", dmTrinhDoId);
				int rowAffected = query.executeUpdate();
				et.commit();
				return rowAffected;
			} catch (PersistenceException ex) {
				Utils.rollback(et);
			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}

		return -999;
	}

	/**
	 * True when a row other than dmTrinhDoId has the same code or name, compared trimmed and
	 * lowercased; pass the record's own id when editing. Null strings throw at trim before the
	 * query runs.
	 */
	@Override
	public boolean exist(String maTrinhDo, String tenTrinhDo, int dmTrinhDoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("select e from DmTrinhDo e where  (lower(e.maTrinhDo) = :maTrinhDo or "
					+ "lower(e.tenTrinhDo) = :tenTrinhDo)  and e.id <> :id");
			query.setParameter("maTrinhDo", maTrinhDo.trim().toLowerCase());
			query.setParameter("tenTrinhDo", tenTrinhDo.trim().toLowerCase());
			query.setParameter("id", dmTrinhDoId);
			List<?> list = query.getResultList();
			return !(list.isEmpty());
		} finally {
			Utils.close(em);
		}
	}

}
