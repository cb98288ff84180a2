/*
 * Maps a JPA entity of contact details whose identity is the FULLNAME column, with EMAIL,
 * DIEN_THOAI and CTDC_THONG_TIN_CO_SO_ID as String columns. That last column is stored as text but
 * exposed to callers as an Integer, converted on every read and on the Integer write.
 */
package ubck.ids.dataaccess.entitycustom;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

import ubck.ids.dataaccess.entitycustom.client.ThongTinLienHe;

@Entity
public class ThongTinLienHeImpl implements ThongTinLienHe,Serializable {
	
	

	/**
	 * FULLNAME is the primary key, so two rows with the same name resolve to one entity instance
	 * within a persistence context.
	 */
	@Id
	@Column(name = "FULLNAME")
	private String tenChuyenVien;

	@Column(name = "EMAIL")
	private String emailChuyenVien;

	@Column(name = "DIEN_THOAI")
	private String sdtVu;

	@Column(name = "CTDC_THONG_TIN_CO_SO_ID")
	private String ctdcThongTinCsId;
	
	/**
	 * JPA needs a no-argument constructor to build instances from query results.
	 */
	public ThongTinLienHeImpl(){}

	

	
	
	
	public ThongTinLienHeImpl(String tenChuyenVien, String emailChuyenVien, String sdtVu, String ctdcThongTinCsId) {
		super();
		this.tenChuyenVien = tenChuyenVien;
		this.emailChuyenVien = emailChuyenVien;
		this.sdtVu = sdtVu;
		this.ctdcThongTinCsId = ctdcThongTinCsId;
	}

	public String getTenChuyenVien() {
		return this.tenChuyenVien;
	}

	public void setTenChuyenVien(String tenChuyenVien) {
		this.tenChuyenVien = tenChuyenVien;
	}

	public String getEmailChuyenVien() {
		return this.emailChuyenVien;
	}

	public void setEmailChuyenVien(String emailChuyenVien) {
		this.emailChuyenVien = emailChuyenVien;
	}

	public String getSdtVu() {
		return this.sdtVu;
	}

	public void setSdtVu(String sdtVu) {
		this.sdtVu = sdtVu;
	}
	
	/**
	 * Parses the stored text on each call: "12" gives 12, while null or a non-numeric value such
	 * as "12a" throws NumberFormatException.
	 */
	public Integer getCtdcThongTinCsId() {
		return Integer.parseInt(this.ctdcThongTinCsId);
	}

	/**
	 * A null argument throws NullPointerException from toString; use the String overload to store
	 * null.
	 */
	public void setCtdcThongTinCsId(Integer ctdcThongTinCsId) {
		this.ctdcThongTinCsId = ctdcThongTinCsId.toString();
	}

	public void setCtdcThongTinCsId(String ctdcThongTinCsId) {
		this.ctdcThongTinCsId = ctdcThongTinCsId;
	}

}
