/*
 * Serializable accessor contract for one record of strings, two primitive long values and a
 * nullable trangThai, which also carries two child lists, of CTKTKiemToanVien and of
 * CTKTNamChapThuan. Both child types hold a cTKTThongTinCoSoId of their own, so the lists and
 * those ids describe the same link from two sides.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface CTKTThongTinCoSo extends Serializable {

	int getId();

	void setId(int id);

	String getTenVietTat();

	void setTenVietTat(String tenVietTat);

	String getTenTiengViet();

	void setTenTiengViet(String tenTiengViet);

	String getTenTiengAnh();

	void setTenTiengAnh(String tenTiengAnh);

	String getDiaChi();

	void setDiaChi(String diaChi);

	String getDienThoai();

	void setDienThoai(String dienThoai);

	String getFax();

	void setFax(String fax);

	String getEmail();

	void setEmail(String email);

	String getWebsite();

	void setWebsite(String website);

	long getVonDieuLe();

	void setVonDieuLe(long vonDieuLe);

	String getGiayDKKD();

	void setGiayDKKD(String giayDKKD);

	String getQuyetDinhChapThuan();

	void setQuyetDinhChapThuan(String quyetDinhChapThuan);

	/**
	 * soLuongKtv is stored as its own long; this contract does not derive it from the size of
	 * lstCTKTKiemToanVien.
	 */
	long getSoLuongKtv();

	void setSoLuongKtv(long soLuongKtv);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	List<CTKTKiemToanVien> getLstCTKTKiemToanVien();

	void setLstCTKTKiemToanVien(List<CTKTKiemToanVien> lstCTKTKiemToanVien);

	List<CTKTNamChapThuan> getLstCTKTNamChapThuan();

	void setLstCTKTNamChapThuan(List<CTKTNamChapThuan> lstCTKTNamChapThuan);

}
