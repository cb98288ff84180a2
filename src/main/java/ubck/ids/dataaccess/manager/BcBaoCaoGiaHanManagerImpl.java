/*
 * Reads and writes BcBaoCaoGiaHan records through JPA as a stateless bean. Every method opens its
 * own EntityManager from the injected factory and closes it in a finally block, so no persistence
 * context or managed entity outlives a call. The writes run in resource-local transactions: on
 * failure they roll back and report the result as a boolean or a row count rather than throwing.
 * search builds a page query and a count query side by side with the same filters, so the total it
 * reports describes the same set the page is drawn from.
 */
package ubck.ids.dataaccess.manager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import ubck.ids.dataaccess.entity.BcBaoCaoGiaHanImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCaoGiaHan;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.BcBaoCaoGiaHanManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "BcBaoCaoGiaHanManager")
public class BcBaoCaoGiaHanManagerImpl implements BcBaoCaoGiaHanManager {

	/**
	 * Factory for the idsDataAccessClient unit; each method creates and closes its own
	 * EntityManager from it rather than sharing one.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

	/**
	 * Returns one page of matching records plus the total number of matches. Filters are applied
	 * only when their argument is non-null and non-empty (sanNiemyet only when above zero). A date
	 * that does not fit dd/MM/yyyy throws ParseException out of the method.
	 */
	@Override
	public PagingContainer search(SysUser sysUser,List<Integer> lstCtdcId, List<String> lstBmBaoCao, String soCongVan, Integer sanNiemyet, String tgGiahanTu,
	        String tgGiaHanDen, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage) throws Exception {
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// A record is kept only if its ctdcThongTinCoSoId appears in an HtPhamViKhaiThacCongTy row
		// under some HtPhamViKhaiThac. distinct stops a record that several such rows match from
		// appearing more than once.
		sbData.append("select distinct e from BcBaoCaoGiaHan e  "
				+ "join HtPhamViKhaiThac pvkt join HtPhamViKhaiThacCongTy pvktct "
				+ "where e.ctdcThongTinCoSoId = pvktct.ctdcThongTinCoSoId and pvkt.id = pvktct.htPhamViKhaiThacId ");
		sbCount.append("select count(distinct e) from BcBaoCaoGiaHan e  "
				+ "join HtPhamViKhaiThac pvkt join HtPhamViKhaiThacCongTy pvktct "
				+ "where e.ctdcThongTinCoSoId = pvktct.ctdcThongTinCoSoId and pvkt.id = pvktct.htPhamViKhaiThacId ");
		
		// Without a user there is no user restriction, so a record that belongs to any user's
		// scope qualifies.
		if (sysUser != null) {
			sbData.append("and pvkt.sysUserId ="+ sysUser.getId());
			sbCount.append("and pvkt.sysUserId ="+ sysUser.getId());
		}
		
		if (lstCtdcId != null && lstCtdcId.size() > 0) {
			sbData.append(" and e.ctdcThongTinCoSoId in :lstCtdcId");
			sbCount.append(" and e.ctdcThongTinCoSoId in :lstCtdcId");
		}
		if (lstBmBaoCao != null && lstBmBaoCao.size() > 0) {
			// Despite the parameter name lstBmBaoCaoId, the values are compared against tenBaoCao,
			// so callers pass names.
			sbData.append(" and e.bmBaoCao.tenBaoCao in :lstBmBaoCaoId");
			sbCount.append(" and e.bmBaoCao.tenBaoCao in :lstBmBaoCaoId");
		}
		
		if (soCongVan != null && !soCongVan.isEmpty()) {
			sbData.append(" and lower(e.soCongVan) like :soCongVan");
			sbCount.append(" and lower(e.soCongVan) like :soCongVan");
		}
		if (sanNiemyet != null && sanNiemyet > 0) {
			sbData.append(" and e.ctdcThongTinCoSo.sanNiemYet = :sanNiemYet");
			sbCount.append(" and e.ctdcThongTinCoSo.sanNiemYet = :sanNiemYet");
			
		}
		
		// Both bounds test ngayGiaHanDen; they form a closed range on that single field.
		if (tgGiahanTu != null && !tgGiahanTu.isEmpty()) {
			sbData.append(" and e.ngayGiaHanDen >= :tgGiahanTu");
			sbCount.append(" and e.ngayGiaHanDen >= :tgGiahanTu");
		}
		
		if (tgGiaHanDen != null && !tgGiaHanDen.isEmpty()) {
			sbData.append(" and e.ngayGiaHanDen <= :tgGiaHanDen");
			sbCount.append(" and e.ngayGiaHanDen <= :tgGiaHanDen");
		}
		
		// the sort field and direction go straight into the query, so only plain property paths and ASC/DESC are accepted
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z0-9_.]+")) {
			// Any other orderType becomes an empty string, which leaves the provider's default
			// direction.
			String direction = ("asc".equalsIgnoreCase(orderType) || "desc".equalsIgnoreCase(orderType)) ? orderType : "";
			sbData.append(" order by e." + orderName + " " + direction);
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}
		
		EntityManager em = null; 
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			em = emf.createEntityManager();
			// The count query carries no order by and gets no paging, so its result is the full
			// number of matches, not the page size.
			Query queryCount = em.createQuery(sbCount.toString());
			Query queryData = em.createQuery(sbData.toString());
			if (lstCtdcId != null && lstCtdcId.size() > 0) {
				queryData.setParameter("lstCtdcId", lstCtdcId);
				queryCount.setParameter("lstCtdcId", lstCtdcId);
			}
			if (lstBmBaoCao != null && lstBmBaoCao.size() > 0) {
				queryData.setParameter("lstBmBaoCaoId", lstBmBaoCao);
				queryCount.setParameter("lstBmBaoCaoId", lstBmBaoCao);
			}
			if (soCongVan != null && !soCongVan.isEmpty()) {
				sbData.append(" and lower(e.soCongVan) like :soCongVan");
				// The text is trimmed, lower-cased and wrapped in %, so " AB " matches any
				// soCongVan containing "ab" in any case.
				queryData.setParameter("soCongVan", "%" + soCongVan.trim().toLowerCase() + "%");
				queryCount.setParameter("soCongVan", "%" + soCongVan.trim().toLowerCase() + "%");
			}
			if (sanNiemyet != null && sanNiemyet > 0) {
				queryData.setParameter("sanNiemYet", sanNiemyet);
				queryCount.setParameter("sanNiemYet", sanNiemyet);
			}
			
			if (tgGiahanTu != null && !tgGiahanTu.isEmpty()) {
				// A day string is padded to 00:00:00 here and to 23:59:59 for the upper bound, so
				// both end days are included in full.
				queryData.setParameter("tgGiahanTu", sdf.parse(tgGiahanTu+ " 00:00:00"));
				queryCount.setParameter("tgGiahanTu", sdf.parse(tgGiahanTu+ " 00:00:00"));
			}
			
			if (tgGiaHanDen != null && !tgGiaHanDen.isEmpty()) {
				queryData.setParameter("tgGiaHanDen", sdf.parse(tgGiaHanDen+ " 23:59:59"));
				queryCount.setParameter("tgGiaHanDen", sdf.parse(tgGiaHanDen+ " 23:59:59"));
			}
			
			if (firstRowIndex != null) {
				queryData.setFirstResult(firstRowIndex);
			}
			if (rowsInPage != null) {
				queryData.setMaxResults(rowsInPage);
			}
			
			pagingContainer.setItems(queryData.getResultList());
			// count returns a Long, which is unboxed here.
			long numberOfRows = (long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	
	@Override
	public BcBaoCaoGiaHanImpl getById(int baoCaoGiaHanId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			BcBaoCaoGiaHanImpl bcBaoCaoGiaHan = em.find(BcBaoCaoGiaHanImpl.class, baoCaoGiaHanId);
			if (bcBaoCaoGiaHan != null) {
				bcBaoCaoGiaHan.getBmBaoCao();
				bcBaoCaoGiaHan.getCtdcThongTinCoSo();
			}
			return bcBaoCaoGiaHan;
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * thêm mới báo cáo gia hạn
	 * 
	 * @param lstBcGiaHan
	 * @return
	 */
	@Override
	public boolean insert(List<BcBaoCaoGiaHan> lstBcGiaHan) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				for (BcBaoCaoGiaHan bcGiaHan : lstBcGiaHan) {
					em.persist(bcGiaHan);
				}
				et.commit();
				
				return true;
			} catch (Exception e) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Cập nhật báo cáo gia hạn
	 * @param baoCaoGiaHan
	 * @return
	 */
	@Override
	public boolean update(BcBaoCaoGiaHan baoCaoGiaHan) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(baoCaoGiaHan);
				et.commit();
				return true;
			} catch (Exception e) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}
	}

		@Override
		public int removeBaoCaoGiaHan(int baoCaoGiaHanId) {
			EntityManager em = null;
			em = emf.createEntityManager();
			try {
				Query query = null;
				EntityTransaction et = em.getTransaction();
				try {
					et.begin();
					String sql = "delete from BcBaoCaoGiaHan e where e.id = :id";
					query = em.createQuery(sql);
					query.setParameter("id", baoCaoGiaHanId);
					int rowAffected = query.executeUpdate();
					et.commit();
					return rowAffected;
				} catch (PersistenceException e1) {
					return -999;
				} catch (Exception e2) {
					Utils.rollback(et);
					return 0;
				}
			} finally {
				Utils.close(em);
			}
		}

		@Override
		public List<BcBaoCaoGiaHan> getThongTinCSByQuyMoAndSan(Integer idTTCS, Integer idBieuMau, Date ngaySoLieu) {
			EntityManager em = emf.createEntityManager();
			try {
				String sql = " WHERE 1 =1 ";
				Map<String, Object> dataMap = new HashMap<String, Object>();
				if(idTTCS != null){			
					sql += " AND o.ctdcThongTinCoSoId = :idTTCS ";
					dataMap.put("idTTCS", idTTCS);
				}
				
				if(idBieuMau != null){
					sql += " AND o.bmBaoCaoId = :idBieuMau ";
					dataMap.put("idBieuMau", idBieuMau);
				}
				
				if(ngaySoLieu != null){
					sql += " AND o.ngaySoLieu = :ngaySoLieu ";
				}
				
				// The WHERE 1 = 1 prefix lets each optional condition start with AND whatever the
				// combination.
				Query query =em.createQuery("SELECT o FROM BcBaoCaoGiaHan o "+sql+"ORDER BY o.ngayTao DESC");
				if(!dataMap.isEmpty()){
					for(String key : dataMap.keySet()) {
						query.setParameter(key, dataMap.get(key));
					}
				}
				
				if(ngaySoLieu != null){
					// Bound as TIMESTAMP, so only records whose ngaySoLieu is equal down to the
					// time part match.
					query.setParameter("ngaySoLieu", ngaySoLieu,TemporalType.TIMESTAMP);
				}
				
				return query.getResultList();
			} finally {
				Utils.close(em);
			}
		}

		@Override
		public BcBaoCaoGiaHan exsistGiaHanBc(Integer ctdcThongTinCoSoId, Integer bmBaoCaoId, Date ngaySoLieu) {
			StringBuilder sbData = new StringBuilder();
			sbData.append("select e from BcBaoCaoGiaHan e where e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId and e.bmBaoCaoId = :bmBaoCaoId and e.ngaySoLieu = :ngaySoLieu");
			EntityManager em = emf.createEntityManager();
	        try {
	        	Query query = em.createQuery(sbData.toString());
	        	query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
	        	query.setParameter("bmBaoCaoId", bmBaoCaoId);
	        	query.setParameter("ngaySoLieu", ngaySoLieu);
	        	if(query.getResultList() != null && query.getResultList().size() >0 )
	        	return (BcBaoCaoGiaHan)query.getResultList().get(0);
	        	else return null;
	        } catch (Exception e) {
	        	e.printStackTrace();
	            return null;
	        } finally {
	            em.close();
	        }
		
		}

}
