/*
 * Declares a serializable record tied to a BmBaoCao through a primitive int id, with several
 * String fields and a Date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BmSheet extends Serializable {

	int getId();

	void setId(int id);

	int getBmBaoCaoId();

	void setBmBaoCaoId(int bmBaoCaoId);

	String getMaSheet();

	void setMaSheet(String maSheet);

	String getTenSheet();

	void setTenSheet(String tenSheet);

	String getMoTa();

	void setMoTa(String moTa);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	/**
	 * sapXep is a primitive int and so always holds a number, while suDung, phienBan and
	 * kieuBaoCao are Integer and may be null.
	 */
	int getSapXep();

	void setSapXep(int sapXep);

	Integer getSuDung();

	void setSuDung(Integer suDung);

	String getTieuDeChinh();

	void setTieuDeChinh(String tieuDeChinh);

	String getTieuDePhu();

	void setTieuDePhu(String tieuDePhu);

	Integer getPhienBan();

	void setPhienBan(Integer phienBan);

	Integer getKieuBaoCao();

	void setKieuBaoCao(Integer kieuBaoCao);

}
