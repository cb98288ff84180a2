/*
 * Bundles the values of one financial indicator: the BmBaoCaoCT and CTDCThongTinCoSo objects it
 * belongs to, ngaySoLieu, maBaoCao, tenBaoCao, loaiBaoCaoTaiChinh, and the giaTriTruocKToan and
 * giaTriSauKToan figures. It is filled either all at once through the eight-argument constructor
 * or field by field through setters after the no-argument constructor. It is marked Serializable,
 * so instances can be written out with Java serialization as long as the referenced objects can be
 * too.
 */
package ubck.ids.dataaccess.entitycustom;

import java.io.Serializable;
import java.util.Date;

import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entitycustom.client.ThongKeChiTieuTaiChinh;

public class ThongKeChiTieuTaiChinhImpl implements ThongKeChiTieuTaiChinh,Serializable {
	/**
	 * Fields have package access, so any class in ubck.ids.dataaccess.entitycustom can read and
	 * write them without going through the accessors.
	 */
	BmBaoCaoCT bmBaoCaoCT;
	Date ngaySoLieu;
	String maBaoCao;
	String tenBaoCao;
	String loaiBaoCaoTaiChinh;
	/**
	 * Both figures are kept as Strings, so any number formatting or parsing happens outside this
	 * class.
	 */
	String giaTriTruocKToan;
	String giaTriSauKToan;
	CTDCThongTinCoSo ctdcThongTinCS;
	
	/**
	 * Lets callers build the object through setters; every field stays null until it is set.
	 */
	public ThongKeChiTieuTaiChinhImpl() {
		
	}
	
	/**
	 * Argument order matters: maBaoCao and tenBaoCao, and giaTriTruocKToan and giaTriSauKToan, are
	 * same-typed pairs, so swapping either pair still compiles but stores the values in each
	 * other's fields. The last argument is stored in the field ctdcThongTinCS.
	 */
	public ThongKeChiTieuTaiChinhImpl(BmBaoCaoCT bmBaoCaoCT, Date ngaySoLieu, String maBaoCao, String tenBaoCao,
			String loaiBaoCaoTaiChinh, String giaTriTruocKToan, String giaTriSauKToan,CTDCThongTinCoSo ctdcThongTinCoSo) {
		super();
		this.bmBaoCaoCT = bmBaoCaoCT;
		this.ngaySoLieu = ngaySoLieu;
		this.maBaoCao = maBaoCao;
		this.tenBaoCao = tenBaoCao;
		this.loaiBaoCaoTaiChinh = loaiBaoCaoTaiChinh;
		this.giaTriTruocKToan = giaTriTruocKToan;
		this.giaTriSauKToan = giaTriSauKToan;
		this.ctdcThongTinCS = ctdcThongTinCoSo;
	}
	public String getMaBaoCao() {
		return maBaoCao;
	}

	public void setMaBaoCao(String maBaoCao) {
		this.maBaoCao = maBaoCao;
	}

	public String getTenBaoCao() {
		return tenBaoCao;
	}

	public void setTenBaoCao(String tenBaoCao) {
		this.tenBaoCao = tenBaoCao;
	}

	public String getLoaiBaoCaoTaiChinh() {
		return loaiBaoCaoTaiChinh;
	}

	public void setLoaiBaoCaoTaiChinh(String loaiBaoCaoTaiChinh) {
		this.loaiBaoCaoTaiChinh = loaiBaoCaoTaiChinh;
	}

	public Date getNgaySoLieu() {
		return ngaySoLieu;
	}

	public void setNgaySoLieu(Date ngaySoLieu) {
		this.ngaySoLieu = ngaySoLieu;
	}

	public BmBaoCaoCT getBmBaoCaoCT() {
		return bmBaoCaoCT;
	}

	public void setBmBaoCaoCT(BmBaoCaoCT bmBaoCaoCT) {
		this.bmBaoCaoCT = bmBaoCaoCT;
	}

	public String getGiaTriTruocKToan() {
		return giaTriTruocKToan;
	}

	public void setGiaTriTruocKToan(String giaTriTruocKToan) {
		this.giaTriTruocKToan = giaTriTruocKToan;
	}

	public String getGiaTriSauKToan() {
		return giaTriSauKToan;
	}

	public void setGiaTriSauKToan(String giaTriSauKToan) {
		this.giaTriSauKToan = giaTriSauKToan;
	}

	public CTDCThongTinCoSo getCtdcThongTinCS() {
		return ctdcThongTinCS;
	}

	public void setCtdcThongTinCS(CTDCThongTinCoSo ctdcThongTinCS) {
		this.ctdcThongTinCS = ctdcThongTinCS;
	}
}
