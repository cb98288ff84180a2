/*
 * Declares remote access to CTKTNamChapThuan rows. It provides a paged search and an unpaged list
 * by cTKTThongTinCoSoId, lookup by id, writes, and removal by an id list. Its exist check takes
 * three primitive ints, so none can be null.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTKTNamChapThuanManager {

	PagingContainer search(Integer cTKTThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTKTNamChapThuan getById(int namChapThuanId);

	boolean insert(CTKTNamChapThuan namChapThuan);

	boolean update(CTKTNamChapThuan namChapThuan);

	int removeCTKTNamChapThuan(List<Integer> namChapThuanIdList);

	boolean exist(int cTKTThongTinCoSoId, int namChapThuan, int namChapThuanId);

	List<CTKTNamChapThuan> cTKTNamChapThuanSearchList(Integer cTKTThongTinCoSoId);

}
