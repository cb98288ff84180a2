/*
 * Remote EJB contract for BmBaoCaoHang records: paged search, lookups by id, sheet or sheet list,
 * insert, update, remove, existence check, updateViTriHang and a maximum-index query.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BmBaoCaoHang;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BmBaoCaoHangManager {

	PagingContainer search(String maHang, String tenHang, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	BmBaoCaoHang getById(int id);

	List<BmBaoCaoHang> getAll(int bmSheetId);

	List<BmBaoCaoHang> getAll(List<Integer> bmSheetIdList);

	boolean insert(BmBaoCaoHang bmBaoCaoHang);

	boolean update(BmBaoCaoHang bmBaoCaoHang);

	int remove(int id);

	int updateViTriHang(int iViTriUpdate, int sheetId);

	boolean exist(String maHang, String tenHang, int bmSheetId, int id);

	/**
	 * sapXep is a boxed Integer here, so null can be passed without unboxing, unlike the int
	 * paging parameters of search.
	 */
	List<BmBaoCaoHang> getBmBaoCaoHangByBmBaoCaoAndSheet(Integer bmBaoCaoId, String maSheet, Integer sapXep);

	Integer maxIndexHangByBmBaoCaoAndSheet(Integer bmBaoCaoId, String maSheet);

}
