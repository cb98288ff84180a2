package ubck.ids.dataaccess.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.client.DmTrinhDo;
import ubck.ids.dataaccess.manager.client.DmTrinhDoManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "DmTrinhDoManager")
public class DmTrinhDoManagerImpl implements DmTrinhDoManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String maTrinhDo, String tenTrinhDo, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		Map<String, String> params = new HashMap<String, String>();

		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();

		sbData.append("select e from DmTrinhDo e where 1=1");
		sbCount.append("select count(e) from DmTrinhDo e where 1=1");
		if (maTrinhDo != null && !maTrinhDo.isEmpty()) {
			sbData.append(" and lower(e.maTrinhDo) like :maTrinhDo");
			sbCount.append(" and lower(e.maTrinhDo) like :maTrinhDo");
			params.put("maTrinhDo", "%" + maTrinhDo.trim().toLowerCase() + "%");
		}
		if (tenTrinhDo != null && !tenTrinhDo.isEmpty()) {
			sbData.append(" and lower(e.tenTrinhDo) like :tenTrinhDo");
			sbCount.append(" and lower(e.tenTrinhDo) like :tenTrinhDo");
			params.put("tenTrinhDo", "%" + tenTrinhDo.trim().toLowerCase() + "%");
		}
		
		// Sort field and direction go straight into the query, so only plain identifiers and asc/desc are accepted
		if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
                    String direction = "asc".equalsIgnoreCase(orderType) || "desc".equalsIgnoreCase(orderType) ? orderType : "";
                    sbData.append(" order by e." + orderName + " " + direction);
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
			long numberOfRows = (Long) queryCount.getSingleResult();
			pagingContainer.setNumberOfRows(numberOfRows);

			Query queryData = em.createQuery(sbData.toString());
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryData.setParameter(entry.getKey(), entry.getValue());
			}
			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			List<?> result = queryData.getResultList();
			pagingContainer.setItems(result);
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	@Override
	public DmTrinhDo getById(int dmTrinhDoId) {
		return null;
	}

	@Override
	public boolean insert(DmTrinhDo dmTrinhDo) {
		return false;
	}

	@Override
	public boolean update(DmTrinhDo dmTrinhDo) {
		return false;
	}

	@Override
	public int removeTrinhDo(int dmTrinhDoId) {
		return 0;
	}

	@Override
	public boolean exist(String maTrinhDo, String tenTrinhDo, int dmTrinhDoId) {
		return false;
	}

}
