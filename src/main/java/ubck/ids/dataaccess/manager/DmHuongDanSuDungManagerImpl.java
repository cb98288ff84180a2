/*
 * Lists, looks up, checks, pages, inserts, updates and deletes DmHuongDanSuDung records, each call
 * on its own EntityManager from the injected factory. getDmHuongDanSuDungList, exist and search
 * build the same optional WHERE clause from ten, duongDan and ngayCapNhat. They bind a parameter
 * only when its condition was added, so the clause and the bindings must change together. These
 * three absorb exceptions and return null, false or a partly filled container, while delete lets
 * exceptions propagate.
 */
package ubck.ids.dataaccess.manager;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.DmHuongDanSuDungImpl;
import ubck.ids.dataaccess.entity.client.DmHuongDanSuDung;
import ubck.ids.dataaccess.manager.client.DmHuongDanSuDungManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmHuongDanSuDungManager")
public class DmHuongDanSuDungManagerImpl implements DmHuongDanSuDungManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	@SuppressWarnings("unchecked")
	public  List<DmHuongDanSuDung> getDmHuongDanSuDungList(String ten,String duongDan,Date ngayCapNhat){
		// The first condition writes "WHERE " and each later one prefixes " AND ", so ten plus
		// ngayCapNhat gives "WHERE o.ten like :ten  AND o.ngayCapNhat = :ngayCapNhat ".
		String sql = "";
		EntityManager em = null;
		if (ten != null && !ten.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			// ten is bound as given, with no added wildcards, so the like acts as an exact match
			// unless the caller supplies % or _.
			sql += "o.ten like :ten ";
		}
		if (duongDan != null && !duongDan.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.duongDan like :duongDan ";
		}
		if (ngayCapNhat != null) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.ngayCapNhat = :ngayCapNhat ";
		}
		try{
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM DmHuongDanSuDung o "+sql);
			// These tests mirror the clause tests above; JPA throws IllegalArgumentException when
			// a parameter name is absent from the query.
			if (ten != null && !ten.isEmpty()) {
				query.setParameter("ten",ten);
			}
			if (duongDan != null && !duongDan.isEmpty()) {
				query.setParameter("duongDan",duongDan);
			}
			if (ngayCapNhat != null) {
				query.setParameter("ngayCapNhat",ngayCapNhat);
			}
			return query.getResultList();
		}catch(Exception ex){
			// Any failure, whether a query or a database error, yields null rather than an empty
			// list.
			return null;
		} finally {
			Utils.close(em);
		}
			
	}
	@Override
	public DmHuongDanSuDung getDmHuongDanSuDung(int id){
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(DmHuongDanSuDungImpl.class,id);
		} finally {
			Utils.close(em);
		}		
	}

	/**
	 * Returns the same object that was passed in, not the managed copy that merge produces; null
	 * means the change was rolled back. Each branch closes the EntityManager itself.
	 */
	@Override
	public DmHuongDanSuDung update(DmHuongDanSuDung dmHuongDanSuDung) {
		EntityManager em = null;
		
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(dmHuongDanSuDung);
				et.commit();
				Utils.close(em);
				return dmHuongDanSuDung;
			} catch (Exception e) {
				Utils.rollback(et);
				Utils.close(em);
				return null;
			}	
	}

	/**
	 * A null argument is ignored. The row is deleted by id through a bulk query, and exceptions
	 * reach the caller after the EntityManager is closed.
	 */
	@Override
	public void delete(DmHuongDanSuDung dmHuongDanSuDung){
		if(dmHuongDanSuDung!=null){
			EntityManager em = emf.createEntityManager();
			try {
				EntityTransaction et = em.getTransaction();
				et.begin();
				Query query = em.createQuery("delete from DmHuongDanSuDung e where e.id = :id");
				query.setParameter("id", dmHuongDanSuDung.getId());
				query.executeUpdate();
				et.commit();
			} finally {
				Utils.close(em);
			}
		}		
	}
	
	/**
	 * Uses the same filters as getDmHuongDanSuDungList. With all three absent there is no WHERE
	 * clause, so the result is true whenever the table has any row.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Boolean exist(String ten,String duongDan,Date ngayCapNhat){
		String sql = "";
		EntityManager em = null;
		if (ten != null && !ten.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.ten like :ten ";
		}
		if (duongDan != null && !duongDan.isEmpty()) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.duongDan like :duongDan ";
		}
		if (ngayCapNhat != null) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.ngayCapNhat = :ngayCapNhat ";
		}
		try{
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM DmHuongDanSuDung o "+sql);
			if (ten != null && !ten.isEmpty()) {
				query.setParameter("ten",ten);
			}
			if (duongDan != null && !duongDan.isEmpty()) {
				query.setParameter("duongDan",duongDan);
			}
			if (ngayCapNhat != null) {
				query.setParameter("ngayCapNhat",ngayCapNhat);
			}
			if(query.getResultList()!=null && !query.getResultList().isEmpty()){
				Utils.close(em);
				return true;
			}			
		}catch(Exception ex){}	
		// Reached both when nothing matched and after a caught exception, so the EntityManager is
		// closed on either path.
		Utils.close(em);	
		return false;
	}
	
	/**
	 * ten is matched as a case-insensitive substring and duongDan as a raw like. The count and
	 * page queries share the clause, and only the page query is ordered.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public PagingContainer search(String ten,String duongDan, Date ngayCapNhat,int firstRowIndex, int rowsInPage) {
		String sql="";
		EntityManager em = null;
		PagingContainerImpl pagingContainer = new PagingContainerImpl();

		if (ten != null && !ten.isEmpty()) {
			if (sql.isEmpty()) {
				 sql = "WHERE ";
				 
			 } 
			 else {
				 sql += " AND ";
			 }

			 sql += "lower(o.ten) like :ten ";
		 }
		
		if (duongDan != null && !duongDan.isEmpty()) {
			if (sql.isEmpty()) {
				 sql = "WHERE ";
				 
			 } 
			 else {
				 sql += " AND ";
			 }

			 sql += "o.duongDan like :duongDan ";
		 }
		
		if (ngayCapNhat != null) {
			if (sql.isEmpty()) {
				 sql = "WHERE ";
				 
			 } 
			 else {
				 sql += " AND ";
			 }

			 sql += "o.ngayCapNhat = :ngayCapNhat ";
		 }
		try{
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM DmHuongDanSuDung o "+sql +" ORDER BY o.ngayCapNhat DESC");
			Query queryCount = em.createQuery("SELECT count(o) FROM DmHuongDanSuDung o "+sql+" ");
			em.createNativeQuery("select count(id) from DM_HUONG_DAN_SU_DUNG ");
			if (ten != null && !ten.isEmpty()) {
				// " Abc " becomes "%abc%", and the same value is bound to both queries.
				ten = "%" + ten.trim().toLowerCase()
						+ "%";
				query.setParameter("ten",ten);
				queryCount.setParameter("ten",ten);				
				ten = ten.substring(1, ten.length()); 
			}
			if (duongDan != null && !duongDan.isEmpty()) {
				query.setParameter("duongDan",duongDan);
				queryCount.setParameter("duongDan",duongDan);				
			}
			if (ngayCapNhat != null) {
				query.setParameter("ngayCapNhat",ngayCapNhat);
				queryCount.setParameter("ngayCapNhat",ngayCapNhat);				
			}
			// These limits apply only to the page query, so the count still covers every match.
			query = query.setFirstResult(firstRowIndex);
			query = query.setMaxResults(rowsInPage);
			// The count runs before the page query. If either fails, the trace is printed and the
			// container is returned with whatever was set before the failure.
			long numberOfRows = (Long)queryCount.getSingleResult(); 
			pagingContainer.setNumberOfRows(numberOfRows);
			pagingContainer.setItems(query.getResultList());
		}catch(Exception ex){
			ex.printStackTrace();
		}	
		Utils.close(em);
		return pagingContainer;
	}

	/**
	 * Returns true after commit. Any exception rolls back, closes the EntityManager and falls
	 * through to false.
	 */
	@Override
	public Boolean insert(DmHuongDanSuDung dmHuongDanSuDung) {
		EntityManager em = null;
		em = emf.createEntityManager();
		EntityTransaction et = em.getTransaction();
		try {
			et.begin();
			em.persist(dmHuongDanSuDung);
			et.commit();
			Utils.close(em);
			return true;
		} catch (Exception e) {
			Utils.rollback(et);
			Utils.close(em);
		}
		return false;		
	}
	
}
