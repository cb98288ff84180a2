/*
 * Reads and writes BmBaoCaoCot rows through JPA, opening a fresh EntityManager for each call and
 * closing it in a finally block. Writes run one resource-local transaction, roll back on any
 * exception and report failure as false or 0. search pairs a count query with a paged data query
 * that share the same filter text and parameter map. updateViTriCot moves every sapXep value at or
 * after a given position up by one within a sheet.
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

import ubck.ids.dataaccess.entity.BmBaoCaoCotImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCot;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCotManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "BmBaoCaoCotManager")
public class BmBaoCaoCotManagerImpl implements BmBaoCaoCotManager {
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String maCot, String tenCot, String orderName, String orderType, int firstRowIndex,
			int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from BmBaoCaoCot e where 1=1");
		sbCount.append("select count(e) from BmBaoCaoCot e where 1=1");

		// add search conditions
		if (maCot != null && !maCot.isEmpty()) {
			sbData.append(" and lower(e.maCot) like :maCot");
			sbCount.append(" and lower(e.maCot) like :maCot");
			// Empty strings are skipped, but a blank one such as two spaces trims to an empty term
			// and becomes %%, which matches every non-null value.
			params.put("maCot", "%" + maCot.trim().toLowerCase() + "%");
		}

		if (tenCot != null && !tenCot.isEmpty()) {
			sbData.append(" and lower(e.tenCot) like :tenCot");
			sbCount.append(" and lower(e.tenCot) like :tenCot");
			params.put("tenCot", "%" + tenCot.trim().toLowerCase() + "%");
		}

		// add order names; only plain field names and asc/desc are put into the query
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			// Any orderType other than desc, including null, sorts ascending.
			String direction = "desc".equalsIgnoreCase(orderType) ? "desc" : "asc";
			sbData.append(" order by e." + orderName + " " + direction);
		}

		EntityManager em = null;

		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			em = emf.createEntityManager();

			// get count first
			Query queryCount = em.createQuery(sbCount.toString());
			// Both queries bind the same params map, so they always filter identically; only the
			// data query is ordered and paged.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			// get data
			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			// firstRowIndex is zero-based, and rowsInPage caps how many rows the page holds.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public BmBaoCaoCot getById(int bmBaoCaoCotId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(BmBaoCaoCotImpl.class, bmBaoCaoCotId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<BmBaoCaoCot> getAll(int bmSheetId) {
		EntityManager em = null;

		StringBuilder sbData = new StringBuilder();

		sbData.append("select e from BmBaoCaoCot e where 1=1 ");
		sbData.append("and e.bmSheetId = :bmSheetId  ");
		sbData.append("order by e.sapXep");

		try {
			em = emf.createEntityManager();

			// create query
			Query queryData = em.createQuery(sbData.toString());
			queryData.setParameter("bmSheetId", bmSheetId);

			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(BmBaoCaoCot bmBaoCaoCot) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// There is no flush here, so constraint errors are raised at commit, which is
				// still inside the catch and leads to false.
				em.persist(bmBaoCaoCot);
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
	public boolean update(BmBaoCaoCot bmBaoCaoCot) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			try {

				et.begin();
				em.merge(bmBaoCaoCot);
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
	public int remove(int bmBaoCaoCotId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from BmBaoCaoCot e where e.id = :id");
				query.setParameter("id", bmBaoCaoCotId);
				int num = query.executeUpdate();
				et.commit();
				return num;
			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public int updateViTriCot(int iViTriUpdate, int sheetId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// Every row in the sheet whose sapXep is at or above the given position moves up
				// by one. For positions 1, 2, 3 and iViTriUpdate 2 the result is 1, 3, 4, which
				// frees slot 2. The return value is the number of rows moved.
				Query query = em.createQuery(
						"update BmBaoCaoCot e set e.sapXep = e.sapXep + 1 where e.sapXep >= :iViTriUpdate and e.bmSheetId = :bmSheetId");
				query.setParameter("iViTriUpdate", iViTriUpdate);
				query.setParameter("bmSheetId", sheetId);
				int num = query.executeUpdate();
				et.commit();
				return num;
			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean exist(String maCot, String tenCot, int bmSheetId, int id) {
		EntityManager em = null;
		try {
			// A clash is a matching code or a matching name in the same sheet, compared without
			// regard to case; stored values are lowercased but not trimmed, while both arguments
			// are trimmed and lowercased. maCot and tenCot must be non-null, because trim on null
			// throws and nothing here catches it.
			em = emf.createEntityManager();

			// execute query
			Query query = em.createQuery("select e from BmBaoCaoCot e where "
					+ " (lower(e.maCot) = :maCot or lower(e.tenCot) = :tenCot) "
					+ " and e.bmSheetId = :bmSheetId " + " and e.id <> :id");
			// fill parameters
			query.setParameter("maCot", maCot.trim().toLowerCase());
			query.setParameter("tenCot", tenCot.trim().toLowerCase());
			query.setParameter("bmSheetId", bmSheetId);
			query.setParameter("id", id);

			List<?> list = query.getResultList();

			return (list.isEmpty()) ? false : true;

		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<BmBaoCaoCot> getBmBaoCaoCotByBmBaoCaoAndSheet(Integer bmBaoCaoId, Integer sheetId) {
		StringBuilder sbData = new StringBuilder();
		// bmBaoCaoId is always bound; a null sheetId drops the sheet filter, so rows from every
		// sheet are returned.
		sbData.append("select e from BmBaoCaoCot e where e.bmBaoCaoId =:bmBaoCaoId ");
		
		if(sheetId!=null){
			sbData.append("and e.bmSheetId =:sheetId ");
		}
		
		EntityManager em = emf.createEntityManager();
		try {
			Query query = em.createQuery(sbData.toString());
			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			
			if(sheetId!=null){
				query.setParameter("sheetId", sheetId);
			}
			return query.getResultList();
		} catch (Exception e) {
			// Failures are printed and reported as null rather than thrown.
			e.printStackTrace();
			return null;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<BmBaoCaoCot> getAll(List<Integer> bmSheetIdList) {
		EntityManager em = null;

		StringBuilder sbData = new StringBuilder();

		sbData.append("select distinct e from BmBaoCaoCot e where 1=1 ");

		// A null or empty list returns null without touching the database; otherwise distinct rows
		// from all listed sheets come back in one sequence ordered by sapXep.
		if (bmSheetIdList != null && !bmSheetIdList.isEmpty()) {
			sbData.append("and e.bmSheetId in :bmSheetId ");

			sbData.append("order by e.sapXep");

			try {
				em = emf.createEntityManager();

				// create query
				Query queryData = em.createQuery(sbData.toString());
				if (bmSheetIdList != null && !bmSheetIdList.isEmpty()) {
					queryData.setParameter("bmSheetId", bmSheetIdList);
				}

				return queryData.getResultList();
			} finally {
				Utils.close(em);
			}
		}
		return null;

	}

}
