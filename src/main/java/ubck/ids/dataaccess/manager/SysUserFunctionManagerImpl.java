/*
 * Stateless EJB that queries and inserts SysUserFunction rows, which link a function to a user or
 * to a user group. Each method opens its own EntityManager from the injected factory and closes it
 * in finally, so results are detached.
 */
package ubck.ids.dataaccess.manager;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.client.SysUserFunction;
import ubck.ids.dataaccess.manager.client.SysUserFunctionManager;
import ubck.ids.dataaccess.utils.Utils;

@Stateless(mappedName = "SysUserFunctionManager")
public class SysUserFunctionManagerImpl implements SysUserFunctionManager {
	
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public List<SysUserFunction> getFunctionByUser(int userId) {
		EntityManager em = null;
		em = emf.createEntityManager();
		try {
			Query query = em.createQuery("select e from SysUserFunction e "
					+ " where e.userId = :userId");
			query.setParameter("userId", userId);
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Matches a row for functionId granted either to userId directly or to groupId. A null groupId
	 * disables the group branch. When several rows match, the first one returned is used, and no
	 * match gives null.
	 */
	public SysUserFunction getUserFunction(int userId, Integer groupId, int functionId) {

		EntityManager em = null;
		em = emf.createEntityManager();
		try {
			Query query = em
					.createQuery("select e from SysUserFunction e "
							+ " where (e.userId = :userId or (:htNhomNguoiDungId IS NOT NULL and e.htNhomNguoiDungId = :htNhomNguoiDungId)) "
							+ " and e.functionId = :functionId");
			query.setParameter("userId", userId);
			query.setParameter("htNhomNguoiDungId", groupId);
			query.setParameter("functionId", functionId);

			List<?> list = query.getResultList();
			if (list.isEmpty()) {
				return null;
			}

			// using first row
			return (SysUserFunction) list.get(0);
		} finally {
			Utils.close(em);
		}
	}

	public List<SysUserFunction> getFunctionByGroup(int groupId) {
		EntityManager em = null;
		em = emf.createEntityManager();
		try {
			Query query = em.createQuery("select e from SysUserFunction e "
					+ " where e.htNhomNguoiDungId = :htNhomNguoiDungId");
			query.setParameter("htNhomNguoiDungId", groupId);
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * flush sends the INSERT before commit, so database errors surface inside the try and are
	 * rolled back. The same instance passed in is returned on success, null on failure.
	 */
	public SysUserFunction insert(SysUserFunction sysUserFunct) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(sysUserFunct);
				em.flush();
				et.commit();
			} catch (Exception e) {
				Utils.rollback(et);
				return null;
			}
		} finally {
			Utils.close(em);
		}
		return sysUserFunct;
	}
	
}
