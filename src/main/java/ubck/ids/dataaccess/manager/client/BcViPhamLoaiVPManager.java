/*
 * Remote EJB contract that pages BcViPhamLoaiVP records for one bcViPhamId and inserts one,
 * returning a boolean.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcViPhamLoaiVP;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BcViPhamLoaiVPManager {

	PagingContainer search(Integer bcViPhamId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	boolean insert(BcViPhamLoaiVP bcViPhamLoaiVP);

}
