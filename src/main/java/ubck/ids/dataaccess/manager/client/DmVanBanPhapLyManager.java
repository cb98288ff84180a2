/*
 * Remote EJB contract for DmVanBanPhapLy records; search adds a loaiVanBan filter to code and
 * name, and getAll gives an unpaged list beside id lookup, insert, update, removal and an
 * existence check.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmVanBanPhapLy;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmVanBanPhapLyManager {

	PagingContainer search(String maVanBan, String tenVanBan, Integer loaiVanBan, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	List<DmVanBanPhapLy> getAll();

	DmVanBanPhapLy getById(int vanBanId);

	boolean insert(DmVanBanPhapLy vanBanPhapLy);

	boolean update(DmVanBanPhapLy vanBanPhapLy);

	int removeVanBanPhapLy(int vanBanId);

	boolean exist(String maVanBan, String tenVanBan, int vanBanId);

}
