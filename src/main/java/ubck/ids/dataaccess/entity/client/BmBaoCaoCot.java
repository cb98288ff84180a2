/*
 * Declares a Serializable contract for one column of a template sheet. It holds a code, a name, a
 * description, an int sort position and an optional Integer key that links it to Excel reading.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BmBaoCaoCot extends Serializable {

	Integer getKeyDocExcel();

	void setKeyDocExcel(Integer keyDocExcel);

	int getId();

	void setId(int id);

	int getBmBaoCaoId();

	void setBmBaoCaoId(int bmBaoCaoId);

	int getBmSheetId();

	void setBmSheetId(int bmSheetId);

	String getMaCot();

	void setMaCot(String maCot);

	String getTenCot();

	void setTenCot(String tenCot);

	String getMoTa();

	void setMoTa(String moTa);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	/**
	 * Primitive int sort key, so an unset column sorts as 0.
	 */
	int getSapXep();

	void setSapXep(int sapXep);

	BmSheet getBmSheet();

	void setBmSheet(BmSheet bmSheet);

}
