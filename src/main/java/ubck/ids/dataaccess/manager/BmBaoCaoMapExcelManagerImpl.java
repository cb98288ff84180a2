/*
 * Reads and writes BmBaoCaoMapExcel rows, looked up by id, by sheet or by bmBaoCaoCtId, with each
 * call using its own EntityManager that is handed to Utils.close in finally. Writes run in a local
 * transaction and report failure as false or 0 after Utils.rollback.
 */
package ubck.ids.dataaccess.manager;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.BmBaoCaoMapExcelImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoMapExcel;
import ubck.ids.dataaccess.manager.client.BmBaoCaoMapExcelManager;
import ubck.ids.dataaccess.utils.Utils;

@Stateless(mappedName = "BmBaoCaoMapExcelManager")
public class BmBaoCaoMapExcelManagerImpl implements BmBaoCaoMapExcelManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;
	
	@Override
	public BmBaoCaoMapExcel getById(int bmBaoCaoMapExcelId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// find returns null when no row has this id.
			return em.find(BmBaoCaoMapExcelImpl.class, bmBaoCaoMapExcelId);
		} finally {
			Utils.close(em);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<BmBaoCaoMapExcel> getAllBySheet(int bmSheetId) {
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		sbData.append("select e from BmBaoCaoMapExcel e where 1=1"); 
		sbData.append(" and e.bmSheetId = :bmSheetId "); 
		// Rows of a sheet come back ordered by their hang value.
		sbData.append(" order by e.hang");
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			queryData.setParameter("bmSheetId", bmSheetId);
			
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public BmBaoCaoMapExcel getByChiTieuId(int bmBaoCaoCtId) {
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		sbData.append("select e from BmBaoCaoMapExcel e where 1=1"); 
		sbData.append(" and e.bmBaoCaoCtId = :bmBaoCaoCtId"); 
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			queryData.setParameter("bmBaoCaoCtId", bmBaoCaoCtId);
			
			// getSingleResult throws when no row or more than one row matches; the catch turns
			// both cases, and any other failure, into null.
			return (BmBaoCaoMapExcelImpl) queryData.getSingleResult();
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}
	}
	
	@Override
	public boolean insert(BmBaoCaoMapExcel bmBaoCaoMapExcel) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			
			try {
				et.begin();
				// Any exception from begin, persist or commit rolls back and returns false.
				em.persist(bmBaoCaoMapExcel);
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
	public boolean update(BmBaoCaoMapExcel bmBaoCaoMapExcel) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			
			try {
				et.begin();
				// The caller's object is not made managed by merge; a failure rolls back and
				// returns false.
				em.merge(bmBaoCaoMapExcel);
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
	public int remove(int bmBaoCaoMapExcelId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from BmBaoCaoMapExcel e where e.id = :id");
				query.setParameter("id", bmBaoCaoMapExcelId);
				// The result is 0 both when no row matched and after a rolled-back failure.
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
}
