/*
 * Stateless EJB for SysFunction records: reads by id, id list, user/group permission or text
 * search, plus insert, update, delete and a duplicate-name check. Each call creates and closes its
 * own EntityManager, so returned entities are detached. Writes use a resource-local transaction
 * rolled back through Utils.rollback, and failures are reported as false or 0. Lists are ordered
 * by stt.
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

import ubck.ids.dataaccess.entity.SysFunctionImpl;
import ubck.ids.dataaccess.entity.client.SysFunction;
import ubck.ids.dataaccess.manager.client.SysFunctionManager;
import ubck.ids.dataaccess.utils.Utils;

@Stateless(mappedName = "SysFunctionManager")

public class SysFunctionManagerImpl implements SysFunctionManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;
	
	@Override
	public SysFunction getById(int id) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();
			return em.find(SysFunctionImpl.class, id);
	
		} finally {
			Utils.close(em);
		}	
	}
	
	/**
	 * A null or empty idList returns null without querying, which also avoids an empty IN list. A
	 * query error prints a message and returns null.
	 */
	public List<SysFunction> getByListID(List<Integer> idList){

		EntityManager em = null;
		try {
			if(idList == null || idList.isEmpty())
				return null;
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM SysFunction o WHERE o.id IN :id order by o.stt");
			query.setParameter("id", idList);

			return (List<SysFunction>) query.getResultList();

		} catch (Exception ex) {
			System.err.println("Errors getByListID of class SysFunctionManagerImpl");
		} finally {
			Utils.close(em);
		}
		return null;
	}

	@Override
	public List<SysFunction> getFunctionsByUserId(int userId, Integer groupId) {
		// QUYEN
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			
			String sDieuKien = "";
			// group 3 only sees functions flagged for CTDC
			if(groupId != null && groupId.intValue() == 3){
				sDieuKien = "and f.isCTDC = 1";
			}
			
			Query query = em
					.createQuery(
							"select DISTINCT f from SysFunction f, SysUserFunction uf " 
							+ "where f.id = uf.functionId  and (uf.userId = :userId  or (:htNhomNguoiDungId IS NOT NULL and uf.htNhomNguoiDungId = :htNhomNguoiDungId ))" 
							+ sDieuKien 
							+ " order by f.stt");
			
			query.setParameter("userId", userId);
			query.setParameter("htNhomNguoiDungId", groupId);
			
			List<SysFunction> functionList = query.getResultList();
			return functionList;

		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<SysFunction> search(String functionName, String functionPath) {
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		sb.append("select e from SysFunction e where 1=1");
		
		if (functionName != null && !functionName.isEmpty()) {
			sb.append(" and lower(e.functionName) like :functionName");
			params.put("functionName", "%" + functionName.trim().toLowerCase() + "%");
		}
		
		if (functionPath != null && !functionPath.isEmpty()) {
			sb.append(" and lower(e.functionPath) like :functionPath");
			params.put("functionPath", "%" + functionPath.trim().toLowerCase() + "%");
		}
		
		sb.append(" order by e.stt");

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(sb.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				query.setParameter(entry.getKey(), entry.getValue());
			}
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(SysFunction function) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(function);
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
	public boolean update(SysFunction function) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(function);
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
	public int removeFunction(int functionId) {
		int rowAffected;
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from SysFunction e where e.id = :id");
				query.setParameter("id", functionId);
				rowAffected = query.executeUpdate();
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
	public boolean exist(String functionName, int functionId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em
					.createQuery("select e from SysFunction e where  lower(e.functionName) = :functionName "
							+ " and e.id <> :id");
			query.setParameter("functionName", functionName.trim().toLowerCase());
			query.setParameter("id", functionId);

			List<?> list = query.getResultList();
			if (list.isEmpty()) {
				return false;
			} else {
				return true;
			}
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<SysFunction> getTreeFunction() {
		StringBuilder sb = new StringBuilder();
		sb.append("select e from SysFunction e ");
		
		sb.append(" order by e.stt");

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(sb.toString());
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

}
