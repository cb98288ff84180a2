/*
 * Stateless session bean for reading and writing CTDCHoatDongKinhDoanh rows through JPA; each
 * method opens its own EntityManager from the injected factory and passes it to Utils.close in a
 * finally block. Reads are plain JPQL queries. Writes run in a resource-local EntityTransaction
 * that is rolled back through Utils.rollback on any exception, and the failure is reported as
 * false or 0 instead of being thrown. Search pairs a count query with a paged data query over the
 * same filter. The id-list lookup splits its ids into groups of 100, each bound as a separate
 * collection parameter.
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

import ubck.ids.dataaccess.entity.CTDCHoatDongKinhDoanhImpl;
import ubck.ids.dataaccess.entity.client.CTDCHoatDongKinhDoanh;
import ubck.ids.dataaccess.manager.client.CTDCHoatDongKinhDoanhManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCHoatDongKinhDoanhManager")
public class CTDCHoatDongKinhDoanhManagerImpl implements CTDCHoatDongKinhDoanhManager {

	/**
	 * Container-injected factory for the idsDataAccessClient unit and the bean's only field, so
	 * calls share no state beyond it.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Returns one page of rows plus the total count for the same filter; firstRowIndex is a
	 * zero-based offset and rowsInPage is the page size.
	 */
	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex,
			int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		sbData.append("select e from CTDCHoatDongKinhDoanh e where 1=1");
		sbCount.append("select count(e) from CTDCHoatDongKinhDoanh e where 1=1");

		// A null id leaves only where 1=1, so every row is counted and paged; the id is an
		// Integer, so only its numeric text is appended.
		if (cTDCThongTinCoSoId != null) {
			sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
		}
		// Only plain field names and asc/desc are put into the query text
		if (orderName != null && orderName.matches("[\\w.]+") && orderType != null
				&& orderType.matches("(?i)\\s*(asc|desc)?\\s*")) {
			// Example: orderName ngayCapNhat with orderType asc gives order by e.ngayCapNhat asc;
			// a blank orderType also passes and leaves the direction to the query default, while a
			// name such as a;b fails the check and the fallback below is used.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}
		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			em = emf.createEntityManager();

			// The count query has no order by and no paging limits, so numberOfRows is the full
			// total for the filter rather than the page size.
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
			// Offset and limit apply only to the data query; e.g. firstRowIndex 20 with rowsInPage
			// 10 returns the 21st to 30th rows of the ordered result.
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);

			pagingContainer.setItems(queryData.getResultList());

			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Looks up by primary key with em.find, which returns null when no row has that id; the entity
	 * is detached once the manager is closed.
	 */
	public CTDCHoatDongKinhDoanh getById(int cTDCHoatDongKinhDoanhId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(CTDCHoatDongKinhDoanhImpl.class, cTDCHoatDongKinhDoanhId);
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns true only after commit succeeds; any exception from begin, persist or commit is
	 * rolled back and becomes false, and the exception itself is not passed on.
	 */
	public boolean insert(CTDCHoatDongKinhDoanh cTDCHoatDongKinhDoanh) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.persist(cTDCHoatDongKinhDoanh);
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

	/**
	 * Same transaction pattern as insert, but merge copies the object's state onto a managed
	 * instance, so the argument itself stays detached.
	 */
	public boolean update(CTDCHoatDongKinhDoanh cTDCHoatDongKinhDoanh) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				em.merge(cTDCHoatDongKinhDoanh);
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

	/**
	 * Uses a bulk JPQL delete, which bypasses the persistence context; the result is the affected
	 * row count, so 0 means either no row had that id or the delete failed and was rolled back.
	 */
	public int removeHoatDongKinhDoanh(int cTDCHoatDongKinhDoanhId) {
		// Created outside the try, so an exception here propagates without reaching Utils.close.
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCHoatDongKinhDoanh e where e.id = :id");
				query.setParameter("id", cTDCHoatDongKinhDoanhId);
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
	 * True when another row under the same parent id has the same maNganh or tenNganh, ignoring
	 * case; the row with cTDCHoatDongKinhDoanhId is excluded so an edit does not clash with
	 * itself.
	 */
	public boolean exist(String maNganh, String tenNganh, Integer cTDCThongTinCoSoId, int cTDCHoatDongKinhDoanhId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery(
					"select e from CTDCHoatDongKinhDoanh e where  (lower(e.maNganh) = :maNganh or lower(e.tenNganh) = :tenNganh) "
							+ "and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId  and e.id <> :id");
			// Both strings must be non-null since they are trimmed here; only the parameters are
			// trimmed, while the stored columns are lowercased but not trimmed.
			query.setParameter("maNganh", maNganh.trim().toLowerCase());
			query.setParameter("tenNganh", tenNganh.trim().toLowerCase());
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCHoatDongKinhDoanhId);

			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns every row for the given parent id, unordered and unpaged.
	 */
	public List<CTDCHoatDongKinhDoanh> getByIdCTDCThongTinCoSo(Integer cTDCThongTinCoSoId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();

			Query query = em.createQuery(
					"select e from CTDCHoatDongKinhDoanh e where  e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId");
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);

			List<CTDCHoatDongKinhDoanh> hoatDongKinhDoanhList = query.getResultList();
			return hoatDongKinhDoanhList;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Fetches rows whose parent id is in the list; a null or empty list adds no where clause, so
	 * every row is returned.
	 */
	@Override
	public List<CTDCHoatDongKinhDoanh> getByListCtdcThongTinCd(List<Integer> idCtdcThongTincsList) {
		EntityManager em = null;
		try {

			em = emf.createEntityManager();

			StringBuffer sbData = new StringBuffer();
			Map<String, Object> params = new HashMap<>();

			if (idCtdcThongTincsList != null && idCtdcThongTincsList.size() > 0) {
				sbData.append(" where ( ");

				Boolean residualRecord = true;
				int index = 0;

				// Split the ids into "in" groups of 100
				while (residualRecord) {
					List<Integer> subQueryList = new ArrayList<>();
					if (index != 0) {
						sbData.append(" or");
					}
					// Example: 250 ids give three groups joined by or, bound as
					// lstCtdcThongTinCoSoId0 (ids 0-99), lstCtdcThongTinCoSoId100 (100-199) and
					// lstCtdcThongTinCoSoId200 (200-249); the loop ends once index reaches or
					// passes the list size.
					sbData.append(" e.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId" + index + " ");

					for (int i = index; i < index + 100; i++) {
						// The bound check keeps the last group short instead of reading past the
						// end of the list.
						if (i < idCtdcThongTincsList.size()) {
							subQueryList.add(idCtdcThongTincsList.get(i));
						}
					}

					params.put("lstCtdcThongTinCoSoId" + index, subQueryList);
					index = index + 100;
					if (index >= idCtdcThongTincsList.size()) {
						residualRecord = false;
					}
				}
				sbData.append(" ) ");
			}
			Query query = em.createQuery(
					"select e from CTDCHoatDongKinhDoanh e " + sbData);

			// Each key put in the map during the loop names one placeholder in the query text, so
			// every placeholder gets bound.
			if (params != null) {
				for (String key : params.keySet()) {
					query.setParameter(key, params.get(key));
				}
			}

			List<CTDCHoatDongKinhDoanh> hoatDongKinhDoanhList = query.getResultList();
			return hoatDongKinhDoanhList;
		} finally {
			Utils.close(em);
		}
	}

}
