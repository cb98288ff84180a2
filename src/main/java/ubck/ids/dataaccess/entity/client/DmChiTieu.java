/*
 * Serializable accessor contract for one lookup row: an int id, maChiTieu and tenChiTieu strings,
 * nullable Integer kieuDuLieu and isLap, and ngayCapNhat.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmChiTieu extends Serializable {

	int getId();

	void setId(int id);

	String getMaChiTieu();

	void setMaChiTieu(String maChiTieu);

	String getTenChiTieu();

	void setTenChiTieu(String tenChiTieu);

	Integer getKieuDuLieu();

	void setKieuDuLieu(Integer kieuDuLieu);

	/**
	 * isLap is a nullable Integer, not a boolean.
	 */
	Integer getIsLap();

	void setIsLap(Integer isLap);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
