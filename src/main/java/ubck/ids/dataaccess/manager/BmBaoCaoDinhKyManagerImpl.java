/*
 * Reads and writes BmBaoCaoDinhKy rows for a stateless bean. Each method opens its own
 * EntityManager from the injected factory and hands it to Utils.close in a finally block, so
 * nothing is shared between calls except the factory. Writes run inside a resource-local
 * EntityTransaction and report failure through the return value (false or 0) after Utils.rollback,
 * rather than by throwing. Several finders build their WHERE clause from whichever filters are
 * present and collect the parameters in a map, which is bound once the query exists.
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

import ubck.ids.dataaccess.entity.BmBaoCaoDinhKyImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.manager.client.BmBaoCaoDinhKyManager;
import ubck.ids.dataaccess.utils.Utils;

@Stateless(mappedName = "BmBaoCaoDinhKyManager")
public class BmBaoCaoDinhKyManagerImpl implements BmBaoCaoDinhKyManager {
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;
	
	@Override
	public BmBaoCaoDinhKy getById(int Id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// find returns null when no row has this id.
			return em.find(BmBaoCaoDinhKyImpl.class, Id);
		} finally {
			Utils.close(em);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<BmBaoCaoDinhKy> getAll(int bmBaoCaoId) {
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		sbData.append("select e from BmBaoCaoDinhKy e where 1=1"); 
		sbData.append(" and e.bmBaoCaoId = :bmBaoCaoId "); 
		// Rows for one bmBaoCaoId come back ordered by ngayCapNhat; the "where 1=1" prefix lets
		// every condition start with " and ".
		sbData.append(" order by e.ngayCapNhat"); 
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			queryData.setParameter("bmBaoCaoId", bmBaoCaoId);
			
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public boolean insert(BmBaoCaoDinhKy bmBaoCaoDinhKy) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			
			try {
				// Begin, persist and commit run as one unit. Any exception, including a failed
				// commit, rolls back and returns false, and true is returned only after the
				// finally block has run.
				et.begin();
				em.persist(bmBaoCaoDinhKy);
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
	public boolean update(BmBaoCaoDinhKy bmBaoCaoDinhKy) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			
			try {
				et.begin();
				// merge copies the given state onto a managed instance, and the caller's object
				// itself does not become managed. A failure rolls back and yields false.
				em.merge(bmBaoCaoDinhKy);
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
	public int remove(int Id) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from BmBaoCaoDinhKy e where e.id = :id");
				query.setParameter("id", Id);
				// A bulk delete does not go through the persistence context. After a rolled-back
				// failure the result is also 0, so 0 covers both "no match" and "error".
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
	public boolean exist(int kyBaoCao ,int bmBaoCaoId,int id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// True when another row has the same kyBaoCao and bmBaoCaoId. The e.id <> :id test
			// lets an update pass the record's own id so the record does not match itself.
			Query query = em.createQuery("select e from BmBaoCaoDinhKy e where e.kyBaoCao = :kyBaoCao "
					+ " and e.bmBaoCaoId = :bmBaoCaoId "
					+ " and e.id <> :id");
			query.setParameter("kyBaoCao", kyBaoCao);
			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			query.setParameter("id", id);
			
			@SuppressWarnings("unchecked")
			List<BmBaoCaoDinhKyImpl> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}
	

	@SuppressWarnings("unchecked")
	@Override
	public List<BmBaoCaoDinhKy> getAllBmDinhKy() {
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		// Ties each row to its BmBaoCao through bmBaoCaoId = bm.id and keeps only rows whose
		// nhomBaoCao is neither 3 nor 4; no ordering is applied.
		sbData.append("select bmdk FROM BmBaoCaoDinhKy bmdk JOIN BmBaoCao bm WHERE bmdk.bmBaoCaoId = bm.id AND bm.nhomBaoCao <> 3 AND bm.nhomBaoCao <> 4"); 
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Integer> getByListIdAndKyBaoCao(List<Integer> bmBaoCaoList, Integer kyBaoCao) {
		EntityManager em = null;
		String sql = "";
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// A null or empty list adds no condition, so no empty IN clause is ever sent.
		if(bmBaoCaoList != null && !bmBaoCaoList.isEmpty()){
			// The first filter present opens with WHERE and a later one joins with AND. With a
			// list [5, 7] and kyBaoCao 2 the text becomes WHERE o.bmBaoCaoId in :bmBaoCaoList AND
			// o.kyBaoCao = :kyBaoCao; with neither filter, every id is selected.
			if(sql.isEmpty()){
				sql = " WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.bmBaoCaoId in :bmBaoCaoList ";
			dataMap.put("bmBaoCaoList", bmBaoCaoList);
		}
		
		if(kyBaoCao != null){
			if(sql.isEmpty()){
				sql = " WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.kyBaoCao = :kyBaoCao ";
			dataMap.put("kyBaoCao", kyBaoCao);
		}
		
		try {
			em = emf.createEntityManager();
			// Only ids are selected. Parameters are bound from dataMap, so each name matches the
			// fragment that added it.
			Query queryData = em.createQuery("SELECT o.id FROM BmBaoCaoDinhKy o " + sql, Integer.class);
			if(!dataMap.isEmpty()){
				for(Entry<String, Object> entry : dataMap.entrySet()){
					queryData.setParameter(entry.getKey(), entry.getValue());
				}
			}
			
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<BmBaoCaoDinhKy> getBmBaoCaoDKyByListIdAndKyBaoCao(Integer bmBaoCaoId, Integer kyBaoCao) {
		EntityManager em = null;
		String sql = "";
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// Uses the same builder as the list variant, but with equality on a single id, still bound
		// under the name bmBaoCaoList. When both arguments are null every row is returned.
		if(bmBaoCaoId != null){
			if(sql.isEmpty()){
				sql = " WHERE ";
			} else {
				sql +=" AND ";
			}
			sql += " o.bmBaoCaoId = :bmBaoCaoList ";
			dataMap.put("bmBaoCaoList", bmBaoCaoId);
		}
		
		if(kyBaoCao != null){
			if(sql.isEmpty()){
				sql = " WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.kyBaoCao = :kyBaoCao ";
			dataMap.put("kyBaoCao", kyBaoCao);
		}
		
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery("SELECT o FROM BmBaoCaoDinhKy o " + sql);
			if(!dataMap.isEmpty()){
				for(Entry<String, Object> entry : dataMap.entrySet()){
					queryData.setParameter(entry.getKey(), entry.getValue());
				}
			}
			
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<BmBaoCaoDinhKy> getDkyByListIdAndKyBaoCao(List<Integer> bmBaoCaoList, Integer kyBaoCao) {
		EntityManager em = null;
		String sql = "";
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// Same filter logic as getByListIdAndKyBaoCao, but this returns whole entities instead of
		// ids.
		if(bmBaoCaoList != null && !bmBaoCaoList.isEmpty()){
			if(sql.isEmpty()){
				sql = " WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.bmBaoCaoId in :bmBaoCaoList ";
			dataMap.put("bmBaoCaoList", bmBaoCaoList);
		}
		
		if(kyBaoCao != null){
			if(sql.isEmpty()){
				sql = " WHERE ";
			} else {
				sql += " AND ";
			}
			sql += " o.kyBaoCao = :kyBaoCao ";
			dataMap.put("kyBaoCao", kyBaoCao);
		}
		
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery("SELECT o FROM BmBaoCaoDinhKy o " + sql);
			if(!dataMap.isEmpty()){
				for(Entry<String, Object> entry : dataMap.entrySet()){
					queryData.setParameter(entry.getKey(), entry.getValue());
				}
			}
			
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Integer> getBmBaoCaoIdList(List<Integer> kyBaoCaoList) {
		String sql = "";
		EntityManager em = null;
		// A null or empty list means no filter, so every row's bmBaoCaoId is returned, duplicates
		// included, because the select has no distinct.
		if(kyBaoCaoList != null && !kyBaoCaoList.isEmpty()){
			sql += " WHERE o.kyBaoCao in :kyBaoCaoList";
		}
		
		try{
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o.bmBaoCaoId FROM BmBaoCaoDinhKy o " + sql);
			if(kyBaoCaoList != null && !kyBaoCaoList.isEmpty()){
				query.setParameter("kyBaoCaoList", kyBaoCaoList);
			}
			
			return query.getResultList();
		}catch (Exception e) {
			return null;
		}finally {
			Utils.close(em);
		}
	}
	
}
