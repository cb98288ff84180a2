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

import ubck.ids.dataaccess.entity.client.CTDCCongTyMe;

@Entity(name = "CTDCCongTyMe")
@Table(name = "CTDC_CONG_TY_ME")
@Cacheable(value = false)
public class CTDCCongTyMeImpl implements CTDCCongTyMe {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "CTDC_CONG_TY_ME_ID_GENERATOR", sequenceName = "CTDC_CONG_TY_ME_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_CONG_TY_ME_ID_GENERATOR")
	private int id;

	@Column(name = "TEN_CONG_TY", length = 250, nullable = false)
	private String tenCongTy;

	@Column(name = "WEBSITE", length = 100, nullable = false)
	private String website;

	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer cTDCThongTinCoSoId;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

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
	 * @return the website
	 */
	public String getWebsite() {
		return website;
	}

	/**
	 * @param website the website to set
	 */
	public void setWebsite(String website) {
		this.website = website;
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

}
