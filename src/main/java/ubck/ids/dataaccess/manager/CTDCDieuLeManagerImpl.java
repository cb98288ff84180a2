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

import ubck.ids.dataaccess.entity.CTDCDieuLeImpl;
import ubck.ids.dataaccess.entity.client.CTDCDieuLe;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.manager.client.CTDCDieuLeManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * Stateless bean for CTDCDieuLe rows and the HtThamSo lookup. Each method opens its own
 * EntityManager and closes it before returning.
 */
@Stateless(mappedName = "CTDCDieuLeManager")
public class CTDCDieuLeManagerImpl implements CTDCDieuLeManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Returns one page of rows, optionally for one cTDCThongTinCoSoId. The count and data queries
	 * must carry the same filters.
	 */
	@Override
	public PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		
		Map<String, String> params = new HashMap<String, String>();
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		
		// from part
		sbData.append("select e" + " from " + "CTDCDieuLe" + " e" + " where 1=1");
		sbCount.append("select count(e)" + " from " + "CTDCDieuLe" + " e" + " where 1=1");
		
		// where part
		if(cTDCThongTinCoSoId != null ){
			// The id is an Integer, so only its decimal form reaches the query text.
			sbData.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
			sbCount.append(" and e.cTDCThongTinCoSoId =" + cTDCThongTinCoSoId);
		}		

		// only plain field names and sort directions go into the query text
		if (orderName != null && orderName.matches("\\w+(\\.\\w+)*")
				&& orderType != null && orderType.trim().matches("(?i)(asc|desc)?")) {
			// Both checks must pass, so a null orderType falls back to the default sort.
			sbData.append(" order by e." + orderName + " " + orderType);
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			// get number of rows
			em = emf.createEntityManager();
			Query queryCount = em.createQuery(sbCount.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryCount.setParameter(entry.getKey(), entry.getValue());
			}

			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			// get data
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

	/**
	 * Returns null when no row has this id.
	 */
	@Override
	public CTDCDieuLe getById(int cTDCDieuLeId) {

		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			return em.find(CTDCDieuLeImpl.class, cTDCDieuLeId);
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * If persist or commit throws, rolls back and returns false. The exception is not rethrown.
	 */
	@Override
	public boolean insert(CTDCDieuLe cTDCDieuLe) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			try {
				et.begin();
				em.persist(cTDCDieuLe);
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
	 * Same contract as insert, using merge.
	 */
	@Override
	public boolean update(CTDCDieuLe cTDCDieuLe) {
		
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();

			try {
				et.begin();
				em.merge(cTDCDieuLe);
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
	 * True when another row under the same cTDCThongTinCoSoId has the same fileDieuLe, ignoring
	 * case. The id excludes the record itself. fileDieuLe must be non-null because it is trimmed.
	 */
	@Override
	public boolean exist(String fileDieuLe, Integer cTDCThongTinCoSoId, int cTDCDieuLeId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("select e from CTDCDieuLe e where  (lower(e.fileDieuLe) = :fileDieuLe) and e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId  and e.id <> :id");
			query.setParameter("fileDieuLe", fileDieuLe.trim().toLowerCase());
			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);
			query.setParameter("id", cTDCDieuLeId);
			List<?> list = query.getResultList();
			return !list.isEmpty();
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * A bulk JPQL delete. A result of 0 means no matching id, or a failure that was rolled back.
	 */
	@Override
	public int removeDieuLe(int cTDCDieuLeId) {
		
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from CTDCDieuLe e" + " where e.id = :id");
				query.setParameter("id", cTDCDieuLeId);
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
	 * Returns the HtThamSo row whose maThamSo matches. A null or empty maThamSo drops the filter,
	 * so the first row of the whole table comes back.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public HtThamSo thamSo(String maThamSo) {
		String sql = "";
		EntityManager em = null;

		if (maThamSo != null && !maThamSo.isEmpty()) {			
			if (sql.isEmpty()) {
				sql = "WHERE ";
			} else {
				sql += " AND ";
			}
			sql += "o.maThamSo =:maThamSo ";
		}

		try {
			em = emf.createEntityManager();
			Query query = em.createQuery("SELECT o FROM HtThamSo o " + sql);

			if (maThamSo != null && !maThamSo.isEmpty()) {
				query.setParameter("maThamSo", maThamSo);
			}
			
			HtThamSo ctThamSo = null;			
			// The query runs twice here. If it returns no rows, get(0) throws, and the catch below
			// turns that and any other failure into null.
			if (query.getResultList() != null) {
				ctThamSo = (HtThamSo) query.getResultList().get(0);
			}

			return ctThamSo;
		} catch (Exception e) {
			return null;
		} finally {
			Utils.close(em);
		}
	}
	
	
  	/**
  	 * Returns all rows for one cTDCThongTinCoSoId, unpaged.
  	 */
  	@Override
	public List<CTDCDieuLe> getDieuLeByCTDCId(Integer cTDCThongTinCoSoId) {
		EntityManager em = null;

		try {
			em = emf.createEntityManager();

			Query query = em.createQuery("select e from CTDCDieuLe e where " + " e.cTDCThongTinCoSoId = :cTDCThongTinCoSoId");

			query.setParameter("cTDCThongTinCoSoId", cTDCThongTinCoSoId);

			@SuppressWarnings("unchecked")
			List<CTDCDieuLe> cTDCDieuLeList = query.getResultList();

			return cTDCDieuLeList;

		} finally {
			Utils.close(em);
		}
	}
	
}
