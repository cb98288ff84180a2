/*
 * Declares a Serializable contract for one document of a CTDCCoDong. It holds Integer type and
 * kind codes, the number, issue date and place as text and dates, and an update date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCCDGiayTo extends Serializable {

	int getId();

	void setId(int id);

	Integer getcTDCCoDongId();

	void setcTDCCoDongId(Integer cTDCCoDongId);

	Integer getLoaiGiayTo();

	void setLoaiGiayTo(Integer loaiGiayTo);

	String getSoGiayTo();

	void setSoGiayTo(String soGiayTo);

	Date getNgayCap();

	void setNgayCap(Date ngayCap);

	String getNoiCap();

	void setNoiCap(String noiCap);

	Integer getKieu();

	void setKieu(Integer kieu);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
