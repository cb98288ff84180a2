/*
 * Declares a Serializable contract for one template entry. It places a DmChiTieu on a BmSheet of a
 * BmBaoCao, at an optional BmBaoCaoCot column and BmBaoCaoHang row. It carries formula text, a
 * default value and an optional DmCanhBao id.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BmBaoCaoCT extends Serializable {

	BmBaoCaoCot getBmBaoCaoCot();

	void setBmBaoCaoCot(BmBaoCaoCot bmBaoCaoCot);

	BmBaoCaoHang getBmBaoCaoHang();

	void setBmBaoCaoHang(BmBaoCaoHang bmBaoCaoHang);

	BmSheet getBmSheet();

	void setBmSheet(BmSheet bmSheet);

	String getTieuDeChiTieu();

	void setTieuDeChiTieu(String tieuDeChiTieu);

	int getId();

	void setId(int id);

	/**
	 * The report, sheet and indicator ids are primitive ints and always present, while the column
	 * and row ids below are Integer and may be null.
	 */
	int getBmBaoCaoId();

	void setBmBaoCaoId(int bmBaoCaoId);

	int getBmSheetId();

	void setBmSheetId(int bmSheetId);

	Integer getBmBaoCaoCotId();

	void setBmBaoCaoCotId(Integer bmBaoCaoCotId);

	Integer getBmBaoCaoHangId();

	void setBmBaoCaoHangId(Integer bmBaoCaoHangId);

	int getDmChiTieuId();

	void setDmChiTieuId(int dmChiTieuId);

	DmChiTieu getDmChiTieu();

	/**
	 * This setter accepts a plain Object while the getter returns DmChiTieu.
	 */
	void setDmChiTieu(Object dmChiTieu);

	String getCongThucTong();

	void setCongThucTong(String congThucTong);

	/**
	 * Three formula strings are kept side by side: congThucTong, congThuc and congThucText.
	 */
	String getCongThuc();

	void setCongThuc(String congThuc);

	String getCongThucText();

	void setCongThucText(String congThucText);

	String getGiaTriMacDinh();

	void setGiaTriMacDinh(String giaTriMacDinh);

	Integer getDmCanhBaoId();

	void setDmCanhBaoId(Integer dmCanhBaoId);

	String getMoTa();

	void setMoTa(String moTa);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

}
