/*
 * Stateless bean holding the persistence operations for CTDCThayDoiVon rows, each tied to a parent
 * through cTDCThongTinCoSoId: a paged search, lookup by id, insert, update, bulk delete and a
 * duplicate check. Each call obtains a fresh EntityManager from the injected factory and closes it
 * in finally, so nothing is shared between calls and returned entities are detached. Write
 * failures are rolled back and turned into false or 0 rather than exceptions.
 */
package ubck.ids.dataaccess.manager;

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

import ubck.ids.dataaccess.entity.CTDCThayDoiVonImpl;
import ubck.ids.dataaccess.entity.client.CTDCThayDoiVon;
import ubck.ids.dataaccess.manager.client.CTDCThayDoiVonManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCThayDoiVonManager")
public class CTDCThayDoiVonManagerImpl implements CTDCThayDoiVonManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex,
			int rowsInPage) {
		Map<String, String> params = new HashMap<>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		// Both queries share the filters, but only the data query is ordered and paged, since
		// order does not change the count.
		sbData.append("select e from CTDCThayDoiVon e where 1=1");
		sbCount.append("select count(e) from CTDCThayDoiVon e where 1=1");

		if (cTDCThongTinCoSoId != null) {

			// The Integer is appended as a number literal, so no parameter binding is needed; for
			// example, 7 gives and e.cTDCThongTinCoSoId =7.
			sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
		}
		// order by is concatenated into the query, so only plain field names and asc/desc are accepted
		if (orderName != null && !orderName.isEmpty() && orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.matches("(?i)(asc|desc)?")) {
			// orderName may be a dotted path such as a.b, which becomes e.a.b; when the name or
			// direction check fails, rows are ordered by ngayCapNhat, newest first.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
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
			long numberOfRows = (long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);
			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}

			// Both values must be zero or more, which JPA enforces; the page is cut only after the
			// count, so the total ignores paging.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public CTDCThayDoiVon getById(int cTDCThayDoiVonId) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			return em.find(CTDCThayDoiVonImpl.class, cTDCThayDoiVonId);

		} finally {
			Utils.close(em);
		}
	}

	@Override
	public boolean insert(CTDCThayDoiVon cTDCThayDoiVon) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(cTDCThayDoiVon);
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
	public boolean update(CTDCThayDoiVon cTDCThayDoiVon) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				// merge returns a managed copy that is not kept; the argument stays detached, so
				// later changes to it are not saved.
				em.merge(cTDCThayDoiVon);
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
	public int removeThayDoiVon(int cTDCThayDoiVonId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCThayDoiVon e where e.id = :id");
				query.setParameter("id", cTDCThayDoiVonId);
				// executeUpdate gives the number of deleted rows, 1 for an existing id and 0 for
				// an unknown one; a failure also yields 0 after rollback.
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
	public boolean exist(long giaTriVonThayDoi, Integer phuongThucThayDoi, Date ngayThayDoi, Integer cTDCThongTinCoSoId, int cTDCThayDoiVonId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery(
					"select e from CTDCThayDoiVon e where  (e.giaTriVonThayDoi = :giaTriVonThayDoi and e.phuongThucThayDoi = :phuongThucThayDoi and e.ngayThayDoi = :ngayThayDoi) and  e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId  and e.id <> :id");

			// A match needs an equal amount, method and date under the same parent, and the given
			// id is excluded so an edited record is not counted against itself; a null
			// phuongThucThayDoi or parent id never matches, because SQL equality with null is not
			// true.
			query.setParameter("giaTriVonThayDoi", giaTriVonThayDoi);
			query.setParameter("phuongThucThayDoi", phuongThucThayDoi);
			query.setParameter("ngayThayDoi", ngayThayDoi);
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCThayDoiVonId);
			List<?> list = query.getResultList();
			if (list.isEmpty()) {
				return false;
			} else {
				return true;
			}

		} finally {
			Utils.close(em);
		}
	}

}
