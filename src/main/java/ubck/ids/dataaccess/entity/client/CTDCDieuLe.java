/*
 * Declares a Serializable contract that stores one file reference as text, tied to a
 * CTDCThongTinCoSo by an Integer id, with an update date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCDieuLe extends Serializable {

	int getId();

	void setId(int id);

	String getFileDieuLe();

	void setFileDieuLe(String fileDieuLe);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
