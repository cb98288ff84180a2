/*
 * Declares a Serializable contract for a representative's name and phone, tied to a
 * CTDCThongTinCoSo through an Integer id and carrying an update date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCDaiDienPhapLuat extends Serializable {

	int getId();

	void setId(int id);

	String getHoTen();

	void setHoTen(String hoTen);

	String getDienThoai();

	void setDienThoai(String dienThoai);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
