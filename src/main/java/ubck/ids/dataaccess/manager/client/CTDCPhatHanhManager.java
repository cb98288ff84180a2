/*
 * Declares remote access to CTDCPhatHanh rows. It provides a paged search and an unpaged list by
 * cTDCThongTinCoSoId, lookup by id, writes, and an exist check over dotPhatHanh and the two ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCPhatHanh;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCPhatHanhManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCPhatHanh getById(int cTDCPhatHanhId);

	boolean insert(CTDCPhatHanh cTDCPhatHanh);

	boolean update(CTDCPhatHanh cTDCPhatHanh);

	int removePhatHanh(int cTDCPhatHanhId);

	boolean exist(Integer dotPhatHanh, Integer cTDCThongTinCoSoId, int cTDCPhatHanhId);

	List<CTDCPhatHanh> getPhatHanhByCTDCId(Integer cTDCThongTinCoSoId);

}
