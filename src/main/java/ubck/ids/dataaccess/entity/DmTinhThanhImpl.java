/*
 * Maps rows of DM_TINH_THANH to a JPA entity that has the same shape as the country entity: a
 * generated integer id, a required 50-character code, a required 500-character name and a required
 * update date. Callers use it through the DmTinhThanh interface.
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

import ubck.ids.dataaccess.entity.client.DmTinhThanh;

@Entity(name = "DmTinhThanh")
@Table(name = "DM_TINH_THANH")
@Cacheable(false)
public class DmTinhThanhImpl implements DmTinhThanh {

	private static final long serialVersionUID = 1L;

	/**
	 * Each new row takes the next value of DM_TINH_THANH_SEQ, one database call per insert; before
	 * persist the primitive id is 0.
	 */
	@Id
	@SequenceGenerator(name = "DM_TINH_THANH_ID_GENERATOR", sequenceName = "DM_TINH_THANH_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_TINH_THANH_ID_GENERATOR")
	private int id;

	/**
	 * Length and nullability feed schema generation, and the database enforces them only if its
	 * columns were created to match this mapping.
	 */
	@Column(name = "MA_TINH_THANH", length = 50, nullable = false)
	private String maTinhThanh;

	@Column(name = "TEN_TINH_THANH", length = 500, nullable = false)
	private String tenTinhThanh;

	/**
	 * Nothing in this class fills the date, so the caller must set it before persist because the
	 * column is declared non-nullable.
	 */
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaTinhThanh() {
		return maTinhThanh;
	}

	public void setMaTinhThanh(String maTinhThanh) {
		this.maTinhThanh = maTinhThanh;
	}

	public String getTenTinhThanh() {
		return tenTinhThanh;
	}

	public void setTenTinhThanh(String tenTinhThanh) {
		this.tenTinhThanh = tenTinhThanh;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
