/*
 * Declares remote access to CTKTKiemToanVien rows. It has a paged search and an unpaged list with
 * the same filters, and lookups by id, by an id list, by soChungChi or by base id. Its writes take
 * whole lists, including updatedanhsachKtv, which applies inserts, updates and hidden rows in one
 * call.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTKTKiemToanVien;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTKTKiemToanVienManager {

	PagingContainer search(Integer isdeleted, String hoTen, String soChungChi, Integer cTKTThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTKTKiemToanVien getById(int cTKTKiemToanVienId);

	boolean insert(CTKTKiemToanVien cTKTKiemToanVien);

	/**
	 * update and removeCTKTKiemToanVien take lists, unlike insert, which takes one entity.
	 */
	boolean update(List<CTKTKiemToanVien> cTKTKiemToanVienList);

	int removeCTKTKiemToanVien(List<Integer> kiemToanVienIdList);

	boolean exist(String hoTen, String soChungChi, int cTKTKiemToanVienId);

	List<CTKTKiemToanVien> kiemToanVienSearchList(Integer isDeleted, String hoTen, String soChungChi, Integer cTKTThongTinCoSoId);

	List<CTKTKiemToanVien> getListKTVById(List<Integer> idKtvList);

	CTKTKiemToanVien searchKiemToanVienBySoChungChi(String soChungChiKTV);

	List<CTKTKiemToanVien> searchKiemToanVienByCTKTId(Integer cTKTThongTinCoSoId);

	/**
	 * The insert and update batches arrive as generic maps of String to Object, not entities, so
	 * their keys and value types are not checked at compile time.
	 */
	boolean updatedanhsachKtv(List<Map<String, Object>> danhSachKiemToanVienHopLe_Insert, List<Map<String, Object>> danhSachKiemToanVienHopLe_Update, List<CTKTKiemToanVien> danhSachKiemToanVienHide);

}
