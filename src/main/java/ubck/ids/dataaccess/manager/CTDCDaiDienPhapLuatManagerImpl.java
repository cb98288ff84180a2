/*
 * A stateless EJB that manages CTDCDaiDienPhapLuat rows, opening a fresh EntityManager in each
 * method and closing it in finally. search counts and pages rows, optionally for one
 * cTDCThongTinCoSoId, sorting by a checked field or by ngayCapNhat descending. insert, update and
 * removeDaiDienPhapLuat wrap one write each in a resource-local transaction and report failure by
 * return value. exist looks for a same-name or same-phone row under one cTDCThongTinCoSoId.
 * getDaiDienPhapLuatByCTDC fetches rows for many CTDCThongTinCoSo records at once by splitting
 * their ids into bound chunks.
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

import ubck.ids.dataaccess.entity.CTDCDaiDienPhapLuatImpl;
import ubck.ids.dataaccess.entity.client.CTDCDaiDienPhapLuat;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.CTDCDaiDienPhapLuatManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCDaiDienPhapLuatManager")
public class CTDCDaiDienPhapLuatManagerImpl implements CTDCDaiDienPhapLuatManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage) {

		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// from part
		sbData.append("select e" + " from " + "CTDCDaiDienPhapLuat" + " e" + " where 1=1");
		sbCount.append("select count(e)" + " from " + "CTDCDaiDienPhapLuat" + " e" + " where 1=1");

		// The id is an Integer, so its text form is only digits with an optional minus sign.
		if (cTDCThongTinCoSoId != null) {
			sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
		}

		// only plain field names and sort directions go into the query text
		if (orderName != null && orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.trim().matches("(?i)(asc|desc)?")) {
			// The direction is appended untrimmed. A null orderType, or a field name with
			// characters other than word characters and dots, falls back to the default below.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			// get number of rows
			em = emf.createEntityManager();
			// The count query repeats the filter without order by, giving the total row count for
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
			// Paging is applied after sorting, so firstRowIndex 10 with rowsInPage 10 gives the
			// second page of ten.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTDCDaiDienPhapLuat getById(int cTDCDaiDienPhapLuatId) {

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Returns null if no row has this id.
			return em.find(CTDCDaiDienPhapLuatImpl.class, cTDCDaiDienPhapLuatId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTDCDaiDienPhapLuat cTDCDaiDienPhapLuat) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			// Any failure in begin, persist or commit is rolled back and reported as false.
			try {
				et.begin();
				em.persist(cTDCDaiDienPhapLuat);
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
	public boolean update(CTDCDaiDienPhapLuat cTDCDaiDienPhapLuat) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			try {
				et.begin();
				// merge writes the given state through a managed copy, or inserts it when no row
				// matches.
				em.merge(cTDCDaiDienPhapLuat);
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
	public int removeDaiDienPhapLuat(int cTDCDaiDienPhapLuatId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCDaiDienPhapLuat e" + " where e.id = :id");
				query.setParameter("id", cTDCDaiDienPhapLuatId);
				// Returns the deleted row count. This is 0 for an unknown id and also 0 after a
				// rolled-back failure.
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
	public boolean exist(String hoTen, String dienThoai, Integer cTDCThongTinCoSoId, int cTDCDaiDienPhapLuatId) {

		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			Query query = em.createQuery("select e from CTDCDaiDienPhapLuat e where "
					+ " (lower(e.hoTen) = :hoTen or lower(e.dienThoai) = :dienThoai)" + " and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId "
					+ " and e.id <> :id");

			// hoTen and dienThoai must be non-null since they are trimmed. Either one matching in
			// lowercase under the same cTDCThongTinCoSoId is a clash, and the row with the given
			// id is left out.
			query.setParameter("hoTen", hoTen.trim().toLowerCase());
			query.setParameter("dienThoai", dienThoai.trim().toLowerCase());
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCDaiDienPhapLuatId);

			@SuppressWarnings("rawtypes")
			List list = query.getResultList();

			return list.isEmpty() ? false : true;
		} finally {
			Utils.close(em);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CTDCDaiDienPhapLuat> getDaiDienPhapLuatByCTDC(List<CTDCThongTinCoSo> ctdcThongTinCSList) {

		EntityManager em = null;

		try {
  	        String sql = "";
  	        List<Integer> idCTDCList = new ArrayList<Integer>();
  	        Map<String, Object> dataMap = new HashMap<String, Object>();
  	        
  	        // A null or empty list leaves sql empty, so the query has no where clause and returns
  	        // every CTDCDaiDienPhapLuat row.
  	        if(ctdcThongTinCSList != null && !ctdcThongTinCSList.isEmpty()){
  	          
  	          for(CTDCThongTinCoSo ctdc:ctdcThongTinCSList){
  	            // Ids are copied in list order and duplicates are kept.
  	            idCTDCList.add(ctdc.getId());
  	          }
  	          
  	          sql += " WHERE ( ";
  	 
	          // ids are bound in chunks of 100, one "in" parameter per chunk
	          Boolean residualRecord = true; int index = 0;
	          // Each pass names its parameter by its start index. For 250 ids the passes bind
	          // lstCtdcThongTinCoSoId0, lstCtdcThongTinCoSoId100 and lstCtdcThongTinCoSoId200 with
	          // 100, 100 and 50 ids, joined by or.
	          while (residualRecord) {
	              List<Integer> subQueryList = new ArrayList<Integer>();
	              if(index != 0){
	                sql += " or";
	              }
	              sql += " o.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId" + index;
	              for (int i = index; i < index + 100; i++) {
	                  // This bound stops the last chunk at the end of the list, so it can hold
	                  // fewer than 100 ids.
	                  if (i < idCTDCList.size()) {
	                      subQueryList.add(idCTDCList.get(i));
	                  }
	              }
	              dataMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
	              index += 100;
	               
	              // The loop ends once index passes the list size. The first pass always runs
	              // because the list is non-empty here, so no empty in-list is built.
	              if (index >= idCTDCList.size()) {
	                  residualRecord = false;
	              }            
	          }
	          
  	          // The closing parenthesis groups all or-ed chunks under the single where.
  	          sql += " ) ";
  	         
  	        }
			
			em = emf.createEntityManager();

			Query query = em.createQuery("select o from CTDCDaiDienPhapLuat o "+sql);
			
			// Parameters are bound only when the where clause was built. The dataMap keys are
			// exactly the placeholder names appended above.
			if(idCTDCList != null && !idCTDCList.isEmpty()){
			  
			  for(String key:dataMap.keySet()){
			    query.setParameter(key, dataMap.get(key));
			  }
			}

			List<CTDCDaiDienPhapLuat> cTDCDaiDienPhapLuatList = query.getResultList();

			return cTDCDaiDienPhapLuatList;

		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<CTDCDaiDienPhapLuat> getDaiDienPhapLuatByCTDCId(Integer cTDCThongTinCoSoId) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			// All rows for the given cTDCThongTinCoSoId are returned unpaged and in no set order;
			// a null id matches none.
			Query query = em.createQuery("select e from CTDCDaiDienPhapLuat e where " + " e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId");

			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);

			@SuppressWarnings("unchecked")
			List<CTDCDaiDienPhapLuat> cTDCDaiDienPhapLuatList = query.getResultList();

			return cTDCDaiDienPhapLuatList;

		} finally {
			Utils.close(em);
		}
	}
}
