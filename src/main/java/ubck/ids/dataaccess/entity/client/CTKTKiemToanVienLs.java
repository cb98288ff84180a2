/*
 * Serializable accessor contract that repeats CTKTKiemToanVien's hoTen, soChungChi, date and
 * trangThai members without deleted, and adds three primitive int ids: cTKTThongTinCoSoId,
 * cTKTThongTinCoSoLsId and cTKTKiemToanVienId.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTKTKiemToanVienLs extends Serializable {

	int getId();

	void setId(int id);

	String getHoTen();

	void setHoTen(String hoTen);

	String getSoChungChi();

	void setSoChungChi(String soChungChi);

	Date getNgayCap();

	void setNgayCap(Date ngayCap);

	Date getNgayCapChapThuan();

	void setNgayCapChapThuan(Date ngayCapChapThuan);

	Date getNgayHuyChapThuan();

	void setNgayHuyChapThuan(Date ngayHuyChapThuan);

	/**
	 * Unlike the nullable Integer cTKTThongTinCoSoId in CTKTKiemToanVien, these ids are primitive
	 * int and cannot be null.
	 */
	int getcTKTThongTinCoSoId();

	void setcTKTThongTinCoSoId(int cTKTThongTinCoSoId);

	int getcTKTThongTinCoSoLsId();

	void setcTKTThongTinCoSoLsId(int cTKTThongTinCoSoLsId);

	int getcTKTKiemToanVienId();

	void setcTKTKiemToanVienId(int cTKTKiemToanVienId);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
