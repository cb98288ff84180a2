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

import ubck.ids.dataaccess.entity.client.CTDCThayDoiTen;

/**
 * JPQL queries name this entity CTDCThayDoiTen. It is marked as not to be held in the shared
 * second-level cache.
 */
@Entity(name = "CTDCThayDoiTen")
@Table(name = "CTDC_THAY_DOI_TEN")
@Cacheable(value = false)
public class CTDCThayDoiTenImpl implements CTDCThayDoiTen {
	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "CTDC_THAY_DOI_TEN_ID_GENERATOR", sequenceName = "CTDC_THAY_DOI_TEN_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_THAY_DOI_TEN_ID_GENERATOR")
	private int id;

	/**
	 * nullable and length only shape the schema. The setters accept null or longer strings, and
	 * the failure comes from the database at flush.
	 */
	@Column(name = "TEN_CONG_TY", length = 250, nullable = false)
	private String tenCongTy;

	/**
	 * Here lyDo is capped at 250 characters, unlike the 4000 of the lyDo column in CTDCNiemYet.
	 */
	@Column(name = "LY_DO", length = 250, nullable = false)
	private String lyDo;

	/**
	 * The getter returns this same mutable Date, so a caller that changes it changes the entity's
	 * state.
	 */
	@Column(name = "NGAY_THAY_DOI", nullable = false)
	private Date ngayThayDoi;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer cTDCThongTinCoSoId;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the tenCongTy
	 */
	public String getTenCongTy() {
		return tenCongTy;
	}

	/**
	 * @param tenCongTy the tenCongTy to set
	 */
	public void setTenCongTy(String tenCongTy) {
		this.tenCongTy = tenCongTy;
	}

	/**
	 * @return the lyDo
	 */
	public String getLyDo() {
		return lyDo;
	}

	/**
	 * @param lyDo the lyDo to set
	 */
	public void setLyDo(String lyDo) {
		this.lyDo = lyDo;
	}

	/**
	 * @return the ngayThayDoi
	 */
	public Date getNgayThayDoi() {
		return ngayThayDoi;
	}

	/**
	 * @param ngayThayDoi the ngayThayDoi to set
	 */
	public void setNgayThayDoi(Date ngayThayDoi) {
		this.ngayThayDoi = ngayThayDoi;
	}

	/**
	 * @return the ngayCapNhat
	 */
	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	/**
	 * @param ngayCapNhat the ngayCapNhat to set
	 */
	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	/**
	 * @return the cTDCThongTinCoSoId
	 */
	public Integer getcTDCThongTinCoSoId() {
		return cTDCThongTinCoSoId;
	}

	/**
	 * @param cTDCThongTinCoSoId the cTDCThongTinCoSoId to set
	 */
	public void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId) {
		this.cTDCThongTinCoSoId = cTDCThongTinCoSoId;
	}
	
	
}
