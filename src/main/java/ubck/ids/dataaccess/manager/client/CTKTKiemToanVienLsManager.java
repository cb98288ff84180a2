/*
 * Remote EJB contract for CTKTKiemToanVienLs records: a paged search that returns a
 * PagingContainer, a plain list search, lookup by id, insert and update that report success as a
 * boolean, removal that returns an int, and an existence check by hoTen and soChungChi that also
 * takes a record id.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTKTKiemToanVienLsManager {

	PagingContainer search(String hoTen, String soChungChi, Integer cTKTThongTinCoSoLsId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTKTKiemToanVienLs getById(int cTKTKiemToanVienLsId);

	boolean insert(CTKTKiemToanVienLs cTKTKiemToanVienLs);

	boolean update(CTKTKiemToanVienLs cTKTKiemToanVienLs);

	int removeCTKTKiemToanVienLs(int cTKTKiemToanVienLsId);

	boolean exist(String hoTen, String soChungChi, int cTKTKiemToanVienLsId);

	List<CTKTKiemToanVienLs> kiemToanVienLsSearchList(String hoTen, String soChungChi, Integer cTKTThongTinCoSoId);

}
