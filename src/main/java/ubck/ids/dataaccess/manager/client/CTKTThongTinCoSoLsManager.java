/*
 * Declares remote access to CTKTThongTinCoSoLs rows. It has a paged search over name, licence,
 * person and certificate fields, an unpaged list by one cTKTThongTinCoSoId, a batch update,
 * single-row writes, and an exist check over three name fields and the row id.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSoLs;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTKTThongTinCoSoLsManager {

	PagingContainer search(String tenVietTat, String tenTiengViet, String giayDKKD, String quyetDinhChapThuan, String hoTen, String soChungChi, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	List<CTKTThongTinCoSoLs> searchListCTKTThongTinCoSoLs(Integer cTKTThongTinCoSoId);

	/**
	 * This batch update takes the whole list in one remote call and reports a single boolean for
	 * all of it.
	 */
	boolean updateCongTyKiemToanChapThuanLs(List<CTKTThongTinCoSoLs> listThongTinCoSoLsUpdate);

	CTKTThongTinCoSoLs getById(int cTKTThongTinCoSoLsId);

	boolean insert(CTKTThongTinCoSoLs cTKTThongTinCoSoLs);

	boolean update(CTKTThongTinCoSoLs cTKTThongTinCoSoLs);

	int removeCTKTThongTinCoSoLs(int cTKTThongTinCoSoLsId);

	boolean exist(String tenVietTat, String tenTiengViet, String tenTiengAnh, int cTKTThongTinCoSoLsId);

}
