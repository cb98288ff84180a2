package ubck.ids.dataaccess.entitycustom.client;

import java.io.Serializable;

/**
 * Serializable accessor contract for one flat row with no links to other entities. Of its 27
 * members, 25 are Strings, dates included, and only thoiDiemGui and dinhKy are nullable Integers,
 * so whoever fills the row decides every text and date format.
 */
public interface ThongKeSuDungIDS extends Serializable {

	String getLoaiBaoCaoTaiChinh();

	void setLoaiBaoCaoTaiChinh(String loaiBaoCaoTaiChinh);

	String getTenBaoCao();

	void setTenBaoCao(String tenBaoCao);

	String getNoiCapGiayDKKD();

	void setNoiCapGiayDKKD(String noiCapGiayDKKD);

	/**
	 * ngayCapDKKD and the other ngay members below (ngaySoLieu, ngayGui, ngayChapThuanDaiChung,
	 * the three ngayHuy members and ngaySDIDS) are Strings, so they sort as text, not as dates.
	 */
	String getNgayCapDKKD();

	void setNgayCapDKKD(String ngayCapDKKD);

	String getWebsite();

	void setWebsite(String website);

	String getTenVietTat();

	void setTenVietTat(String tenVietTat);

	String getTenTiengViet();

	void setTenTiengViet(String tenTiengViet);

	String getSoGiayDKKD();

	void setSoGiayDKKD(String soGiayDKKD);

	String getMaBaoCao();

	void setMaBaoCao(String maBaoCao);

	/**
	 * thoiDiemGui is an Integer here, while BcBaoCaoCus declares a member of the same name as a
	 * String.
	 */
	Integer getThoiDiemGui();

	void setThoiDiemGui(Integer thoiDiemGui);

	Integer getDinhKy();

	void setDinhKy(Integer dinhKy);

	String getNgaySoLieu();

	void setNgaySoLieu(String ngaySoLieu);

	String getNgayGui();

	void setNgayGui(String ngayGui);

	String getDiaChi();

	void setDiaChi(String diaChi);

	String getDienThoai();

	void setDienThoai(String dienThoai);

	String getFax();

	void setFax(String fax);

	/**
	 * sanNiemYet is a String here, while CTDCThongTinCoSoLs holds sanNiemYet as a nullable
	 * Integer.
	 */
	String getSanNiemYet();

	void setSanNiemYet(String sanNiemYet);

	String getMaChungKhoan();

	void setMaChungKhoan(String maChungKhoan);

	String getTenNguoiCBTT();

	void setTenNguoiCBTT(String tenNguoiCBTT);

	String getSdtNguoiCBTT();

	void setSdtNguoiCBTT(String sdtNguoiCBTT);

	String getNgayChapThuanDaiChung();

	void setNgayChapThuanDaiChung(String ngayChapThuanDaiChung);

	String getNgayHuyDaiChungLan1();

	void setNgayHuyDaiChungLan1(String ngayHuyDaiChungLan1);

	String getNgayHuyDaiChungLan2();

	void setNgayHuyDaiChungLan2(String ngayHuyDaiChungLan2);

	String getNgayHuyDaiChungLanKhac();

	void setNgayHuyDaiChungLanKhac(String ngayHuyDaiChungLanKhac);

	String getNgaySDIDS();

	void setNgaySDIDS(String ngaySDIDS);

	String getEmailDangNhap();

	void setEmailDangNhap(String emailDangNhap);

	String getTenChuyenVienQLy();

	void setTenChuyenVienQLy(String tenChuyenVienQLy);

}
