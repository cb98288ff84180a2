/*
 * Serializable accessor contract for one record with an int id, hoTen and soChungChi strings,
 * ngayCap, ngayCapChapThuan and ngayHuyChapThuan dates, a nullable cTKTThongTinCoSoId, and
 * nullable Integer deleted and trangThai.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTKTKiemToanVien extends Serializable {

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

	Integer getcTKTThongTinCoSoId();

	void setcTKTThongTinCoSoId(Integer cTKTThongTinCoSoId);

	/**
	 * deleted is a nullable Integer rather than a boolean, so readers must handle null as well as
	 * its numeric values.
	 */
	Integer getDeleted();

	void setDeleted(Integer deleted);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
