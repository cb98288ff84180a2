/*
 * Remote EJB contract for DmTinhThanh records: paged, sorted search, lookup by id, insert, update,
 * removal, an existence check and an unpaged list of all records.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmTinhThanh;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmTinhThanhManager {

	PagingContainer search(String maTinhThanh, String tenTinhThanh, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage);

	DmTinhThanh getById(int tinhThanhId);

	boolean insert(DmTinhThanh tinhThanh);

	boolean update(DmTinhThanh tinhThanh);

	int removeTinhThanh(int tinhThanhId);

	boolean exist(String maTinhThanh, String tenTinhThanh, int tinhThanhId);

	/**
	 * Returns a plain List, not a PagingContainer.
	 */
	List<DmTinhThanh> getAllTinhThanh();

}
