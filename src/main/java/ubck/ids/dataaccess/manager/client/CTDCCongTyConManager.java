/*
 * Declares remote access to CTDCCongTyCon rows. It provides a paged search under one
 * cTDCThongTinCoSoId, an unpaged list for the same id, lookup by id, writes, and an exist check
 * over tenCongTy, website and the two ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCCongTyCon;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCCongTyConManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCCongTyCon getById(int cTDCCongTyConId);

	boolean insert(CTDCCongTyCon cTDCCongTyCon);

	boolean update(CTDCCongTyCon cTDCCongTyCon);

	int removeCongTyCon(int cTDCCongTyConId);

	boolean exist(String tenCongTy, String website, Integer cTDCThongTinCoSoId, int cTDCCongTyConId);

	List<CTDCCongTyCon> getCongTyConByCTDCId(Integer cTDCThongTinCoSoId);

}
