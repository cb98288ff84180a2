/*
 * Serializable accessor contract for a wide record that holds its own cTDCThongTinCoSoId and also
 * returns a CTDCThongTinCoSo object through getcTDCThongTinCoSo. Several lookups appear twice,
 * once as a nullable Integer id and once as a resolved object such as DmTinhThanh,
 * DmNganhNgheKinhTe, DmChucDanh or DmQuocGia, and nothing in the contract keeps the two in step.
 * Counts and capital amounts are primitive long, codes and states are nullable Integer, and most
 * dates are java.util.Date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCThongTinCoSoLs extends Serializable {

	int getId();

	void setId(int id);

	String getMaCongTy();

	void setMaCongTy(String maCongTy);

	String getTenVietTat();

	void setTenVietTat(String tenVietTat);

	String getTenDayDu();

	void setTenDayDu(String tenDayDu);

	String getTenGiaoDich();

	void setTenGiaoDich(String tenGiaoDich);

	String getTenTiengAnh();

	void setTenTiengAnh(String tenTiengAnh);

	String getDiaChi();

	void setDiaChi(String diaChi);

	/**
	 * Integer id held alongside the DmTinhThanh returned by getDmTinhThanh; by this contract,
	 * setting one does not change the other.
	 */
	Integer getDmTinhThanhId();

	void setDmTinhThanhId(Integer dmTinhThanhId);

	String getDienThoai();

	void setDienThoai(String dienThoai);

	String getFax();

	void setFax(String fax);

	String getSoGpkd();

	void setSoGpkd(String soGpkd);

	Date getNgayCap();

	void setNgayCap(Date ngayCap);

	/**
	 * noiCap is free text, while getDmNoiCap below returns a DmTinhThanh with no matching id
	 * accessor, so the same member exists both as a String and as a lookup object.
	 */
	String getNoiCap();

	void setNoiCap(String noiCap);

	DmTinhThanh getDmNoiCap();

	void setDmNoiCap(DmTinhThanh dmNoiCap);

	/**
	 * vonDieuLeDk and vonDieuLeThucGop are primitive long, so absence cannot be expressed and an
	 * unset value reads as whatever the implementation starts it at.
	 */
	long getVonDieuLeDk();

	void setVonDieuLeDk(long vonDieuLeDk);

	long getVonDieuLeThucGop();

	void setVonDieuLeThucGop(long vonDieuLeThucGop);

	String getWebsite();

	void setWebsite(String website);

	Integer getDmNganhNgheKtId();

	void setDmNganhNgheKtId(Integer dmNganhNgheKtId);

	String getSanPhamDichVu();

	void setSanPhamDichVu(String sanPhamDichVu);

	String getMaCkTrongNuoc();

	void setMaCkTrongNuoc(String maCkTrongNuoc);

	String getMaCkQuocTe();

	void setMaCkQuocTe(String maCkQuocTe);

	Integer getSanNiemYet();

	void setSanNiemYet(Integer sanNiemYet);

	Date getNgayChapThuan();

	void setNgayChapThuan(Date ngayChapThuan);

	String getSoQuyetDinhNiemYet();

	void setSoQuyetDinhNiemYet(String soQuyetDinhNiemYet);

	/**
	 * This count and slCoPhieuNhaNuoc, slCoPhieuDangNiemYet, slCoPhieuQuy, slCoPhieuDKGD,
	 * dkgdSlCoPhieuNhaNuoc and ttcSlCPNhaNuocNamGiu further down are all primitive long and cannot
	 * be null.
	 */
	long getSlCoPhieuNy();

	void setSlCoPhieuNy(long slCoPhieuNy);

	long getSlCoPhieuNhaNuoc();

	void setSlCoPhieuNhaNuoc(long slCoPhieuNhaNuoc);

	Date getNgayChapThuanGiaoDich();

	void setNgayChapThuanGiaoDich(Date ngayChapThuanGiaoDich);

	String getTenCoDongNn();

	void setTenCoDongNn(String tenCoDongNn);

	/**
	 * The cbtt-prefixed members form one group; its chuc danh and quoc tich exist here as nullable
	 * Integer ids and also as DmChucDanh and DmQuocGia objects through getCbttDmChucDanh and
	 * getCbttDmQuocTich.
	 */
	String getCbttHoTen();

	void setCbttHoTen(String cbttHoTen);

	Date getCbttNgaySinh();

	void setCbttNgaySinh(Date cbttNgaySinh);

	String getCbttDienThoai();

	void setCbttDienThoai(String cbttDienThoai);

	Integer getCbttGioiTinh();

	void setCbttGioiTinh(Integer cbttGioiTinh);

	String getCbttCmnd();

	void setCbttCmnd(String cbttCmnd);

	Date getCbttNgayCap();

	void setCbttNgayCap(Date cbttNgayCap);

	String getCbttNoiCap();

	void setCbttNoiCap(String cbttNoiCap);

	String getCbttEmail();

	void setCbttEmail(String cbttEmail);

	Integer getCbttDmChucDanhId();

	void setCbttDmChucDanhId(Integer cbttDmChucDanhId);

	Integer getCbttDmQuocTichId();

	void setCbttDmQuocTichId(Integer cbttDmQuocTichId);

	String getFileDieuLe();

	void setFileDieuLe(String fileDieuLe);

	Date getNgayCongBoDieuLe();

	void setNgayCongBoDieuLe(Date ngayCongBoDieuLe);

	Date getNgayBatDau();

	void setNgayBatDau(Date ngayBatDau);

	Date getNgayKetThuc();

	void setNgayKetThuc(Date ngayKetThuc);

	/**
	 * namTaiChinhKetThuc is a String, not a Date, so its format is fixed by whatever writes it
	 * rather than by the type.
	 */
	String getNamTaiChinhKetThuc();

	void setNamTaiChinhKetThuc(String namTaiChinhKetThuc);

	Integer getTrangThaiDangKy();

	void setTrangThaiDangKy(Integer trangThaiDangKy);

	Integer getTrangThaiCongTy();

	void setTrangThaiCongTy(Integer trangThaiCongTy);

	String getLyDoCapNhat();

	void setLyDoCapNhat(String lyDoCapNhat);

	/**
	 * tyLeSoHuu is a nullable Double, unlike the long counts above.
	 */
	Double getTyLeSoHuu();

	void setTyLeSoHuu(Double tyLeSoHuu);

	/**
	 * sysUserId and sysUserQlId are bare nullable Integer ids; no SysUser object accessor is
	 * declared for either.
	 */
	Integer getSysUserId();

	void setSysUserId(Integer sysUserId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	long getSlCoPhieuDangNiemYet();

	void setSlCoPhieuDangNiemYet(long slCoPhieuDangNiemYet);

	long getSlCoPhieuQuy();

	void setSlCoPhieuQuy(long slCoPhieuQuy);

	Integer getTrangThaiQuyMoLon();

	void setTrangThaiQuyMoLon(Integer trangThaiQuyMoLon);

	Integer getSysUserQlId();

	void setSysUserQlId(Integer sysUserQlId);

	String getSoMayLe();

	void setSoMayLe(String soMayLe);

	/**
	 * The cTDCThongTinCoSoMeId id pairs with the cTDCThongTinCoSoMeName string further down rather
	 * than with an object.
	 */
	Integer getcTDCThongTinCoSoMeId();

	void setcTDCThongTinCoSoMeId(Integer cTDCThongTinCoSoMeId);

	/**
	 * Own cTDCThongTinCoSoId, held in addition to the object from getcTDCThongTinCoSo; under
	 * JavaBeans naming, the property name is cTDCThongTinCoSoId exactly as spelled.
	 */
	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Integer getNhomBaoCaoCongTy();

	void setNhomBaoCaoCongTy(Integer nhomBaoCaoCongTy);

	Integer getMoHinhCongTy();

	void setMoHinhCongTy(Integer moHinhCongTy);

	DmTinhThanh getDmTinhThanh();

	void setDmTinhThanh(DmTinhThanh dmTinhThanh);

	DmNganhNgheKinhTe getDmNganhNgheKt();

	void setDmNganhNgheKt(DmNganhNgheKinhTe dmNganhNgheKt);

	/**
	 * getDmChucDanh, getDmLoaiHinhDonVi and getDmQuocGia return objects with no matching id
	 * accessor, and getDmChucDanh and getCbttDmChucDanh are two separate members of the same type.
	 */
	DmChucDanh getDmChucDanh();

	void setDmChucDanh(DmChucDanh dmChucDanh);

	DmLoaiHinhDonVi getDmLoaiHinhDonVi();

	void setDmLoaiHinhDonVi(DmLoaiHinhDonVi dmLoaiHinhDonVi);

	DmQuocGia getDmQuocGia();

	void setDmQuocGia(DmQuocGia dmQuocGia);

	Date getNgayTao();

	void setNgayTao(Date ngayTao);

	String getcTDCThongTinCoSoMeName();

	void setcTDCThongTinCoSoMeName(String cTDCThongTinCoSoMeName);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	Date getNgayQuyetDinhDKGD();

	void setNgayQuyetDinhDKGD(Date ngayQuyetDinhDKGD);

	String getSoQuyetDinhGD();

	void setSoQuyetDinhGD(String soQuyetDinhGD);

	long getSlCoPhieuDKGD();

	void setSlCoPhieuDKGD(long slCoPhieuDKGD);

	long getDkgdSlCoPhieuNhaNuoc();

	void setDkgdSlCoPhieuNhaNuoc(long dkgdSlCoPhieuNhaNuoc);

	Date getDkgdNgayGdDauTien();

	void setDkgdNgayGdDauTien(Date dkgdNgayGdDauTien);

	String getDkgdTenCoDongNn();

	void setDkgdTenCoDongNn(String dkgdTenCoDongNn);

	String getLyDoTuChoi();

	void setLyDoTuChoi(String lyDoTuChoi);

	Date getNgayTroThanhCtyMe();

	void setNgayTroThanhCtyMe(Date ngayTroThanhCtyMe);

	Date getNgayCapGPKDSauCoPhanHoa();

	void setNgayCapGPKDSauCoPhanHoa(Date ngayCapGPKDSauCoPhanHoa);

	Integer getTienThanLaDNNN();

	void setTienThanLaDNNN(Integer tienThanLaDNNN);

	DmChucDanh getCbttDmChucDanh();

	void setCbttDmChucDanh(DmChucDanh cbttDmChucDanh);

	DmQuocGia getCbttDmQuocTich();

	void setCbttDmQuocTich(DmQuocGia cbttDmQuocTich);

	String getLoaiBaoCaoTaiChinh();

	void setLoaiBaoCaoTaiChinh(String loaiBaoCaoTaiChinh);

	/**
	 * The underscore stays in the bean property name thongTinNiemYetBanDau_SanNY, so any mapping
	 * or expression that refers to it by name must include it.
	 */
	Integer getThongTinNiemYetBanDau_SanNY();

	void setThongTinNiemYetBanDau_SanNY(Integer thongTinNiemYetBanDau_SanNY);

	Date getNgayQuyetDinhHuyDKGD();

	void setNgayQuyetDinhHuyDKGD(Date ngayQuyetDinhHuyDKGD);

	Integer getHuyDKGDSanNiemYet();

	void setHuyDKGDSanNiemYet(Integer huyDKGDSanNiemYet);

	Date getNgayQuyetDinhHuyNY();

	void setNgayQuyetDinhHuyNY(Date ngayQuyetDinhHuyNY);

	Integer getHuyNYSanNiemYet();

	void setHuyNYSanNiemYet(Integer huyNYSanNiemYet);

	CTDCThongTinCoSo getcTDCThongTinCoSo();

	void setcTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo);

	long getTtcSlCPNhaNuocNamGiu();

	void setTtcSlCPNhaNuocNamGiu(long ttcSlCPNhaNuocNamGiu);

	/**
	 * truongThongTinThayDoi is a single String with no structure imposed by the type.
	 */
	String getTruongThongTinThayDoi();

	void setTruongThongTinThayDoi(String truongThongTinThayDoi);

}
