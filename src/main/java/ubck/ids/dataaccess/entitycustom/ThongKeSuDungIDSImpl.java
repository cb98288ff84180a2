/*
 * Carries one row of a usage listing: company identity and registration fields, report fields such
 * as maBaoCao, tenBaoCao, loaiBaoCaoTaiChinh, dinhKy, thoiDiemGui, ngaySoLieu and ngayGui, and
 * contact details, all set and read through plain accessors. Equality and hashing depend on six of
 * these fields only, so two rows that differ just in diaChi or website count as the same when held
 * in a HashSet or used as map keys. compareTo gives a separate order by tenTiengViet, running from
 * high to low.
 */
package ubck.ids.dataaccess.entitycustom;

import ubck.ids.dataaccess.entitycustom.client.ThongKeSuDungIDS;

public class ThongKeSuDungIDSImpl implements ThongKeSuDungIDS{
	/**
	 * tenVietTat and soGiayDKKD are among the six fields that decide equality; tenTiengViet is not
	 * among them, yet it alone drives compareTo.
	 */
	private String tenVietTat;
	private String tenTiengViet;
	private String soGiayDKKD;
	private String maBaoCao; 
	/**
	 * thoiDiemGui and dinhKy are boxed Integers and may be null; equals and hashCode handle a null
	 * dinhKy, while thoiDiemGui takes no part in either.
	 */
	private Integer thoiDiemGui;
	private Integer dinhKy;
	/**
	 * Dates in this class are held as Strings, so equals compares ngaySoLieu as text: the same day
	 * written in two formats makes two objects unequal.
	 */
	private String ngaySoLieu;
	private String ngayGui;
	private String noiCapGiayDKKD;
	private String ngayCapDKKD;
	private String website;
	
	private String tenBaoCao;
	
	private String loaiBaoCaoTaiChinh;
	
	
	private String diaChi;
	private String dienThoai;
	private String fax;
	private String sanNiemYet;
	private String maChungKhoan;
	
	private String tenNguoiCBTT;
	private String sdtNguoiCBTT;
	
	private String ngayChapThuanDaiChung;
	private String ngayHuyDaiChungLan1;
	private String ngayHuyDaiChungLan2;
	private String ngayHuyDaiChungLanKhac;
	private String ngaySDIDS;
	private String emailDangNhap;
	private String tenChuyenVienQLy;
	
	
	public String getLoaiBaoCaoTaiChinh() {
		return loaiBaoCaoTaiChinh;
	}

	public void setLoaiBaoCaoTaiChinh(String loaiBaoCaoTaiChinh) {
		this.loaiBaoCaoTaiChinh = loaiBaoCaoTaiChinh;
	}

	public String getTenBaoCao() {
		return tenBaoCao;
	}

	public void setTenBaoCao(String tenBaoCao) {
		this.tenBaoCao = tenBaoCao;
	}
	
	

	public String getNoiCapGiayDKKD() {
		return noiCapGiayDKKD;
	}

	public void setNoiCapGiayDKKD(String noiCapGiayDKKD) {
		this.noiCapGiayDKKD = noiCapGiayDKKD;
	}

	public String getNgayCapDKKD() {
		return ngayCapDKKD;
	}

