/*
 * Serializable accessor contract for a lookup row of an int id, maLoaiHinh and tenLoaiHinh strings
 * and a ngayCapNhat date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmLoaiHinhDonVi extends Serializable {

	int getId();

	void setId(int id);

	String getMaLoaiHinh();

	void setMaLoaiHinh(String maLoaiHinh);

	String getTenLoaiHinh();

	void setTenLoaiHinh(String tenLoaiHinh);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
