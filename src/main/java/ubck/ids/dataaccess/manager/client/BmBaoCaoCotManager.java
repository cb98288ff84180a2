/*
 * Remote EJB contract for BmBaoCaoCot records: paged search, lookups by id, sheet or sheet list,
 * insert, update, remove, existence check and updateViTriCot.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BmBaoCaoCot;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BmBaoCaoCotManager {

	PagingContainer search(String maCot, String tenCot, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	BmBaoCaoCot getById(int bmBaoCaoCotId);

	/**
	 * getAll is overloaded on int versus List<Integer>; handing a null Integer to the int form
	 * throws NullPointerException on unboxing before the call.
	 */
	List<BmBaoCaoCot> getAll(int bmSheetId);

	boolean insert(BmBaoCaoCot bmBaoCaoCot);

	boolean update(BmBaoCaoCot bmBaoCaoCot);

	int remove(int bmBaoCaoCotId);

	int updateViTriCot(int iViTriUpdate, int sheetId);

	boolean exist(String maCot, String tenCot, int bmSheetId, int id);

	List<BmBaoCaoCot> getBmBaoCaoCotByBmBaoCaoAndSheet(Integer bmBaoCaoId, Integer sheetId);

	List<BmBaoCaoCot> getAll(List<Integer> bmSheetIdList);

}