	public void setNgayCapDKKD(String ngayCapDKKD) {
		this.ngayCapDKKD = ngayCapDKKD;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getTenVietTat() {
		return tenVietTat;
	}

	public void setTenVietTat(String tenVietTat) {
		this.tenVietTat = tenVietTat;
	}



	public String getTenTiengViet() {
		return tenTiengViet;
	}

	public void setTenTiengViet(String tenTiengViet) {
		this.tenTiengViet = tenTiengViet;
	}

	public String getSoGiayDKKD() {
		return soGiayDKKD;
	}

	public void setSoGiayDKKD(String soGiayDKKD) {
		this.soGiayDKKD = soGiayDKKD;
	}

	public String getMaBaoCao() {
		return maBaoCao;
	}

	public void setMaBaoCao(String maBaoCao) {
		this.maBaoCao = maBaoCao;
	}

	public Integer getThoiDiemGui() {
		return thoiDiemGui;
	}

	public void setThoiDiemGui(Integer thoiDiemGui) {
		this.thoiDiemGui = thoiDiemGui;
	}
	
	public Integer getDinhKy() {
		return dinhKy;
	}

	public void setDinhKy(Integer dinhKy) {
		this.dinhKy = dinhKy;
	}
	
	
	public String getNgaySoLieu() {
		return ngaySoLieu;
	}

	public void setNgaySoLieu(String ngaySoLieu) {
		this.ngaySoLieu = ngaySoLieu;
	}

	public String getNgayGui() {
		return ngayGui;
	}

	public void setNgayGui(String ngayGui) {
		this.ngayGui = ngayGui;
	}

	/**
	 * Mixes dinhKy, loaiBaoCaoTaiChinh, maBaoCao, ngaySoLieu, soGiayDKKD and tenVietTat, in that
	 * order, with the usual multiply-by-31 scheme, where a null field adds 0. These are exactly
	 * the fields equals compares, which keeps equal objects on equal hash codes. Example: with
	 * only dinhKy = 2 set, result = 31*1 + 2 = 33, and each of the five later steps multiplies by
	 * 31 and adds 0, giving 33 * 28629151 = 944761983.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dinhKy == null) ? 0 : dinhKy.hashCode());
		result = prime * result + ((loaiBaoCaoTaiChinh == null) ? 0 : loaiBaoCaoTaiChinh.hashCode());
		result = prime * result + ((maBaoCao == null) ? 0 : maBaoCao.hashCode());
		result = prime * result + ((ngaySoLieu == null) ? 0 : ngaySoLieu.hashCode());
		result = prime * result + ((soGiayDKKD == null) ? 0 : soGiayDKKD.hashCode());
		result = prime * result + ((tenVietTat == null) ? 0 : tenVietTat.hashCode());
		return result;
	}

	/**
	 * Two objects are equal only if both have exactly this runtime class and all six key fields
	 * match, with two nulls counting as a match. Because of the getClass test, a subclass instance
	 * never equals a plain ThongKeSuDungIDSImpl. Any change to the compared fields needs the same
	 * change in hashCode, or equal objects may land in different hash buckets.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ThongKeSuDungIDSImpl other = (ThongKeSuDungIDSImpl) obj;
		// Each field follows the same null-aware pattern: a null here matches only a null in
		// other, otherwise String or Integer equals decides.
		if (dinhKy == null) {
			if (other.dinhKy != null)
				return false;
		} else if (!dinhKy.equals(other.dinhKy))
			return false;
		if (loaiBaoCaoTaiChinh == null) {
			if (other.loaiBaoCaoTaiChinh != null)
				return false;
		} else if (!loaiBaoCaoTaiChinh.equals(other.loaiBaoCaoTaiChinh))
			return false;
		if (maBaoCao == null) {
			if (other.maBaoCao != null)
				return false;
		} else if (!maBaoCao.equals(other.maBaoCao))
			return false;
		if (ngaySoLieu == null) {
			if (other.ngaySoLieu != null)
				return false;
		} else if (!ngaySoLieu.equals(other.ngaySoLieu))
			return false;
		if (soGiayDKKD == null) {
			if (other.soGiayDKKD != null)
				return false;
		} else if (!soGiayDKKD.equals(other.soGiayDKKD))
			return false;
		if (tenVietTat == null) {
			if (other.tenVietTat != null)
				return false;
		} else if (!tenVietTat.equals(other.tenVietTat))
			return false;
		return true;
	}

	public String getDiaChi() {
		return diaChi;
	}

	public void setDiaChi(String diaChi) {
		this.diaChi = diaChi;
	}

	public String getDienThoai() {
		return dienThoai;
	}

	public void setDienThoai(String dienThoai) {
		this.dienThoai = dienThoai;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getSanNiemYet() {
		return sanNiemYet;
	}

	public void setSanNiemYet(String sanNiemYet) {
		this.sanNiemYet = sanNiemYet;
	}

	public String getMaChungKhoan() {
		return maChungKhoan;
	}

	public void setMaChungKhoan(String maChungKhoan) {
		this.maChungKhoan = maChungKhoan;
	}

	public String getTenNguoiCBTT() {
		return tenNguoiCBTT;
	}

	public void setTenNguoiCBTT(String tenNguoiCBTT) {
		this.tenNguoiCBTT = tenNguoiCBTT;
	}

	public String getSdtNguoiCBTT() {
		return sdtNguoiCBTT;
	}

	public void setSdtNguoiCBTT(String sdtNguoiCBTT) {
		this.sdtNguoiCBTT = sdtNguoiCBTT;
	}

	public String getNgayChapThuanDaiChung() {
		return ngayChapThuanDaiChung;
	}

	public void setNgayChapThuanDaiChung(String ngayChapThuanDaiChung) {
		this.ngayChapThuanDaiChung = ngayChapThuanDaiChung;
	}

	public String getNgayHuyDaiChungLan1() {
		return ngayHuyDaiChungLan1;
	}

	public void setNgayHuyDaiChungLan1(String ngayHuyDaiChungLan1) {
		this.ngayHuyDaiChungLan1 = ngayHuyDaiChungLan1;
	}

	public String getNgayHuyDaiChungLan2() {
		return ngayHuyDaiChungLan2;
	}

	public void setNgayHuyDaiChungLan2(String ngayHuyDaiChungLan2) {
		this.ngayHuyDaiChungLan2 = ngayHuyDaiChungLan2;
	}

	public String getNgayHuyDaiChungLanKhac() {
		return ngayHuyDaiChungLanKhac;
	}

	public void setNgayHuyDaiChungLanKhac(String ngayHuyDaiChungLanKhac) {
		this.ngayHuyDaiChungLanKhac = ngayHuyDaiChungLanKhac;
	}

	public String getNgaySDIDS() {
		return ngaySDIDS;
	}

	public void setNgaySDIDS(String ngaySDIDS) {
		this.ngaySDIDS = ngaySDIDS;
	}

	public String getEmailDangNhap() {
		return emailDangNhap;
	}

	public void setEmailDangNhap(String emailDangNhap) {
		this.emailDangNhap = emailDangNhap;
	}

	public String getTenChuyenVienQLy() {
		return tenChuyenVienQLy;
	}

	public void setTenChuyenVienQLy(String tenChuyenVienQLy) {
		this.tenChuyenVienQLy = tenChuyenVienQLy;
	}

	/**
	 * Compares other's tenTiengViet against this one's, the reverse of the natural String order,
	 * so sorting with it puts names in descending order, for example "B" before "A". A null other,
	 * or a null tenTiengViet on either side, throws NullPointerException. This order is unrelated
	 * to equals: two rows with the same tenTiengViet compare as 0 yet can still be unequal.
	 */
	public int compareTo(ThongKeSuDungIDSImpl other)
    {
		String otherTenTiengViet = other.getTenTiengViet();
        return otherTenTiengViet.compareTo(this.tenTiengViet);
    }

	
	
}
