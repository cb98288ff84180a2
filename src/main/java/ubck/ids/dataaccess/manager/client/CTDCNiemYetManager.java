/*
 * Declares remote access to CTDCNiemYet rows. It has a paged search under one cTDCThongTinCoSoId
 * and writes, plus an exist check whose soLuong is a primitive long, so it cannot be null.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCNiemYet;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCNiemYetManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCNiemYet getById(int cTDCNiemYetId);

	boolean insert(CTDCNiemYet cTDCNiemYet);

	boolean update(CTDCNiemYet cTDCNiemYet);

	int removeNiemYet(int cTDCNiemYetId);

	boolean exist(long soLuong, Date ngayThayDoi, Integer cTDCThongTinCoSoId, int cTDCNiemYetId);

}
