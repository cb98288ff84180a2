/*
 * Reads and writes the rows that link an access-scope record to a report template (BmBaoCao), for
 * a stateless EJB. Each method opens its own EntityManager from the injected factory and closes it
 * in a finally block, so nothing is shared between calls except the factory. Writes run in their
 * own resource-local transaction, roll back on any exception and report failure as false or 0.
 * Reads build JPQL or native SQL from optional filters: a clause is appended and its parameter
 * bound under the same test, so each placeholder in the query text has exactly one bound value.
 */
package ubck.ids.dataaccess.manager;

import java.math.BigDecimal;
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

import ubck.ids.dataaccess.entity.HtPhamViKhaiThacBaoCaoImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacBaoCaoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName="HtPhamViKhaiThacBaoCaoManager")
public class HtPhamViKhaiThacBaoCaoManagerImpl implements HtPhamViKhaiThacBaoCaoManager {
    /**
     * Source of a fresh EntityManager for every method call; no EntityManager or transaction
     * outlives a single call.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
  	private EntityManagerFactory emf;
    
	/**
	 * Returns one page of rows plus the total match count, using a data query and a count query
	 * that carry the same filters; only the data query gets ordering and paging.
	 */
	@Override
	public PagingContainer getByHtPhamViKhaiThacId(String maBaoCao, String tenBaoCao, Integer loaiBaoCao, 
			Integer nhomBaoCao, String canCuPhapLy,String htPhamViKhaiThacId, String orderName, String orderType
			,Integer firstRowIndex, Integer rowsInPage) {
		EntityManager em = null;
		em = emf.createEntityManager();
		
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		Map <String, String> params = new HashMap<>();
		
		// The "where 1 = 1" seed lets every optional filter below begin with " and" whatever
		// filters come before it.
		sbData = sbData.append("select e from HtPhamViKhaiThacBaoCao e join fetch e.bmBaoCao" + " where 1 = 1");
		sbCount = sbCount.append("select count(e) from HtPhamViKhaiThacBaoCao e join fetch e.bmBaoCao" + " where 1 = 1");
		
		if (htPhamViKhaiThacId != null && !htPhamViKhaiThacId.isEmpty()) {
			sbData = sbData.append(" and e.htPhamViKhaiThacId = :htPhamViKhaiThacId");
			sbCount = sbCount.append(" and e.htPhamViKhaiThacId = :htPhamViKhaiThacId");
		}
		
		if(maBaoCao != null && !maBaoCao.isEmpty()){
			sbData.append(" and lower(e.bmBaoCao.maBaoCao) like :maBaoCao");
			sbCount.append(" and lower(e.bmBaoCao.maBaoCao) like :maBaoCao");
			// The filter is trimmed, lower-cased and wrapped in wildcards, so " AbC " becomes
			// "%abc%" and matches any report code containing "abc" in any case.
			params.put("maBaoCao","%" + maBaoCao.trim().toLowerCase() + "%");
		}
		if(tenBaoCao != null && !tenBaoCao.isEmpty()){
			sbData.append(" and lower(e.bmBaoCao.tenBaoCao) like :tenBaoCao");
			sbCount.append(" and lower(e.bmBaoCao.tenBaoCao) like :tenBaoCao");
			params.put("tenBaoCao","%" + tenBaoCao.trim().toLowerCase() + "%");
		}
		if(loaiBaoCao != null){
			sbData.append(" and e.bmBaoCao.loaiBaoCao = "+ loaiBaoCao);
			sbCount.append(" and e.bmBaoCao.loaiBaoCao = "+ loaiBaoCao);
		}
		if(nhomBaoCao != null){
			sbData.append(" and e.bmBaoCao.nhomBaoCao = "+ nhomBaoCao);
			sbCount.append(" and e.bmBaoCao.nhomBaoCao = "+ nhomBaoCao);
			
		}
		if(canCuPhapLy != null && !canCuPhapLy.isEmpty()){
			sbData.append(" and lower(e.bmBaoCao.canCuPhapLy) like :canCuPhapLy");
			sbCount.append(" and lower(e.bmBaoCao.canCuPhapLy) like :canCuPhapLy");
			params.put("canCuPhapLy","%" + canCuPhapLy.trim().toLowerCase() + "%");
		}
		

		// Sorting applies only to the data query; the count ignores order. A null orderType leaves
		// the database's default direction.
		if(orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			sbData.append(" order by e.bmBaoCao." + orderName + " " + (orderType == null ? "" : orderType));
		}
		
		try {
				Query queryData = em.createQuery(sbData.toString());
				
				// The same params map is bound to both queries, so the page and its total always
				// use identical filters.
				for (Map.Entry<String, String> entry : params.entrySet()){
					
					queryData.setParameter(entry.getKey(), entry.getValue());
					
				}
				// The id comes in as text and is parsed here; a non-numeric value throws
				// NumberFormatException, which this method does not catch.
				if (htPhamViKhaiThacId != null && !htPhamViKhaiThacId.isEmpty()) 
					queryData.setParameter("htPhamViKhaiThacId", Integer.valueOf(htPhamViKhaiThacId));
				
				Query queryCount = em.createQuery(sbCount.toString());
				
				for (Map.Entry<String, String> entry : params.entrySet()){
					
					queryCount.setParameter(entry.getKey(), entry.getValue());
					
				}
				if (htPhamViKhaiThacId != null && !htPhamViKhaiThacId.isEmpty()) 
					queryCount.setParameter("htPhamViKhaiThacId", Integer.valueOf(htPhamViKhaiThacId));
				
				
				// firstRowIndex and rowsInPage are each optional; with both null, every matching
				// row is returned as a single page.
				PagingContainerImpl pagingcontainer = new PagingContainerImpl();
				if(firstRowIndex!=null)
					queryData.setFirstResult(firstRowIndex);
				if(rowsInPage != null)
					queryData.setMaxResults(rowsInPage);
				pagingcontainer.setItems(queryData.getResultList());
				pagingcontainer.setNumberOfRows((Long) queryCount.getSingleResult());
				return pagingcontainer;
			
		} finally {
			Utils.close(em);
		}
	
	}

