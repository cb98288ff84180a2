/*
 * Holds a company name alongside ten independent yes/no flags, one for each report kind named by
 * its field. Every flag is a primitive boolean, so a fresh object reads false for all ten until a
 * setter changes them. Nothing links the flags to each other: setting all four quarter flags, for
 * instance, leaves bBaoCaoTcNam unchanged.
 */
package ubck.ids.dataaccess.entitycustom;

import ubck.ids.dataaccess.entitycustom.client.ThongKeTrangChuChuaGuiBC;

public class ThongKeTrangChuChuaGuiBCImpl implements ThongKeTrangChuChuaGuiBC{
	/**
	 * The only non-boolean field, and the only one that can be null.
	 */
	private String tenCongTy;
	private boolean bBaoCaoTcNam;
	private boolean bBaoCaoTcBanNien;
	private boolean bBaoCaoTcQuy1;
	private boolean bBaoCaoTcQuy2;
	private boolean bBaoCaoTcQuy3;
	private boolean bBaoCaoTcQuy4;
	private boolean bBaoCaoThuongNien;
	private boolean bBaoCaoQuanTri;
	private boolean bBaoCaoTcNamKiemToan;
	@Override
	public String getTenCongTy() {
		return tenCongTy;
	}
	@Override
	public void setTenCongTy(String tenCongTy) {
		this.tenCongTy = tenCongTy;
	}
	@Override
	public boolean isbBaoCaoTcNam() {
		return bBaoCaoTcNam;
	}
	@Override
	public void setbBaoCaoTcNam(boolean bBaoCaoTcNam) {
		this.bBaoCaoTcNam = bBaoCaoTcNam;
	}
	@Override
	public boolean isbBaoCaoTcBanNien() {
		return bBaoCaoTcBanNien;
	}
	@Override
	public void setbBaoCaoTcBanNien(boolean bBaoCaoTcBanNien) {
		this.bBaoCaoTcBanNien = bBaoCaoTcBanNien;
	}
	@Override
	public boolean isbBaoCaoTcQuy1() {
		return bBaoCaoTcQuy1;
	}
	@Override
	public void setbBaoCaoTcQuy1(boolean bBaoCaoTcQuy1) {
		this.bBaoCaoTcQuy1 = bBaoCaoTcQuy1;
	}
	@Override
	public boolean isbBaoCaoTcQuy2() {
		return bBaoCaoTcQuy2;
	}
	@Override
	public void setbBaoCaoTcQuy2(boolean bBaoCaoTcQuy2) {
		this.bBaoCaoTcQuy2 = bBaoCaoTcQuy2;
	}
	@Override
	public boolean isbBaoCaoTcQuy3() {
		return bBaoCaoTcQuy3;
	}
	@Override
	public void setbBaoCaoTcQuy3(boolean bBaoCaoTcQuy3) {
		this.bBaoCaoTcQuy3 = bBaoCaoTcQuy3;
	}
	@Override
	public boolean isbBaoCaoTcQuy4() {
		return bBaoCaoTcQuy4;
	}
	@Override
	public void setbBaoCaoTcQuy4(boolean bBaoCaoTcQuy4) {
		this.bBaoCaoTcQuy4 = bBaoCaoTcQuy4;
	}
	@Override
	public boolean isbBaoCaoThuongNien() {
		return bBaoCaoThuongNien;
	}
	@Override
	public void setbBaoCaoThuongNien(boolean bBaoCaoThuongNien) {
		this.bBaoCaoThuongNien = bBaoCaoThuongNien;
	}
	@Override
	public boolean isbBaoCaoQuanTri() {
		return bBaoCaoQuanTri;
	}
	@Override
	public void setbBaoCaoQuanTri(boolean bBaoCaoQuanTri) {
		this.bBaoCaoQuanTri = bBaoCaoQuanTri;
	}
	@Override
	public boolean isbBaoCaoTcNamKiemToan() {
		return bBaoCaoTcNamKiemToan;
	}
	@Override
	public void setbBaoCaoTcNamKiemToan(boolean bBaoCaoTcNamKiemToan) {
		this.bBaoCaoTcNamKiemToan = bBaoCaoTcNamKiemToan;
	}
}
