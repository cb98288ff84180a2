/*
 * A stateless EJB that reads and writes CTDCCongTyLDLK rows, opening one EntityManager per call
 * and closing it in finally. search builds two JPQL strings, a count and a data query with the
 * same optional cTDCThongTinCoSoId filter. It runs the count first and then loads one sorted page
 * into a PagingContainerImpl. insert, update and removeCongTyLDLK each run one write in a
 * resource-local transaction and report failure through the return value instead of throwing.
 * exist tells whether another row under the same cTDCThongTinCoSoId already has the name or
 * website, and getCongTyLDLKByCTDCId lists all rows for one cTDCThongTinCoSoId.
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

import ubck.ids.dataaccess.entity.CTDCCongTyLDLKImpl;
import ubck.ids.dataaccess.entity.client.CTDCCongTyLDLK;
import ubck.ids.dataaccess.manager.client.CTDCCongTyLDLKManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCCongTyLDLKManager")
public class CTDCCongTyLDLKManagerImpl implements CTDCCongTyLDLKManager {

	/**
	 * The container injects this factory. Because every method opens and closes its own
	 * EntityManager, no persistence context outlives a call, and returned entities are detached.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		
		// from part
		sbData.append("select e" + " from " + "CTDCCongTyLDLK" + " e" + " where 1=1");
		sbCount.append("select count(e)" + " from " + "CTDCCongTyLDLK" + " e" + " where 1=1");
		
		// A null id drops the filter, so search counts and pages over the whole table.
		if(cTDCThongTinCoSoId != null){			
			sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
		}		

		// only plain field names and sort directions go into the query text
		if (orderName != null && orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.trim().matches("(?i)(asc|desc)?")) {
			// orderType must be non-null and, once trimmed, be asc, desc (any case) or empty. For
			// example, tenCongTy with asc gives " order by e.tenCongTy asc", while a null
			// orderType falls through to the newest-first default.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			// get number of rows
			em = emf.createEntityManager();
			// The count query has the filter but no order by, so numberOfRows is the total before
			// paging.
			Query queryCount = em.createQuery(sbCount.toString());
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
			// Only the data query is paged: firstRowIndex 20 with rowsInPage 10 returns the 21st
			// to 30th rows in sort order.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTDCCongTyLDLK getById(int cTDCCongTyLDLKId) {

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// find returns null when no row has this id.
			return em.find(CTDCCongTyLDLKImpl.class, cTDCCongTyLDLKId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTDCCongTyLDLK cTDCCongTyLDLK){
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			// An exception from begin, persist or commit is rolled back and turned into false. An
			// exception from getTransaction above is not caught here.
			try {
				et.begin();
				em.persist(cTDCCongTyLDLK);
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
	public boolean update(CTDCCongTyLDLK congTyLDLK){
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			try {
				et.begin();
				// merge copies the given state onto a managed instance, inserting it if no row
				// matches; the argument itself stays unmanaged.
				em.merge(congTyLDLK);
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
	public int removeCongTyLDLK(int cTDCCongTyLDLKId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCCongTyLDLK e" + " where e.id = :id");
				query.setParameter("id", cTDCCongTyLDLKId);
				// Returns the count of deleted rows, 0 when no row has the id. A failure also
				// returns 0 after rollback, so callers cannot tell the two apart.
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
	public boolean exist(String tenCongTy, String website, Integer cTDCThongTinCoSoId, int cTDCCongTyLDLKId) {
		
		EntityManager em = null;
		
		try {
			em = emf.createEntityManager();
			
			Query query = em.createQuery("select e from CTDCCongTyLDLK e where "
					+ " (lower(e.tenCongTy) = :tenCongTy or lower(e.website) = :website)"
					+ " and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId "
					+ " and e.id <> :id");
			
			// tenCongTy and website must be non-null since they are trimmed. A lowercase match on
			// either one within the same cTDCThongTinCoSoId counts, and the row with the given id
			// is excluded so a record does not clash with itself on update.
			query.setParameter("tenCongTy", tenCongTy.trim().toLowerCase());
			query.setParameter("website", website.trim().toLowerCase());
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCCongTyLDLKId);
			
			@SuppressWarnings("rawtypes")
			List list = query.getResultList();
			
			return list.isEmpty()?false:true;
		}finally{
			Utils.close(em);
		}
		
	}

	@Override
	public List<CTDCCongTyLDLK> getCongTyLDLKByCTDCId(Integer cTDCThongTinCoSoId) {
		EntityManager em = null;
		
		try {
			em = emf.createEntityManager();
			
			Query query = em.createQuery("select e from CTDCCongTyLDLK e where "
					+ " e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId");
			
			// A null cTDCThongTinCoSoId compares with = null in JPQL, which matches no rows.
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			
			@SuppressWarnings("unchecked")
			List<CTDCCongTyLDLK> cTDCCongTyLDLKList = query.getResultList();
			
			return cTDCCongTyLDLKList;
			
		}finally{
			Utils.close(em);
		}
	}

}
