/*
 * Declares remote access to CTDCChungThuSo rows. It provides a paged search whose date bounds are
 * passed as Strings, lookup by id, single and list updates, and two checks keyed on the base id.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCChungThuSo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCChungThuSoManager {

	PagingContainer search(String serialNumber, String subject, String ngayCapTu, String ngayCapDen, String ngayHetHanTu, String ngayHetHanDen, Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCChungThuSo getById(int cTDCChungThuSoId);

	boolean insert(CTDCChungThuSo cTDCChungThuSo);

	boolean update(CTDCChungThuSo cTDCChungThuSo);

	int removeChungThuSo(int cTDCChungThuSoId);

	boolean exist(String serialNumber, Integer cTDCThongTinCoSoId, int cTDCChungThuSoId);

	boolean checkExistToken(Integer cTDCThongTinCoSoId);

	boolean updateList(List<CTDCChungThuSo> cTDCChungThuSoList);

	/**
	 * checkSign returns one entity matched on base id, serialNumber, rootCer and trangThai. A
	 * caller must allow for a null result.
	 */
	CTDCChungThuSo checkSign(Integer cTDCThongTinCoSoId, String serialNumber, String rootCer, Integer trangThai);

}
