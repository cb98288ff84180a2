/*
 * Stateless EJB that reads and writes HtPhamViKhaiThacCongTy rows, each tying an HtPhamViKhaiThac
 * record to a ctdcThongTinCoSoId, through EntityManagers from the idsDataAccessClient unit. Every
 * method creates its own EntityManager and passes it to Utils.close in a finally block, so no
 * persistence context is shared between calls or handed to the caller. Methods that open a
 * transaction pass it to Utils.rollback on an exception and return false, 0 or null instead of
 * throwing. Long id lists are split into groups of 100 joined with OR: as numbered bound
 * parameters in JPQL, and as literal lists in the native contact query.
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

import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entitycustom.ThongTinLienHeImpl;
import ubck.ids.dataaccess.entitycustom.client.ThongTinLienHe;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacCongTyManager;
import ubck.ids.dataaccess.utils.Utils;

@Stateless(mappedName = "HtPhamViKhaiThacCongTyManager")
public class HtPhamViKhaiThacCongTyManagerImpl implements HtPhamViKhaiThacCongTyManager {

    /**
     * Injected by the container; each method opens and closes its own EntityManager from it, so
     * the bean keeps no other state between calls.
     */
    @PersistenceUnit(unitName = "idsDataAccessClient")
    private EntityManagerFactory emf;

    /**
     * Builds JPQL from optional filters: a null or zero htPhamViKhaiThacId adds no condition, and
     * a null or empty ctdcId adds none, so with both absent every row is loaded. The join fetch
     * loads ctdcThongTinCoSo together with each row before the EntityManager is closed. Returns
     * null rather than an empty list when nothing matches.
     */
    @Override
    public List<HtPhamViKhaiThacCongTy> getByHtPhamViKhaiThacId(Integer htPhamViKhaiThacId, List<Integer> ctdcId) {
        EntityManager em = null;
        try {
            Map<String, Object> parameters = new HashMap<>();
            em = emf.createEntityManager();
            StringBuilder sbData = new StringBuilder();
            // The where 1 = 1 lets every optional condition start with and.
            sbData = sbData.append("select e from HtPhamViKhaiThacCongTy e  join fetch e.ctdcThongTinCoSo where 1 = 1");
            if (htPhamViKhaiThacId != null && htPhamViKhaiThacId != 0) {
                sbData = sbData.append(" and e.htPhamViKhaiThacId = :htPhamViKhaiThacId");
            }
            if (ctdcId != null && ctdcId.size() > 0) {
                sbData.append(" and ( ");

                // split the id list into chunks of 100, joined with OR
                Boolean residualRecord = true;
                int index = 0;
                // For 250 ids the loop runs with index 0, 100 and 200, adding parameters
                // lstCtdcThongTinCoSoId0, lstCtdcThongTinCoSoId100 and lstCtdcThongTinCoSoId200
                // holding 100, 100 and 50 ids; each name carries its chunk's start index.
                while (residualRecord) {
                    List<Integer> subQueryList = new ArrayList<>();
                    

                	if(index !=0) {
                		sbData.append(" or");
                	}
                		
                    sbData.append(" e.ctdcThongTinCoSoId in :lstCtdcThongTinCoSoId"+ index);
                    
                    // The bound check keeps the last chunk short instead of reading past the end
                    // of the list.
                    for (int i = index; i < (index + 100); i++) {
                        if (i < ctdcId.size()) {
                            subQueryList.add(ctdcId.get(i));
                        }
                    }
                    parameters.put("lstCtdcThongTinCoSoId"+ index, subQueryList);
                    index += 100;
                    // The loop stops once the next start index reaches the list size; as the list
                    // is non-empty, at least one chunk is written and the OR group is never empty.
                    if (index >= ctdcId.size()) {
                        residualRecord = false;
                    }
                }
                
                sbData.append(" ) ");

            }
            // Parameters are bound under the same conditions that added their placeholders,
            // because an unbound or unknown name makes the query fail.
            Query query = em.createQuery(sbData.toString());
            if (htPhamViKhaiThacId != null && htPhamViKhaiThacId != 0) {
                query.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);
            }
            if (ctdcId != null && ctdcId.size() > 0) {
            	for(String key: parameters.keySet()) {
            		query.setParameter(key, parameters.get(key));
            	}
            }

            List<?> list = query.getResultList();
            if (!list.isEmpty()) {
                return (List<HtPhamViKhaiThacCongTy>) list;
            }
        } finally {
            Utils.close(em);
        }

        // Reached only when the result list is empty.
        return null;
    }

    /**
     * Persists every entity in one transaction, so either all are committed or, on any exception,
     * the transaction is rolled back and false is returned. An empty list commits nothing and
     * returns true; a null list throws inside the try and also yields false.
     */
    @Override
    public boolean insert(List<HtPhamViKhaiThacCongTy> lstHtPhamViKhaiThacCongTy) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                for (HtPhamViKhaiThacCongTy htPhamViKhaiThacCongTy : lstHtPhamViKhaiThacCongTy) {
                    em.persist(htPhamViKhaiThacCongTy);
                }

                et.commit();
                return true;
            } catch (Exception ex) {
                Utils.rollback(et);
                return false;
            }
        } finally {
            Utils.close(em);
        }
    }

    /**
     * Bulk JPQL delete by id list, which goes straight to the database rather than through managed
     * entities. Returns the count from executeUpdate, or 0 after a rollback, so 0 alone does not
     * tell failure from no match.
     */
    @Override
    public int removePhamViKhaiThacCongTy(List<Integer> phamViKhaiThacCongTyId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("delete from HtPhamViKhaiThacCongTy e where e.id in :id");
                query.setParameter("id", phamViKhaiThacCongTyId);
                int rowAffected = query.executeUpdate();

                et.commit();
                return rowAffected;
            } catch (Exception ex) {
                Utils.rollback(et);
                return 0;
            }
        } finally {
            Utils.close(em);
        }
    }

    /**
     * True when at least one row references the given ctdcThongTinCoSoId; the matching entities
     * are loaded and the list is only tested for emptiness.
     */
    @Override
    public boolean exist(Integer ctdcThongTinCoSoId) {
        EntityManager em = null;

        try {

            em = emf.createEntityManager();
            Query query = em.createQuery("select e from HtPhamViKhaiThacCongTy e where  e.ctdcThongTinCoSoId = :ctdcThongTinCoSoId");
            query.setParameter("ctdcThongTinCoSoId", ctdcThongTinCoSoId);

            List<?> list = query.getResultList();
            return !list.isEmpty();
        } finally {
            Utils.close(em);
        }
    }

	/**
	 * Returns the ctdcThongTinCoSoId of each row whose HtPhamViKhaiThac belongs to a user with
	 * htNhomNguoiDungId 2, joined through pvkt.sysUserId. Without DISTINCT an id appears once per
	 * matching row. On an exception it rolls back and returns null.
	 */
	@Override
	public List<Integer> getCTDCThongTinCSPhamViKhaiThac() {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();

                Query query = em.createQuery("SELECT o.ctdcThongTinCoSoId FROM HtPhamViKhaiThacCongTy o JOIN HtPhamViKhaiThac pvkt JOIN SysUser sysU  WHERE o.htPhamViKhaiThacId = pvkt.id AND pvkt.sysUserId = sysU.id AND sysU.htNhomNguoiDungId = 2", Integer.class);
                List<Integer> ctdcThongTinCoSoIdList = query.getResultList();
                return ctdcThongTinCoSoIdList;
            } catch (Exception ex) {
                Utils.rollback(et);
                return null;
            }
        } finally {
            Utils.close(em);
        }
	}

	/**
	 * Native SQL giving name, email, phone and ctdcThongTinCoSoId for users whose HtPhamViKhaiThac
	 * covers one of the given ids, limited to DM_DON_VI id 3 and ordered by MA_PHAN_CAP
	 * descending. A null list appends neither filter nor ordering, so every joined row returns; an
	 * empty list appends only the ordering. Rows map to ThongTinLienHeImpl; no rows give an empty
	 * list, any failure gives null.
	 */
	@Override
	public List<ThongTinLienHe> getThongTinChuyenVien(List<Integer> idCtdcThongTinCsList) {
		StringBuffer sql = new StringBuffer("SELECT sysU.FULLNAME, sysU.EMAIL, sysU.PHONE as DIEN_THOAI , pvktct.CTDC_THONG_TIN_CO_SO_ID as CTDC_THONG_TIN_CO_SO_ID "
				+ "FROM HT_PHAM_VI_KHAI_THAC_CONG_TY pvktct "
				+ "JOIN HT_PHAM_VI_KHAI_THAC pvkt ON pvktct.HT_PHAM_VI_KHAI_THAC_ID = pvkt.ID "
				+ "JOIN SYS_USER sysU ON pvkt.SYS_USER_ID = sysU.ID "
				+ "JOIN DM_DON_VI dmdv ON sysU.DM_DON_VI_ID = dmdv.ID ");
		Map<String, Object> parameters = new HashMap<String, Object>();
		if(idCtdcThongTinCsList != null) {
			
			if (idCtdcThongTinCsList != null && idCtdcThongTinCsList.size() > 0) {
				sql.append(" where (dmdv.ID = 3 and (");
				// split the id list into chunks of 100, joined with OR inside their own parentheses
				Boolean residualRecord = true;
				
				int index = 0;
				while (residualRecord) {
					List<Integer> subQueryList = new ArrayList<>();
					String subQuery = "";
					
	            	if(index !=0) {
	            		sql.append(" or");
	            	}


					// Here ids are written into the SQL text as a comma list; with 150 ids the
					// first in ( ) holds the first 100 and the second the other 50, joined with
					// or.
					for (int i = index; i < (index + 100); i++) {
						if (i < idCtdcThongTinCsList.size()) {
							subQueryList.add(idCtdcThongTinCsList.get(i));
							
							if(subQuery.length() > 0) {
								subQuery += ",";
							}
							subQuery += idCtdcThongTinCsList.get(i);
						}
					}
					

                		
                    sql.append(" pvktct.CTDC_THONG_TIN_CO_SO_ID in ( " + subQuery + ") ");
					
					index += 100;
					if (index >= idCtdcThongTinCsList.size()) {
						residualRecord = false;
					}
				}
				// Closes the OR group and the bracket opened together with dmdv.ID = 3.
				sql.append(" )) ");
			}
			sql.append(" ORDER BY dmdv.MA_PHAN_CAP DESC");
		}

		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			
			try {
				et.begin();
				Query query = em.createNativeQuery(sql.toString());
				
		        List<Object> objLst = query.getResultList();
		        List<ThongTinLienHe> resultLst = new ArrayList<ThongTinLienHe>();
		        if(objLst != null && !objLst.isEmpty()) {
		        	for(Object obj: objLst) {
		        		// Each native row is an Object[] in select order: FULLNAME, EMAIL,
		        		// DIEN_THOAI, CTDC_THONG_TIN_CO_SO_ID.
		        		Object[] objArr = (Object[])obj;
		        		String fullName = (String)objArr[0];
		        		String email = (String)objArr[1];
		        		String sdt = (String)objArr[2];
		        		// The id column is expected as BigDecimal; any other type throws
		        		// ClassCastException, which the catch turns into a null result.
		        		String idttcs = ((BigDecimal)objArr[3]).toString();
		        		ThongTinLienHeImpl ttlh = new ThongTinLienHeImpl(fullName, email, sdt, idttcs);
		        		resultLst.add(ttlh);
		        	}
		        	return resultLst;
		        }
		        return resultLst;
			}catch(Exception ex) {
				Utils.rollback(et);
				return null;
			}
		}finally {
			Utils.close(em);
		}
	}

	/**
	 * True only when cTDCThongTinCoSoId is among the distinct ids reached through HtPhamViKhaiThac
	 * records whose sysUserId equals userId; a null id, no rows or any exception gives false.
	 */
	@Override
	public Boolean getCTDCThongTinCoSoIdList(Integer userId, Integer cTDCThongTinCoSoId) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();

                Query query = em.createQuery("SELECT DISTINCT o.ctdcThongTinCoSoId FROM HtPhamViKhaiThacCongTy o JOIN HtPhamViKhaiThac pvkt JOIN SysUser sysU  WHERE o.htPhamViKhaiThacId = pvkt.id AND pvkt.sysUserId = " + userId, Integer.class);
                List<Integer> ctdcThongTinCoSoIdList = query.getResultList();
                if(ctdcThongTinCoSoIdList != null &&!ctdcThongTinCoSoIdList.isEmpty() && cTDCThongTinCoSoId != null) {
                	for(int i =0; i< ctdcThongTinCoSoIdList.size();i++) {
                		Integer id = ctdcThongTinCoSoIdList.get(i);
                		// Compares int values, since == on two Integer objects compares
                		// references.
                		if(cTDCThongTinCoSoId.intValue() == id.intValue()) {
                			return true;
                		}
                	}
                }
                return false;
            } catch (Exception ex) {
                Utils.rollback(et);
                return false;
            }
        } finally {
            Utils.close(em);
        }
	}

	/**
	 * Returns the rows themselves, not a count, whose HtPhamViKhaiThac has sysUserId idChuyenVien,
	 * sorted by ctdcThongTinCoSo.tenDayDu. An orderType of desc in any letter case sorts DESC;
	 * anything else, null included, sorts ASC. Errors are printed, rolled back and give null.
	 */
	@Override
	public List<HtPhamViKhaiThacCongTy> getCountOfCtdcByCvQuanLy(Integer idChuyenVien, String orderType) {
        EntityManager em = emf.createEntityManager();
        try {
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                Query query = em.createQuery("SELECT o FROM HtPhamViKhaiThacCongTy o "
                		+ "where o.htPhamViKhaiThac.sysUserId = " + idChuyenVien +
                		 " order by o.ctdcThongTinCoSo.tenDayDu " + ("desc".equalsIgnoreCase(orderType) ? "DESC" : "ASC"));
                List<HtPhamViKhaiThacCongTy> lstHtPhamViKhaiThacCongTy = query.getResultList();
                return lstHtPhamViKhaiThacCongTy;
            } catch (Exception ex) {
            	ex.printStackTrace();
                Utils.rollback(et);
                return null;
            }
        } finally {
            Utils.close(em);
        }
	}
}
