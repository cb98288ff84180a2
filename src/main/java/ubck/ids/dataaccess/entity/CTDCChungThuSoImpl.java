/*
 * Maps one row of table CTDC_CHUNG_THU_SO to a JPA entity made of text columns (SERIAL_NUMBER,
 * SUBJECT, KEYS, ROOTCER, ISSUER, BASE64), a VALIDFROM/VALIDTO timestamp pair, two Integer codes
 * and an update date. The row belongs to a CTDCThongTinCoSoImpl through CTDC_THONG_TIN_CO_SO_ID,
 * which is mapped both as a writable Integer and as a read-only @ManyToOne. No method here parses,
 * compares or checks any stored value; getters and setters only copy references in and out of the
 * fields. @Cacheable(false) keeps instances out of the shared second-level cache.
 */
package ubck.ids.dataaccess.entity;

import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.CTDCChungThuSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;

@Entity(name="CTDCChungThuSo")
@Table(name="CTDC_CHUNG_THU_SO")
@Cacheable(false)
public class CTDCChungThuSoImpl implements CTDCChungThuSo
{
	private static final long serialVersionUID = 1L;

	/**
	 * Generated from CTDC_CHUNG_THU_SO_SEQ, one value per insert because allocationSize=1. It
	 * stays 0 until the entity is persisted.
	 */
	@Id
	@SequenceGenerator(name="CTDC_CHUNG_THU_SO_ID_GENERATOR", sequenceName="CTDC_CHUNG_THU_SO_SEQ" , allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="CTDC_CHUNG_THU_SO_ID_GENERATOR")
	private		int				id;
	
	@Column(name = "SERIAL_NUMBER"					, nullable = false, length = 1024)
	private		String			serialNumber;
	
	@Column(name = "SUBJECT"						, nullable = false, length = 1024)
	private		String			subject;
	
	/**
	 * KEYS and ROOTCER are declared up to 4000 characters, while the other text columns here are
	 * declared up to 1024. Longer strings are not cut by the setters, so any limit applies only
	 * when the row is written.
	 */
	@Column(name = "KEYS"							, nullable = false, length = 4000)
	private		String			keys;
	
	@Column(name = "ROOTCER"						, nullable = false, length = 4000)
	private		String			rootCer;
	
	@Column(name = "ISSUER"							, nullable = false, length = 1024)
	private		String			issuer;
	
	/**
	 * Column VALIDFROM is mapped to a field spelled validForm. Because mapping is on fields, JPQL
	 * and the getter and setter must use validForm, and validFrom will not match.
	 */
	@Column(name = "VALIDFROM"						, nullable = false)
	private		Timestamp		validForm;
	
	@Column(name = "VALIDTO"						, nullable = false)
	private		Timestamp		validTo;
	
	@Column(name = "BASE64"						, nullable = false, length = 1024)
	private		String			base64;
	
	/**
	 * Writable side of the parent link. To move this row to another CTDC_THONG_TIN_CO_SO row,
	 * change this value, not the association below.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID"		, nullable = false, length = 9)
	private		Integer			cTDCThongTinCoSoId;
	
	/**
	 * Reads the same column as cTDCThongTinCoSoId with insertable and updatable false. The field
	 * has the same name as the interface type, so inside this class the bare name CTDCThongTinCoSo
	 * means the field.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName= "ID")
	private		CTDCThongTinCoSoImpl CTDCThongTinCoSo;
	
	@Column(name = "LOAI_CHUNG_THU_SO"				, nullable = false, length = 9)
	private		Integer			loaiChungThuSo;
	
	@Column(name = "NGAY_CAP_NHAT"					, nullable = false)
	private		Date			ngayCapNhat;
	
	@Column(name = "TRANG_THAI"						, nullable = false, length = 9)
	private		Integer			trangThai;
	
	public CTDCChungThuSoImpl()
	{
		
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getKeys() {
		return keys;
	}
	public void setKeys(String keys) {
		this.keys = keys;
	}
	public String getRootCer() {
		return rootCer;
	}
	public void setRootCer(String rootCer) {
		this.rootCer = rootCer;
	}
	public String getIssuer() {
		return issuer;
	}
	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}
	public Timestamp getValidForm() {
		return validForm;
	}
	public void setValidForm(Timestamp validForm) {
		this.validForm = validForm;
	}
	public Timestamp getValidTo() {
		return validTo;
	}
	public void setValidTo(Timestamp validTo) {
		this.validTo = validTo;
	}
	public String getBase64() {
		return base64;
	}
	public void setBase64(String base64) {
		this.base64 = base64;
	}
	public Integer getcTDCThongTinCoSoId() {
		return cTDCThongTinCoSoId;
	}
	public void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId) {
		this.cTDCThongTinCoSoId = cTDCThongTinCoSoId;
	}
	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}
	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}
	public Integer getLoaiChungThuSo() {
		return loaiChungThuSo;
	}
	public void setLoaiChungThuSo(Integer loaiChungThuSo) {
		this.loaiChungThuSo = loaiChungThuSo;
	}
	public Integer getTrangThai() {
		return trangThai;
	}
	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}
	/**
	 * Returns the read-only association, which is null until JPA loads it or the setter is called.
	 */
	public CTDCThongTinCoSo getCTDCThongTinCoSo() {
		return CTDCThongTinCoSo;
	}
	/**
	 * The assignment needs no this. because the parameter starts with a lowercase c and so does
	 * not hide the field. The cast accepts only CTDCThongTinCoSoImpl or null, and the stored link
	 * still comes from cTDCThongTinCoSoId.
	 */
	public void setCTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo) {
		CTDCThongTinCoSo = (CTDCThongTinCoSoImpl) cTDCThongTinCoSo;
	}
	
}
