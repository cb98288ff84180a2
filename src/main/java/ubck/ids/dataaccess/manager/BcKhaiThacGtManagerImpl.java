/*
 * Stores and reads BcKhaiThacGt rows: lookup by id, all rows, rows of one bcKhaiThacId, a
 * duplicate check, and insert, bulk insert, update and delete. Each write begins and commits its
 * own resource-local EntityTransaction obtained from em.getTransaction. Any exception inside that
 * transaction is caught, the transaction is rolled back through Utils.rollback, and failure is
 * reported as false or 0 instead of an exception. Every method closes its EntityManager in a
 * finally block.
 */
package ubck.ids.dataaccess.manager;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.BcKhaiThacGtImpl;
import ubck.ids.dataaccess.entity.client.BcKhaiThacGt;
import ubck.ids.dataaccess.manager.client.BcKhaiThacGtManager;
import ubck.ids.dataaccess.utils.Utils;


/**
 * @see BcKhaiThacGtManager
 */
@Stateless(mappedName = "BcKhaiThacGtManager")
public class BcKhaiThacGtManagerImpl implements BcKhaiThacGtManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public BcKhaiThacGt getById(int Id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(BcKhaiThacGtImpl.class, Id);

		} finally {
			Utils.close(em);
		}
	}
	@Override
	public List<BcKhaiThacGt> getAll(){
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		// With no filter, rows come back ordered by bcKhaiThacId.
		sbData.append("select e from BcKhaiThacGt e ");
		sbData.append("where 1=1 ");
		sbData.append("order by e.bcKhaiThacId");
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(BcKhaiThacGt KhaiThacGt) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// The transaction comes from the EntityManager itself, so the changes become permanent
			// only when this method commits.
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(KhaiThacGt);
				et.commit();
			} catch (Exception e) {
				// Any exception from begin, persist or commit ends here; the rollback runs, false
				// is returned, and the outer finally still closes the EntityManager.
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}
		return true;
	}
	
	@Override
	public boolean insertList(List<BcKhaiThacGt> lstKhaiThacGt){
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// All entities share one transaction, so the list is saved all or nothing: if the
				// third of five fails, none are stored. An empty list commits nothing and returns
				// true, and a null list throws inside the try and returns false.
				for (BcKhaiThacGt bcKhaiThacGt : lstKhaiThacGt) {
					em.persist(bcKhaiThacGt);
				}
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
	public boolean update(BcKhaiThacGt KhaiThacGt) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// merge copies the argument's state onto a managed instance, which commit then
				// writes; the argument itself does not become managed.
				em.merge(KhaiThacGt);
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
				// A bulk JPQL delete runs directly in the database, without loading the entity.
				Query query = em.createQuery("delete from BcKhaiThacGt e where e.id = :id");
				query.setParameter("id", Id);
				int rowAffected = query.executeUpdate();
				et.commit();
				// The affected-row count is returned, so 0 can mean either that no row had this id
				// or that the delete failed and was rolled back.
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
	public boolean exist(int bcKhaiThacId, int bmBaoCaoCtId, int Id) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Looks for another row with the same bcKhaiThacId and bmBaoCaoCtId, leaving out the
			// row whose id is Id, so that checking a row against itself during an update does not
			// count as a duplicate. For a new row, pass an id that no row has.
			Query query = em.createQuery("select e from BcKhaiThacGt e where "
					+ " e.bcKhaiThacId = :bcKhaiThacId and e.bmBaoCaoCtId = :bmBaoCaoCtId and e.id <> :id");
			query.setParameter("bcKhaiThacId", bcKhaiThacId);
			query.setParameter("bmBaoCaoCtId", bmBaoCaoCtId);
			query.setParameter("id", Id);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<BcKhaiThacGt> getByBcKhaiThacGt(int bcKhaiThacID) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// No order by is given, so the database decides the order of the returned rows.
			Query query = em.createQuery("select e from BcKhaiThacGt e where "
					+ " e.bcKhaiThacId = :bcKhaiThacId");
			query.setParameter("bcKhaiThacId", bcKhaiThacID);
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	

}
