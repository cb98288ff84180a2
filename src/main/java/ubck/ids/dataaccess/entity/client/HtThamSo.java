package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable accessor contract for one row: nullable Integer id, stt, trangThai and kieuDuLieu;
 * maThamSo, giaTri and moTa strings; and ngayCapNhat. giaTri is always held as a String.
 */
public interface HtThamSo extends Serializable {

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	String getMaThamSo();

	void setMaThamSo(String maThamSo);

	String getGiaTri();

	void setGiaTri(String giaTri);

	Integer getStt();

	void setStt(Integer stt);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	Integer getKieuDuLieu();

	void setKieuDuLieu(Integer kieuDuLieu);

	String getMoTa();

	void setMoTa(String moTa);

	Integer getId();

	void setId(Integer id);

}
