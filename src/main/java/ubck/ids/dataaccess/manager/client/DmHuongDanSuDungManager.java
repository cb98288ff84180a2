/*
 * Declares remote access to DmHuongDanSuDung rows. It offers an unpaged list and a paged search
 * over ten, duongDan and ngayCapNhat, lookup by id, an exist check over the same three fields, and
 * writes.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmHuongDanSuDung;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmHuongDanSuDungManager {

	List<DmHuongDanSuDung> getDmHuongDanSuDungList(String ten, String duongDan, Date ngayCapNhat);

	DmHuongDanSuDung getDmHuongDanSuDung(int id);

	/**
	 * update returns the entity and delete returns nothing, so a failed delete can only surface as
	 * an exception.
	 */
	DmHuongDanSuDung update(DmHuongDanSuDung dmHuongDanSuDung);

	void delete(DmHuongDanSuDung dmHuongDanSuDung);

	Boolean exist(String ten, String duongDan, Date ngayCapNhat);

	PagingContainer search(String ten, String duongDan, Date ngayCapNhat, int firstRowIndex, int rowsInPage);

	Boolean insert(DmHuongDanSuDung dmHuongDanSuDung);

}
