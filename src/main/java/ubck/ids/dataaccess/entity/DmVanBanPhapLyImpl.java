/*
 * Maps rows of DM_VAN_BAN_PHAP_LY to a JPA entity holding a generated id, a required 50-character
 * code, a required 500-character name, an optional integer type and a required update date. Only
 * the type column may be null.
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

import ubck.ids.dataaccess.entity.client.DmVanBanPhapLy;

@Entity(name = "DmVanBanPhapLy")
@Table(name = "DM_VAN_BAN_PHAP_LY")
@Cacheable(false)
public class DmVanBanPhapLyImpl implements DmVanBanPhapLy {

	private static final long serialVersionUID = 1L;

	/**
	 * Drawn from DM_VAN_BAN_PHAP_LY_SEQ one value per insert (allocationSize 1), so no ids are
	 * held back in memory between inserts.
	 */
	@Id
	@SequenceGenerator(name = "DM_VAN_BAN_PHAP_LY_ID_GENERATOR", sequenceName = "DM_VAN_BAN_PHAP_LY_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_VAN_BAN_PHAP_LY_ID_GENERATOR")
	private int id;

	@Column(name = "MA_VAN_BAN", length = 50, nullable = false)
	private String maVanBan;

	@Column(name = "TEN_VAN_BAN", length = 500, nullable = false)
	private String tenVanBan;

	/**
	 * This is an Integer rather than int so that a row with no value maps to null; code that
	 * unboxes it must check for null first or it gets a NullPointerException.
	 */
	@Column(name = "LOAI_VAN_BAN", nullable = true)
	private Integer loaiVanBan;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaVanBan() {
		return maVanBan;
	}

	public void setMaVanBan(String maVanBan) {
		this.maVanBan = maVanBan;
	}

	public String getTenVanBan() {
		return tenVanBan;
	}

	public void setTenVanBan(String tenVanBan) {
		this.tenVanBan = tenVanBan;
	}

	/**
	 * This getter can return null, unlike the other getters in this class whose columns are
	 * non-nullable.
	 */
	public Integer getLoaiVanBan() {
		return loaiVanBan;
	}

	public void setLoaiVanBan(Integer loaiVanBan) {
		this.loaiVanBan = loaiVanBan;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
