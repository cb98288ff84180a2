/*
 * Lists and inserts BcViPhamLoaiVP rows through JPA, opening an entity manager from the injected
 * factory for each call and closing it in a finally block. The search builds a count query and a
 * data query with the same optional filter, so the paging container holds the total match count
 * alongside one sorted page.
 */
package ubck.ids.dataaccess.manager;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.client.BcViPhamLoaiVP;
import ubck.ids.dataaccess.manager.client.BcViPhamLoaiVPManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * Session Bean implementation class BcViPhamLoaiVPManagerImpl
 */
@Stateless(mappedName="BcViPhamLoaiVPManager")
public class BcViPhamLoaiVPManagerImpl implements BcViPhamLoaiVPManager {
	
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

    /**
     * A null bcViPhamId searches all rows; otherwise only rows whose bcViPhamObj has that id are
     * searched.
     */
    @Override
    public PagingContainer search(Integer bcViPhamId, String orderName, String orderType, int firstRowIndex,
            int rowsInPage){

        StringBuilder sbData = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        sbData.append("select e from BcViPhamLoaiVP e where 1=1");
        sbCount.append("select count(e) from BcViPhamLoaiVP e where 1=1");

        if (bcViPhamId != null) {
            sbData.append(" and e.bcViPhamObj.id = :bcViPham");
            sbCount.append(" and e.bcViPhamObj.id = :bcViPham");
        }

        // only a plain property path and a known direction go into the query text
        if (orderName != null && orderName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            sbData.append(" order by e." + orderName + ("desc".equalsIgnoreCase(orderType) ? " desc" : " asc"));
        } else {
            // When orderName is missing or fails the pattern, the newest ids come first, so every
            // page still has a fixed order.
            sbData.append(" order by e.id DESC");
        }

        EntityManager em = null;
        try {
            PagingContainerImpl pagingContainer = new PagingContainerImpl();
            em = emf.createEntityManager();

            Query queryCount = em.createQuery(sbCount.toString());
            // The parameter is bound only when its condition was appended, because JPA rejects a
            // parameter name that the query does not contain.
            if (bcViPhamId != null) {
                queryCount.setParameter("bcViPham", bcViPhamId);
            }

            // The count ignores paging, so it is the total across all pages.
            long numberOfRows = (Long) queryCount.getSingleResult();
            pagingContainer.setNumberOfRows(numberOfRows);

            // select
            Query queryData = em.createQuery(sbData.toString());
            if (bcViPhamId != null) {
                queryData.setParameter("bcViPham", bcViPhamId);
            }
            queryData.setFirstResult(firstRowIndex);
            queryData.setMaxResults(rowsInPage);
            pagingContainer.setItems(queryData.getResultList());

            return pagingContainer;
        } finally {
            Utils.close(em);
        }
    }
    
    @Override
    public boolean insert(BcViPhamLoaiVP bcViPhamLoaiVP) {
        EntityManager em = null;
        try {
            em = emf.createEntityManager();
            EntityTransaction et = em.getTransaction();
            try{
                et.begin() ;
                em.persist(bcViPhamLoaiVP);
                // Any exception inside the transaction leads to a rollback, and false is returned
                // instead of the exception being thrown.
                et.commit();
            }catch(Exception e){
                Utils.rollback(et);
                return false;
            }
        }
        finally{
            Utils.close(em);
        }
        return true;
    }

}
