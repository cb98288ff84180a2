/*
 * Declares a Serializable contract for a certificate record. It holds serial number, subject,
 * issuer, key, root and Base64 text, validity bounds, an Integer type and status, and the owning
 * CTDCThongTinCoSo both as an id and as an object.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public interface CTDCChungThuSo extends Serializable {

	int getId();

	void setId(int id);

	String getSerialNumber();

	void setSerialNumber(String serialNumber);

	String getSubject();

	void setSubject(String subject);

	String getKeys();

	void setKeys(String keys);

	String getRootCer();

	void setRootCer(String rootCer);

	String getIssuer();

	void setIssuer(String issuer);

	/**
	 * The validity bounds use java.sql.Timestamp, while the update date uses java.util.Date.
	 */
	Timestamp getValidForm();

	void setValidForm(Timestamp validForm);

	Timestamp getValidTo();

	void setValidTo(Timestamp validTo);

	String getBase64();

	void setBase64(String base64);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	Integer getLoaiChungThuSo();

	void setLoaiChungThuSo(Integer loaiChungThuSo);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	/**
	 * The object accessors are spelled with an upper-case CTDC, while the id accessors start with
	 * a lower-case c; code must use these exact names.
	 */
	CTDCThongTinCoSo getCTDCThongTinCoSo();

	void setCTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo);

}
