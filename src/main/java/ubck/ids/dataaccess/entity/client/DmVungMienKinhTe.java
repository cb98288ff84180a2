/*
 * Serializable accessor contract for a lookup row of an int id, maVung and tenVung strings and
 * ngayCapNhat.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmVungMienKinhTe extends Serializable {

	int getId();

	void setId(int id);

	String getMaVung();

	void setMaVung(String maVung);

	String getTenVung();

	void setTenVung(String tenVung);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
