/*
 * Maps a row of DM_HUONG_DAN_SU_DUNG, a name, a path string and an update date, each reached
 * through a plain getter and setter. The id is drawn from DM_HUONG_DAN_SU_DUNG_SEQ, one value per
 * insert.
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

import ubck.ids.dataaccess.entity.client.DmHuongDanSuDung;

/**
 * JPQL uses the entity name DmHuongDanSuDung. Instances are not held in the shared cache under
 * selective caching.
 */
@Entity(name = "DmHuongDanSuDung")
@Table(name = "DM_HUONG_DAN_SU_DUNG")
@Cacheable(false)
public class DmHuongDanSuDungImpl implements DmHuongDanSuDung {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "DM_HUONG_DAN_SU_DUNG_ID_GENERATOR", sequenceName = "DM_HUONG_DAN_SU_DUNG_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_HUONG_DAN_SU_DUNG_ID_GENERATOR")
	private int id;

	@Column(name = "TEN", length = 500, nullable = false)
	private String ten;

	/**
	 * The path is stored as given, up to 500 characters in generated DDL. This class does not
	 * check or normalise it.
	 */
	@Column(name = "DUONG_DAN", length = 500, nullable = false)
	private String duongDan;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTen() {
		return ten;
	}

	public void setTen(String ten) {
		this.ten = ten;
	}

	public String getDuongDan() {
		return duongDan;
	}

	public void setDuongDan(String duongDan) {
		this.duongDan = duongDan;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
