/*
 * Declares a Serializable contract for a named branch linked to a CTDCThongTinCoSo by an Integer
 * id, with an update date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCChiNhanh extends Serializable {

	int getId();

	void setId(int id);

	String getTenChiNhanh();

	void setTenChiNhanh(String tenChiNhanh);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
