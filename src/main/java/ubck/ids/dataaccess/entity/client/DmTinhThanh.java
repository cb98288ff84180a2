/*
 * Serializable accessor contract for a lookup row of an int id, maTinhThanh and tenTinhThanh
 * strings and a ngayCapNhat date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmTinhThanh extends Serializable {

	int getId();

	void setId(int id);

	String getMaTinhThanh();

	void setMaTinhThanh(String maTinhThanh);

	String getTenTinhThanh();

	void setTenTinhThanh(String tenTinhThanh);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
