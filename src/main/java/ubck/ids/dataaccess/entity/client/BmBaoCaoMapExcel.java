/*
 * Declares a Serializable contract that ties one BmBaoCaoCT entry, by object and by int id, to an
 * int row and column position on a sheet, with an update date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BmBaoCaoMapExcel extends Serializable {

	BmBaoCaoCT getBmBaoCaoCt();

	void setBmBaoCaoCt(BmBaoCaoCT bmBaoCaoCt);

	int getId();

	void setId(int id);

	int getBmBaoCaoCtId();

	void setBmBaoCaoCtId(int bmBaoCaoCtId);

	int getHang();

	void setHang(int hang);

	int getCot();

	void setCot(int cot);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	int getBmSheetId();

	void setBmSheetId(int bmSheetId);

}
