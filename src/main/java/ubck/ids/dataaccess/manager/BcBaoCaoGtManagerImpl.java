/*
 * Reads report value rows (BcBaoCaoGt) in a stateless EJB, using JPQL queries that filter by
 * report, form, audit opinion, report type, entity and indicator ids, or one Oracle native query
 * that builds a paged financial-indicator statistic. Every public method opens its own
 * EntityManager from the injected factory and closes it in a finally block, so no persistence
 * context is shared between calls. The JPQL methods build their WHERE text and a name-to-value
 * parameter map side by side, then bind the map once the query exists. getTkeChiTieuTaiChinh turns
 * comma-separated id strings into inlined IN groups with subString, runs a page query and a count
 * query, and maps each row into ThongKeChiTieuTaiChinh objects using lookup maps the caller
 * supplies.
 */
package ubck.ids.dataaccess.manager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.client.BcBaoCaoGt;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entitycustom.ThongKeChiTieuTaiChinhImpl;
import ubck.ids.dataaccess.entitycustom.client.ThongKeChiTieuTaiChinh;
import ubck.ids.dataaccess.manager.client.BcBaoCaoGtManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "BcBaoCaoGtManager")
public class BcBaoCaoGtManagerImpl implements BcBaoCaoGtManager {

	 /**
	  * Factory for the idsDataAccessClient unit; each method creates a short-lived EntityManager
	  * from it instead of holding one across calls.
	  */
	 @PersistenceUnit(unitName = "idsDataAccessClient")
	    private EntityManagerFactory emf;
	 
	
	/**
	 * Returns every value row whose report id is in the given list, ordered by rowId; the whole
	 * list is bound as one collection parameter and is not split into chunks as in the next
	 * method.
	 */
	@SuppressWarnings("unchecked")
	public List<BcBaoCaoGt> GetListByListBaoCaoId(
			List<Integer> lstBaoCaoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
	            Query query = em
	                    .createQuery("select bc "
	                            + "\tfrom BcBaoCaoGt bc where bc.bcBaoCaoId in :lstBcBaoCaoId order by bc.rowId");

	            query.setParameter("lstBcBaoCaoId", lstBaoCaoId);

	            return query.getResultList();
		}finally {
			Utils.close(em);
		}
	}

	@SuppressWarnings("unchecked")
	public List<BcBaoCaoGt> getListByListBcBaoCaoIdAndListBmChiTieu(
			List<Integer> lstBieuMauId, List<Integer> yKienKiemToanList,
			List<Integer> ctdcList, List<Integer> chiTieuList,
			List<Integer> loaiBcLst, Integer begin, Integer end) {
		EntityManager em = null;
		// The base clause requires a data date on the parent report, so each later filter can
		// simply append AND; a null or empty list adds neither a clause nor a parameter and so
		// does not restrict the result.
		String sql = " WHERE o.bcBaoCao.ngaySoLieu is not null ";
		Map<String, Object> dataMap = new HashMap<String, Object>();
		if (lstBieuMauId != null && !lstBieuMauId.isEmpty()) {
			sql += " AND o.bmSheet.bmBaoCaoId in :lstBieuMauId";
			dataMap.put("lstBieuMauId", lstBieuMauId);
		}

		if(yKienKiemToanList!=null && !yKienKiemToanList.isEmpty()){
			sql += " AND o.bcBaoCao.yKienKiemToan in :yKienKiemToanList";
			dataMap.put("yKienKiemToanList", yKienKiemToanList);
		}
		
		if (loaiBcLst != null && !loaiBcLst.isEmpty()) {
			sql += " AND o.bcBaoCao.loaiBaoCao in :loaiBcLst " ;
			dataMap.put("loaiBcLst", loaiBcLst);
		}
		
		// query list ctdcthongtincoso, split into IN groups of 990 parameters
		if (ctdcList != null && !ctdcList.isEmpty()) {
			List<Integer> datas = null;
			int phanDu = 0;
			String key = "";
			sql += " AND ( ";
			Boolean first = true;
			
			// Each chunk stays under Oracle's limit of 1000 expressions in an IN list. Example:
			// 2000 ids give keys ctdcList0 (ids 0 to 989), ctdcList1 (990 to 1979) and ctdcList2
			// (the last 20), which become three IN tests joined by or. The indexOf check writes a
			// key into the text only on its first id, and the map entry collects every id for that
			// key.
			for (int i = 0; i < ctdcList.size(); i++) {
				phanDu = i/990;
				key = "ctdcList"+phanDu;
				if(sql.indexOf(key)<0){
					if(!first){
						sql += " or ";
					}else{
						first = false;
					}
					sql += " o.bcBaoCao.ctdcThongTinCoSoId in :"+key;	
				}
				
				if (dataMap.get(key) != null && dataMap.get(key) instanceof List) {
					datas = (List<Integer>) dataMap.get(key);
				}else{
					datas = new ArrayList<Integer>(); 
				}
				datas.add(ctdcList.get(i));
				dataMap.put(key, datas);
			}
			sql +=")";
		}

		if (chiTieuList != null && !chiTieuList.isEmpty()) {
			List<Integer> datas = null;
			int phanDu = 0;
			String key = "";
			sql += " AND ( ";
			Boolean first = true;
			
			for (int i = 0; i < chiTieuList.size(); i++) {
				phanDu = i/990;
				// Same chunking as the entity ids but under a different key prefix, so the two
				// sets of named parameters cannot collide in dataMap.
				key = "ctbmList"+phanDu;
				
				if(sql.indexOf(key)<0){
					if(!first){
						sql += " or ";
					}else{
						first = false;
					}
					sql += " o.bmBaoCaoCtId in :" + key;
				}
				
				if (dataMap.get(key) != null && dataMap.get(key) instanceof List) {
					datas = (List<Integer>) dataMap.get(key);
				}else{
					datas = new ArrayList<Integer>(); 
				}
				datas.add(chiTieuList.get(i));
				dataMap.put(key, datas);
			}
			sql +=")";
		}
		try {
			em = emf.createEntityManager();

			Query query = em
					.createQuery("SELECT o FROM BcBaoCaoGt o"
							+ sql
							+ " ORDER BY o.bcBaoCao.ctdcThongTinCoSoId DESC, o.bcBaoCao.ngaySoLieu DESC ,o.bmBaoCaoCtId DESC ");
			if (!dataMap.isEmpty()) {
				for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
					query.setParameter(entry.getKey(), entry.getValue());
				}
			}
			// begin is the zero-based offset and end is passed as the maximum row count, so begin
			// 20 with end 10 returns rows 21 to 30 of the ordered result.
			if(begin != null){
				query = query.setFirstResult(begin);
			}
			if(end !=null){
				query = query.setMaxResults(end);
			}
			

			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}
	
	/**
	 * A null id leaves the query without a WHERE clause, so every BcBaoCaoGt row is returned;
	 * otherwise only the rows of that report are returned.
	 */
	public List<BcBaoCaoGt> getListBcBaoCaoGtByIdBaoCao(
			Integer idBcBaoCao) {
		String sql = "";
		EntityManager em = null;
		if (idBcBaoCao != null) {
			sql += " WHERE o.bcBaoCaoId = :idBcBaoCao";
		}
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM BcBaoCaoGt o"
					+ sql);
			if (idBcBaoCao != null) {
				query.setParameter("idBcBaoCao", idBcBaoCao);
			}
			return query.getResultList();
		} finally {
			Utils.close(em);
		}
	}

	public BcBaoCaoGt getBcBaoCaoGiaTri(Integer bcBaoCaoId,
			Integer bmBaoCaoCtId) {
		EntityManager em= null;
		try{
			em = emf.createEntityManager();
			Query query = em.createQuery("select e from BcBaoCaoGt e where  e.bcBaoCaoId = :bcBaoCaoId and e.bmBaoCaoCtId =:bmBaoCaoCtId ");
			
			query.setParameter("bcBaoCaoId", bcBaoCaoId);
			query.setParameter("bmBaoCaoCtId", bmBaoCaoCtId);
			// The query has no ORDER BY, so when several rows match both ids, the database decides
			// which one is returned first; null is returned when none match.
			List<BcBaoCaoGt> bcBaoCaoGtList = query.getResultList();
			if(bcBaoCaoGtList==null||bcBaoCaoGtList.isEmpty()){
				return null;
			}
			return bcBaoCaoGtList.get(0);
		}finally{
			Utils.close(em);
		}
	}
	
	@SuppressWarnings("unchecked")
	public PagingContainer getTkeChiTieuTaiChinh(String idCtdcSelect,
			String idChiTieuSelect, Date ngayBD, Date ngayKT, Integer begin, Integer end , Map<Integer, BmBaoCaoCT> chiTieuMap ,
			Map<Integer, CTDCThongTinCoSo> ttcsMap, Map<String, String> loaiBcTaiChinhMap) {
		EntityManager em = null;
		try {
			Map<Integer,Object> paramMap = new HashMap<Integer,Object>();
			List<ThongKeChiTieuTaiChinh> tkeChiTieuTChinhLst = new ArrayList<ThongKeChiTieuTaiChinh>();
			int paramCount = 1;
			em = emf.createEntityManager();
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat dfFullTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			String conditionQuery = "";
			
			// Each group from subString is inlined as one IN list and the groups are joined by OR;
			// for example, groups 1,2 and 3 give AND ( bc.CTDC_THONG_TIN_CO_SO_ID IN (1,2) OR
			// bc.CTDC_THONG_TIN_CO_SO_ID IN (3) ).
			List<String> idCtdcSelectedSubList = subString(idCtdcSelect);
			if (idCtdcSelectedSubList != null && !idCtdcSelectedSubList.isEmpty()) {
				conditionQuery += " AND (";
				for (int i = 0 ; i<idCtdcSelectedSubList.size() ; i++){
					if (i!=0) {
						conditionQuery += " OR ";
					}
					conditionQuery +=" bc.CTDC_THONG_TIN_CO_SO_ID IN (" + idCtdcSelectedSubList.get(i)+ ")";
				}
				conditionQuery += " ) ";
			}
			
			List<String> idChiTieuSelectedSubList = subString(idChiTieuSelect);
			if (idChiTieuSelectedSubList != null && !idChiTieuSelectedSubList.isEmpty()) {
				conditionQuery += " AND (";
				for (int i = 0 ; i<idChiTieuSelectedSubList.size() ; i++){
					if (i!=0) {
						conditionQuery += " OR ";
					}
					conditionQuery +=" bcgt.BM_BAO_CAO_CT_ID IN (" + idChiTieuSelectedSubList.get(i) + ") ";
				}
				conditionQuery +=")" ;
			}
			
			// Formatting to dd/MM/yyyy and reparsing with a fixed time drops the caller's time of
			// day: any start date becomes that day at 00:00:00 and any end date that day at
			// 23:59:59, so both whole days fall inside the range.
			if(ngayBD!=null){
				ngayBD = dfFullTime.parse(df.format(ngayBD)+" 00:00:00");
				conditionQuery+=" AND bc.NGAY_SO_LIEU >= TO_DATE('"+dfFullTime.format(ngayBD)+"' , 'dd/MM/yyyy HH24:MI:SS')";
			}
			if(ngayKT!=null){
				ngayKT = dfFullTime.parse(df.format(ngayKT)+" 23:59:59");
				conditionQuery+=" AND bc.NGAY_SO_LIEU <= TO_DATE('"+dfFullTime.format(ngayKT)+"' , 'dd/MM/yyyy HH24:MI:SS')";
			}
			
			String rownummConditionQuery = "";
			// Paging applies only when both bounds are given; begin 0 and end 20 keep ROW_NUM 1 to
			// 20. If either bound is null, every grouped row is returned.
			if(begin!=null && end!=null){
				rownummConditionQuery="WHERE gr.ROW_NUM > "+begin+" AND gr.ROW_NUM <= "+end+"\n";
			}
			
			// ROWNUM is taken at the gr1 level, after the inner ORDER BY, so numbering follows
			// newest data date, then entity id; filtering ROW_NUM in the outer gr level applies
			// the page bounds to that order. LISTAGG folds the values of all reports that share
			// entity, indicator, date and financial report type into one string such as
			// 1=100,2=120, keyed by audit state.
			String queryStr ="SELECT gr.CTDC_THONG_TIN_CO_SO_ID ,  gr.BM_BAO_CAO_CT_ID , gr.NGAY_SO_LIEU , gr.LOAI_BAO_CAO_TAI_CHINH , \n"
					+ "       gr.GIA_TRI_NHAP FROM\n"
					+"(\n"
					+"SELECT gr1.CTDC_THONG_TIN_CO_SO_ID ,  gr1.BM_BAO_CAO_CT_ID , gr1.NGAY_SO_LIEU , gr1.LOAI_BAO_CAO_TAI_CHINH , \n"
	                + "       gr1.GIA_TRI_NHAP, ROWNUM as ROW_NUM\n"
					+"FROM (\n"
					+"  SELECT bc.CTDC_THONG_TIN_CO_SO_ID , bcgt.BM_BAO_CAO_CT_ID , bc.NGAY_SO_LIEU , bc.LOAI_BAO_CAO_TAI_CHINH , \n"
					+"         LISTAGG(bc.TRANG_THAI_KIEM_TOAN||'='||bcgt.GIA_TRI, ',') WITHIN GROUP (ORDER BY bc.TRANG_THAI_KIEM_TOAN) \"GIA_TRI_NHAP\" \n"
					+"         --,DENSE_RANK() OVER (ORDER BY NGAY_SO_LIEU  DESC , bc.CTDC_THONG_TIN_CO_SO_ID) AS grp\n"             
					+"  FROM  BC_BAO_CAO bc" //join voi bm bao cao chi tieu de lay chi tieu
					+" JOIN BC_BAO_CAO_GT bcgt ON  bc.ID = bcgt.BC_BAO_CAO_ID\n" //lay gia tri tuong ung
					+" JOIN BM_BAO_CAO_CT bmct ON  bcgt.BM_BAO_CAO_CT_ID = bmct.ID  " //de lay ra dc chi tieu
					+ " WHERE bc.NGAY_SO_LIEU is not null "
					+ "AND bc.TRANG_THAI =3 "
					+ "AND bmct.GIA_TRI_MAC_DINH IS NULL \n"
					+ " "+ conditionQuery + " "
					+"  --tim kiếm theo chỉ tiêu AND bcgt.BM_BAO_CAO_CT_ID\n"
					+"  -- tim kiếm theo ctdc AND bc.CTDC_THONG_TIN_CO_SO_ID\n"
					+"  --tim kiem theo nsl bc.NGAY_SO_LIEU\n"
					+"  GROUP BY bc.CTDC_THONG_TIN_CO_SO_ID , bcgt.BM_BAO_CAO_CT_ID , bc.NGAY_SO_LIEU , bc.LOAI_BAO_CAO_TAI_CHINH\n"
					+"  ORDER BY bc.NGAY_SO_LIEU  DESC , bc.CTDC_THONG_TIN_CO_SO_ID) gr1\n"
					+") gr\n"
					+rownummConditionQuery
					+ " ";
			
			// Same filters and grouping without the page bound; the highest ROW_NUM equals the
			// number of grouped rows, and it is null when nothing matches, which is turned into
			// zero below.
			String queryCountStr ="SELECT MAX(ROW_NUM) FROM (SELECT gr1.CTDC_THONG_TIN_CO_SO_ID ,  gr1.BM_BAO_CAO_CT_ID , gr1.NGAY_SO_LIEU , gr1.LOAI_BAO_CAO_TAI_CHINH , \n"
	                + "       gr1.GIA_TRI_NHAP, ROWNUM as ROW_NUM\n"
					+"FROM (\n"
					+"  SELECT bc.CTDC_THONG_TIN_CO_SO_ID , bcgt.BM_BAO_CAO_CT_ID , bc.NGAY_SO_LIEU , bc.LOAI_BAO_CAO_TAI_CHINH , \n"
					+"         LISTAGG(bc.TRANG_THAI_KIEM_TOAN||'='||bcgt.GIA_TRI, ',') WITHIN GROUP (ORDER BY bc.TRANG_THAI_KIEM_TOAN) \"GIA_TRI_NHAP\" \n"
					+"         --,DENSE_RANK() OVER (ORDER BY NGAY_SO_LIEU  DESC , bc.CTDC_THONG_TIN_CO_SO_ID) AS grp\n"             
					+"  FROM  BC_BAO_CAO bc" //join voi bm bao cao chi tieu de lay chi tieu
					+" JOIN BC_BAO_CAO_GT bcgt ON  bc.ID = bcgt.BC_BAO_CAO_ID\n" //lay gia tri tuong ung
					+" JOIN BM_BAO_CAO_CT bmct ON  bcgt.BM_BAO_CAO_CT_ID = bmct.ID  " //de lay ra dc chi tieu
					+ " WHERE bc.NGAY_SO_LIEU is not null "
					+ "AND bc.TRANG_THAI =3 "
					+ "AND bmct.GIA_TRI_MAC_DINH IS NULL \n"
					+ " "+ conditionQuery + " "
					+"  --tim kiếm theo chỉ tiêu AND bcgt.BM_BAO_CAO_CT_ID\n"
					+"  -- tim kiếm theo ctdc AND bc.CTDC_THONG_TIN_CO_SO_ID\n"
					+"  --tim kiem theo nsl bc.NGAY_SO_LIEU\n"
					+"  GROUP BY bc.CTDC_THONG_TIN_CO_SO_ID , bcgt.BM_BAO_CAO_CT_ID , bc.NGAY_SO_LIEU , bc.LOAI_BAO_CAO_TAI_CHINH\n"
					+"  ORDER BY bc.NGAY_SO_LIEU  DESC , bc.CTDC_THONG_TIN_CO_SO_ID) gr1\n"
					+")";//se dem dc dc theo query lay da loai bo rows theo dieu kien truoc do 
			
			System.out.println(queryStr);
			
			Query query = em.createNativeQuery(queryStr);
			
			if (paramMap.size()>0) {
				for(Integer param = 1; param<paramCount; param++){
					query = query.setParameter(param, paramMap.get(param));
				}
			}
			
			List<Object[]> dataLst = query.getResultList();
			if (dataLst != null  && !dataLst.isEmpty()){
				for (Object[] data : dataLst) {
					
					// Numeric columns are read as BigDecimal and converted to int keys for the
					// caller's maps; an id missing from a map gives null, which is passed on into
					// the result object.
					BigDecimal idctdc = (BigDecimal) data[0];
					CTDCThongTinCoSo ttcs = ttcsMap.get(idctdc.intValue());
					
					BigDecimal idbmchitieu = (BigDecimal) data[1];
					BmBaoCaoCT bmct = chiTieuMap.get(idbmchitieu.intValue()) ;   
					
					   
					Date ngaySL = (Date) data[2];
					BigDecimal loaiBcTaiChinh = (BigDecimal) data[3];
					String giaTriNhap = (String) data[4];
					
					// Example: 1=100,2=120 sets giaTriTruocKiemToan to 100 and giaTriSauKiemToan
					// to 120. A state absent from the string leaves its value at 0, other states
					// are ignored, and the -1 limit keeps an empty value after the equals sign
					// instead of dropping it.
					String[] giaTriNhapTrcSauKToanArr = giaTriNhap.split(",");
					String giaTriTruocKiemToan = "0";
					String giaTriSauKiemToan = "0";
					for (String giaTriNhapStr : giaTriNhapTrcSauKToanArr) {
						String[] giaTriNhapArr = giaTriNhapStr.split("=", -1);
						if (giaTriNhapArr[0].equals("1")) {
							giaTriTruocKiemToan = giaTriNhapArr[1];
						} else if (giaTriNhapArr[0].equals("2")) {
							giaTriSauKiemToan = giaTriNhapArr[1];
						}
					}
					String loaiBaoCaoTaiChinh = "";
					// The numeric financial report type is looked up by its string form; an
					// unknown type leaves an empty label.
					if (loaiBcTaiChinhMap.get(String.valueOf(loaiBcTaiChinh)) != null) {
						loaiBaoCaoTaiChinh = loaiBcTaiChinhMap.get(String.valueOf(loaiBcTaiChinh));
					}
					ThongKeChiTieuTaiChinh tkchiTieuTaiChinh = new ThongKeChiTieuTaiChinhImpl(bmct,ngaySL,"","",loaiBaoCaoTaiChinh,giaTriTruocKiemToan,giaTriSauKiemToan,ttcs);
					tkeChiTieuTChinhLst.add(tkchiTieuTaiChinh);
				}
			}
			
			PagingContainerImpl pagingContainer = new PagingContainerImpl();
			
			pagingContainer.setItems(tkeChiTieuTChinhLst);
			
			Query queryCount = em.createNativeQuery(queryCountStr);
			
			Number numberOfRow = new  BigDecimal(0);
			numberOfRow = (Number) queryCount.getSingleResult();
			if (numberOfRow == null) {
				numberOfRow = new  BigDecimal("0");
			}
			
			pagingContainer.setNumberOfRows(numberOfRow.longValue());
			return pagingContainer;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			em.close();
		}
		return null;
	}
	
	// Splits a comma-separated id list into groups of numeric, de-duplicated ids for SQL IN clauses
	private List<String> subString(String s){
		List<String> subSList = new ArrayList<String>();
		int maxCount = 100;
		Map<Integer , String> paramMap = new HashMap<Integer, String>();
		String[] idCtdcArr = s.split(",");
		List<String> existsLst = new ArrayList<String>();
		
		for (int i = 0 ; i<=(idCtdcArr.length-1) ; i++) {
			if (idCtdcArr[i]!=null && idCtdcArr[i].matches("[0-9]+") && existsLst.indexOf(idCtdcArr[i])<0 ) {
				String idQuery = paramMap.get(i/maxCount);
				if (idQuery == null) {
					idQuery = "";
				}else if (idQuery.length()>0) {
					idQuery  +=",";
				}
				idQuery += Integer.parseInt(idCtdcArr[i]);
				paramMap.put(i/maxCount,idQuery );
				existsLst.add(idCtdcArr[i]);
			}
		}
		
		// The caller joins the groups with OR, so the order from HashMap iteration does not change
		// the query result; identical group strings are added only once.
		for (Integer key : paramMap.keySet()) {
			if (subSList.indexOf(paramMap.get(key)) < 0) {
				subSList.add(paramMap.get(key));
			}
		}
		
		
		return subSList;
	}

}
