/*
 * Serializable accessor contract for one record with an int id and a nullable Integer
 * cTDCThongTinCoSoId; its coded members are nullable Integers, while both amounts are primitive
 * longs.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCPhatHanh extends Serializable {

	int getId();

	void setId(int id);

	Integer getDotPhatHanh();

	void setDotPhatHanh(Integer dotPhatHanh);

	Integer getPhuongThuc();

	void setPhuongThuc(Integer phuongThuc);

	/**
	 * soLuongChungKhoan and tongTien are primitive long, so neither can be null and an unset
	 * amount cannot be told apart from a real value by type alone.
	 */
	long getSoLuongChungKhoan();

	void setSoLuongChungKhoan(long soLuongChungKhoan);

	long getTongTien();

	void setTongTien(long tongTien);

	Date getNgayKetThuc();

	void setNgayKetThuc(Date ngayKetThuc);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	String getPhuongAnSuDungVon();

	void setPhuongAnSuDungVon(String phuongAnSuDungVon);

	Integer getLoaiChungKhoan();

	void setLoaiChungKhoan(Integer loaiChungKhoan);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
