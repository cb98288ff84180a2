/*
 * Serializable accessor contract for one record with an int id, a nullable trangThai code,
 * ngayQuyetDinh and ngayCapNhat dates and a ghiChu string.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCTrangThaiCongTy extends Serializable {

	/**
	 * Capital-C getCTDCThongTinCoSo returns the object, while getcTDCThongTinCoSoId below holds
	 * the id; the contract does not keep them in step.
	 */
	CTDCThongTinCoSo getCTDCThongTinCoSo();

	void setCTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo);

	int getId();

	void setId(int id);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	Date getNgayQuyetDinh();

	void setNgayQuyetDinh(Date ngayQuyetDinh);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	String getGhiChu();

	void setGhiChu(String ghiChu);

}
