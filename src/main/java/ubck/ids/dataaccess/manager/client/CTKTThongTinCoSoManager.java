/*
 * Remote EJB contract for CTKTThongTinCoSo records together with their CTKTThongTinCoSoLs and
 * CTKTKiemToanVienLs companions. The paged search takes eleven arguments, and the last four are
 * sort field, sort direction, first row and rows per page. Lookups go by id, by giayDKKD and by
 * tenTiengViet, and several methods take whole lists for batch updates.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSoLs;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTKTThongTinCoSoManager {

	PagingContainer search(String tenVietTat, String tenTiengViet, String giayDKKD, String quyetDinhChapThuan, String hoTen, String soChungChi, Integer namChapThuan, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTKTThongTinCoSo getById(int cTKTThongTinCoSoId);

	/**
	 * Only insert returns an Integer rather than a boolean, and it takes the Ls record together
	 * with the main one.
	 */
	Integer insert(CTKTThongTinCoSo cTKTThongTinCoSo, CTKTThongTinCoSoLs cTKTThongTinCoSoLs);

	boolean update(CTKTThongTinCoSo cTKTThongTinCoSo, List<CTKTKiemToanVienLs> kiemToanVienListLs, CTKTThongTinCoSoLs cTKTThongTinCoSoLs);

	int removeCTKTThongTinCoSo(int cTKTThongTinCoSoId);

	boolean exist(String giayDKKD, int cTKTThongTinCoSoId);

	boolean updateCongTyKiemToanChapThuan(List<CTKTThongTinCoSo> listThongTinCoSoUpdate);

	List<CTKTThongTinCoSo> searchListCTKTThongTinCoSo(String tenTiengViet);

	CTKTThongTinCoSo searchCTKTByGiayDKKD(String giayDKKD);

	/**
	 * Takes two lists of String-keyed maps instead of entities, one named for insertion and one
	 * for update.
	 */
	boolean updateDanhSachCTKT(List<Map<String, Object>> danhSachCTKTHopLe_Insert, List<Map<String, Object>> danhSachCTKTHopLe_Update);

}
