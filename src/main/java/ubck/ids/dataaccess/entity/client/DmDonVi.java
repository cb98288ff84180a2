/*
 * Serializable accessor contract for one lookup row: an int id, the four strings maDonVi,
 * tenDonVi, maPhanCap and maPhanCapCha, and a ngayCapNhat date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmDonVi extends Serializable {

	int getId();

	void setId(int id);

	String getMaDonVi();

	void setMaDonVi(String maDonVi);

	String getTenDonVi();

	void setTenDonVi(String tenDonVi);

	String getMaPhanCap();

	void setMaPhanCap(String maPhanCap);

	String getMaPhanCapCha();

	void setMaPhanCapCha(String maPhanCapCha);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
