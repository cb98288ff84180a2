/*
 * Declares a Serializable contract for a data extraction over a date range for one BmBaoCao. It
 * records the compile date, the person and the period as ints, and a time label as text.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

public interface BcKhaiThac extends Serializable {

	int getId();

	void setId(int id);

	/**
	 * Primitive int, so every instance has a report id, and an unset one reads 0.
	 */
	int getBmBaoCaoId();

	void setBmBaoCaoId(int bmBaoCaoId);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

	java.util.Date getTuNgay();

	void setTuNgay(java.util.Date tuNgay);

	java.util.Date getDenNgay();

	void setDenNgay(java.util.Date denNgay);

	java.util.Date getNgayTongHop();

	void setNgayTongHop(java.util.Date ngayTongHop);

	int getNguoiTongHop();

	void setNguoiTongHop(int nguoiTongHop);

	int getKyTongHop();

	void setKyTongHop(int kyTongHop);

	String getThoiGian();

	void setThoiGian(String thoiGian);

}
