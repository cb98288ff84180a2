/*
 * Maps a row of DM_CHUC_DANH, a code, a name and an update date, each reached through a plain
 * getter and setter. The id comes from DM_CHUC_DANH_SEQ with one sequence read per insert.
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

import ubck.ids.dataaccess.entity.client.DmChucDanh;

/**
 * Queries address this entity as DmChucDanh. Instances are not kept in the shared cache when
 * caching is selective.
 */
@Entity(name = "DmChucDanh")
@Table(name = "DM_CHUC_DANH")
@Cacheable(false)
public class DmChucDanhImpl implements DmChucDanh {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "DM_CHUC_DANH_ID_GENERATOR", sequenceName = "DM_CHUC_DANH_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_CHUC_DANH_ID_GENERATOR")
	private int id;

	@Column(name = "MA_CHUC_DANH", length = 50, nullable = false)
	private String maChucDanh;

	@Column(name = "TEN_CHUC_DANH", length = 500, nullable = false)
	private String tenChucDanh;

	/**
	 * The class never sets this update date. It stays null until a caller assigns it, even though
	 * the column is declared not null.
	 */
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaChucDanh() {
		return maChucDanh;
	}

	public void setMaChucDanh(String maChucDanh) {
		this.maChucDanh = maChucDanh;
	}

	public String getTenChucDanh() {
		return tenChucDanh;
	}

	public void setTenChucDanh(String tenChucDanh) {
		this.tenChucDanh = tenChucDanh;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
