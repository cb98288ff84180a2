package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Serializable accessor contract with an int id, three java.sql.Timestamp members and a SysUser
 * link held both as nullable Integer sysUserId and as object; nothing requires ngayBatDau to
 * precede ngayKetThuc.
 */
public interface HtPhamViKhaiThac extends Serializable {

	int getId();

	void setId(int id);

	Timestamp getNgayBatDau();

	void setNgayBatDau(Timestamp ngayBatDau);

	Timestamp getNgayKetThuc();

	void setNgayKetThuc(Timestamp ngayKetThuc);

	Timestamp getNgayCapNhat();

	void setNgayCapNhat(Timestamp ngayCapNhat);

	Integer getSysUserId();

	void setSysUserId(Integer sysUserId);

	SysUser getSysUser();

	void setSysUser(SysUser sysUser);

}
