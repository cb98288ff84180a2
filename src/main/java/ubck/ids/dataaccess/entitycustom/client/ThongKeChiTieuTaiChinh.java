package ubck.ids.dataaccess.entitycustom.client;

import java.io.Serializable;
import java.util.Date;

import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;

/**
 * Serializable accessor contract for one row holding maBaoCao, tenBaoCao and loaiBaoCaoTaiChinh
 * strings, a ngaySoLieu date, a BmBaoCaoCT object, a CTDCThongTinCoSo object and two values kept
 * as Strings.
 */
public interface ThongKeChiTieuTaiChinh extends Serializable {

	String getMaBaoCao();

	void setMaBaoCao(String maBaoCao);

	String getTenBaoCao();

	void setTenBaoCao(String tenBaoCao);

	String getLoaiBaoCaoTaiChinh();

	void setLoaiBaoCaoTaiChinh(String loaiBaoCaoTaiChinh);

	Date getNgaySoLieu();

	void setNgaySoLieu(Date ngaySoLieu);

	BmBaoCaoCT getBmBaoCaoCT();

	void setBmBaoCaoCT(BmBaoCaoCT bmBaoCaoCT);

	/**
	 * giaTriTruocKToan and giaTriSauKToan are Strings, so any number read from them must be parsed
	 * by the caller.
	 */
	String getGiaTriTruocKToan();

	void setGiaTriTruocKToan(String giaTriTruocKToan);

	String getGiaTriSauKToan();

	void setGiaTriSauKToan(String giaTriSauKToan);

	CTDCThongTinCoSo getCtdcThongTinCS();

	void setCtdcThongTinCS(CTDCThongTinCoSo ctdcThongTinCS);

}
