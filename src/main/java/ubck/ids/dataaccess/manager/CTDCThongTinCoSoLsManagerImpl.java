package ubck.ids.dataaccess.manager;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.CTDCThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoLsManager;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCThongTinCoSoLsManager")
public class CTDCThongTinCoSoLsManagerImpl implements CTDCThongTinCoSoLsManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String tenDayDu, String soGpkd, String maChungKhoan, Integer trangThaiDangKy,
			Integer trangThaiCongTy, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		return null;
	}

	@Override
	public CTDCThongTinCoSoLs getById(int cTDCThongTinCoSoLsId) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			CTDCThongTinCoSoLsImpl ctDCThongTinCoSoLsImpl = em.find(CTDCThongTinCoSoLsImpl.class,
					cTDCThongTinCoSoLsId);
			if (ctDCThongTinCoSoLsImpl != null) {
				ctDCThongTinCoSoLsImpl.getcTDCThongTinCoSo(); // load the lazy relation before the manager is closed
			}
			return ctDCThongTinCoSoLsImpl;

		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTDCThongTinCoSoLs CTDCThongTinCoSoLs) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(CTDCThongTinCoSoLs);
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
	public boolean update(CTDCThongTinCoSoLs CTDCThongTinCoSoLs) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(CTDCThongTinCoSoLs);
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
	public int removeCTDC(int cTDCThongTinCoSoLsId) {
		return 0;

	}

	@Override
	public boolean exist(String tenTiengViet, String soGpkd, int cTDCThongTinCoSoLsId) {
		return false;
	}

	@Override
	public List<CTDCThongTinCoSoLs> getListCongTyChuaKhaiThac(int htPhamViKhaiThacId) {
		return null;
	}

	@Override
	public List<CTDCThongTinCoSoLs> getCTDCThongTinCoSoLsBySysUserId(int sysUserId) {
		return null;
	}
	
	
	public List<CTDCThongTinCoSoLs> searchThongTinCoSoLsList(Integer cTDCThongTinCoSoId) {

		String sql = "";

		EntityManager em = null;
		
		if (cTDCThongTinCoSoId != null) {
			if (sql.isEmpty())
				sql = "WHERE ";
			else
				sql += " AND ";
			sql += "o.cTDCThongTinCoSoId = :cTDCThongTinCoSoId ";
		}
		

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"SELECT o FROM CTDCThongTinCoSoLs o " + sql + " ORDER BY o.ngayCapNhat DESC");
			if (cTDCThongTinCoSoId != null) {
				query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			}

			List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsList = null;
			if (query.getResultList() != null) {
				cTDCThongTinCoSoLsList = query.getResultList();
			}

			return cTDCThongTinCoSoLsList;

		} catch (Exception e) {

			return null;
		} finally {
			Utils.close(em);
		}

	}
	
	/**
	 * Returns the history records with status 2 of the given company, newest first;
	 * an empty list when no company id is given.
	 */
	public List<CTDCThongTinCoSoLs> getCTDCThongTinCoSoLs(Integer cTDCThongTinCoSoId) {
		EntityManager em = null;
		List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsList = new ArrayList<>();
		String query = "SELECT o FROM CTDCThongTinCoSoLs o ";
		if (cTDCThongTinCoSoId != null) {
			query += " WHERE o.cTDCThongTinCoSoId = :cTDCThongTinCoSoId and o.trangThai = 2";

			query += " order by o.id DESC";
			try {

				em = emf.createEntityManager();
				Query queryData = em.createQuery(query);

				if (cTDCThongTinCoSoId != null) {
					queryData.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
				}

				cTDCThongTinCoSoLsList = queryData.getResultList();
			} finally {
				Utils.close(em);
			}
		}

		return cTDCThongTinCoSoLsList;
	}
}