	/**
	 * Persists a new row in its own transaction; any failure rolls back and yields false instead
	 * of throwing.
	 */
	@Override
	public boolean insert(HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(htPhamViKhaiThacBaoCao);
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

	/**
	 * Bulk-deletes by id list and returns the number of rows removed, or 0 after a rollback if
	 * anything fails.
	 */
	@Override
	public int removePhamViKhaiThacBaoCao(List<Integer> phamViKhaiThacBaoCaoId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// A bulk JPQL delete runs straight against the database and skips entity lifecycle
				// handling, so no entity is loaded first.
				Query query = em.createQuery("delete from HtPhamViKhaiThacBaoCao e where e.id in :id");
				String arrpvktBaoCaoId = "(";
				for(int val : phamViKhaiThacBaoCaoId) {
					arrpvktBaoCaoId += val + ", ";
				}
				
				arrpvktBaoCaoId += ")";
				query.setParameter("id", phamViKhaiThacBaoCaoId);
				
				int rowAffected = query.executeUpdate();
				et.commit();
				return rowAffected;
			}catch(Exception e) {
				Utils.rollback(et);
				return 0;
			}
			
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Maps each company (CTDC_THONG_TIN_CO_SO id) to the report template ids granted to any of its
	 * users' scopes, or returns null if the query fails.
	 */
	@Override
	public Map<Integer, List<Integer>> getMapUserPhanQuyen() {
		EntityManager em = emf.createEntityManager();
		try {
			String query = "SELECT ttcs.ID , pvktbc.BM_BAO_CAO_ID FROM CTDC_THONG_TIN_CO_SO ttcs JOIN SYS_USER userSys ON ttcs.ID = userSys.CTDC_THONG_TIN_CO_SO_ID "
					+ " JOIN HT_PHAM_VI_KHAI_THAC pvkt ON userSys.ID = pvkt.SYS_USER_ID "
					+ "JOIN HT_PHAM_VI_KHAI_THAC_BAO_CAO pvktbc ON pvktbc.HT_PHAM_VI_KHAI_THAC_ID = pvkt.ID "
					+ "ORDER BY ttcs.ID";
			Query querySQL = em.createNativeQuery(query);
			@SuppressWarnings("unchecked")
			List<Object[]> phanQuyenPhamViList = querySQL.getResultList();
			if (phanQuyenPhamViList != null) {
				Map<Integer, List<Integer>> idUserMap = new HashMap<>();
				for (Object[] pvpq : phanQuyenPhamViList) {
					BigDecimal idCTDCThongTinCS = (BigDecimal) pvpq[0];
					BigDecimal idBmBaoCao = (BigDecimal) pvpq[1];
					// Ids are appended without de-duplication: if two users of company 5 both have
					// template 9, the list for 5 holds 9 twice.
					List<Integer> idBieuMauList = idUserMap.get(idCTDCThongTinCS.intValue());
					if (idBieuMauList == null)
						idBieuMauList = new ArrayList<>();
					idBieuMauList.add(idBmBaoCao.intValue());
					idUserMap.put(idCTDCThongTinCS.intValue(), idBieuMauList);
				}
				return idUserMap;
			}

		} catch (Exception e) {
			System.err.println(e.getMessage());
		} finally {
			Utils.close(em);
		}

		return null;
	}

	/**
	 * Lists the report templates in a user's scope, restricted to link rows whose action is 1.
	 */
	@Override
	public List<BmBaoCao> getListBmBaoCaoBySysUser(Integer sysUserId) {
		StringBuilder sqlData = new StringBuilder();
		sqlData.append(" select pvktbc.bmBaoCao from HtPhamViKhaiThacBaoCao pvktbc join pvktbc.htPhamViKhaiThac pvkt"
				+ " where pvkt.sysUserId =:sysUserId" + " and pvktbc.action = 1");
		
		
		EntityManager em = emf.createEntityManager();
		try {
			Query query = em.createQuery(sqlData.toString());
              // Unboxing a null id throws inside the try, so a null sysUserId also ends in the
              // catch and returns null.
              query.setParameter("sysUserId",Integer.valueOf(sysUserId));
               return query.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			Utils.close(em);
		}
		
	}

	/**
	 * Filters by scope id, template ids and link ids, each optional: 0 for the scope id, or a null
	 * or empty list, drops that filter.
	 */
	@Override
	public List<HtPhamViKhaiThacBaoCao> getByHtPhamViKhaiThacId(int htPhamViKhaiThacId, List<Integer> baoCaoId, List<Integer> htPhamViKhaiThacBaoCaoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			
			StringBuilder sbData = new StringBuilder();
			
			sbData = sbData.append("select e from HtPhamViKhaiThacBaoCao e join fetch e.bmBaoCao" + " where 1 = 1");
			
			if (htPhamViKhaiThacId != 0) {
				sbData = sbData.append(" and e.htPhamViKhaiThacId = :htPhamViKhaiThacId");
			}
			if( baoCaoId != null && baoCaoId.size() > 0) {
				sbData = sbData.append(" and e.bmBaoCaoId in :baoCaoId");
			}
			if( htPhamViKhaiThacBaoCaoId != null && htPhamViKhaiThacBaoCaoId.size() > 0) {
				sbData = sbData.append(" and e.id in :htPhamViKhaiThacBaoCaoId");
			}
			
			Query query = em.createQuery(sbData.toString());
			
			// Binding repeats the exact tests used when building the text, so no placeholder is
			// left unbound.
			if (htPhamViKhaiThacId != 0) {
				query.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);
			}
			if( baoCaoId != null && baoCaoId.size() > 0) {
				query.setParameter("baoCaoId", baoCaoId);
			}
			if( htPhamViKhaiThacBaoCaoId != null && htPhamViKhaiThacBaoCaoId.size() > 0) {
				query.setParameter("htPhamViKhaiThacBaoCaoId", htPhamViKhaiThacBaoCaoId);
			}
			
			List<?> list = query.getResultList();
			// No matching rows gives null, not an empty list, so callers must check for null.
			if (!list.isEmpty()) {
				return (List<HtPhamViKhaiThacBaoCao>) list;
			}
		} finally {
			Utils.close(em);
		}
		
