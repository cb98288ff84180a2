/*
 * Serializable accessor contract for a lookup row of an int id, maNganh and tenNganh strings and
 * ngayCapNhat.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmNganhNgheKinhTe extends Serializable {

	int getId();

	void setId(int id);

	String getMaNganh();

	void setMaNganh(String maNganh);

	String getTenNganh();

	void setTenNganh(String tenNganh);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
