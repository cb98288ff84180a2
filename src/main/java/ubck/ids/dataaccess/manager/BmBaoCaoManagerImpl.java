/*
 * Reads, searches and writes BmBaoCao report entities for a stateless EJB, using JPQL strings
 * built at run time. Each method opens its own EntityManager from the injected factory, appends
 * optional filter clauses, binds named parameters, runs the query and closes the manager in a
 * finally block through Utils.close. The paged searches build a data query and a count query side
 * by side with the same filters, so the total and the returned page agree. Writes run in a
 * resource-local EntityTransaction and report failure through the return value instead of
 * throwing. Many lookups join HtPhamViKhaiThacBaoCao and HtPhamViKhaiThac to keep only reports
 * linked to given sysUserId values.
 */
package ubck.ids.dataaccess.manager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.manager.client.BmBaoCaoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * Holds no state between calls other than the factory, so any pooled instance can serve any
 * request.
 */
@Stateless(mappedName = "BmBaoCaoManager")
public class BmBaoCaoManagerImpl implements BmBaoCaoManager {

	/**
	 * Application-managed EntityManagers come from this factory; each one must be closed by the
	 * method that created it, which every method does in its finally block.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Returns the total match count plus one page of reports. When isForPhamViKhaiThac is set,
	 * results are limited to reports attached to scope htPhamViKhaiThacId, or not attached when
	 * isInsertBaoCao is also set. In that case the id string must parse as an integer.
	 */
	@Override
	public PagingContainer search(String maBaoCao, String tenBaoCao, Integer loaiBaoCao, Integer nhomBaoCao, String canCuPhapLy, String orderName, String orderType,
			Integer firstRowIndex, Integer rowsInPage, boolean isForPhamViKhaiThac, boolean isInsertBaoCao, String htPhamViKhaiThacId) {
		// Holds only the LIKE patterns; the scope id is bound separately because it must be an
		// Integer, not a String.
		Map<String, String> params = new HashMap<String, String>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// The always-true 1=1 lets every optional clause below start with " and " whatever came
		// before it.
		sbData.append("select e from BmBaoCao e where 1=1");
		sbCount.append("select count(e) from BmBaoCao e where 1=1");

		if(isForPhamViKhaiThac) {
			sbData.append(" and e.id ");
			sbCount.append(" and e.id ");
			// With isInsertBaoCao the clause becomes "not in", listing reports not yet in the
			// scope.
			if(isInsertBaoCao) {
				sbData.append("not ");
				sbCount.append("not ");
			}
			sbData.append("in (select kt.bmBaoCaoId from HtPhamViKhaiThacBaoCao as kt "
				+ " where kt.htPhamViKhaiThac.id = :htPhamViKhaiThacId)");
			sbCount.append("in (select kt.bmBaoCaoId from HtPhamViKhaiThacBaoCao as kt "
				+ " where kt.htPhamViKhaiThac.id = :htPhamViKhaiThacId)");
		}
		// Example: maBaoCao " AB " becomes "%ab%", which matches any code containing ab in any
		// case. The emptiness check runs before trim, so a value of only spaces becomes "%%" and
		// matches every non-null code.
		if (maBaoCao != null && !maBaoCao.isEmpty()) {
			sbData.append(" and lower(e.maBaoCao) like :maBaoCao");
			sbCount.append(" and lower(e.maBaoCao) like :maBaoCao");
			params.put("maBaoCao", "%" + maBaoCao.trim().toLowerCase() + "%");
		}

		if (tenBaoCao != null && !tenBaoCao.isEmpty()) {
			sbData.append(" and lower(e.tenBaoCao) like :tenBaoCao");
			sbCount.append(" and lower(e.tenBaoCao) like :tenBaoCao");
			params.put("tenBaoCao", "%" + tenBaoCao.trim().toLowerCase() + "%");
		}

		// Integer filters are written into the query text as literals instead of being bound as
		// parameters.
		if (loaiBaoCao != null) {
			sbData.append(" and e.loaiBaoCao = " + loaiBaoCao);
			sbCount.append(" and e.loaiBaoCao = " + loaiBaoCao);
		}
		
		if (nhomBaoCao != null) {
			sbData.append(" and e.nhomBaoCao = " + nhomBaoCao);
			sbCount.append(" and e.nhomBaoCao = " + nhomBaoCao);
		}
		
		if (canCuPhapLy != null && !canCuPhapLy.isEmpty()) {
			sbData.append(" and lower(e.canCuPhapLy) like :canCuPhapLy");
			sbCount.append(" and lower(e.canCuPhapLy) like :canCuPhapLy");
			params.put("canCuPhapLy", "%" + canCuPhapLy.trim().toLowerCase() + "%");
		}

		// Ordering goes only on the data query; the count needs none. With a null orderType, no
		// direction is written and JPQL sorts ascending.
		if (orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)) {
			sbData.append(" order by e." + orderName + " " + (orderType == null ? "" : orderType));
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			em = this.emf.createEntityManager();

			// The count runs first on the same EntityManager, before any paging limits exist.
			Query queryCount = em.createQuery(sbCount.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			// Integer.valueOf throws NumberFormatException for a null or non-numeric id; it
			// propagates to the caller after the finally block closes the manager.
			if(isForPhamViKhaiThac) 
				queryCount.setParameter("htPhamViKhaiThacId", Integer.valueOf(htPhamViKhaiThacId));
			// A JPQL count query returns a Long.
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			if(isForPhamViKhaiThac) 
				queryData.setParameter("htPhamViKhaiThacId", Integer.valueOf(htPhamViKhaiThacId));

			// When firstRowIndex or rowsInPage is null, the page is not bounded on that side; with
			// both null, every matching row is returned.
			if (firstRowIndex != null) {
				queryData.setFirstResult(firstRowIndex.intValue());
			}
			if (rowsInPage != null) {
				queryData.setMaxResults(rowsInPage.intValue());
			}
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	
	/**
	 * The fetch join loads lstBmBaoCaoCt together with the report, so the details stay readable
	 * after the manager closes. Returns null when no report has that id.
	 */
	@Override
	public BmBaoCao getById(int bieuMauId) {
		EntityManager em = null;

		StringBuilder sbData = new StringBuilder();

		sbData.append("select e from BmBaoCao e LEFT JOIN FETCH e.lstBmBaoCaoCt ct where e.id = :bieuMauId ");
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			queryData.setParameter("bieuMauId", Integer.valueOf(bieuMauId));
			if (queryData.getResultList() == null || queryData.getResultList().isEmpty()) {
				return null;
			}
			// A collection fetch join can return the same report once per detail row; the first
			// element is that report.
			return (BmBaoCao) queryData.getResultList().get(0);
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Returns every report, sorted by maBaoCao.
	 */
	@Override
	public List<BmBaoCao> getAll(){
		EntityManager em = null;

		StringBuilder sbData = new StringBuilder();

		sbData.append("select e from BmBaoCao e where 1=1 order by e.maBaoCao");
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			
			return queryData.getResultList();
			
		} finally {
			Utils.close(em);
		}
	}
	

	/**
	 * Returns the same instance passed in after a successful commit. Any exception rolls the
	 * transaction back and returns null instead of propagating.
	 */
	@Override
	public BmBaoCao insert(BmBaoCao BaoCao) {
		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(BaoCao);
				// Flushing inside the try makes database errors surface here, so they are caught
				// and rolled back rather than thrown from commit.
				em.flush();
				et.commit();
				return BaoCao;
			} catch (Exception ex) {
				Utils.rollback(et);
				return null;
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * merge copies the given state onto a managed copy. Returns true after commit, or false after
	 * any exception and rollback.
	 */
	@Override
	public boolean update(BmBaoCao BaoCao) {
		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(BaoCao);
				et.commit();
			} catch (Exception ex) {
				Utils.rollback(et);
				return false;
			}
			return true;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Deletes with a bulk JPQL statement, so entity lifecycle callbacks and cascades are not
	 * triggered. Returns the deleted row count, -999 for a PersistenceException, or 0 for any
	 * other exception, which is rolled back.
	 */
	@Override
	public int remove(int BaoCaoId) {
		EntityManager em = this.emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from BmBaoCao e where e.id = :id");
				query.setParameter("id", Integer.valueOf(BaoCaoId));
				int rowAffected = query.executeUpdate();
				et.commit();
				return rowAffected;
			} catch (PersistenceException ex) {
				return -999;
			} catch (Exception ex) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}

	}

	/**
	 * True when a different report (id not equal to baoCaoId) has the same code or the same name,
	 * ignoring case and surrounding spaces. Passing the edited record's own id keeps it from
	 * matching itself. Both strings must be non-null, or trim throws.
	 */
	@Override
	public boolean exist(String maBaoCao, String tenBaoCao, int baoCaoId) {
		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			Query query = em.createQuery("select e from BmBaoCao e where  (lower(e.maBaoCao) = :maBaoCao or lower(e.tenBaoCao) = :tenBaoCao) "
					+ " and e.id <> :id");
			query.setParameter("maBaoCao", maBaoCao.trim().toLowerCase());
			query.setParameter("tenBaoCao", tenBaoCao.trim().toLowerCase());
			query.setParameter("id", baoCaoId);

			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Lists the distinct reports reachable by one user through any of that user's scopes, sorted
	 * by name. Distinct collapses a report that sits in several scopes. A null nhomBaoCaoCongTy,
	 * or a null or empty type list, adds no filter.
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoBySysUserId_LoaiBaoCao(int sysUserId, List<Integer> lstLoaiBaoCao, Integer nhomBaoCaoCongTy) {
		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();

		// The joins carry no path; their link conditions sit in the where clause instead.
		sbData.append("select distinct bm ").append("\tfrom BmBaoCao bm "
				+ "join HtPhamViKhaiThacBaoCao pvbc " + " join HtPhamViKhaiThac pv " + " where bm.id = pvbc.bmBaoCaoId ").append("\t\tand pvbc.htPhamViKhaiThacId = pv.id"
						+ " and pv.sysUserId = :sysUserId ");
		// The map holds Object values, so lists can be bound directly to the IN clauses.
		params.put("sysUserId", sysUserId);
		
		if(nhomBaoCaoCongTy != null){
			sbData.append("\t\tand bm.nhomBaoCaoCongTy = :nhomBaoCaoCongTy ");
			params.put("nhomBaoCaoCongTy", nhomBaoCaoCongTy);
		}
		
		if (lstLoaiBaoCao != null && lstLoaiBaoCao.size() > 0) {
			sbData.append(" and bm.loaiBaoCao in :lstLoaiBaoCao");
			params.put("lstLoaiBaoCao", lstLoaiBaoCao);
		}
		
		sbData.append(" order by bm.tenBaoCao ASC");

		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	/**
	 * Returns distinct report ids, filtered by an optional id list and an optional company group.
	 * With neither filter set, it returns every id. Any exception is printed and null is returned.
	 */
	@Override
	public List<Integer> getBmBaoCaoByNhomBaoCaoCongTy(List<Integer> lstBieuMauList, Integer nhomBaoCaoCongTy) {
		EntityManager em = null;
		try {
			String sql = "";
			Map<String, Object> dataMap = new HashMap<>();
			if (lstBieuMauList != null && !lstBieuMauList.isEmpty()) {
				sql += " WHERE o.id in :lstBieuMauList";
				dataMap.put("lstBieuMauList", lstBieuMauList);
			}
			if (nhomBaoCaoCongTy != null) {
				// The prefix depends on earlier clauses. With both filters: " WHERE o.id in
				// :lstBieuMauList AND o.nhomBaoCaoCongTy = :nhomBaoCaoCongTy"; with only the
				// group: " WHERE o.nhomBaoCaoCongTy = ...".
				sql += (sql.isEmpty() ? " WHERE" : " AND") + " o.nhomBaoCaoCongTy = :nhomBaoCaoCongTy";
				dataMap.put("nhomBaoCaoCongTy", nhomBaoCaoCongTy);
			}

			em = this.emf.createEntityManager();
			Query query = em.createQuery("SELECT DISTINCT o.id FROM BmBaoCao o " + sql);
			if (dataMap != null && !dataMap.isEmpty()) {
				for (String key : dataMap.keySet()) {
					query.setParameter(key, dataMap.get(key));
				}
			}

			return query.getResultList();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			Utils.close(em);
		}
		return null;

	}

	/**
	 * Works in two modes. Given ctdcThongTinCoSoId, it picks reports whose company group matches
	 * that record's group, or that have a BcBaoCao row for it. Otherwise it picks reports in
	 * scopes, narrowed to one user only when sysUserId is given. Both branches end inside a where
	 * clause, so the shared filters below can start with " and".
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoByCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId, Integer sysUserId, Integer loaiBaoCao, Integer suDung, Integer bcDinhKyThongKe) {
		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();

		if (ctdcThongTinCoSoId != null) {
			// The same parameter appears in both ON conditions and the where clause; it is bound
			// once by name.
			sbData.append( "select distinct bm "
				+ "\tfrom BmBaoCao bm "
				+ "left join CTDCThongTinCoSo ct on ct.id = :ctdcThongTinCoSoId "
				+ " left join BcBaoCao bc on bc.ctdcThongTinCoSoId = :ctdcThongTinCoSoId "
				+ " where ((bm.nhomBaoCaoCongTy = ct.nhomBaoCaoCongTy and ct.id = :ctdcThongTinCoSoId)"
				+ "\t\t\tor (bm.id = bc.bmBaoCaoId and bc.ctdcThongTinCoSoId =  :ctdcThongTinCoSoId)) ");
			params.put("ctdcThongTinCoSoId", ctdcThongTinCoSoId);
		} else {
			sbData.append("select distinct bm ").append("\tfrom BmBaoCao bm "
					+ "join HtPhamViKhaiThacBaoCao pvbc " + " join HtPhamViKhaiThac pv " + " where bm.id = pvbc.bmBaoCaoId ").append("\t\tand pvbc.htPhamViKhaiThacId = pv.id ");
			// A null sysUserId leaves every report attached to any scope.
			if (sysUserId != null) {
				sbData.append("and pv.sysUserId = :sysUserId ");
				params.put("sysUserId", sysUserId);
			}
		}
		
		if (bcDinhKyThongKe != null) {
			sbData.append(" and bm.bcDinhKyThongKe = :bcDinhKyThongKe");
			params.put("bcDinhKyThongKe", bcDinhKyThongKe);
		}
		
		if(loaiBaoCao != null){
			sbData.append(" and bm.loaiBaoCao = :loaiBaoCao");
			params.put("loaiBaoCao", loaiBaoCao);
		}

		if (suDung != null) {
			sbData.append(" and bm.suDung = :suDung");
			params.put("suDung", suDung);
		}
		sbData.append(" order by bm.tenBaoCao ASC");

		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());

			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Picks in-use reports (suDung = 1) joined with their BmBaoCaoDinhKy rows, with optional
	 * filters. The ngayCapNhat range is inclusive at both ends. No distinct is applied, so a
	 * report appears once per matching period row. Any exception returns null.
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoByLoaiBaoCao(Integer loaiBaoCao, 
			Date ngayBD, Date ngayKT, List<Integer> nhomBaoCaoList, Integer dinhKy){
		String sql = "";
		EntityManager em = null;

		if (loaiBaoCao != null) {
			// Each optional clause repeats this test: "WHERE " for the first clause, " AND " for
			// the rest.
			if (sql.isEmpty()) {
				sql += "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.loaiBaoCao = :loaiBaoCao ";
		}
		if (ngayBD != null) {
			if (sql.isEmpty()) {
				sql += "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.ngayCapNhat >= :ngayBD ";
		}
		if (ngayKT != null) {
			if (sql.isEmpty()) {
				sql += "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.ngayCapNhat <= :ngayKT ";
		}
		
		if (nhomBaoCaoList != null && !nhomBaoCaoList.isEmpty()) {
			if (sql.isEmpty()) {
				sql += "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.nhomBaoCao IN :nhomBaoCaoList ";
		}
		
		if (dinhKy != null) {
			if (sql.isEmpty()) {
				sql += "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "dk.kyBaoCao = :dinhKy ";
		}

		// This last clause is always added, so the link between o and dk applies even when no
		// filters are given.
		if (sql.isEmpty()) {
			sql += "WHERE ";
		} else {
			sql += " AND ";
		}
		sql += "o.suDung = 1 AND o.id = dk.bmBaoCaoId ";
		
		try {
			em = this.emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM BmBaoCao o JOIN BmBaoCaoDinhKy dk " + sql);
			// Parameters are bound under the same conditions that added their clauses; the two
			// sets of tests must stay in step, or binding fails for a missing or unknown name.
			if (loaiBaoCao != null) {
				query.setParameter("loaiBaoCao", loaiBaoCao);
			}
			if (ngayBD != null) {
				query.setParameter("ngayBD", ngayBD);
			}
			if (ngayKT != null) {
				query.setParameter("ngayKT", ngayKT);
			}
			if (nhomBaoCaoList != null && !nhomBaoCaoList.isEmpty()) {
				query.setParameter("nhomBaoCaoList", nhomBaoCaoList);
			}
			if (dinhKy != null) {
				query.setParameter("dinhKy", dinhKy);
			}
			return query.getResultList();
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Picks only reports of type 0 in the given user's scopes, with optional company group, group
	 * and in-use filters, sorted by name.
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoByNhomBaoCao(int sysUserId, Integer nhomBaoCao, Integer nhomBaoCaoCongTy, Integer suDung) {
		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		sbData.append("select distinct bm ").append("\tfrom BmBaoCao bm "
				+ "join HtPhamViKhaiThacBaoCao pvbc " + " join HtPhamViKhaiThac pv " + " where bm.loaiBaoCao = 0 and  bm.id = pvbc.bmBaoCaoId ").append("\t\tand pvbc.htPhamViKhaiThacId = pv.id and pv.sysUserId = :sysUserId ");
		params.put("sysUserId", sysUserId);
		
		if (nhomBaoCaoCongTy != null) {
			sbData.append("\tand bm.nhomBaoCaoCongTy = :nhomBaoCaoCongTy ");
			params.put("nhomBaoCaoCongTy", nhomBaoCaoCongTy);
		}
		
		if (nhomBaoCao != null) {
			sbData.append("\tand bm.nhomBaoCao = :nhomBaoCao ");
			params.put("nhomBaoCao", nhomBaoCao);
		}
		if (suDung != null) {
			sbData.append("\tand bm.suDung = :suDung ");
			params.put("suDung", suDung);
		}
		sbData.append(" order by bm.tenBaoCao ASC");
		
		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * tìm kiếm bm báo cáo theo nhóm báo cáo công ty và phạm vi khai thác, có phân trang
	 */
	@Override
	public PagingContainer getBmBaoCaoByNhom_QuyMoCongTy(String maBaoCao, String tenBaoCao, Integer loaiBaoCao, Integer nhomBaoCao
			, Integer nhomBaoCaoCongTy, boolean isCongTyDcLon, boolean isInsertBaoCao, String htPhamViKhaiThacId, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage) {
		// The scope filter is always applied here, so htPhamViKhaiThacId must parse as an integer.
		// Reports with a null company group pass that filter for any nhomBaoCaoCongTy. When the
		// argument is null, only those reports pass, because comparing with null is never true.
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		Map<String, String> params = new HashMap<>();
		
		sbData.append(" select bmbc from BmBaoCao bmbc where 1 = 1 ");
		sbCount.append(" select count(bmbc) from BmBaoCao bmbc where 1 = 1 ");
		
		if(!isCongTyDcLon){
			// Unless isCongTyDcLon is set, this excludes group-1 reports that have a period row
			// with kyBaoCao other than 1. For example, a group-1 report with only a kyBaoCao 1 row
			// stays, while one that also has a kyBaoCao 2 row is removed.
			sbData.append(" and bmbc.id not in (select bmdk.bmBaoCaoId from BmBaoCaoDinhKy bmdk where bmdk.bmBaoCao.nhomBaoCao = 1 and bmdk.kyBaoCao <> 1) ");
			sbCount.append(" and bmbc.id not in (select bmdk.bmBaoCaoId from BmBaoCaoDinhKy bmdk where bmdk.bmBaoCao.nhomBaoCao = 1 and bmdk.kyBaoCao <> 1) ");
		}
		
		sbData.append("and (bmbc.nhomBaoCaoCongTy is null or (bmbc.nhomBaoCaoCongTy is not null and bmbc.nhomBaoCaoCongTy = :nhomBaoCaoCongTy)) ");
		sbCount.append("and (bmbc.nhomBaoCaoCongTy is null or (bmbc.nhomBaoCaoCongTy is not null and bmbc.nhomBaoCaoCongTy = :nhomBaoCaoCongTy)) ");
		
		sbData.append(" and bmbc.id ");
		sbCount.append(" and bmbc.id ");
		if(isInsertBaoCao) {
			sbData.append("not ");
			sbCount.append("not ");
		}
		sbData.append(" in (select kt.bmBaoCaoId from HtPhamViKhaiThacBaoCao as kt "
				+ " where kt.htPhamViKhaiThac.id = :htPhamViKhaiThacId)");
		sbCount.append(" in (select kt.bmBaoCaoId from HtPhamViKhaiThacBaoCao as kt "
				+ " where kt.htPhamViKhaiThac.id = :htPhamViKhaiThacId)");
		
		if(maBaoCao != null && !maBaoCao.isEmpty()){
			sbData.append(" and lower(bmbc.maBaoCao) like :maBaoCao");
			sbCount.append(" and lower(bmbc.maBaoCao) like :maBaoCao");
			params.put("maBaoCao", "%" + maBaoCao.trim().toLowerCase() + "%");
		}
		
		if(tenBaoCao != null && !tenBaoCao.isEmpty()){
			sbData.append(" and lower(bmbc.tenBaoCao) like :tenBaoCao");
			sbCount.append(" and lower(bmbc.tenBaoCao) like :tenBaoCao");
			params.put("tenBaoCao", "%" + tenBaoCao.trim().toLowerCase() + "%");
		}
		
		if (loaiBaoCao != null) {
			sbData.append(" and bmbc.loaiBaoCao = " + loaiBaoCao);
			sbCount.append(" and bmbc.loaiBaoCao = " + loaiBaoCao);
		}
		
		if (nhomBaoCao != null) {
			sbData.append(" and bmbc.nhomBaoCao = " + nhomBaoCao);
			sbCount.append(" and bmbc.nhomBaoCao = " + nhomBaoCao);
		}
		
		if(orderName != null && !orderName.isEmpty() && Utils.isValidOrder(orderName, orderType)){
			sbData.append(" order by bmbc." + orderName + " " + (orderType == null ? "" : orderType));
		}
		
		// Created before the try block; a failure here leaves nothing open to close.
		EntityManager em = this.emf.createEntityManager();
		try{
			Query queryData = em.createQuery(sbData.toString());
			Query queryCount = em.createQuery(sbCount.toString());
				
			queryData.setParameter("nhomBaoCaoCongTy", nhomBaoCaoCongTy);
			queryCount.setParameter("nhomBaoCaoCongTy", nhomBaoCaoCongTy);
			
			queryData.setParameter("htPhamViKhaiThacId", Integer.valueOf(htPhamViKhaiThacId));
			queryCount.setParameter("htPhamViKhaiThacId", Integer.valueOf(htPhamViKhaiThacId));
			
			for(Entry<String, String> entry : params.entrySet()){
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			
			for (Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}
			
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			// The count runs before the paging limits are set, and those limits apply only to the
			// data query, so the total covers all matches.
			pagingContainer.setNumberOfRows((Long)queryCount.getSingleResult());
			
			if (firstRowIndex != null) {
				queryData.setFirstResult(firstRowIndex.intValue());
			}
			if (rowsInPage != null) {
				queryData.setMaxResults(rowsInPage.intValue());
			}
			
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		}
		finally{
			Utils.close(em);
		}
	}
	
	/**
	 * Lists distinct reports in the scopes of any listed user, sorted by group and then name. The
	 * list named nhomBaoCaoCongTyList is compared with bm.nhomBaoCao, and a null list skips that
	 * filter.
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoByCtdcThongTinCoSoId(List<Integer> sysUserIdList, List<Integer> lstLoaiBaoCao, List<Integer> nhomBaoCaoCongTyList) {
		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();

		sbData.append("select distinct bm ").append("\tfrom BmBaoCao bm "
				+ "join HtPhamViKhaiThacBaoCao pvbc " + " join HtPhamViKhaiThac pv " + " where bm.id = pvbc.bmBaoCaoId ").append("\t\tand pvbc.htPhamViKhaiThacId = pv.id and pv.sysUserId in :sysUserId ");
		params.put("sysUserId", sysUserIdList);
		
		if(nhomBaoCaoCongTyList != null){
			sbData.append("\t\tand bm.nhomBaoCao in :nhomBaoCaoCongTy ");
			params.put("nhomBaoCaoCongTy", nhomBaoCaoCongTyList);
		}
		
		if (lstLoaiBaoCao != null && lstLoaiBaoCao.size() > 0) {
			sbData.append(" and bm.loaiBaoCao in :lstLoaiBaoCao");
			params.put("lstLoaiBaoCao", lstLoaiBaoCao);
		}
		
		sbData.append(" order by bm.nhomBaoCao , bm.tenBaoCao ASC");

		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Lists distinct reports in the scopes of the listed users, optionally limited to one group,
	 * sorted by id. A null or empty user list matches every report in any scope.
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoByCtdcThongTinCoSoIdNhomBaoCao(List<Integer> sysUserIdList, Integer nhomBaoCao) {

		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		
		sbData.append("select distinct bm "
				+ "\tfrom HtPhamViKhaiThac pv "
				+ "join HtPhamViKhaiThacBaoCao pvbc "
				+ " join  BmBaoCao bm "
			    + " where pvbc.htPhamViKhaiThacId = pv.id "
				   + "\tand bm.id = pvbc.bmBaoCaoId ");
		
		if(sysUserIdList != null && !sysUserIdList.isEmpty()){
			// large user lists are split into chunks of 500 for the IN clause
			if(sysUserIdList.size() >= 1000){
				
				// Example: 1200 ids bind lstSysUser0 (ids 0–499), lstSysUser500 (500–999) and
				// lstSysUser1000 (1000–1199), joined with or. Each chunk is a subList view of the
				// caller's list.
				for (int i = 0; i < sysUserIdList.size(); i+=500) {
					List<Integer> lstSysUser = sysUserIdList.subList(i, Math.min(i + 500, sysUserIdList.size()));
					if(i == 0){
						sbData.append("\tand (pv.sysUserId in :lstSysUser" + i + " ");
						params.put("lstSysUser" + i, lstSysUser);
					} else {
						sbData.append("\tor pv.sysUserId in :lstSysUser" + i + " ");
						params.put("lstSysUser" + i, lstSysUser);
					}
				}
				// The parentheses keep the or-chain together as one condition, so it does not
				// escape the surrounding and filters.
				sbData.append(")");
			} else {
				sbData.append("\tand pv.sysUserId in :sysUserId ");
				params.put("sysUserId", sysUserIdList);
			}
			
		}
		
		if(nhomBaoCao != null){
			sbData.append("\tand bm.nhomBaoCao = :nhomBaoCao ");
			params.put("nhomBaoCao", nhomBaoCao);
		}
		sbData.append(" order by bm.id ASC");
		

		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns report ids, filtered by type when loaiBaoCao is given, or every id when it is null.
	 */
	@Override
	public List<Integer> getBmBaoCaoByLoaiBaoCao(Integer loaiBaoCao) {
		String query = "";

		if (loaiBaoCao != null) {
			query += " WHERE o.loaiBaoCao = :loaiBaoCao";
		}

		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();

			Query queryData = em.createQuery("SELECT o.id FROM BmBaoCao o " + query, Integer.class);
			if (loaiBaoCao != null) {
				queryData.setParameter("loaiBaoCao", loaiBaoCao);
			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Lists distinct reports joined with period rows, optionally filtered by type. Reports with a
	 * null company group pass the company-group filter. Without isCTDCLon, it keeps reports
	 * outside group 1, and group-1 reports only through a kyBaoCao 1 row.
	 */
	@Override
	public List<BmBaoCao> getListBmBaoCaoByLoaiBaoCao(Integer loaiBaoCao, boolean isCTDCLon, Integer nhomBaoCaoCongTy) {
		String query = "";

		if (loaiBaoCao != null) {
			query += " WHERE bm.loaiBaoCao = :loaiBaoCao";
		}
		if(nhomBaoCaoCongTy != null){
			query += (query.isEmpty() ? " WHERE" : " and") + " (bm.nhomBaoCaoCongTy is null or (bm.nhomBaoCaoCongTy is not null and bm.nhomBaoCaoCongTy = :nhomBaoCaoCongTy))";
		}
		
		if(!isCTDCLon){
			query += (query.isEmpty() ? " WHERE" : " and") + " bm.id = dk.bmBaoCaoId and (bm.nhomBaoCao <> 1 or (bm.nhomBaoCao = 1 and dk.kyBaoCao = 1))";
		}

		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();

			// Each appended clause starts with a space, so it can follow the alias dk directly.
			Query queryData = em.createQuery("SELECT distinct bm FROM BmBaoCao bm join BmBaoCaoDinhKy dk" + query);
			if (loaiBaoCao != null) {
				queryData.setParameter("loaiBaoCao", loaiBaoCao);
			}
			if(nhomBaoCaoCongTy != null){
				queryData.setParameter("nhomBaoCaoCongTy", nhomBaoCaoCongTy);
			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * Picks reports with their period rows, optionally filtered by group and by kyBaoCao. No
	 * distinct is applied, so a report appears once per matching period row.
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoByNhomBaoCao(Integer nhomBaoCao, Integer dinhKy) {
		String query = "";
		query += " WHERE o.id = bmdk.bmBaoCaoId ";
		
		if (nhomBaoCao != null) {
			query += " AND o.nhomBaoCao = :nhomBaoCao";
		}
		
		if (dinhKy != null) {
			query += " AND bmdk.kyBaoCao = :dinhKy";
		}

		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery("SELECT o FROM BmBaoCao o join BmBaoCaoDinhKy bmdk " + query);
			if (nhomBaoCao != null) {
				queryData.setParameter("nhomBaoCao", nhomBaoCao);
			}
			if (dinhKy != null) {
				queryData.setParameter("dinhKy", dinhKy);
			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Lists distinct reports in scopes, optionally limited to listed users and listed groups,
	 * sorted by id. A null or empty list skips its filter.
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoByListNhomBaoCao(List<Integer> sysUserIdList, List<Integer> nhomBaoCaoList) {

		Map<String, Object> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		
		sbData.append("select distinct bm "
				+ "\tfrom HtPhamViKhaiThac pv "
				+ "join HtPhamViKhaiThacBaoCao pvbc "
				+ " join  BmBaoCao bm "
			    + " where pvbc.htPhamViKhaiThacId = pv.id "
				   + "\tand bm.id = pvbc.bmBaoCaoId ");
		
		if(sysUserIdList != null && !sysUserIdList.isEmpty()){
			sbData.append("\tand pv.sysUserId in :sysUserId ");
			params.put("sysUserId", sysUserIdList);
		}
		
		if(nhomBaoCaoList != null && !nhomBaoCaoList.isEmpty()){
			sbData.append("\tand bm.nhomBaoCao in :nhomBaoCao ");
			params.put("nhomBaoCao", nhomBaoCaoList);
		}
		
		sbData.append(" order by bm.id ASC");
		

		EntityManager em = null;
		try {
			em = this.emf.createEntityManager();
			Query queryData = em.createQuery(sbData.toString());
			for (Entry<String, Object> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			return queryData.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Works like the id lookup above but returns whole entities. Any exception is printed and null
	 * is returned.
	 */
	@Override
	public List<BmBaoCao> getBmBaoCaoByID(List<Integer> lstBieuMauList, Integer nhomBaoCaoCongTy) {
		EntityManager em = null;
		try {
			String sql = "";
			Map<String, Object> dataMap = new HashMap<>();
			if (lstBieuMauList != null && !lstBieuMauList.isEmpty()) {
				sql += " WHERE o.id in :lstBieuMauList";
				dataMap.put("lstBieuMauList", lstBieuMauList);
			}
			if (nhomBaoCaoCongTy != null) {
				sql += (sql.isEmpty() ? " WHERE" : " AND") + " o.nhomBaoCaoCongTy = :nhomBaoCaoCongTy";
				dataMap.put("nhomBaoCaoCongTy", nhomBaoCaoCongTy);
			}

			em = this.emf.createEntityManager();
			Query query = em.createQuery("SELECT DISTINCT o FROM BmBaoCao o " + sql);
			if (dataMap != null && !dataMap.isEmpty()) {
				for (String key : dataMap.keySet()) {
					query.setParameter(key, dataMap.get(key));
				}
			}

			return query.getResultList();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			Utils.close(em);
		}
		return null;

	}
}
