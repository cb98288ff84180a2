/*
 * Declares remote access to CTDCDieuLe rows. It has a paged search and an unpaged list by
 * cTDCThongTinCoSoId, writes, an exist check keyed on fileDieuLe, and a parameter lookup by
 * maThamSo that returns HtThamSo.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCDieuLe;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCDieuLeManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCDieuLe getById(int cTDCDieuLeId);

	boolean insert(CTDCDieuLe cTDCDieuLe);

	boolean update(CTDCDieuLe cTDCDieuLe);

	boolean exist(String fileDieuLe, Integer cTDCThongTinCoSoId, int cTDCDieuLeId);

	int removeDieuLe(int cTDCDieuLeId);

	HtThamSo thamSo(String maThamSo);

	List<CTDCDieuLe> getDieuLeByCTDCId(Integer cTDCThongTinCoSoId);

}
