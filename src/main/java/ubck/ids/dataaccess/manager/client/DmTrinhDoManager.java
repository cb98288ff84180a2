/*
 * Remote EJB contract for DmTrinhDo records: paged search by code and name with a caller-chosen
 * sort, lookup by id, insert, update, removal and an existence check.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmTrinhDo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmTrinhDoManager {

	PagingContainer search(String maTrinhDo, String tenTrinhDo, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	DmTrinhDo getById(int dmTrinhDoId);

	boolean insert(DmTrinhDo dmTrinhDo);

	boolean update(DmTrinhDo dmTrinhDo);

	int removeTrinhDo(int dmTrinhDoId);

	boolean exist(String maTrinhDo, String tenTrinhDo, int dmTrinhDoId);

}
