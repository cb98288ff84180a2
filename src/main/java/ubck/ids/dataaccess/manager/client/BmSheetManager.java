/*
 * Declares remote access to BmSheet rows. It has a paged search by maSheet and tenSheet, a fetch
 * by one report id or by a list of report ids, writes, and an exist check over code, name, report
 * id and sheet id.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BmSheetManager {

	PagingContainer search(String maSheet, String tenSheet, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	BmSheet getById(int sheetId);

	List<BmSheet> getAll(int baoCaoId);

	boolean insert(BmSheet Sheet);

	boolean update(BmSheet Sheet);

	int remove(int sheetId);

	boolean exist(String maSheet, String tenSheet, int bmBaoCaoId, int sheetId);

	List<BmSheet> getAllByListBm(List<Integer> idBmList);

}
