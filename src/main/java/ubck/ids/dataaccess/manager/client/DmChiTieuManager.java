/*
 * Declares remote access to DmChiTieu rows: a paged search with a kieuDuLieu filter, full lists of
 * entities or of tenChiTieu strings, writes, an exist check, and getMaxID.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmChiTieuManager {

	PagingContainer search(String maChiTieu, String tenChiTieu, Integer kieuDuLieu, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	DmChiTieu getById(int chiTieuId);

	List<DmChiTieu> getAll();

	List<String> getAllTenChiTieu();

	/**
	 * getMaxID returns a String, not a number, so callers that need to compare it as a number must
	 * parse it.
	 */
	String getMaxID();

	boolean insert(DmChiTieu ChiTieu);

	boolean update(DmChiTieu ChiTieu);

	int remove(int ChiTieuId);

	boolean exist(String maChiTieu, String tenChiTieu, int ChiTieuID);

}
