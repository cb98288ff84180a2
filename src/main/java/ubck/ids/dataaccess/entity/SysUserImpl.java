/*
 * Maps rows of SYS_USER to a JPA entity with a generated id, a required username, optional contact
 * fields, three optional foreign-key ids and a modification date. Two of the keys, DM_DON_VI_ID
 * and CTDC_THONG_TIN_CO_SO_ID, are each mapped twice: once as a writable Integer and once as a
 * read-only many-to-one object on the same column. The Integer is the value that gets saved, and
 * the object is only loaded from it. The third key, HT_NHOM_NGUOI_DUNG_ID, is a plain number with
 * no object behind it.
 */
package ubck.ids.dataaccess.entity;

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

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.DmDonVi;
import ubck.ids.dataaccess.entity.client.SysUser;

@Entity(name = "SysUser")
@Table(name = "SYS_USER")
@Cacheable(false)
public class SysUserImpl implements SysUser {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "SYS_USER_ID_GENERATOR", sequenceName = "SYS_USER_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SYS_USER_ID_GENERATOR")
	private int id;

	/**
	 * This is the only required text column, up to 100 characters; the other contact fields may be
	 * null.
	 */
	@Column(name = "USERNAME", length = 100, nullable = false)
	private String username;

	@Column(name = "FULLNAME", length = 250, nullable = true)
	private String fullname;

	@Column(name = "EMAIL", length = 250, nullable = true)
	private String email;

	@Column(name = "PHONE", length = 50, nullable = true)
	private String phone;

	/**
	 * This is the writable side of DM_DON_VI_ID, so setting it is how the link is changed; the
	 * dmDonVi object stays as it was loaded until the user is read again.
	 */
	@Column(name = "DM_DON_VI_ID", precision = 9, scale = 0, nullable = true)
	private Integer dmDonViId;

	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "DM_DON_VI_ID", referencedColumnName = "ID")
	private DmDonViImpl dmDonVi;

	/**
	 * Writable side of CTDC_THONG_TIN_CO_SO_ID; the paired object below is not updated from it
	 * until the entity is read again.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", precision = 9, scale = 0, nullable = true)
	private Integer cTDCThongTinCoSoId;

	/**
	 * Read-only and eagerly fetched like dmDonVi; changing only this object leaves the stored key
	 * unchanged.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName = "ID")
	private CTDCThongTinCoSoImpl cTDCThongTinCoSo;

	/**
	 * Only the number is mapped for this key, so no related row is loaded.
	 */
	@Column(name = "HT_NHOM_NGUOI_DUNG_ID", precision = 9, scale = 0, nullable = true)
	private Integer htNhomNguoiDungId;

	@Column(name = "DATE_MODIFIED", nullable = true)
	private Date dateModified;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getDmDonViId() {
		return dmDonViId;
	}

	public void setDmDonViId(Integer dmDonViId) {
		this.dmDonViId = dmDonViId;
	}

	public DmDonViImpl getDmDonVi() {
		return dmDonVi;
	}

	/**
	 * The parameter is cast to DmDonViImpl, so any other DmDonVi implementation throws
	 * ClassCastException and null passes through; the change stays in memory and is not persisted.
	 */
	public void setDmDonVi(DmDonVi dmDonVi) {
		this.dmDonVi = (DmDonViImpl) dmDonVi;
	}

	public Integer getcTDCThongTinCoSoId() {
		return cTDCThongTinCoSoId;
	}

	public void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId) {
		this.cTDCThongTinCoSoId = cTDCThongTinCoSoId;
	}

	public CTDCThongTinCoSoImpl getcTDCThongTinCoSo() {
		return cTDCThongTinCoSo;
	}

	/**
	 * The same cast rule applies: only CTDCThongTinCoSoImpl or null is accepted, and the stored
	 * key comes from setcTDCThongTinCoSoId.
	 */
	public void setcTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo) {
		this.cTDCThongTinCoSo = (CTDCThongTinCoSoImpl) cTDCThongTinCoSo;
	}

	public Integer getHtNhomNguoiDungId() {
		return htNhomNguoiDungId;
	}

	public void setHtNhomNguoiDungId(Integer htNhomNguoiDungId) {
		this.htNhomNguoiDungId = htNhomNguoiDungId;
	}

	public Date getDateModified() {
		return dateModified;
	}

	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}
}
