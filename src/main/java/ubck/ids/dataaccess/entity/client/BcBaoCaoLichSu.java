/*
 * Declares a Serializable contract for a history record of a report. It repeats the report's
 * links, status, audit fields and dates, and adds sender contact details, a resend reason, a
 * warning text and a version number. The report itself is reachable both by id and as a BcBaoCao
 * object.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BcBaoCaoLichSu extends Serializable {

	/**
	 * Two report ids are kept, idBcBaoCaoOld and bcBaoCaoId, and both are Integer and may be null;
	 * getBcBaoCaoObj gives the object form.
	 */
	Integer getIdBcBaoCaoOld();

	void setIdBcBaoCaoOld(Integer idBcBaoCaoOld);

	BcBaoCao getBcBaoCaoObj();

	void setBcBaoCaoObj(BcBaoCao bcBaoCaoObj);

	int getId();

	void setId(int id);

	Integer getBcBaoCaoId();

	void setBcBaoCaoId(Integer bcBaoCaoId);

	Integer getBmBaoCaoId();

	void setBmBaoCaoId(Integer bmBaoCaoId);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

	Integer getCtdcThongTinCoSoId();

	void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId);

	CTDCThongTinCoSo getCtdcThongTinCoSo();

	void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo);

	String getSoCongVan();

	void setSoCongVan(String soCongVan);

	/**
	 * The fully qualified java.util.Date used from here on is the same type as the imported Date.
	 */
	java.util.Date getNgayCongVan();

	void setNgayCongVan(java.util.Date ngayCongVan);

	int getTrangThai();

	void setTrangThai(int trangThai);

	Integer getBmBaoCaoDinhKyId();

	void setBmBaoCaoDinhKyId(Integer bmBaoCaoDinhKyId);

	BmBaoCaoDinhKy getBmBaoCaoDinhKy();

	void setBmBaoCaoDinhKy(BmBaoCaoDinhKy bmBaoCaoDinhKy);

	/**
	 * Held as a String, while thoiGianGui below is a Date, so the two are not interchangeable.
	 */
	String getThoiDiemGui();

	void setThoiDiemGui(String thoiDiemGui);

	java.util.Date getNgaySoLieu();

	void setNgaySoLieu(java.util.Date ngaySoLieu);

	java.util.Date getNgayBanHanh();

	void setNgayBanHanh(java.util.Date ngayBanHanh);

	String getTrichYeu();

	void setTrichYeu(String trichYeu);

	String getFileToanVan();

	void setFileToanVan(String fileToanVan);

	Integer getTrangThaiKiemToan();

	void setTrangThaiKiemToan(Integer trangThaiKiemToan);

	Integer getCtktThongTinCoSoId();

	void setCtktThongTinCoSoId(Integer ctktThongTinCoSoId);

	/**
	 * Returns a String, unlike the Integer ids around it, so comparing it with numeric ids needs a
	 * conversion.
	 */
	String getCtktKiemToanVienId();

	void setCtktKiemToanVienId(String ctktKiemToanVienId);

	Integer getyKienKiemToan();

	void setyKienKiemToan(Integer yKienKiemToan);

	Integer getSysUserId();

	void setSysUserId(Integer sysUserId);

	java.util.Date getThoiGianGui();

	void setThoiGianGui(java.util.Date thoiGianGui);

	String getTenNguoiGui();

	void setTenNguoiGui(String tenNguoiGui);

	String getDienThoai();

	void setDienThoai(String dienThoai);

	String getEmail();

	void setEmail(String email);

	String getLyDoGuiLai();

	void setLyDoGuiLai(String lyDoGuiLai);

	/**
	 * A primitive int, so an unset value reads 0 and cannot be null.
	 */
	int getSendMail();

	void setSendMail(int sendMail);

	Integer getLoaiBaoCaoTaiChinh();

	void setLoaiBaoCaoTaiChinh(Integer loaiBaoCaoTaiChinh);

	java.util.Date getNgayChuyenVienGuiBaoCao();

	void setNgayChuyenVienGuiBaoCao(java.util.Date ngayChuyenVienGuiBaoCao);

	String getWarning();

	void setWarning(String warning);

	/**
	 * Integer, so a record may carry no version at all.
	 */
	Integer getVersion();

	void setVersion(Integer version);

}
