/*
 * Remote EJB contract for HtPhamViKhaiThacBaoCao records and the BmBaoCao lists reached through
 * them. It has paged and plain lookups by HtPhamViKhaiThac id, lookups by sysUser id and by id
 * lists, insert and update, a batch removal by a list of ids, and a map from Integer keys to
 * Integer lists.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface HtPhamViKhaiThacBaoCaoManager {

	/**
	 * Paging arguments here are boxed Integers and the scope id is a String, unlike the int-based
	 * overload below.
	 */
	PagingContainer getByHtPhamViKhaiThacId(String maBaoCao, String tenBaoCao, Integer loaiBaoCao, Integer nhomBaoCao, String canCuPhapLy, String htPhamViKhaiThacId, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage);

	boolean insert(HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao);

	int removePhamViKhaiThacBaoCao(List<Integer> phamViKhaiThacBaoCaoId);

	Map<Integer, List<Integer>> getMapUserPhanQuyen();

	List<BmBaoCao> getListBmBaoCaoBySysUser(Integer sysUserId);

	/**
	 * Shares its name with the paged search, and Java picks between the two by argument types. An
	 * int id with two Integer lists selects this one, which returns a plain List.
	 */
	List<HtPhamViKhaiThacBaoCao> getByHtPhamViKhaiThacId(int htPhamViKhaiThacId, List<Integer> baoCaoId, List<Integer> htPhamViKhaiThacBaoCaoId);

	HtPhamViKhaiThacBaoCao getById(Integer htPhamViKhaiThacBaoCaoId);

	boolean update(HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao);

	List<HtPhamViKhaiThacBaoCao> getPVKTBCByCtdcThongTinCoSoId(List<Integer> sysUserId, List<Integer> lstLoaiBaoCao, List<Integer> nhomBaoCaoCongTy);

	/**
	 * The company filter arrives as one String, stringDsCty, not as a list of ids.
	 */
	List<HtPhamViKhaiThacBaoCao> getListBmBaoCaoByCtyDoChuyenVienQLy(Integer sysUserId, String stringDsCty, String orderType, String tenCongTy);

	List<Integer> getBieuMauIdByPvkt(Integer heThongPhamViKhaiThacId);

}
