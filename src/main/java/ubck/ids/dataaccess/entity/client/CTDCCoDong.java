/*
 * Declares a Serializable contract for a holder record of a CTDCThongTinCoSo. It holds personal
 * and contact details, Integer codes for country, level, status and type, and counts and a ratio
 * of holdings. It also keeps two external long ids and the lists of its CTDCCDChucVu and
 * CTDCCDGiayTo entries.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface CTDCCoDong extends Serializable {

	CTDCThongTinCoSo getCtdcThongTinCoSo();

	void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo);

	int getId();

	void setId(int id);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	String getHoTen();

	void setHoTen(String hoTen);

	String getSoCMND();

	void setSoCMND(String soCMND);

	Date getNgayCap();

	void setNgayCap(Date ngayCap);

	String getNoiCap();

	void setNoiCap(String noiCap);

	String getLoaiCoDong();

	void setLoaiCoDong(String loaiCoDong);

	Date getNgaySinh();

	void setNgaySinh(Date ngaySinh);

	Integer getGioiTinh();

	void setGioiTinh(Integer gioiTinh);

	/**
	 * These are Integer ids, not linked objects, so resolving them to rows is the caller's job.
	 */
	Integer getdMQuocGia();

	void setdMQuocGia(Integer dMQuocGia);

	String getDienThoai();

	void setDienThoai(String dienThoai);

	String getFax();

	void setFax(String fax);

	String getDiaChi();

	void setDiaChi(String diaChi);

	Integer getdMTrinhDoId();

	void setdMTrinhDoId(Integer dMTrinhDoId);

	Integer getTinhTrang();

	void setTinhTrang(Integer tinhTrang);

	Integer getLoaiHinh();

	void setLoaiHinh(Integer loaiHinh);

	/**
	 * Counts held here are primitive long and default to 0, while the ratio in gettLNamGiu is a
	 * Double that may be null.
	 */
	long getsLNamGiu();

	void setsLNamGiu(long sLNamGiu);

	Double gettLNamGiu();

	void settLNamGiu(Double tLNamGiu);

	long getsLDuocGiaoDich();

	void setsLDuocGiaoDich(long sLDuocGiaoDich);

	Date getNgayCapNhat();

	String getAnhDaiDien();

	void setAnhDaiDien(String anhDaiDien);

	/**
	 * These two ids are primitive long, unlike the Integer ids above, so a missing value reads as
	 * 0.
	 */
	long getId_PComManager();

	void setId_PComManager(long id_PComManager);

	long getId_PComShareHolder();

	void setId_PComShareHolder(long id_PComShareHolder);

	void setNgayCapNhat(Date ngayCapNhat);

	String getNhomCoDong();

	void setNhomCoDong(String nhomCoDong);

	/**
	 * Child lists are set whole; the interface fixes no rule on null versus empty.
	 */
	List<CTDCCDChucVu> getLstCTDCCDChucVu();

	void setLstCTDCCDChucVu(List<CTDCCDChucVu> lstCTDCCDChucVu);

	List<CTDCCDGiayTo> getLstCTDCCDGiayTo();

	void setLstCTDCCDGiayTo(List<CTDCCDGiayTo> lstCTDCCDGiayTo);

}
