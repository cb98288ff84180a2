/*
 * Reads and writes BmBaoCaoCT rows through JPA. Each method opens its own EntityManager from the
 * injected factory and closes it through Utils.close in a finally block, so no persistence context
 * outlives a call. Writes run in a resource-local EntityTransaction; on any exception they roll
 * back through Utils.rollback and report failure by return value (null, false or 0) instead of
 * throwing. Reads build JPQL text step by step, adding a condition and its named parameter only
 * when the matching argument is given, so the text and the parameter binding must stay in step.
 * Three finders swallow exceptions and return null.
 */
package ubck.ids.dataaccess.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.BmBaoCaoCTImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCTManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "BmBaoCaoCTManager")
public class BmBaoCaoCTManagerImpl implements BmBaoCaoCTManager {
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public BmBaoCaoCT getById(int id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Returns null when no row has this id, as EntityManager.find does.
			return em.find(BmBaoCaoCTImpl.class, id);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<BmBaoCaoCT> getAll(int bmSheetId) {
		EntityManager em = null;

		StringBuilder sbData = new StringBuilder();
		// joinfetch for lazy to can run
		sbData.append("select e from BmBaoCaoCT as e join fetch e.dmChiTieu where 1=1 ");
		// Because the join fetch is an inner join, rows whose dmChiTieu is null are left out of
		// the result.
		sbData.append("and e.bmSheetId = :bmSheetId ");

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
	public BmBaoCaoCT insert(BmBaoCaoCT bmBaoCaoCT) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(bmBaoCaoCT);
				// The flush sends the INSERT while the transaction is still open, so a constraint
				// failure is raised here and handled by the catch below.
				em.flush();
				et.commit();
			} catch (Exception e) {
				Utils.rollback(et);
				// A failed insert returns null; on success the same object that was passed in is
				// returned.
				return null;
			}
		} finally {
			Utils.close(em);
		}

