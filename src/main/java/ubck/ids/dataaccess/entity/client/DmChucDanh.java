/*
 * Serializable accessor contract for a lookup row of an int id, maChucDanh and tenChucDanh strings
 * and a ngayCapNhat date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmChucDanh extends Serializable {

	int getId();

	void setId(int id);

	String getMaChucDanh();

	void setMaChucDanh(String maChucDanh);

	String getTenChucDanh();

	void setTenChucDanh(String tenChucDanh);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
