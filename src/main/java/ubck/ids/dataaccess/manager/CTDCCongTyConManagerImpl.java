/*
 * A stateless EJB that reads and writes CTDCCongTyCon records with JPQL. Like the CTDCCoDong
 * manager, it opens one EntityManager per call and closes it through Utils.close in a finally
 * block. Writes run in a resource-local transaction that Utils.rollback undoes on any exception,
 * and failures are reported as false or 0. The search pairs a count query with a paged data query,
 * both built from the same optional cTDCThongTinCoSoId filter.
 */
package ubck.ids.dataaccess.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.CTDCCongTyConImpl;
import ubck.ids.dataaccess.entity.client.CTDCCongTyCon;
import ubck.ids.dataaccess.manager.client.CTDCCongTyConManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCCongTyConManager")
public class CTDCCongTyConManagerImpl implements CTDCCongTyConManager {
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * The count runs before the page query, and both carry the same where clause, so the total
	 * matches the filtered rows. Ordering follows the same rule as the shareholder search: a
	 * validated field name plus asc, desc or nothing; otherwise ngayCapNhat descending. Exceptions
	 * propagate to the caller after the EntityManager is closed.
	 */
	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType,
			int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		sbData.append("select e from CTDCCongTyCon e where 1=1");
		sbCount.append("select count(e) from CTDCCongTyCon e where 1=1");
		if (cTDCThongTinCoSoId != null) {
			sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
		}
		// chi cho phep ten truong va chieu sap xep hop le de tranh chen cau lenh
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z0-9_.]+")
				&& (orderType == null || orderType.isEmpty() || "asc".equalsIgnoreCase(orderType)
						|| "desc".equalsIgnoreCase(orderType)))
			sbData.append(" order by e." + orderName + " " + (orderType == null ? "" : orderType));
		else
			sbData.append(" order by e.ngayCapNhat DESC");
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
			// firstRowIndex is a zero-based offset and rowsInPage caps the page. For example, 20
			// and 10 give rows 21 to 30 of the ordering.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {

			Utils.close(em);
		}
	}

	@Override
	public CTDCCongTyCon getById(int cTDCCongTyConId) {

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Looks up by primary key on the CTDCCongTyConImpl entity class, returning null when
			// no row has that id.
			return em.find(CTDCCongTyConImpl.class, cTDCCongTyConId);
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTDCCongTyCon cTDCCongTyCon) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.persist(cTDCCongTyCon);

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
	public boolean update(CTDCCongTyCon cTDCCongTyCon) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(cTDCCongTyCon);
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
	public int removeCongTyCon(int cTDCCongTyConId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// A single bulk delete by id, so the result is 1 when the row existed and 0 when
				// it was absent or the transaction failed.
				Query query = em.createQuery("delete from CTDCCongTyCon e where e.id = :id");
				query.setParameter("id", cTDCCongTyConId);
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
	public boolean exist(String tenCongTy, String website, Integer cTDCThongTinCoSoId,
			int cTDCCongTyConId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// A record counts as a duplicate if either tenCongTy or website matches, ignoring case
			// and outer spaces, within the same cTDCThongTinCoSoId. The row with the given id is
			// excluded. A null tenCongTy or website throws from trim.
			Query query = em.createQuery(
					"select e from CTDCCongTyCon e where  (lower(e.tenCongTy) = :tenCongTy or lower(e.website) = :website) and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId  and e.id <> :id");
			query.setParameter("tenCongTy", tenCongTy.trim().toLowerCase());
			query.setParameter("website", website.trim().toLowerCase());
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCCongTyConId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public List<CTDCCongTyCon> getCongTyConByCTDCId(Integer cTDCThongTinCoSoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			// Returns every CTDCCongTyCon for one cTDCThongTinCoSoId, unordered and unpaged.
			Query query = em.createQuery(
					"select e from CTDCCongTyCon e where  e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId");
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			List<CTDCCongTyCon> cTDCCongTyConList = query.getResultList();
			return cTDCCongTyConList;
		} finally {
			Utils.close(em);
		}
	}
}
