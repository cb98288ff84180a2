/*
 * Declares a Serializable contract linking a CTDCCoDong to a DmChucDanh for a span given by two
 * dates. It keeps a current-position flag, and each link comes as an Integer id and as an object.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCCDChucVu extends Serializable {

	int getId();

	void setId(int id);

	Integer getcTDCCoDongId();

	void setcTDCCoDongId(Integer cTDCCoDongId);

	Integer getDmChucDanhId();

	void setDmChucDanhId(Integer dmChucDanhId);

	Date getNgayBoNhiem();

	void setNgayBoNhiem(Date ngayBoNhiem);

	Date getNgayMienNhiem();

	void setNgayMienNhiem(Date ngayMienNhiem);

	/**
	 * Integer, so null is possible in addition to whatever flag values are used.
	 */
	Integer getChucVuHienTai();

	void setChucVuHienTai(Integer chucVuHienTai);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	DmChucDanh getDmChucDanh();

	void setDmChucDanh(DmChucDanh dmChucDanh);

	CTDCCoDong getCtdcCoDong();

	void setCtdcCoDong(CTDCCoDong ctdcCoDong);

}