		return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public HtPhamViKhaiThacBaoCao getById(Integer htPhamViKhaiThacBaoCaoId) {
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		sbData.append("select e from HtPhamViKhaiThacBaoCao e JOIN FETCH e.bmBaoCao" + " where e.id = :htPhamViKhaiThacBaoCaoId ");
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			queryData.setParameter("htPhamViKhaiThacBaoCaoId", htPhamViKhaiThacBaoCaoId);
			
			if(queryData.getResultList() == null || queryData.getResultList().isEmpty()) 
				return null;
			return (HtPhamViKhaiThacBaoCao)queryData.getResultList().get(0);
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Merges the given object into a fresh persistence context and commits; the argument itself is
	 * not made managed. Returns false after a rollback on failure.
	 */
	@Override
	public boolean update(HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(htPhamViKhaiThacBaoCao);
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

	/**
	 * Finds the distinct link rows for templates that have a periodic-report entry and a non-null
	 * bcDinhKyThongKe, within the scopes of the given users, optionally narrowed by report group
	 * and report type.
	 */
	@Override
	public List<HtPhamViKhaiThacBaoCao> getPVKTBCByCtdcThongTinCoSoId(List<Integer> sysUserId, List<Integer> lstLoaiBaoCao, List<Integer> nhomBaoCaoCongTy) {
		
		Map<String, Object> params = new HashMap<>();

		StringBuilder sbData = new StringBuilder();
		String sql = "";

		sql += " and ( ";
		Boolean residualRecord = true;
		int index = 0;

		// split the user ids into IN lists of at most 100 each, joined with OR
		while (residualRecord) {

			List<Integer> subQueryList = new ArrayList<>();
			
			// put OR operator before every list after the first

			if (index != 0) {
				sql += " or";
			}

			sql += " pv.sysUserId in :sysUserId" + index;

			// Worked example for 250 ids: :sysUserId0 gets ids 0–99, :sysUserId100 gets 100–199,
			// :sysUserId200 gets 200–249, and the loop stops once index reaches 300.
			for (int i = index; i < (index + 100); i++) {

				if (i < sysUserId.size()) {

					subQueryList.add(sysUserId.get(i));

				}
				
			}

			params.put("sysUserId" + index, subQueryList);
			
			index += 100;
				
			// The exit test comes after the first pass, so an empty id list still adds one clause,
			// bound to an empty list.
			if (index >= sysUserId.size()) {

				residualRecord = false;
				
			}
		}
		sql += " ) ";

		// The joins are tied together by equality conditions in the where clause; distinct removes
		// the duplicate link rows that appear when one template has several periodic-report rows.
		sbData.append("select distinct pvbc "
					+ "	from BmBaoCao bm join HtPhamViKhaiThacBaoCao pvbc "
					+ " join HtPhamViKhaiThac pv "
					+ " join BmBaoCaoDinhKy bmdk "
					+ " where bm.id = pvbc.bmBaoCaoId and bm.id = bmdk.bmBaoCaoId "
					+ "		and pvbc.htPhamViKhaiThacId = pv.id and bm.bcDinhKyThongKe is not null " + sql);
		
		// Only null skips this filter; an empty list still adds the in clause, unlike
		// lstLoaiBaoCao below, which also skips an empty list.
		if(nhomBaoCaoCongTy != null ) {
			sbData.append("		and bm.nhomBaoCao in :nhomBaoCaoCongTy ");
			params.put("nhomBaoCaoCongTy", nhomBaoCaoCongTy);
		}
		if(lstLoaiBaoCao != null && lstLoaiBaoCao.size() > 0) {
			sbData.append(" and bm.loaiBaoCao in :lstLoaiBaoCao");
			params.put("lstLoaiBaoCao", lstLoaiBaoCao);
		}
		sbData.append(" order by bm.nhomBaoCao , bm.tenBaoCao ASC");
		
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			
			Query queryData = em.createQuery(sbData.toString());
			
			for (Map.Entry<String, Object> entry : params.entrySet()){
				
				queryData.setParameter(entry.getKey(), entry.getValue());
				
			}
			return (List<HtPhamViKhaiThacBaoCao>) queryData.getResultList();
			
		} finally {
			Utils.close(em);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<HtPhamViKhaiThacBaoCao> getListBmBaoCaoByCtyDoChuyenVienQLy(Integer sysUserId, String stringDsCty, String orderType, String tenCongTy) {
		EntityManager em = emf.createEntityManager();
		String sqlData = "SELECT  ktbc.* FROM HT_PHAM_VI_KHAI_THAC ktuser "
				+ "JOIN (SELECT userKt.ID AS ID FROM SYS_USER userKt "
				+ "JOIN (SELECT   pvct.CTDC_THONG_TIN_CO_SO_ID FROM HT_PHAM_VI_KHAI_THAC pvkt "
				+ "JOIN HT_PHAM_VI_KHAI_THAC_CONG_TY pvct   ON pvkt.ID = pvct.HT_PHAM_VI_KHAI_THAC_ID WHERE pvkt.SYS_USER_ID = " + sysUserId.intValue() + ") ctdcKt"
		+ "   ON userKt.CTDC_THONG_TIN_CO_SO_ID = ctdcKt.CTDC_THONG_TIN_CO_SO_ID"
		+ " JOIN CTDC_THONG_TIN_CO_SO ctdc"
		+ "   ON ctdc.ID = userKt.CTDC_THONG_TIN_CO_SO_ID";
		String[] dsCty = new String[0];
		if (tenCongTy != null && !tenCongTy.isEmpty()) {
			// This condition is added to the join ON clause of the company table, and a name
			// filter takes precedence: when tenCongTy is given, stringDsCty is ignored and only ?1
			// is bound.
			sqlData += " and upper(ctdc.TEN_DAY_DU) like upper(?1)";
		}else if(stringDsCty != null && !stringDsCty.isEmpty()) {
			// the company ids come as "(1,2,3)"; each one is bound, from ?2 on
			dsCty = stringDsCty.replaceAll("[()\\s]", "").split(",");
			StringBuilder in = new StringBuilder(" and ctdc.id in (");
			for (int i = 0; i < dsCty.length; i++)
				in.append(i == 0 ? "?" : ", ?").append(i + 2);
			sqlData += in + ")";
		}
		// The sort direction is used only if it is asc or desc in any case; any other value, or
		// null, leaves the default order.
		sqlData += " ORDER BY ctdc.TEN_DAY_DU "
				+ (orderType != null && orderType.trim().matches("(?i)asc|desc") ? orderType.trim() : "") + ") userQly" + "   ON ktuser.SYS_USER_ID = userQly.ID"
				+ " JOIN HT_PHAM_VI_KHAI_THAC_BAO_CAO ktbc"
				+ "   ON ktUser.ID = ktbc.HT_PHAM_VI_KHAI_THAC_ID";
		
			try {
				Query queryData = em.createNativeQuery(sqlData,HtPhamViKhaiThacBaoCaoImpl.class);
				if (tenCongTy != null && !tenCongTy.isEmpty()) {
					queryData.setParameter(1, "%" + tenCongTy + "%");
				}
				// dsCty stays empty when the name filter is used, so this loop binds nothing in
				// that case; a non-numeric id throws here and the method returns null.
				for (int i = 0; i < dsCty.length; i++)
					queryData.setParameter(i + 2, Integer.valueOf(dsCty[i]));
				List<HtPhamViKhaiThacBaoCao> lstHtPhamViKhaiThacBaoCao = queryData.getResultList();
				return lstHtPhamViKhaiThacBaoCao;
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				em.close();
			}
			return null;
	}

	/**
	 * Returns the template ids linked to one scope; an unknown scope gives an empty list.
	 */
	public List<Integer> getBieuMauIdByPvkt(Integer heThongPhamViKhaiThacId) {
		EntityManager em = null;
		StringBuilder sbData = new StringBuilder();
		sbData.append("select e.bmBaoCaoId from HtPhamViKhaiThacBaoCao e where e.htPhamViKhaiThacId = :heThongPhamViKhaiThacId ");
		try {
			em = emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			queryData.setParameter("heThongPhamViKhaiThacId", heThongPhamViKhaiThacId);
			return (List<Integer>) queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
}
