/*
 * Serializable accessor contract for a lookup row of an int id, maVanBan and tenVanBan strings, a
 * nullable Integer loaiVanBan and ngayCapNhat.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface DmVanBanPhapLy extends Serializable {

	int getId();

	void setId(int id);

	String getMaVanBan();

	void setMaVanBan(String maVanBan);

	String getTenVanBan();

	void setTenVanBan(String tenVanBan);

	Integer getLoaiVanBan();

	void setLoaiVanBan(Integer loaiVanBan);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
