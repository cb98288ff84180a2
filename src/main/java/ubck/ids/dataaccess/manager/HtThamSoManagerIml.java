/*
 * Stateless EJB that reads and writes HtThamSo records through JPA, and runs two native-SQL
 * lookups tied to a user's CTDC_THONG_TIN_CO_SO_ID. Each method opens its own EntityManager from
 * the injected factory and closes it before returning, so any entity handed back is detached.
 * Writes run in a resource-local EntityTransaction, which is rolled back through Utils.rollback
 * when a step throws. Most failures come back to the caller as false, null or 0 rather than as
 * exceptions.
 */
package ubck.ids.dataaccess.manager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Id;
import javax.persistence.PersistenceException;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.HtThamSoImpl;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.HtThamSoManager;
import ubck.ids.dataaccess.utils.Utils;

@Stateless(mappedName = "HtThamSoManager")
public class HtThamSoManagerIml implements HtThamSoManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Each non-null filter, and each non-empty one for strings, adds one clause to a WHERE built
	 * up in sql. The first clause opens with "WHERE " and later ones are joined with " AND ". With
	 * no filters the query returns every row. The string filters use LIKE with the value bound
	 * unchanged, so they only match by pattern if the caller puts in % itself. Any exception gives
	 * null.
	 */
	public List<HtThamSo> getHeThongThamSo(String maThamSo, String giaTri, Integer stt, Integer trangThai,
			Integer kieuDulieu, String moTa) {

		String sql = "";

		EntityManager em = null;

		// MA_THAM_SO
		if (maThamSo != null && !maThamSo.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.maThamSo like :maThamSo ";
		}

		// GIA_TRI
		if (giaTri != null && !giaTri.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.giaTri like :giaTri ";
		}

		// STT
		if (stt != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.stt = :stt ";
		}

		// TRANG_THAI
		if (trangThai != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.trangThai = :trangThai ";
		}

		// KIEU_DU_LIEU
		if (kieuDulieu != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.kieuDuLieu = :kieuDulieu ";
		}

		// MO_TA
		if (moTa != null && !moTa.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.moTa like :moTa ";
		}

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM HtThamSo o " + sql);

			// set Parameter of query
			// MA_THAM_SO
			if (maThamSo != null && !maThamSo.isEmpty()) {
				query.setParameter("maThamSo", maThamSo);
			}

			// GIA_TRI
			if (giaTri != null && !giaTri.isEmpty()) {
				query.setParameter("giaTri", giaTri);
			}

			// STT
			if (stt != null) {
				query.setParameter("stt", stt);
			}

			// TRANG_THAI
			if (trangThai != null) {
				query.setParameter("trangThai", trangThai);
			}

			// KIEU_DU_LIEU
			if (kieuDulieu != null) {
				query.setParameter("kieuDulieu", kieuDulieu);
			}

			// MO_TA
			if (moTa != null && !moTa.isEmpty()) {
				query.setParameter("moTa", moTa);
			}

			List<HtThamSo> htThamSoList = null;
			if (query.getResultList() != null) {
				htThamSoList = query.getResultList();
			}

			return htThamSoList;

		} catch (Exception e) {
			return null;

		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean update(List<HtThamSo> heThongThamSoList) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				if (!heThongThamSoList.isEmpty())
					for (HtThamSo htThamSo : heThongThamSoList)
					    em.merge(htThamSo);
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
	public HtThamSo getById(int httsId) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();
			
			// find returns null when no row has this id. The result is detached once the finally
			// block closes em.
			return em.find(HtThamSoImpl.class, httsId);
	
		} finally {
			Utils.close(em);
		}	
		
	}

	
	@Override
	public int removeHtThamSo(int httsId) {
		int rowAffected;
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// A bulk JPQL delete runs straight against the database, skipping the persistence
				// context, and returns the number of rows removed.
				Query query = em.createQuery("delete from HtThamSo e where e.id = :id");
				query.setParameter("id", httsId);
				rowAffected = query.executeUpdate();
				et.commit();
				return rowAffected;
			} catch (PersistenceException mse) {
			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
		return -999;
	}

	@Override
	public boolean insert(HtThamSo htThamSo) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(htThamSo);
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
    public Boolean checkRequire(Integer idClass, SysUser sysU, Class entityClass) {
            EntityManager em = null;
               try {
   /**
    * REQUIRE
    *  ds CTDC_THONG_TIN_CO_SO_ID
    *  != {}
    */
   String matchCase = "CTDC_THONG_TIN_CO_SO_ID";
            em = emf.createEntityManager();
            if (entityClass == null)
                return false;
            System.err.println(entityClass.getSimpleName());
              System.err.println("LOLLLLL");
             
            Annotation[] annotationArr = entityClass.getAnnotations();
            if (annotationArr == null || annotationArr.length == 0)
                return false;

            String nameTable = "";
            String nameColumn = "";
            String nameIdColumn = "";

            for (Annotation annotation : annotationArr) {
                if (annotation instanceof Table) {

                    Table table = (Table) annotation;
                    nameTable = table.name();
                }

            }

            // If several columns contain matchCase, the last one scanned wins. Any @Id field makes
            // the id column the literal "ID", whatever the field's own column name is.
            for (Field field : entityClass.getDeclaredFields()) {
                for (Annotation annotation : field.getAnnotations()) {
                    if (annotation instanceof Column) {

                        Column col = (Column) annotation;
                        String colNameTmp = col.name();

                        if (colNameTmp != null && colNameTmp.indexOf(matchCase) >= 0) {
                            nameColumn = colNameTmp;
                        }
                    } else if (annotation instanceof Id) {
                        nameIdColumn = "ID";
                    }
                }
            }
            if (nameTable.isEmpty() || nameIdColumn.isEmpty() || nameColumn.isEmpty()) {
                System.err.println("Can't find table , column in class checkRequire");
                return false;
            }

            // The values are put straight into the SQL text. For example, table T, idClass 5 and a
            // CTDC id of 7 give "SELECT * FROM T WHERE ID = 5 AND <column> = 7".
            String sql = "SELECT * FROM " + nameTable + " WHERE " + nameIdColumn + " = " + idClass + " AND " + nameColumn + " = "
                    + sysU.getcTDCThongTinCoSoId();
            Query query = em.createNativeQuery(sql);

            List<Object> objList = query.getResultList();
            if (objList == null || objList.isEmpty()) {
                return false;
            }

            return true;
        } catch (Exception e) {
           

            e.printStackTrace();
        } finally {
            em.close();
        }
        return null;
    }

    @Override
    public Integer getIdCtdcThongTinCS(String sql) {
  
         EntityManager em = null;
    if(sql == null || sql.isEmpty())
        return null;

            try {
                em = emf.createEntityManager();
                Query query = em.createNativeQuery(sql);
                List<Object> objList = query.getResultList();
                if (objList == null || objList.isEmpty())
                    return null;
                Object obj = objList.get(0);
                if (obj == null || !obj.toString().matches("[0-9]+"))
                    return null;
                 Double d  = Double.parseDouble(obj.toString());
           
                return d.intValue();

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (em != null) {
                    em.close();
                }
            }
            return null;
    }

	@Override
	public HtThamSo getHeThongThamSo(String maThamSo, Integer trangThai) {
		String sql = "";

		EntityManager em = null;

		// MA_THAM_SO
		if (maThamSo != null && !maThamSo.isEmpty()) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.maThamSo like :maThamSo ";
		}
	


		// TRANG_THAI
		if (trangThai != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.trangThai = :trangThai ";
		}


		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM HtThamSo o " + sql);

			// set Parameter of query
			// MA_THAM_SO
			if (maThamSo != null && !maThamSo.isEmpty()) {
				query.setParameter("maThamSo", maThamSo);
			}

			// TRANG_THAI
			if (trangThai != null) {
				query.setParameter("trangThai", trangThai);
			}

			

			HtThamSo htThamSo = null;
			if (query.getSingleResult() != null) {
				htThamSo = (HtThamSo) query.getSingleResult();
			}

			Utils.close(em);
			return htThamSo;

		} catch (Exception e) {
			Utils.close(em);
			return null;
		}
	}
	

}
