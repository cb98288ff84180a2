/*
 * Remote EJB contract for BmBaoCao records: paged searches, lookup by id, insert, update, remove,
 * an existence check and many list queries filtered by user ids, loaiBaoCao, nhomBaoCao,
 * nhomBaoCaoCongTy, dates and periods. Some of these queries return whole BmBaoCao objects and
 * others only Integer ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BmBaoCaoManager {

	/**
	 * Paging values are boxed Integer here, so callers may pass null for them, and
	 * htPhamViKhaiThacId travels as a String rather than a number.
	 */
	PagingContainer search(String maBaoCao, String tenBaoCao, Integer loaiBaoCao, Integer nhomBaoCao, String canCuPhapLy, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage, boolean isForPhamViKhaiThac, boolean isInsertBaoCao, String htPhamViKhaiThacId);

	BmBaoCao getById(int bieuMauId);

	List<BmBaoCao> getAll();

	BmBaoCao insert(BmBaoCao BaoCao);

	boolean update(BmBaoCao BaoCao);

	int remove(int BaoCaoId);

	boolean exist(String maBaoCao, String tenBaoCao, int baoCaoId);

	List<BmBaoCao> getBmBaoCaoBySysUserId_LoaiBaoCao(int sysUserId, List<Integer> lstLoaiBaoCao, Integer nhomBaoCaoCongTy);

	List<Integer> getBmBaoCaoByNhomBaoCaoCongTy(List<Integer> lstBieuMauList, Integer nhomBaoCaoCongTy);

	List<BmBaoCao> getBmBaoCaoByCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId, Integer sysUserId, Integer loaiBaoCao, Integer suDung, Integer bcDinhKyThongKe);

	/**
	 * This five-argument form returns BmBaoCao objects, while the one-argument overload below
	 * returns only Integer values; Java chooses between them by argument count.
	 */
	List<BmBaoCao> getBmBaoCaoByLoaiBaoCao(Integer loaiBaoCao, Date ngayBD, Date ngayKT, List<Integer> nhomBaoCaoList, Integer dinhKy);

	List<BmBaoCao> getBmBaoCaoByNhomBaoCao(int sysUserId, Integer nhomBaoCao, Integer nhomBaoCaoCongTy, Integer suDung);

	PagingContainer getBmBaoCaoByNhom_QuyMoCongTy(String maBaoCao, String tenBaoCao, Integer loaiBaoCao, Integer nhomBaoCao, Integer nhomBaoCaoCongTy, boolean isCongTyDcLon, boolean isInsertBaoCao, String htPhamViKhaiThacId, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage);

	/**
	 * Overload of getBmBaoCaoByCtdcThongTinCoSoId: this form takes three lists, the earlier form
	 * five single values.
	 */
	List<BmBaoCao> getBmBaoCaoByCtdcThongTinCoSoId(List<Integer> sysUserIdList, List<Integer> lstLoaiBaoCao, List<Integer> nhomBaoCaoCongTyList);

	List<BmBaoCao> getBmBaoCaoByCtdcThongTinCoSoIdNhomBaoCao(List<Integer> sysUserIdList, Integer nhomBaoCao);

	List<Integer> getBmBaoCaoByLoaiBaoCao(Integer loaiBaoCao);

	List<BmBaoCao> getListBmBaoCaoByLoaiBaoCao(Integer loaiBaoCao, boolean isCTDCLon, Integer nhomBaoCaoCongTy);

	/**
	 * Overload of getBmBaoCaoByNhomBaoCao: a call with two arguments always resolves here, a call
	 * with four to the int-first form above.
	 */
	List<BmBaoCao> getBmBaoCaoByNhomBaoCao(Integer nhomBaoCao, Integer dinhKy);

	List<BmBaoCao> getBmBaoCaoByListNhomBaoCao(List<Integer> sysUserIdList, List<Integer> nhomBaoCaoList);

	List<BmBaoCao> getBmBaoCaoByID(List<Integer> lstBieuMauList, Integer nhomBaoCaoCongTy);

}
