/*
 * Stateless EJB that reads and writes system user records through a JPA EntityManagerFactory
 * injected for the "idsDataAccessClient" unit. Each method opens its own EntityManager, runs one
 * query or one resource-local transaction, and closes the manager in a finally block through
 * Utils.close, so no persistence context is shared between calls. Write methods begin and commit
 * an EntityTransaction explicitly, roll back through Utils.rollback on any exception, and report
 * failure as null, false or 0. The two search methods build a count query and a data query in
 * parallel from the same filters and return the total plus one page of rows in a paging container.
 */
package ubck.ids.dataaccess.manager;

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

import ubck.ids.dataaccess.entity.SysUserImpl;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.SysUserManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "SysUserManager")
public class SysUserManagerImpl implements SysUserManager {
	  
	  /**
	   * Each method creates and closes its own EntityManager from this factory, so entities
	   * returned to callers are detached once the method returns.
	   */
	  @PersistenceUnit(unitName = "idsDataAccessClient")
	  private EntityManagerFactory emf;
	  
    public SysUser findByUsername(String username) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            Query query = em.createQuery("select e from SysUser e where e.username = :username");
            query.setParameter("username", username);
            List<?> list = query.getResultList();
            // No match gives null; with several matching rows the first one returned is used, and
            // no order by fixes which that is.
            if (list.isEmpty()) {
                return null;
            }
            return (SysUser) list.get(0);
        } finally {
        		Utils.close(em);
        }
    }
    
    @SuppressWarnings("unchecked")
	public List<SysUser> getUserList(List<Integer> idList) {
		EntityManager em = null;
		try{
			// Null or empty input returns null rather than an empty list, before any EntityManager
			// is opened.
			if (idList == null || idList.isEmpty()) {
				return null;
			}
			em = emf.createEntityManager();
			String sql = "SELECT o FROM SysUser o ";
			if (idList != null && !idList.isEmpty()) {
				sql += " WHERE o.id IN :id";
			}
			Query query = em.createQuery(sql);
			if (idList != null && !idList.isEmpty()) {
				query.setParameter("id", idList);
			}
			return query.getResultList();
		} catch (Exception e){
			System.err.println("Errors getByListID of class SysUserManagerImpl");
			return null;
		}	finally {
			Utils.close(em);
		}
    	
    }
    
	  @Override
	  public SysUserImpl getById(int id) {
	    EntityManager em = null;
	    try {
	      em = emf.createEntityManager();
	      // find returns null when no row has this id.
	      return em.find(SysUserImpl.class, id);
	    } finally {
	      Utils.close(em);
	    }
	  }
	  
	  @Override
	  public int removeUser(int userId) {
		  // The manager is created outside the try, so if creation fails there is nothing to
		  // close.
		  EntityManager em = emf.createEntityManager();
		  try {
			  EntityTransaction et = em.getTransaction();
			  try {
				  et.begin();
				  // A bulk JPQL delete skips the persistence context and entity cascades; the
				  // result is the number of rows deleted, which is 0 when no user has this id or
				  // when the delete fails and is rolled back.
				  Query query = em.createQuery("delete from SysUser e where e.id = :id");
				  query.setParameter("id", userId);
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
	  
    @Override
    public PagingContainer search(String username, String fullName, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        
        // The "where 1=1" lets every optional filter be appended the same way as " and ...".
        sbData.append("select e from SysUser as e "
        		+ " left join fetch e.dmDonVi "
        		+ " left join fetch e.cTDCThongTinCoSo "
        		+ " where 1=1");
        // The count query carries the same joins and filters as the data query, so the total
        // matches the rows being paged.
        sbCount.append("select count(e) from SysUser as e "
        		+ "  left join fetch e.dmDonVi "
        		+ " left join fetch e.cTDCThongTinCoSo "
        		+ " where 1=1");

        if (username != null && !username.isEmpty()) {
            sbData.append(" and e.username like :username");
            sbCount.append(" and e.username like :username");
            // Example: input "  Admin " becomes "%admin%"; the username column is compared without
            // lower(), so case handling depends on the stored values.
            params.put("username", "%" + username.trim().toLowerCase() + "%");
        }
        
        if (fullName != null && !fullName.isEmpty()) {
            sbData.append(" and lower(e.fullname) like :fullname");
            sbCount.append(" and lower(e.fullname) like :fullname");
            // Both sides are lowercased here, so the full-name filter is a case-insensitive
            // substring match.
            params.put("fullname", "%" + fullName.trim().toLowerCase() + "%");
        }

        // sort field and direction are concatenated into the query, so only plain identifiers and ASC/DESC are accepted
        if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z0-9_.]+")) {
            // Example: orderName "fullname" with orderType "Desc" appends " order by e.fullname
            // DESC"; any orderType other than "desc" in any case gives ASC.
            sbData.append(" order by e.").append(orderName).append(" ").append("desc".equalsIgnoreCase(orderType) ? "DESC" : "ASC");
        } else {
            // Null, empty or rejected sort names fall back to the newest modification first;
            // ordering goes only on the data query because the count does not need it.
            sbData.append(" order by e.dateModified DESC");
        }

        EntityManager em = null;
        try {
            PagingContainerImpl pagingContainer = new PagingContainerImpl();

            em = emf.createEntityManager();

            Query queryCount = em.createQuery(sbCount.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryCount.setParameter(entry.getKey(), entry.getValue());
            }
            // count() yields a Long, and the cast depends on that; the total is taken before the
            // page is fetched, using the same bound parameters.
            final long numberOfRows = (Long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);

            Query queryData = em.createQuery(sbData.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }
            // firstRowIndex is a zero-based row offset, e.g. the third page of 20 rows starts at
            // 40.
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());

            return pagingContainer;
        } finally {
        		Utils.close(em);
        }
    }
    
    @Override
    public SysUser insert(SysUser user) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                em.persist(user);
                // Flushing before commit forces the INSERT to run inside the transaction, so a
                // generated id is set on the returned instance.
                em.flush();
                et.commit();
                return user;
            } catch (Exception e) {
            		Utils.rollback(et);
                return null;
            }
        } finally {
        		Utils.close(em);
        }

    }

    @Override
    public boolean update(SysUser user) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try {
                et.begin();
                // merge copies the state onto a managed instance; the passed object itself is not
                // attached.
                em.merge(user);
                et.commit();
            } catch (Exception e) {
            		Utils.rollback(et);
                return false;
            }
        } finally {
        		Utils.close(em);
        }
        // Reached only when the commit succeeded, since the catch returns false.
        return true;
    }
    
    @Override
    public boolean exist(String username, int id) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            // Excluding the row with the given id lets an edited user keep its own username while
            // still detecting a clash with any other user.
            Query query = em.createQuery("select e from SysUser e where e.username = :username and e.id <> :id");
            query.setParameter("username", username);
            query.setParameter("id", id);
            List<?> list = query.getResultList();
            return !list.isEmpty();
        } finally {
        		Utils.close(em);
        }
    }
    
    @Override
    public boolean checkEmail(String email, Integer id) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            // Same pattern as exist, applied to the email column.
            Query query = em.createQuery("select e from SysUser e where e.email = :email and e.id <> :id");
            query.setParameter("email", email);
            query.setParameter("id", id);
            List<?> list = query.getResultList();
            return !list.isEmpty();
        } finally {
        		Utils.close(em);
        }
    }
    
    @Override
    public List<Integer> getListUserByCTDCThongTinCS(Integer ctdcThongTinCS) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            // Typed query that returns only the ids of users linked to the given base record.
            Query query = em.createQuery("select e.id from SysUser e where e.cTDCThongTinCoSoId = :ctdcThongTinCS", Integer.class);
            query.setParameter("ctdcThongTinCS", ctdcThongTinCS);
            return query.getResultList();
        } finally {
        		Utils.close(em);
        }
    }

    @Override
    public PagingContainer searchForPhamViKhaiThac(String username, String fullName, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        
        // The "e.id not in" test sits inside the subquery, so it limits only users found through
        // the base-record branch; any user with a dmDonViId is included whatever HtPhamViKhaiThac
        // holds. The tab before "and" acts as the separating whitespace.
        sbData.append("select distinct e from SysUser e where (e.dmDonViId is not null or e.cTDCThongTinCoSoId in (select ctdc.id from CTDCThongTinCoSo ctdc join CTDCTrangThaiCongTy ttct join CTDCThongTinCoSoLs ctdcls " +
        			 "where ctdc.trangThaiDangKy = 1" +
        			 " and ttct.trangThai <> 7" +
        			 " and ctdcls.trangThai = 2" +
        			 " and ctdc.id = ttct.cTDCThongTinCoSoId and ctdc.id = ctdcls.cTDCThongTinCoSoId" + 
        			 "\tand e.id not in (select pvkt.sysUserId from HtPhamViKhaiThac pvkt)))");
        // Same condition as the data query, so the total matches the paged rows.
        sbCount.append("select distinct count(e) from SysUser e where (e.dmDonViId is not null or e.cTDCThongTinCoSoId in (select ctdc.id from CTDCThongTinCoSo ctdc join CTDCTrangThaiCongTy ttct join CTDCThongTinCoSoLs ctdcls " + 
        			 "where ctdc.trangThaiDangKy = 1" +
        			 " and ttct.trangThai <> 7" +
        			 " and ctdcls.trangThai = 2" + 
        			 " and ctdc.id = ttct.cTDCThongTinCoSoId and ctdc.id = ctdcls.cTDCThongTinCoSoId" + 
        			 "\tand e.id not in (select pvkt.sysUserId from HtPhamViKhaiThac pvkt)))");

        // These filters come after the closing parenthesis of the OR group, so they apply to users
        // from both branches.
        if (username != null && !username.isEmpty()) {
            sbData.append(" and e.username like :username");
            sbCount.append(" and e.username like :username");
            params.put("username", "%" + username.trim().toLowerCase() + "%");
        }
        
        if (fullName != null && !fullName.isEmpty()) {
            sbData.append(" and lower(e.fullname) like :fullname");
            sbCount.append(" and lower(e.fullname) like :fullname");
            params.put("fullname", "%" + fullName.trim().toLowerCase() + "%");
        }

        // sort field and direction are concatenated into the query, so only plain identifiers and ASC/DESC are accepted
        if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z0-9_.]+")) {
            sbData.append(" order by e.").append(orderName).append(" ").append("desc".equalsIgnoreCase(orderType) ? "DESC" : "ASC");
        } else {
            sbData.append(" order by e.dateModified DESC");
        }

        EntityManager em = null;
        try {
            PagingContainerImpl pagingContainer = new PagingContainerImpl();

            em = emf.createEntityManager();

            Query queryCount = em.createQuery(sbCount.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryCount.setParameter(entry.getKey(), entry.getValue());
            }
            final long numberOfRows = (Long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);

            Query queryData = em.createQuery(sbData.toString());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryData.setParameter(entry.getKey(), entry.getValue());
            }
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());

            return pagingContainer;
        } finally {
        		Utils.close(em);
        }
    }
    
    @SuppressWarnings("unchecked")
    public List<SysUser> getListUserByListCTDC(List<Integer> cTDCThongTinCoSoId) {
		EntityManager em = null;
		try{
			// Only null is rejected here; an empty list still goes through the loop once and binds
			// an empty list to the first parameter.
			if (cTDCThongTinCoSoId == null) {
				return null;
			}
			em = emf.createEntityManager();
			Map<String, Object> dataMap = new HashMap<String, Object>();
			String sql = "";
			sql+=" WHERE ( ";
			Boolean residualRecord=true;
			int index = 0;
			// ids are bound in chunks of 100 per IN parameter
			while(residualRecord){
				List<Integer> subQueryList = new ArrayList<Integer>();
				if (index != 0) {
					sql += " or";
				}
				// index is both the offset of the chunk in the input list and the suffix of its
				// parameter name, which keeps every name unique.
				sql += " o.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId" + index;
				for (int i = index; i < (index + 100); i++) {
					// This bound check keeps the last, shorter chunk from reading past the end of
					// the list.
					if (i < cTDCThongTinCoSoId.size()) {
						subQueryList.add(cTDCThongTinCoSoId.get(i));
					}
				}
				dataMap.put("lstCtdcThongTinCoSoId" + index, subQueryList);
				index += 100;
				// The loop ends once the offset reaches the list size, so every id lands in
				// exactly one chunk.
				if (index >= cTDCThongTinCoSoId.size()) {
					residualRecord = false;
				}
			}
			sql += " ) ";
			Query query = em.createQuery("SELECT o FROM SysUser o " + sql);
			if (dataMap != null && !dataMap.isEmpty()) {
				for (String key : dataMap.keySet()) {
					query.setParameter(key, dataMap.get(key));
				}
			}
			return query.getResultList();
		} catch (Exception e){
			System.err.println("Errors getByListID of class SysUserManagerImpl");
			return null;
		}	finally {
			Utils.close(em);
		}
    	
    }
}
