/*
 * Declares remote access to CTDCDaiDienPhapLuat rows: a paged search under one cTDCThongTinCoSoId,
 * lookup by id, writes, and an exist check over hoTen, dienThoai and the two ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCDaiDienPhapLuat;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCDaiDienPhapLuatManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCDaiDienPhapLuat getById(int cTDCDaiDienPhapLuatId);

	boolean insert(CTDCDaiDienPhapLuat cTDCDaiDienPhapLuat);

	boolean update(CTDCDaiDienPhapLuat cTDCDaiDienPhapLuat);

	int removeDaiDienPhapLuat(int cTDCDaiDienPhapLuatId);

	boolean exist(String hoTen, String dienThoai, Integer cTDCThongTinCoSoId, int cTDCDaiDienPhapLuatId);

	/**
	 * There are two unpaged lookups. This one takes a list of CTDCThongTinCoSo entities, while
	 * getDaiDienPhapLuatByCTDCId below takes a single nullable id.
	 */
	List<CTDCDaiDienPhapLuat> getDaiDienPhapLuatByCTDC(List<CTDCThongTinCoSo> ctdcThongTinCSList);

	List<CTDCDaiDienPhapLuat> getDaiDienPhapLuatByCTDCId(Integer cTDCThongTinCoSoId);

}
