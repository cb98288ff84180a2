package ubck.ids.dataaccess.entitycustom.client;

import java.io.Serializable;

/**
 * Serializable accessor contract for three strings and a nullable Integer ctdcThongTinCsId.
 */
public interface ThongTinLienHe extends Serializable {

	String getTenChuyenVien();

	void setTenChuyenVien(String tenChuyenVien);

	String getEmailChuyenVien();

	void setEmailChuyenVien(String emailChuyenVien);

	String getSdtVu();

	void setSdtVu(String sdtVu);

	Integer getCtdcThongTinCsId();

	void setCtdcThongTinCsId(Integer ctdcThongTinCsId);

	/**
	 * This overload takes the id as a String, though the getter returns Integer; the conversion is
	 * left to the implementation.
	 */
	void setCtdcThongTinCsId(String ctdcThongTinCsId);

}
