/*
 * Serializable accessor contract for a lookup row of an int id, maTrinhDo and tenTrinhDo strings
 * and ngayCapNhat.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmTrinhDo extends Serializable {

	int getId();

	void setId(int id);

	String getMaTrinhDo();

	void setMaTrinhDo(String maTrinhDo);

	String getTenTrinhDo();

	void setTenTrinhDo(String tenTrinhDo);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
