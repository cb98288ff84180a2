/*
 * Maps a row of DM_CHI_TIEU, a code, a name, two optional Integer columns and an update date. Each
 * column has a plain getter and setter, and all persistence behaviour comes from the field
 * annotations.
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

import ubck.ids.dataaccess.entity.client.DmChiTieu;

@Entity(name = "DmChiTieu")
@Table(name = "DM_CHI_TIEU")
@Cacheable(false)
public class DmChiTieuImpl implements DmChiTieu {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "DM_CHI_TIEU_ID_GENERATOR", sequenceName = "DM_CHI_TIEU_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_CHI_TIEU_ID_GENERATOR")
	private int id;

	@Column(name = "MA_CHI_TIEU", length = 50, nullable = false)
	private String maChiTieu;

	@Column(name = "TEN_CHI_TIEU", length = 500, nullable = false)
	private String tenChiTieu;

	/**
	 * No length or precision is given, so generated DDL uses the provider default for an integer.
	 * Null is allowed here and in the next column.
	 */
	@Column(name = "KIEU_DU_LIEU", nullable = true)
	private Integer kieuDuLieu;

	@Column(name = "IS_LAP", nullable = true)
	private Integer isLap;

	/**
	 * The class never sets this value itself, so a new instance carries null until a caller
	 * assigns it.
	 */
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaChiTieu() {
		return maChiTieu;
	}

	public void setMaChiTieu(String maChiTieu) {
		this.maChiTieu = maChiTieu;
	}

	public String getTenChiTieu() {
		return tenChiTieu;
	}

	public void setTenChiTieu(String tenChiTieu) {
		this.tenChiTieu = tenChiTieu;
	}

	public Integer getKieuDuLieu() {
		return kieuDuLieu;
	}

	public void setKieuDuLieu(Integer kieuDuLieu) {
		this.kieuDuLieu = kieuDuLieu;
	}

	public Integer getIsLap() {
		return isLap;
	}

	public void setIsLap(Integer isLap) {
		this.isLap = isLap;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
