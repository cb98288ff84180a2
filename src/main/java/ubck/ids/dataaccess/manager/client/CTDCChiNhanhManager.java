/*
 * Declares remote access to CTDCChiNhanh rows: a paged search under one cTDCThongTinCoSoId, lookup
 * by id, writes, and an exist check over tenChiNhanh and the two ids.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCChiNhanh;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCChiNhanhManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	boolean insert(CTDCChiNhanh cTDCChiNhanh);

	boolean update(CTDCChiNhanh cTDCChiNhanh);

	int removeChiNhanh(int cTDCChiNhanhId);

	boolean exist(String tenChiNhanh, Integer cTDCThongTinCoSoId, int cTDCChiNhanhId);

	CTDCChiNhanh getById(int cTDCChiNhanhId);

}
