/*
 * Serializable accessor contract for a row of an int id, ten and duongDan strings and a
 * ngayCapNhat date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmHuongDanSuDung extends Serializable {

	int getId();

	void setId(int id);

	String getTen();

	void setTen(String ten);

	String getDuongDan();

	void setDuongDan(String duongDan);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
