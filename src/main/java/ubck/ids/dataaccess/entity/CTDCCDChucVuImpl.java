/*
 * Maps one row of table CTDC_CD_CHUC_VU to a JPA entity that points at one CTDCCoDongImpl row and
 * one DmChucDanhImpl row, and also holds three dates and an Integer flag. Each foreign key is
 * mapped twice on the same column. A writable Integer field is the one JPA stores, and a read-only
 * @ManyToOne is one JPA only fills on load. To change a link, use setcTDCCoDongId or
 * setDmChucDanhId; the object setters only change what this in-memory instance returns.
 * @Cacheable(false) keeps instances out of the shared second-level cache.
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

import ubck.ids.dataaccess.entity.client.CTDCCDChucVu;
import ubck.ids.dataaccess.entity.client.CTDCCoDong;
import ubck.ids.dataaccess.entity.client.DmChucDanh;

@Entity(name="CTDCCDChucVu")
@Table(name="CTDC_CD_CHUC_VU")
@Cacheable(false)
public class CTDCCDChucVuImpl implements CTDCCDChucVu
{
	private static final long serialVersionUID = 1L;

	/**
	 * Filled from sequence CTDC_CD_CHUC_VU_SEQ when the entity is persisted. allocationSize=1
	 * makes each insert take exactly one sequence value. Until then the primitive int holds 0.
	 */
	@Id
	@SequenceGenerator(name="CTDC_CD_CHUC_VU_ID_GENERATOR", sequenceName="CTDC_CD_CHUC_VU_SEQ" , allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="CTDC_CD_CHUC_VU_ID_GENERATOR")
	private		int			id;			
	@Column(name = "CTDC_CO_DONG_ID"	, nullable = false, length = 9)
	private		Integer		cTDCCoDongId;
	/**
	 * Reads the same CTDC_CO_DONG_ID column as cTDCCoDongId. Insertable and updatable are false so
	 * that only the Integer field writes the column.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_CO_DONG_ID", referencedColumnName = "ID")
	private 	CTDCCoDongImpl ctdcCoDong;
	
	@Column(name = "DM_CHUC_DANH_ID"	, nullable = false, length = 9)
	private		Integer		dmChucDanhId	;
	
	@Column(name = "NGAY_BO_NHIEM"		, nullable = false)
	private		Date		ngayBoNhiem		;
	
	@Column(name = "NGAY_MIEN_NHIEM"	, nullable = false)
	private		Date		ngayMienNhiem	;
	
	@Column(name = "CHUC_VU_HIEN_TAI"	, nullable = false, length = 9)
	private 	Integer		chucVuHienTai;	
	
	@Column(name = "NGAY_CAP_NHAT"		, nullable = false)
	private 	Date		ngayCapNhat;	
	
	/**
	 * Read-only like ctdcCoDong. The DM_CHUC_DANH_ID value that is stored comes from dmChucDanhId.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "DM_CHUC_DANH_ID", referencedColumnName = "ID")
	private 	DmChucDanhImpl dmChucDanh;
	
	public CTDCCDChucVuImpl()
	{
		
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	@Override
	public Integer getcTDCCoDongId() {
		return cTDCCoDongId;
	}
	public void setcTDCCoDongId(Integer cTDCCoDongId) {
		this.cTDCCoDongId = cTDCCoDongId;
	}
	
	public Integer getDmChucDanhId() {
		return dmChucDanhId;
	}
	public void setDmChucDanhId(Integer dmChucDanhId) {
		this.dmChucDanhId = dmChucDanhId;
	}
	public Date getNgayBoNhiem() {
		return ngayBoNhiem;
	}
	public void setNgayBoNhiem(Date ngayBoNhiem) {
		this.ngayBoNhiem = ngayBoNhiem;
	}
	public Date getNgayMienNhiem() {
		return ngayMienNhiem;
	}
	public void setNgayMienNhiem(Date ngayMienNhiem) {
		this.ngayMienNhiem = ngayMienNhiem;
	}
	public Integer getChucVuHienTai() {
		return chucVuHienTai;
	}
	public void setChucVuHienTai(Integer chucVuHienTai) {
		this.chucVuHienTai = chucVuHienTai;
	}
	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}
	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}
	/**
	 * Overrides the interface getter with the narrower DmChucDanhImpl return type. Returns null
	 * until JPA has loaded the association or a caller has set it.
	 */
	@Override
	public DmChucDanhImpl getDmChucDanh() {
		return dmChucDanh;
	}
	/**
	 * The cast throws ClassCastException for any DmChucDanh that is not a DmChucDanhImpl; null
	 * passes through. Nothing set here reaches DM_CHUC_DANH_ID, so keep dmChucDanhId in step with
	 * the object.
	 */
	public void setDmChucDanh(DmChucDanh dmChucDanh) {
		this.dmChucDanh = (DmChucDanhImpl) dmChucDanh;
	}
	public CTDCCoDong getCtdcCoDong() {
		return ctdcCoDong;
	}
	/**
	 * Same rule as setDmChucDanh: it accepts only CTDCCoDongImpl or null, and the stored link
	 * comes from cTDCCoDongId.
	 */
	public void setCtdcCoDong(CTDCCoDong ctdcCoDong) {
		this.ctdcCoDong = (CTDCCoDongImpl) ctdcCoDong;
	}

}
