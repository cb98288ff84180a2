/*
 * Declares remote access to CTDCThayDoiVon rows. It has a paged search under one
 * cTDCThongTinCoSoId and writes, plus an exist check over a primitive long giaTriVonThayDoi,
 * phuongThucThayDoi, ngayThayDoi and the two ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCThayDoiVon;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCThayDoiVonManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCThayDoiVon getById(int cTDCThayDoiVonId);

	boolean insert(CTDCThayDoiVon cTDCThayDoiVon);

	boolean update(CTDCThayDoiVon cTDCThayDoiVon);

	int removeThayDoiVon(int cTDCThayDoiVonId);

	boolean exist(long giaTriVonThayDoi, Integer phuongThucThayDoi, Date ngayThayDoi, Integer cTDCThongTinCoSoId, int cTDCThayDoiVonId);

}
