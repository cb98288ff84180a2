/*
 * Maps one row of table CTDC_CD_GIAY_TO to a JPA entity that has a sequence-generated id and only
 * scalar columns, which move in and out through matching getters and setters. The owning
 * CTDC_CO_DONG row is referenced only by the raw Integer cTDCCoDongId, and no association object
 * is mapped here. CTDCCoDongImpl reads these rows back as a lazy list joined on that same
 * CTDC_CO_DONG_ID column. @Cacheable(false) keeps instances out of the shared second-level cache.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.CTDCCDGiayTo;

@Entity(name="CTDCCDGiayTo")
@Table(name="CTDC_CD_GIAY_TO")
@Cacheable(false)
public class CTDCCDGiayToImpl implements CTDCCDGiayTo
{
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned from CTDC_CD_GIAY_TO_SEQ on persist. Because allocationSize=1, each insert takes
	 * one sequence value. The field is 0 before that.
	 */
	@Id
	@SequenceGenerator(name="CTDC_CD_GIAY_TO_ID_GENERATOR", sequenceName="CTDC_CD_GIAY_TO_SEQ" , allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="CTDC_CD_GIAY_TO_ID_GENERATOR")
	private		int				id;			
	
	/**
	 * Setting this field is the only way to attach the row to a CTDC_CO_DONG row, because the list
	 * mapped on CTDCCoDongImpl is neither insertable nor updatable.
	 */
	@Column(name = "CTDC_CO_DONG_ID"	, nullable = false, length = 9)
	private		Integer			cTDCCoDongId;	
	
	@Column(name = "LOAI_GIAY_TO"		, nullable = false, length = 9)
	private		Integer			loaiGiayTo;		
	
	/**
	 * Declared as a column of at most 250 characters. The setter does not shorten or check the
	 * value.
	 */
	@Column(name = "SO_GIAY_TO"			, nullable = false, length = 250)
	private		String			soGiayTo;		
	
	@Column(name = "NGAY_CAP"			, nullable = false)
	private		Date			ngayCap;		
	
	@Column(name = "NOI_CAP"			, nullable = false, length = 1024)
	private		String			noiCap;			
	
	@Column(name = "KIEU"				, nullable = false, length = 9)
	private		Integer			kieu;			
	
	@Column(name = "NGAY_CAP_NHAT"		, nullable = false)
	private		Date			ngayCapNhat;
	
	public CTDCCDGiayToImpl()
	{
		
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public Integer getcTDCCoDongId() {
		return cTDCCoDongId;
	}
	public void setcTDCCoDongId(Integer cTDCCoDongId) {
		this.cTDCCoDongId = cTDCCoDongId;
	}
	public Integer getLoaiGiayTo() {
		return loaiGiayTo;
	}
	public void setLoaiGiayTo(Integer loaiGiayTo) {
		this.loaiGiayTo = loaiGiayTo;
	}
	public String getSoGiayTo() {
		return soGiayTo;
	}
	public void setSoGiayTo(String soGiayTo) {
		this.soGiayTo = soGiayTo;
	}
	public Date getNgayCap() {
		return ngayCap;
	}
	public void setNgayCap(Date ngayCap) {
		this.ngayCap = ngayCap;
	}
	public String getNoiCap() {
		return noiCap;
	}
	public void setNoiCap(String noiCap) {
		this.noiCap = noiCap;
	}
	public Integer getKieu() {
		return kieu;
	}
	public void setKieu(Integer kieu) {
		this.kieu = kieu;
	}
	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}
	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}	
	
}
