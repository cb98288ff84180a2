/*
 * Declares a Serializable contract for one row of a template sheet. It holds a code, a name, a
 * description, an int sort position, font style text and an optional Integer level, and links back
 * to its BmBaoCao and BmSheet.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BmBaoCaoHang extends Serializable {

	BmSheet getBmSheet();

	void setBmSheet(BmSheet bmSheet);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

	int getId();

	void setId(int id);

	int getBmBaoCaoId();

	void setBmBaoCaoId(int bmBaoCaoId);

	int getBmSheetId();

	void setBmSheetId(int bmSheetId);

	String getMaHang();

	void setMaHang(String maHang);

	String getTenHang();

	void setTenHang(String tenHang);

	String getMoTa();

	void setMoTa(String moTa);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	int getSapXep();

	void setSapXep(int sapXep);

	String getFontStyle();

	void setFontStyle(String fontStyle);

	/**
	 * Integer, so a row may have no level at all, and callers should check for null before
	 * unboxing.
	 */
	Integer getCap();

	void setCap(Integer cap);

}
