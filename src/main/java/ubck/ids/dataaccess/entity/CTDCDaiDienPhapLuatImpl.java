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

import ubck.ids.dataaccess.entity.client.CTDCDaiDienPhapLuat;

@Entity(name = "CTDCDaiDienPhapLuat")
@Table(name = "CTDC_DAI_DIEN_PHAP_LUAT")
@Cacheable(value = false)
public class CTDCDaiDienPhapLuatImpl implements CTDCDaiDienPhapLuat {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "CTDC_DAI_DIEN_PHAP_LUAT_ID_GENERATOR", sequenceName = "CTDC_DAI_DIEN_PHAP_LUAT_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_DAI_DIEN_PHAP_LUAT_ID_GENERATOR")
	private int id;

	@Column(name = "HO_TEN", length = 250, nullable = false)
	private String hoTen;

	@Column(name = "DIEN_THOAI", length = 20, nullable = false)
	private String dienThoai;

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
	 * @return the hoTen
	 */
	public String getHoTen() {
		return hoTen;
	}

	/**
	 * @param hoTen the hoTen to set
	 */
	public void setHoTen(String hoTen) {
		this.hoTen = hoTen;
	}

	/**
	 * @return the dienThoai
	 */
	public String getDienThoai() {
		return dienThoai;
	}

	/**
	 * @param dienThoai the dienThoai to set
	 */
	public void setDienThoai(String dienThoai) {
		this.dienThoai = dienThoai;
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