		return bmBaoCaoCT;
	}

	@Override
	public boolean update(BmBaoCaoCT bmBaoCaoCT) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			try {

				et.begin();
				// merge copies the argument's state onto a managed instance without making the
				// argument itself managed; true only means the commit succeeded.
				em.merge(bmBaoCaoCT);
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
	public int remove(int id) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// A bulk JPQL delete runs directly against the database and returns the affected
				// row count, so 0 means either no row had this id or the delete failed.
				Query query = em.createQuery("delete from BmBaoCaoCT e where e.id = :id");
				query.setParameter("id", id);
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
	public boolean exist(Integer bmBaoCaoCotId, Integer bmBaoCaoHangId, int id) {
		EntityManager em = null;
		try {
			StringBuilder sbData = new StringBuilder();
			// The row with the given id is always excluded, so an entity checked against its own
			// saved row is not reported as a clash; with both ids null, any other row makes the
			// result true.
			sbData.append("select e from BmBaoCaoCT e where 1=1 and e.id <> :id");

			if (bmBaoCaoCotId != null) {
				sbData.append(" and e.bmBaoCaoCotId = :bmBaoCaoCotId");
			}

			if (bmBaoCaoHangId != null) {
				sbData.append(" and e.bmBaoCaoHangId = :bmBaoCaoHangId");
			}

			em = emf.createEntityManager();

			// execute query
			Query query = em.createQuery(sbData.toString());

			// fill parameters
			if (bmBaoCaoCotId != null) {
				query.setParameter("bmBaoCaoCotId", bmBaoCaoCotId);
			}

			if (bmBaoCaoHangId != null) {
				query.setParameter("bmBaoCaoHangId", bmBaoCaoHangId);
			}

			query.setParameter("id", id);

			List<?> list = query.getResultList();

			return (list.isEmpty()) ? false : true;

		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<Integer> getByListId(List<Integer> idList) {

		String sql = "";

		EntityManager em = null;

		// With a null or empty list the WHERE clause is omitted, and every id in the table is
		// returned rather than none.
		if (idList != null && !idList.isEmpty()) {
			// check for list of id
			sql += " WHERE o.id in :idList";
		}
		try {
			em = emf.createEntityManager();

			// create query
			Query query = em.createQuery("SELECT o.id FROM BmBaoCaoCT o " + sql, Integer.class);

			// set-up parameters
			if (idList != null && !idList.isEmpty()) {
				query.setParameter("idList", idList);
			}

			// execute query
			return query.getResultList();
		} catch (Exception e) {
		} finally {
			Utils.close(em);
		}
		return null;

	}

	@Override
	public BmBaoCaoCT getByIdHangCotBieuMauSheet(Integer bmBaoCaoCotId, Integer bmBaoCaoHangId, Integer bmSheetId) {
		String sql = "";

		EntityManager em = null;

		// Each non-null argument adds one equality test; the first opens with WHERE and later ones
		// join with AND. For example, cot 3 and sheet 7 give WHERE o.bmBaoCaoCotId =
		// :bmBaoCaoCotId  AND o.bmSheetId = :bmSheetId. With all three null, the whole table is
		// read.
		if (bmBaoCaoCotId != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}

			sql += "o.bmBaoCaoCotId = :bmBaoCaoCotId ";
		}

		if (bmBaoCaoHangId != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}

			sql += "o.bmBaoCaoHangId = :bmBaoCaoHangId ";
		}

		if (bmSheetId != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}

			sql += "o.bmSheetId = :bmSheetId ";
		}

		try {
			em = emf.createEntityManager();

			// create query
			Query query = em.createQuery("SELECT o FROM BmBaoCaoCT o " + sql);

			// set-up parameters
			if (bmBaoCaoCotId != null) {
				query.setParameter("bmBaoCaoCotId", bmBaoCaoCotId);
			}

			if (bmBaoCaoHangId != null) {
				query.setParameter("bmBaoCaoHangId", bmBaoCaoHangId);
			}

			if (bmSheetId != null) {
				query.setParameter("bmSheetId", bmSheetId);
			}

			// execute query
			List<BmBaoCaoCT> bmBaoCaoCTList = null;
			// getResultList executes the query on every call, so this check and the next line each
			// run it.
			if (query.getResultList() != null) {
				bmBaoCaoCTList = query.getResultList();
			}

			// Only the first row is returned, and with no ORDER BY which row that is is not fixed
			// when several match; an empty result makes get(0) throw, which the catch turns into a
			// null return.
			return bmBaoCaoCTList.get(0);
		} catch (Exception e) {
		} finally {
			Utils.close(em);
		}
		return null;
	}

	@Override
	public List<BmBaoCaoCT> getBmBaoCaoCTByIdBmBaoCao(Integer idBmBaoCao) {
		EntityManager em = null;
		String sql = "";
		
		// A null id drops the filter, so every row is returned.
		if(idBmBaoCao!=null){
			sql += " WHERE o.bmBaoCaoId = :idBmBaoCao";
		}
		
		try{
			em = emf.createEntityManager();
			
			Query query = em.createQuery("SELECT o FROM BmBaoCaoCT o " + sql);
			
			if(idBmBaoCao!=null){
				query.setParameter("idBmBaoCao", idBmBaoCao);
			}
			
			return query.getResultList();
		}finally{
			Utils.close(em);
		}
			
	}

	@Override
	public List<BmBaoCaoCT> getBmBaoCaoCTLap() {
		EntityManager em = null;
		
		
		try{
			em = emf.createEntityManager();
			
			// Native SQL mapped onto BmBaoCaoCTImpl that keeps only rows whose linked DM_CHI_TIEU
			// record has IS_LAP = 1.
			Query query = em.createNativeQuery("SELECT bmct.* FROM BM_BAO_CAO_CT bmct INNER JOIN DM_CHI_TIEU dmct ON bmct.DM_CHI_TIEU_ID = dmct.ID WHERE dmct.IS_LAP = 1",BmBaoCaoCTImpl.class);
			
			return query.getResultList();
		}finally{
			Utils.close(em);
		}
			
	}

	@Override
	public List<BmBaoCaoCT> searchChiTieuBaoCaoByListBaoCao(List<Integer> bmBaoCaoListId) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			Query query = null;

			// A non-empty id list is queried in chunks of 100 ids, with the results appended; a
			// null or empty list instead returns every row with a null giaTriMacDinh, ordered by
			// bmBaoCaoId.
			if (bmBaoCaoListId != null && !bmBaoCaoListId.isEmpty()) {
				String sql = "select distinct bm ";
				sql += "from BmBaoCaoCT bm ";

				Map<String, Object> dataMap = new HashMap<String, Object>();

				sql += " where ( bm.giaTriMacDinh is NULL and ";

				Boolean residualRecord = true;

				// query the ids in batches of 100
				int index = 0;
				// Worked example: 250 ids take three passes with index 0, 100 and 200. The last
				// pass collects ids 200 to 249 because the inner loop skips positions past the
				// end; index then reaches 300 and the loop stops.
				while (residualRecord) {
					List<Integer> listSubId = new ArrayList<Integer>();
					for (int i = index; i < index + 100; i++) {
						if (i < bmBaoCaoListId.size()) {
							listSubId.add(bmBaoCaoListId.get(i));
						}
					}

					// distinct and the giaTriMacDinh filter apply within each chunk only, and
					// there is no ORDER BY, so the combined list follows chunk order.
					String batchSql = sql + " bm.bmBaoCaoId in :listSubId ) ";
					query = em.createQuery(batchSql);
					query.setParameter("listSubId", listSubId);
					List<BmBaoCaoCT> listChiTieu = query.getResultList();

					// The map carries the running list between passes: the first pass creates it,
					// and later passes append any non-empty chunk result.
					List<BmBaoCaoCT> listBaoCaoChiTieu = (List<BmBaoCaoCT>) dataMap.get("listBaoCaoChiTieu");

					if (listBaoCaoChiTieu == null) {
						listBaoCaoChiTieu = new ArrayList<BmBaoCaoCT>();
						listBaoCaoChiTieu.addAll(listChiTieu);
					} else {
						if (listChiTieu != null && !listChiTieu.isEmpty()) {
							listBaoCaoChiTieu.addAll(listChiTieu);
						}
					}

					dataMap.put("listBaoCaoChiTieu", listBaoCaoChiTieu);

					index = index + 100;

					if (index < bmBaoCaoListId.size()) {
						residualRecord = true;
					} else {
						residualRecord = false;
					}
				}

				return (List<BmBaoCaoCT>) dataMap.get("listBaoCaoChiTieu");
			} else {
				query = em.createQuery(
						"select distinct bm " + "	from BmBaoCaoCT bm where 1=1" + " and bm.giaTriMacDinh is NULL "
								+  "order by bm.bmBaoCaoId");
				return query.getResultList();
			}
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public PagingContainer getBmBaoCaoCTByListBmBaoCaoId(List<Integer> bmBaoCaoListId, List<Integer> idSheetList,
			List<Integer> idHangList, List<Integer> idCotList, Integer begin, Integer end) {
		EntityManager em = null;
		try {
			String sql = "SELECT distinct bmct FROM BmBaoCaoCT bmct " + "WHERE bmct.giaTriMacDinh is null";
			String sqlCount = "SELECT count(distinct bmct) FROM BmBaoCaoCT bmct WHERE bmct.giaTriMacDinh is null";

			String subCondition = "";

			Map<String, Object> dataMap = new HashMap<String, Object>();

			// Without report ids the method returns null rather than an empty container; the
			// sheet, row and column lists are optional filters.
			if (bmBaoCaoListId == null || bmBaoCaoListId.isEmpty()) {
				return null;
			} else {
				subCondition += " AND bmct.bmBaoCaoId in :bmBaoCaoListId";
				dataMap.put("bmBaoCaoListId", bmBaoCaoListId);
			}

			if (idSheetList != null && !idSheetList.isEmpty()) {
				subCondition += " AND bmct.bmSheetId in :idSheetList";
				dataMap.put("idSheetList", idSheetList);
			}

			if (idHangList != null && !idHangList.isEmpty()) {
				subCondition += " AND bmct.bmBaoCaoHangId in :idHangList";
				dataMap.put("idHangList", idHangList);
			}
			if (idCotList != null && !idCotList.isEmpty()) {
				subCondition += " AND bmct.bmBaoCaoCotId in :idCotList";
				dataMap.put("idCotList", idCotList);
			}

			// The count query reuses the same conditions without ordering or paging, so
			// numberOfRows counts every match regardless of begin and end.
			sql += subCondition + " ORDER BY bmct.bmSheetId DESC, bmct.bmBaoCaoHangId DESC , bmct.bmBaoCaoCotId DESC";
			sqlCount += subCondition;

			em = emf.createEntityManager();
			Query query = em.createQuery(sql);
			Query queryCount = em.createQuery(sqlCount);
			if (begin != null) {
				query = query.setFirstResult(begin);
			}
			if (end != null) {
				// end is passed as the maximum row count, not as an end index: begin 20 with end
				// 10 returns rows 20 to 29.
				query = query.setMaxResults(end);
			}

			if (!dataMap.isEmpty()) {
				for (String parameter : dataMap.keySet()) {
					query.setParameter(parameter, dataMap.get(parameter));
					queryCount.setParameter(parameter, dataMap.get(parameter));
				}
			}

			Long numberOfRows = (Long) queryCount.getSingleResult();

			PagingContainerImpl pg = new PagingContainerImpl();
			pg.setItems(query.getResultList());
			pg.setNumberOfRows(numberOfRows);

			return pg;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<BmBaoCaoCT> getListBaoCaoCTByListId(List<Integer> idBaoCaoCTList) {
		String sql = "";

		EntityManager em = null;
		// A null or empty list means no filter, so the whole table is returned; a query failure
		// returns null.
		if (idBaoCaoCTList != null && !idBaoCaoCTList.isEmpty()) {
			// check for list of id
			sql += " WHERE o.id in :idBaoCaoCT";
		}
		try {
			em = emf.createEntityManager();

			// create query
			Query query = em.createQuery("SELECT o FROM BmBaoCaoCT o " + sql);

			// set-up parameters
			if (idBaoCaoCTList != null && !idBaoCaoCTList.isEmpty()) {
				query.setParameter("idBaoCaoCT", idBaoCaoCTList);
			}

			// execute query
			return query.getResultList();
		} catch (Exception e) {
		} finally {
			Utils.close(em);
		}
		return null;
	}

}
