/*
 * Remote EJB contract for CTDCThongTinCoSoLs records: paged search over five filters, lookup by
 * id, insert, update, removal, an existence check and list queries keyed by a user id, a
 * CTDCThongTinCoSo id or an htPhamViKhaiThacId.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCThongTinCoSoLsManager {

	PagingContainer search(String tenDayDu, String soGpkd, String maChungKhoan, Integer trangThaiDangKy, Integer trangThaiCongTy, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCThongTinCoSoLs getById(int cTDCThongTinCoSoLsId);

	boolean insert(CTDCThongTinCoSoLs cTDCThongTinCoSoLs);

	boolean update(CTDCThongTinCoSoLs cTDCThongTinCoSoLs);

	int removeCTDC(int cTDCThongTinCoSoLsId);

	boolean exist(String tenTiengViet, String soGpkd, int cTDCThongTinCoSoLsId);

	List<CTDCThongTinCoSoLs> getListCongTyChuaKhaiThac(int htPhamViKhaiThacId);

	List<CTDCThongTinCoSoLs> getCTDCThongTinCoSoLsBySysUserId(int sysUserId);

	/**
	 * This and getCTDCThongTinCoSoLs take the same Integer argument and return the same list type;
	 * only their names tell them apart.
	 */
	List<CTDCThongTinCoSoLs> searchThongTinCoSoLsList(Integer cTDCThongTinCoSoId);

	List<CTDCThongTinCoSoLs> getCTDCThongTinCoSoLs(Integer cTDCThongTinCoSoId);

}
