/*
 * Declares a Serializable contract for a related company with a name and a website, linked to a
 * CTDCThongTinCoSo by an Integer id and carrying an update date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCCongTyLDLK extends Serializable {

	int getId();

	void setId(int id);

	String getTenCongTy();

	void setTenCongTy(String tenCongTy);

	String getWebsite();

	void setWebsite(String website);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
