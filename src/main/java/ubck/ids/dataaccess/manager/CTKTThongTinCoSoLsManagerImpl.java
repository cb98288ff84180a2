package ubck.ids.dataaccess.manager;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.CTKTThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.CTKTThongTinCoSoLsManager;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTKTThongTinCoSoLsManager")
public class CTKTThongTinCoSoLsManagerImpl implements CTKTThongTinCoSoLsManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String tenVietTat, String tenTiengViet, String giayDKKD, String quyetDinhChapThuan,
			String hoTen, String soChungChi, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		return null;
	}

	@Override
	public List<CTKTThongTinCoSoLs> searchListCTKTThongTinCoSoLs(Integer cTKTThongTinCoSoId) {

		String sql = "";

		EntityManager em = null;

		if (cTKTThongTinCoSoId != null) {
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql = sql + " AND ";
			}
			sql = sql + "o.cTKTThongTinCoSoId = :cTKTThongTinCoSoId ";
		}

		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT o FROM CTKTThongTinCoSoLs o ").append(sql).append(" ORDER BY o.ngayCapNhat DESC");

			em = emf.createEntityManager();

			Query query = em.createQuery(sb.toString());

			if (cTKTThongTinCoSoId != null) {
				query.setParameter("cTKTThongTinCoSoId", cTKTThongTinCoSoId);
			}
			List<CTKTThongTinCoSoLs> ctktThongTinCoSoLsList = null;

			if (query.getResultList() != null) {

				ctktThongTinCoSoLsList = query.getResultList();
			}

			Utils.close(em);
			return ctktThongTinCoSoLsList;
		} catch (Exception e) {
			return null;
		}

	}

	@Override
	public boolean updateCongTyKiemToanChapThuanLs(List<CTKTThongTinCoSoLs> listThongTinCoSoLsUpdate) {
		return false;
	}

	@Override
	public CTKTThongTinCoSoLs getById(int cTKTThongTinCoSoLsId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from CTKTThongTinCoSoLs e left join fetch e.lstCTKTKiemToanVienLs left join fetch e.lstCTKTNamChapThuan where e.id=:id");
			query.setParameter("id", cTKTThongTinCoSoLsId);
			List<?> list = query.getResultList();
			if (list.isEmpty()) {
				return null;
			} else {
				return (CTKTThongTinCoSoLsImpl) list.get(0);
			}
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTKTThongTinCoSoLs cTKTThongTinCoSoLs) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.persist(cTKTThongTinCoSoLs);

				et.commit();
			} catch (Exception ex) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}

		return true;
	}

	@Override
	public boolean update(CTKTThongTinCoSoLs cTKTThongTinCoSoLs) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.merge(cTKTThongTinCoSoLs);

				et.commit();
			} catch (Exception ex) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}

		return true;
	}

	@Override
	public int removeCTKTThongTinCoSoLs(int cTKTThongTinCoSoLsId) {
		EntityManager em = emf.createEntityManager();
		int rowAffected = 0;
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTKTThongTinCoSoLs e where e.id = :id");
				query.setParameter("id", cTKTThongTinCoSoLsId);
				rowAffected = query.executeUpdate();

				et.commit();
			} catch (Exception e) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
		return rowAffected;
	}

	@Override
	public boolean exist(String tenVietTat, String tenTiengViet, String tenTiengAnh, int cTKTThongTinCoSoLsId) {
		return false;

	}
}
