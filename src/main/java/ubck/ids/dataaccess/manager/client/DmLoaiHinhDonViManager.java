/*
 * Declares remote access to DmLoaiHinhDonVi rows: a paged search by maLoaiHinh and tenLoaiHinh,
 * lookup by id, insert, update, remove, and an exist check over code, name and id.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmLoaiHinhDonVi;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmLoaiHinhDonViManager {

	PagingContainer search(String maLoaiHinh, String tenLoaiHinh, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	DmLoaiHinhDonVi getById(int loaiHinhId);

	boolean insert(DmLoaiHinhDonVi loaiHinh);

	boolean update(DmLoaiHinhDonVi loaiHinh);

	int removeLoaiHinh(int loaiHinhId);

	boolean exist(String maLoaiHinh, String tenLoaiHinh, int loaiHinhId);

}
