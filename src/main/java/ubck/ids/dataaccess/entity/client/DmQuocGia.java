/*
 * Serializable accessor contract for a lookup row of an int id, maQuocGia and tenQuocGia strings
 * and ngayCapNhat.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmQuocGia extends Serializable {

	int getId();

	void setId(int id);

	String getMaQuocGia();

	void setMaQuocGia(String maQuocGia);

	String getTenQuocGia();

	void setTenQuocGia(String tenQuocGia);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
