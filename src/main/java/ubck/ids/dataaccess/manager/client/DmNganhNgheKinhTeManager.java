/*
 * Remote EJB contract for DmNganhNgheKinhTe records: paged, sorted search, lookup by id or by
 * maNganh, insert, update, removal and an existence check.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmNganhNgheKinhTe;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmNganhNgheKinhTeManager {

	/**
	 * firstRowIndex and rowsInPage are boxed Integer, so the signature admits null.
	 */
	PagingContainer search(String maNganh, String tenNganh, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage);

	DmNganhNgheKinhTe getById(int nganhId);

	boolean insert(DmNganhNgheKinhTe nganhNgheKinhTe);

	boolean update(DmNganhNgheKinhTe nganhNgheKinhTe);

	int removeNganh(int nganhId);

	boolean exist(String maNganh, String tenNganh, int nganhId);

	DmNganhNgheKinhTe getDmNganhNgheKinhTe(String maNganh);

}
