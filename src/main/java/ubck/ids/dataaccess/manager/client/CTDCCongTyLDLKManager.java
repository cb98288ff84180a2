/*
 * Declares remote access to CTDCCongTyLDLK rows, in the same pattern as CTDCCongTyConManager. It
 * has a paged search and an unpaged list by cTDCThongTinCoSoId, writes, and an exist check over
 * tenCongTy, website and the two ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCCongTyLDLK;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCCongTyLDLKManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCCongTyLDLK getById(int cTDCCongTyLDLKId);

	boolean insert(CTDCCongTyLDLK cTDCCongTyLDLK);

	boolean update(CTDCCongTyLDLK congTyLDLK);

	int removeCongTyLDLK(int cTDCCongTyLDLKId);

	boolean exist(String tenCongTy, String website, Integer cTDCThongTinCoSoId, int cTDCCongTyLDLKId);

	List<CTDCCongTyLDLK> getCongTyLDLKByCTDCId(Integer cTDCThongTinCoSoId);

}
