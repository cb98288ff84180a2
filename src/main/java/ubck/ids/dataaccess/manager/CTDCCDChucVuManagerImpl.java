/*
 * Manages CTDCCDChucVu rows through JPA. Each call gets its own EntityManager, which is handed to
 * Utils.close. Writes run in resource-local transactions, and write failures are reported as false
 * or 0 after Utils.rollback. search pages the rows of one cTDCCoDongId, newest ngayCapNhat first
 * unless a validated sort field is given. getCTDCCDChucVuByDmChucDanh_TTCS builds its filter from
 * two optional id lists, splitting the second into IN clauses of at most 100 ids joined by OR.
 */
package ubck.ids.dataaccess.manager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.CTDCCDChucVuImpl;
import ubck.ids.dataaccess.entity.client.CTDCCDChucVu;
import ubck.ids.dataaccess.manager.client.CTDCCDChucVuManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName="CTDCCDChucVuManager")
public class CTDCCDChucVuManagerImpl implements CTDCCDChucVuManager {

    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Returns a page plus the total count. A null cTDCCoDongId drops the filter and counts every
     * row.
     */
    @Override
    public PagingContainer search(Integer cTDCCoDongId, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        
        sbData.append("select e from CTDCCDChucVu e where 1=1");
        sbCount.append("select count(e) from CTDCCDChucVu e where 1=1");
        if (cTDCCoDongId != null) {
        	// The Integer is appended as a literal rather than bound, so params stays empty and
        	// the binding loops below bind nothing.
        	sbData.append(" and e.cTDCCoDongId =" + cTDCCoDongId);
            sbCount.append(" and e.cTDCCoDongId =" + cTDCCoDongId);
        }
        if (orderName != null && !orderName.isEmpty()) {
            sbData.append(orderClause(orderName, orderType));
        } else {
            // Without a sort field, the most recently updated rows come first.
            sbData.append(" order by e.ngayCapNhat DESC");
        }
        EntityManager em = null;
        try {
            PagingContainerImpl pagingContainer = new PagingContainerImpl();
            em = emf.createEntityManager();
            Query queryCount = em.createQuery(sbCount.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryCount.setParameter(entry.getKey(), entry.getValue());
            }
            long numberOfRows = (Long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);
            Query queryData = em.createQuery(sbData.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }
            // firstRowIndex is zero-based: 0 with rowsInPage 15 returns the first 15 rows of the
            // ordered result.
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());
            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Every dot-separated segment must be a Java identifier, so "ngayBoNhiem" passes while
     * "ngayBoNhiem desc" or "a..b" throws IllegalArgumentException. Only a trimmed,
     * case-insensitive "desc" gives DESC.
     */
    private static String orderClause(String orderName, String orderType) {
        for (String part : orderName.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                throw new IllegalArgumentException("Invalid order field: " + orderName);
            }
            for (int i = 1; i < part.length(); i++) {
                char c = part.charAt(i);
                if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
                    throw new IllegalArgumentException("Invalid order field: " + orderName);
                }
            }
        }
        boolean desc = orderType != null && "desc".equalsIgnoreCase(orderType.trim());
        return " order by e." + orderName + (desc ? " DESC" : " ASC");
    }

    /**
     * Returns true once commit succeeds. Any exception in begin, persist or commit is rolled back
     * through Utils.rollback and reported as false.
     */
    @Override
    public boolean insert(CTDCCDChucVu cTDCCDChucVu) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(cTDCCDChucVu);
                et.commit();
            } catch (Exception e) {
                Utils.rollback(et);
                return false;
            }
            return true;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * merge writes the given state onto a managed instance and leaves the argument detached.
     * Failures return false, as in insert.
     */
    @Override
    public boolean update(CTDCCDChucVu cTDCCDChucVu) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.merge(cTDCCDChucVu);
                et.commit();
            } catch (Exception e) {
                Utils.rollback(et);
                return false;
            }
            return true;
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Returns the deleted row count. It is 0 for an unknown id, or when the delete fails and is
     * rolled back.
     */
    @Override
    public int removeCoDongChucVu(int cTDCCDChucVuId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from CTDCCDChucVu e where e.id = :id");
                query.setParameter("id", cTDCCDChucVuId);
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
    
    /**
     * True when another row for the same cTDCCoDongId has this dmChucDanhId and this ngayBoNhiem.
     * The id <> :id condition excludes the row being edited. A null argument compared with =
     * matches no row.
     */
    @Override
    public boolean exist(Integer dmChucDanhId, Date ngayBoNhiem, Integer cTDCCoDongId, int cTDCCDChucVuId) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from CTDCCDChucVu e where  (e.dmChucDanhId = :dmChucDanhId and e.ngayBoNhiem = :ngayBoNhiem) and e.cTDCCoDongId = :cTDCCoDongId  and e.id <> :id");
            query.setParameter("dmChucDanhId", dmChucDanhId);
            query.setParameter("ngayBoNhiem", ngayBoNhiem);
            query.setParameter("cTDCCoDongId", cTDCCoDongId);
            query.setParameter("id", cTDCCDChucVuId);
            List<?> list = query.getResultList();
            return !list.isEmpty();
        } finally {
            Utils.close(em);
        }
    }
    
    @Override
    public CTDCCDChucVu getById(int cTDCCDChucVuId) {
        EntityManager em = null;
        try {   
            em = emf.createEntityManager();
            return em.find(CTDCCDChucVuImpl.class, cTDCCDChucVuId);
        } finally {
            Utils.close(em);
        }
    }
    
    /**
     * Returns rows matching both filters. A null or empty list skips its filter, and with both
     * skipped every row is returned.
     */
    @Override
    public List<CTDCCDChucVu> getCTDCCDChucVuByDmChucDanh_TTCS( List<Integer> idDmChucDanhList, List<Integer> idCoDongList) {
        EntityManager em = null;
        try {    
			em = emf.createEntityManager();
			//parameter list
			Map<String, Object> dataMap = new HashMap<>();
			// WHERE 1 =1 lets each optional condition be appended with AND.
			String sql = " WHERE 1 =1 ";
	        if (idDmChucDanhList != null && !idDmChucDanhList.isEmpty()) {
	            sql += " AND o.dmChucDanhId IN :idDmChucDanhList";
	            dataMap.put("idDmChucDanhList", idDmChucDanhList);
	        }

	        if (idCoDongList != null && !idCoDongList.isEmpty()) {
	        	// split the ids into IN clauses of at most 100 parameters, joined by OR
	        	sql += " and ( ";
	        	// Each pass takes the 100 ids starting at index and binds them to a parameter
	        	// named by that index. With 250 ids the clause becomes ( o.cTDCCoDongId in
	        	// :idCoDongList0 or ... in :idCoDongList100 or ... in :idCoDongList200 ), holding
	        	// 100, 100 and 50 ids, and the loop ends when index reaches 300.
	        	Boolean residualRecord = true;
	        	int index = 0;
	        	while(residualRecord) {
	        		List<Integer> subQueryList=new ArrayList<>();
	        		// Every clause after the first is joined with "or", so a row matches if its id
	        		// is in any chunk.
	        		if (index != 0) {
	        			sql += " or";
	        			}
					sql += " o.cTDCCoDongId in :idCoDongList" + index;
					for (int i = index; i < index + 100; i++) {
						// This guard handles the last chunk, which may hold fewer than 100 ids.
						if(i < idCoDongList.size()) {
							subQueryList.add(idCoDongList.get(i));
						}
					}
					dataMap.put("idCoDongList" + index, subQueryList);
					index = index + 100;
		        	if (index >= idCoDongList.size()) {
		        		residualRecord = false;
		        	}
				}
				sql += " ) ";
	        }

	        Query query = em.createQuery("select o from CTDCCDChucVu o " + sql);
	        // Binds each collected list under its own name. The map keys match the placeholders
	        // appended above.
	        if (!dataMap.isEmpty()) {
		       for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
		            query.setParameter(entry.getKey(), entry.getValue());
		        }
	        }
	        return query.getResultList();
        }
        finally {
            Utils.close(em);
        }
    }
}
