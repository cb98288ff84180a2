/*
 * Remote EJB contract for BcViPham records: a list by CTDCThongTinCoSo, date and BcBaoCao, lookup
 * by id, insert, update, removal and a paged search over id lists.
 */
package ubck.ids.dataaccess.manager.client;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcViPham;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BcViPhamManager {

	List<BcViPham> getBcViPhamList(CTDCThongTinCoSo cTDCThongTinCoSo, Date ngayViPham, BcBaoCao baoCao);

	BcViPham getById(int bcViPhamId);

	int insert(BcViPham bcViPham);

	boolean update(BcViPham bcViPham);

	int removeBCViPham(int bcViPhamId);

	/**
	 * search declares the checked ParseException, so every caller must catch or rethrow it.
	 */
	PagingContainer search(List<Integer> cTDCThongTinCoSo, Date ngayBD, Date ngayKT, List<Integer> loaiViPham, String orderName, String orderType, int firstRowIndex, int rowsInPage) throws ParseException;

}
