/*
 * Manages BcViPham records through JPA: lookup by filters, fetch by id with its BcViPhamLoaiVP
 * list, insert, update, delete and a paged search. Every method opens its own entity manager from
 * the injected factory and closes it in a finally block. Writes run in a transaction that is
 * rolled back when it fails. The paged search first widens its date bounds to whole days. It then
 * builds matching count and data queries from the same optional filters and returns the total
 * together with one page.
 */
package ubck.ids.dataaccess.manager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import ubck.ids.dataaccess.entity.BcViPhamImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcViPham;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.BcViPhamManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "BcViPhamManager")
public class BcViPhamManagerImpl implements BcViPhamManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * A null argument adds no condition, so with all three null every record is returned; on any
	 * exception the stack trace is printed and null is returned instead of a list.
	 */
	@Override
	public List<BcViPham> getBcViPhamList(CTDCThongTinCoSo cTDCThongTinCoSo,
			Date ngayViPham, BcBaoCao baoCao) {

		StringBuilder sbData = new StringBuilder();

		sbData.append("select e from BcViPham e where 1=1");

		if (cTDCThongTinCoSo != null) {
			sbData.append(" and e.cTDCThongTinCoSoId = :cTDCThongTinCoSo");
		}
		if (ngayViPham != null) {
			sbData.append(" and e.ngayViPham = :ngayViPham");
		}
		if (baoCao != null) {
			sbData.append(" and e.baoCaoViPham = :baoCaoID");
		}

		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query queryData = em.createQuery(sbData.toString());
			if (cTDCThongTinCoSo != null) {
				// The facility filter compares the stored id with the argument's getId(), while
				// the report filter compares against the BcBaoCao object itself.
				queryData.setParameter("cTDCThongTinCoSo", cTDCThongTinCoSo.getId());
			}
			if (ngayViPham != null) {
				// ngayViPham is bound as a full timestamp, so only records at that exact instant
				// match, not every record on that day.
				queryData.setParameter("ngayViPham", ngayViPham,
						TemporalType.TIMESTAMP);
			}
			if (baoCao != null) {
				queryData.setParameter("baoCaoID", baoCao);
			}
			return queryData.getResultList();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.close(em);
		}
		return null;
	}

	@Override
	public BcViPham getById(int bcViPhamId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			BcViPham objBcViPham = em.find(BcViPhamImpl.class , bcViPhamId);
			if (objBcViPham != null) {
				// Calling size() loads the BcViPhamLoaiVP list while the entity manager is still
				// open, so the caller can read it after the manager is closed.
				objBcViPham.getBcViPhamLoaiVPList().size();
			}
			return objBcViPham;
		} finally{
			Utils.close(em);
		}
	}

	@Override
	public int insert(BcViPham bcViPham) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try{
				et.begin() ;
				em.persist(bcViPham);
				// The id is read from the entity after persist and returned; when anything in the
				// transaction fails, it is rolled back and -1 is returned.
				int id = bcViPham.getId();
				et.commit();
				return id;
			}catch(Exception e){
				e.printStackTrace();
				Utils.rollback(et);
				return -1;
			}
		}
		finally{
			Utils.close(em);
		}	
	}

	@Override
	public boolean update(BcViPham bcViPham) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try{
				et.begin() ;
				// On any failure the transaction is rolled back and false is returned instead of
				// the exception.
				em.merge(bcViPham);
				et.commit();
			}catch(Exception e){
				Utils.rollback(et);
				return false;
			}
		}
		finally{
			Utils.close(em);
		}	
		return true;
	}
	
	@Override
	public int removeBCViPham(int bcViPhamId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try{
				et.begin();
				Query query = em.createQuery("delete from BcViPham e where e.id = :id");
				query.setParameter("id", bcViPhamId);
				// Returns the count of deleted rows; 0 covers both an unknown id and a failure
				// that was rolled back.
				int rowAffected = query.executeUpdate();
				et.commit();
				return rowAffected;
			}catch(Exception e){
				Utils.rollback(et);
				return 0;
			}
		}
		finally {
			Utils.close(em);
		}
		
	}

	@Override
	public PagingContainer search(List<Integer> cTDCThongTinCoSo,
			Date ngayBD, Date ngayKT, List<Integer> loaiViPham, String orderName,
			String orderType, int firstRowIndex, int rowsInPage)
			throws ParseException {
				
		// The two formats strip the time of day from the bounds: a start at 14:30 becomes 00:00:00
		// of that day and an end becomes 23:59:59, so the whole end day is included.
		DateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		DateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		
		if (ngayBD != null) {
			ngayBD = sdf2.parse(sdf1.format(ngayBD) + " 00:00:00");
		}
		if (ngayKT != null) {
			ngayKT = sdf2.parse(sdf1.format(ngayKT) + " 23:59:59");
		}
		
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from BcViPham e where 1=1");
		sbCount.append("select count(e) from BcViPham e where 1=1");

		// A null or empty id list adds no facility condition, so it means all facilities rather
		// than none.
		if (cTDCThongTinCoSo != null && !cTDCThongTinCoSo.isEmpty()) {
			sbData.append(" and e.cTDCThongTinCoSo in :cTDCThongTinCoSo");
			sbCount.append(" and  e.cTDCThongTinCoSo in :cTDCThongTinCoSo");
		}
		if (ngayBD != null) {
			sbData.append(" and e.ngayViPham >= :ngayBD");
			sbCount.append(" and e.ngayViPham >= :ngayBD");
		}
		if (ngayKT != null) {
			sbData.append(" and e.ngayViPham <= :ngayKT");
			sbCount.append(" and e.ngayViPham <= :ngayKT");
		}
		if (loaiViPham != null && !loaiViPham.isEmpty()) {
			// The subquery keeps a report when at least one of its BcViPhamLoaiVP rows has a
			// dmLoaiViPham in the list, so a report with several matching types still appears only
			// once.
			sbData.append(" and e.id in (select lv.bcViPhamObj.id from BcViPhamLoaiVP lv where lv.dmLoaiViPham in :loaiViPham)");
			sbCount.append(" and e.id in (select lv.bcViPhamObj.id from BcViPhamLoaiVP lv where lv.dmLoaiViPham in :loaiViPham)");
		}
		
		// only a plain property path and a known direction go into the query text
		if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			sbData.append(" order by e." + orderName + ("desc".equalsIgnoreCase(orderType) ? " desc" : " asc"));
		} else {
			// The default order puts the most recently updated reports first.
			sbData.append(" order by e.ngayCapNhat DESC");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();

			Query queryCount = em.createQuery(sbCount.toString());
			// Each parameter is bound under the same test that appended its condition, which keeps
			// the query text and the bindings in step.
			if (cTDCThongTinCoSo != null && !cTDCThongTinCoSo.isEmpty()) {
				queryCount.setParameter("cTDCThongTinCoSo", cTDCThongTinCoSo);
			}
			if (ngayBD != null) {
				queryCount.setParameter("ngayBD", ngayBD,
						TemporalType.TIMESTAMP);
			}
			if (ngayKT != null) {
				queryCount.setParameter("ngayKT", ngayKT,
						TemporalType.TIMESTAMP);
			}
			if (loaiViPham != null && !loaiViPham.isEmpty()) {
				queryCount.setParameter("loaiViPham", loaiViPham);
			}
			queryCount.setMaxResults(rowsInPage);
			
			// numberOfRows is the total across all pages, not the size of the page returned.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			// select
			Query queryData = em.createQuery(sbData.toString());
			if (cTDCThongTinCoSo != null
					&& !cTDCThongTinCoSo.isEmpty()) {
				queryData.setParameter("cTDCThongTinCoSo", cTDCThongTinCoSo);
			}
			
			if (ngayBD != null) {
				queryData.setParameter("ngayBD", ngayBD,
						TemporalType.TIMESTAMP);
			}
			if (ngayKT != null) {
				queryData.setParameter("ngayKT", ngayKT,
						TemporalType.TIMESTAMP);
			}
			if (loaiViPham != null && !loaiViPham.isEmpty()) {
				queryData.setParameter("loaiViPham", loaiViPham);
			}
			// For example, the third page of 10 rows uses firstRowIndex 20 and rowsInPage 10.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

}
