/*
 * Declares remote access to CTDCThayDoiTen rows: a paged search and an unpaged list by
 * cTDCThongTinCoSoId, lookup by id, writes, and an exist check over tenCongTy, ngayThayDoi and the
 * two ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCThayDoiTen;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCThayDoiTenManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCThayDoiTen getById(int cTDCThayDoiTenId);

	boolean insert(CTDCThayDoiTen cTDCThayDoiTen);

	boolean update(CTDCThayDoiTen cTDCThayDoiTen);

	int removeThayDoiTen(int cTDCThayDoiTenId);

	boolean exist(String tenCongTy, Date ngayThayDoi, Integer cTDCThongTinCoSoId, int cTDCThayDoiTenId);

	List<CTDCThayDoiTen> getThayDoiTenByCTDCId(Integer cTDCThongTinCoSoId);

}
