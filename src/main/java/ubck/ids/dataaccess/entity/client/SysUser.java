package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable accessor contract for one user: an int id, username, fullname, email and phone
 * strings, and a dateModified date. DmDonVi and CTDCThongTinCoSo links are held both as nullable
 * Integer id and as object, while htNhomNguoiDungId is kept as an id only.
 */
public interface SysUser extends Serializable {

	int getId();

	void setId(int id);

	String getUsername();

	void setUsername(String username);

	String getFullname();

	void setFullname(String fullname);

	String getEmail();

	void setEmail(String email);

	String getPhone();

	void setPhone(String phone);

	Integer getDmDonViId();

	void setDmDonViId(Integer dmDonViId);

	DmDonVi getDmDonVi();

	void setDmDonVi(DmDonVi dmDonVi);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	CTDCThongTinCoSo getcTDCThongTinCoSo();

	void setcTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo);

	Integer getHtNhomNguoiDungId();

	void setHtNhomNguoiDungId(Integer htNhomNguoiDungId);

	Date getDateModified();

	void setDateModified(Date dateModified);

}
