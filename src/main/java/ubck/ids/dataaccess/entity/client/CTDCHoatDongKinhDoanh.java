/*
 * Declares a Serializable contract pairing an Integer code with a name for a CTDCThongTinCoSo,
 * linked by an Integer id and carrying an update date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCHoatDongKinhDoanh extends Serializable {

	int getId();

	void setId(int id);

	Integer getMaNganh();

	void setMaNganh(Integer maNganh);

	String getTenNganh();

	void setTenNganh(String tenNganh);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
