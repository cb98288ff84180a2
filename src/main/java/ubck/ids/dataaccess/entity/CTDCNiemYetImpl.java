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

import ubck.ids.dataaccess.entity.client.CTDCNiemYet;

/**
 * JPQL queries name this entity CTDCNiemYet. It is marked as not to be held in the shared
 * second-level cache.
 */
@Entity(name = "CTDCNiemYet")
@Table(name = "CTDC_NIEM_YET")
@Cacheable(value = false)
public class CTDCNiemYetImpl implements CTDCNiemYet {

	private static final long serialVersionUID = 1L;

	/**
	 * The field is a primitive int, so an unsaved instance has id 0.
	 */
	@Id
	@SequenceGenerator(name = "CTDC_NIEM_YET_ID_GENERATOR", sequenceName = "CTDC_NIEM_YET_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_NIEM_YET_ID_GENERATOR")
	private int id;

	/**
	 * A primitive long is never null and starts at 0, so a count that is never set is saved as 0
	 * and the NOT NULL constraint does not catch it. Loading a row with NULL in SO_LUONG fails.
	 */
	@Column(name = "SO_LUONG", length = 18, nullable = false)
	private long soLuong;

	/**
	 * Double holds a binary floating-point value, so a figure like 0.1 is stored only
	 * approximately.
	 */
	@Column(name = "TY_LE", length = 18, nullable = false)
	private Double tyLe;

	@Column(name = "NGAY_THAY_DOI", nullable = false)
	private Date ngayThayDoi;

	@Column(name = "LY_DO", length = 4000, nullable = false)
	private String lyDo;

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
	 * @return the soLuong
	 */
	public long getSoLuong() {
		return soLuong;
	}

	/**
	 * @param soLuong the soLuong to set
	 */
	public void setSoLuong(long soLuong) {
		this.soLuong = soLuong;
	}

	/**
	 * @return the tyLe
	 */
	public Double getTyLe() {
		return tyLe;
	}

	/**
	 * @param tyLe the tyLe to set
	 */
	public void setTyLe(Double tyLe) {
		this.tyLe = tyLe;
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
