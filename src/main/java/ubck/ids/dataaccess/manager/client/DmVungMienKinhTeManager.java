/*
 * Remote EJB contract for DmVungMienKinhTe records: paged search by maVung and tenVung with a
 * caller-chosen sort, lookup by id, insert, update, removal and an existence check.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmVungMienKinhTe;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmVungMienKinhTeManager {

	PagingContainer search(String maVung, String tenVung, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	DmVungMienKinhTe getById(int VungId);

	boolean insert(DmVungMienKinhTe vungMienKinhTe);

	boolean update(DmVungMienKinhTe vungMienKinhTe);

	int removeVungMienKinhTe(int vungId);

	boolean exist(String maVung, String tenVung, int vungId);

}
