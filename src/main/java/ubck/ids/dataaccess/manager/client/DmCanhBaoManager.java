/*
 * Declares remote access to DmCanhBao rows. It has a paged search by code, name and tenChiTieu,
 * writes, an exist check on maCanhBao alone, and two lookups tied to report items.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmCanhBao;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmCanhBaoManager {

	PagingContainer search(String maCanhBao, String tenCanhBao, String tenChiTieu, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	DmCanhBao getById(int canhBaoId);

	boolean insert(DmCanhBao canhBao);

	boolean update(DmCanhBao canhBao);

	int removeCanhBao(int canhBaoId);

	boolean exist(String maCanhBao, int canhBaoId);

	/**
	 * This lookup takes a ngaySoLieu as well as the item id; the Requice variant below takes only
	 * a report id.
	 */
	List<DmCanhBao> getDmCanhBaoByBmChiTieu(Integer idBmBaoCaoCTieu, Date ngaySoLieu);

	List<DmCanhBao> getDmCanhBaoByBmChiTieuRequice(Integer idBmBaoCao);

}
