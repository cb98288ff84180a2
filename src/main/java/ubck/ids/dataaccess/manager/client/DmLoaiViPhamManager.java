/*
 * Declares remote access to DmLoaiViPham rows: a paged search by maLoaiViPham and tenLoaiViPham,
 * lookup by id, insert, update, remove, and an exist check over code, name and id.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmLoaiViPham;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmLoaiViPhamManager {

	PagingContainer search(String maLoaiViPham, String tenLoaiViPham, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	DmLoaiViPham getById(int loaiViPhamId);

	boolean insert(DmLoaiViPham loaiViPham);

	boolean update(DmLoaiViPham loaiViPham);

	int removeLoaiViPham(int loaiViPhamId);

	boolean exist(String maLoaiViPham, String tenLoaiViPham, int loaiViPhamId);

}
