/*
 * Manages BmBaoCaoHang rows: a paged, filtered search, finders by sheet or by report and sheet
 * code, a duplicate check, insert, update and delete, and a bulk shift of the sapXep ordering
 * column. Each call opens its own EntityManager and passes it to Utils.close in finally. Writes
 * run in a local EntityTransaction and signal failure by returning false or 0 after
 * Utils.rollback. updateViTriHang commits its shift of sapXep values on its own, in a transaction
 * separate from any insert.
 */
package ubck.ids.dataaccess.manager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.BmBaoCaoHangImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoHang;
import ubck.ids.dataaccess.manager.client.BmBaoCaoHangManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "BmBaoCaoHangManager")
public class BmBaoCaoHangManagerImpl implements BmBaoCaoHangManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@SuppressWarnings("unchecked")
	@Override
	public PagingContainer search(String maHang, String tenHang, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		// Filter values are kept here so the same bindings can be applied to both the count query
		// and the data query, which share their WHERE text.
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from BmBaoCaoHang e where 1=1");
		sbCount.append("select count(e) from BmBaoCaoHang e where 1=1"); 
		
		// Filters are case-insensitive substring matches: maHang " AbC " becomes the pattern
		// "%abc%" and is compared against lower(e.maHang).
		if (maHang != null && !maHang.isEmpty()) {
			sbData.append(" and lower(e.maHang) like :maHang"); 
			sbCount.append(" and lower(e.maHang) like :maHang");  
			params.put("maHang", "%" + maHang.trim().toLowerCase() + "%");
		}
		
		if (tenHang != null && !tenHang.isEmpty()) {
			sbData.append(" and lower(e.tenHang) like :tenHang"); 
			sbCount.append(" and lower(e.tenHang) like :tenHang");  
			params.put("tenHang", "%" + tenHang.trim().toLowerCase() + "%");
		}
		
		
		// Only a plain field name and asc/desc may reach the query text
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			// A missing or unrecognised orderType leaves the direction empty, which gives the
			// database's default ascending order; " DESC " is trimmed and kept.
			String direction = orderType == null ? "" : orderType.trim();
			if (!direction.equalsIgnoreCase("asc") && !direction.equalsIgnoreCase("desc")) {
				direction = "";
			}
			sbData.append(" order by e." + orderName + " " + direction);
		}
		
		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			// The count runs over the filters only, before paging, so numberOfRows is the total
			// number of matches rather than the size of the page.
			Query queryCount = em.createQuery(sbCount.toString());
			Iterator<Entry<String, String>> it = params.entrySet().iterator();
	        while (it.hasNext()) {
	        	Entry<String, String> pairs = it.next();
	            queryCount.setParameter(pairs.getKey(), pairs.getValue());
	        }
	        long numberOfRows = (Long) queryCount.getSingleResult();
	        pagingContainer.setNumberOfRows(numberOfRows);
	        
			Query queryData = em.createQuery(sbData.toString());
			it = params.entrySet().iterator();
	        while (it.hasNext()) {
	        	Entry<String, String> pairs = it.next();
	        	queryData.setParameter(pairs.getKey(), pairs.getValue());
	        }
	        // firstRowIndex is zero-based: 20 with rowsInPage 10 returns the 21st to 30th matches.
	        // Without orderName, the order of a page is left to the database.
	        queryData.setFirstResult(firstRowIndex);
	        queryData.setMaxResults(rowsInPage);
	        pagingContainer.setItems(queryData.getResultList());
			
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public BmBaoCaoHang getById(int id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(BmBaoCaoHangImpl.class, id);
		} finally {
			Utils.close(em);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<BmBaoCaoHang> getAll(int bmSheetId) {
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		sbData.append("select e from BmBaoCaoHang e where 1=1"); 
		sbData.append(" and e.bmSheetId = :bmSheetId "); 
		// Rows of one sheet come back in sapXep order.
		sbData.append(" order by e.sapXep"); 
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			queryData.setParameter("bmSheetId", bmSheetId);
			
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<BmBaoCaoHang> getAll(List<Integer> bmSheetIdList) {
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		sbData.append("select distinct e from BmBaoCaoHang e where 1=1 "); 
		// A null or empty list returns null rather than an empty list, before any manager is
		// opened.
		if(bmSheetIdList ==null || bmSheetIdList.isEmpty()){
			return null;
		}
		sbData.append("and e.bmSheetId in :bmSheetId "); 
		sbData.append("order by e.sapXep");
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			if( bmSheetIdList !=null &&  !bmSheetIdList.isEmpty()){
				queryData.setParameter("bmSheetId", bmSheetIdList );
			}
			
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public boolean insert(BmBaoCaoHang bmBaoCaoHang) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			
			try {
				et.begin();
				// Any exception from begin, persist or commit rolls back and returns false; true
				// is returned only after the finally block.
				em.persist(bmBaoCaoHang);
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
	public boolean update(BmBaoCaoHang bmBaoCaoHang) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			
			try {
				et.begin();
				// The passed object is not made managed by merge; a failure rolls back and returns
				// false.
				em.merge(bmBaoCaoHang);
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
				Query query = em.createQuery("delete from BmBaoCaoHang e where e.id = :id");
				query.setParameter("id", id);
				// The bulk delete does not go through the persistence context. The result is 0
				// both when no row matched and after a rolled-back failure.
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
	public int updateViTriHang(int iViTriUpdate, int sheetId) {
		EntityManager em = null;
		
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			try {
				et.begin();
				// Moves every row of the sheet at or after position iViTriUpdate down by one. For
				// example, sapXep 1, 2, 3 with iViTriUpdate 2 become 1, 3, 4, leaving slot 2 free.
				// The result is the number of rows moved, or 0 after a rolled-back failure.
				Query query = em.createQuery("update BmBaoCaoHang e set e.sapXep = e.sapXep + 1 where e.sapXep >= :iViTriUpdate and e.bmSheetId = :bmSheetId");
				query.setParameter("iViTriUpdate", iViTriUpdate);
				query.setParameter("bmSheetId", sheetId);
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

	@SuppressWarnings("unchecked")
	@Override
	public boolean exist(String maHang, String tenHang, int bmSheetId, int id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Matches another row in the same sheet whose code or name equals the given one,
			// ignoring case and surrounding spaces. Excluding :id lets an update skip its own row.
			Query query = em.createQuery("select e from BmBaoCaoHang e where "
					+ " (lower(e.maHang) = :maHang or lower(e.tenHang) = :tenHang) "
					+ " and e.bmSheetId = :bmSheetId "
					+ " and e.id <> :id");
			// maHang and tenHang must be non-null, because both are trimmed and lower-cased before
			// binding.
			query.setParameter("maHang", maHang.trim().toLowerCase());
			query.setParameter("tenHang", tenHang.trim().toLowerCase());
			query.setParameter("bmSheetId", bmSheetId);
			query.setParameter("id", id);
			
			List<BmBaoCaoHangImpl> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<BmBaoCaoHang> getBmBaoCaoHangByBmBaoCaoAndSheet(Integer bmBaoCaoId, String maSheet, Integer sapXep) {
		StringBuilder sbData = new StringBuilder();
		// e.bmSheet.maSheet follows the bmSheet association, so the sheet is picked by its code
		// rather than its id. When sapXep is given, it narrows the result to one position.
		sbData.append("select e from BmBaoCaoHang e where e.bmBaoCaoId =:bmBaoCaoId and e.bmSheet.maSheet =:maSheet");
		if(sapXep != null){
			sbData.append(" and e.sapXep = :sapXep");
		}
		EntityManager em = emf.createEntityManager();
		try {
			Query query = em.createQuery(sbData.toString());
			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			query.setParameter("maSheet", maSheet);
			if(sapXep != null){
				query.setParameter("sapXep", sapXep);
			}
			
			return query.getResultList();
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally {
			Utils.close(em);
		}
	}

	@Override
	public Integer maxIndexHangByBmBaoCaoAndSheet(Integer bmBaoCaoId, String maSheet) {
		StringBuilder sbData = new StringBuilder();
		sbData.append("select max(e.sapXep) from BmBaoCaoHang e where e.bmBaoCaoId =:bmBaoCaoId and e.bmSheet.maSheet =:maSheet");
		EntityManager em = emf.createEntityManager();
		try {
			Query query = em.createQuery(sbData.toString());
			query.setParameter("bmBaoCaoId", bmBaoCaoId);
			query.setParameter("maSheet", maSheet);
			
			// max over no matching rows gives null. Any failure, including a result that is not an
			// Integer, is caught and also returns null.
			return (Integer) query.getSingleResult();
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally {
			Utils.close(em);
		}
	}
}
