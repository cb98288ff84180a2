/*
 * Maps a row of HT_PHAM_VI_KHAI_THAC with start, end and update instants held as
 * java.sql.Timestamp values, plus an optional owning user. The user link uses a writable Integer
 * column, SYS_USER_ID, and a read-only ManyToOne on that same column. The two linking entities in
 * this package refer to this one through their HT_PHAM_VI_KHAI_THAC_ID columns.
 */
package ubck.ids.dataaccess.entity;

import java.sql.Timestamp;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.SysUser;

@Entity(name = "HtPhamViKhaiThac")
@Table(name="HT_PHAM_VI_KHAI_THAC")
@Cacheable(false)
public class HtPhamViKhaiThacImpl  implements HtPhamViKhaiThac {

	private static final long serialVersionUID = 1L;
	@Id
	@SequenceGenerator(name = "HT_PHAM_VI_KHAI_THAC_ID_GENERATOR", sequenceName = "HT_PHAM_VI_KHAI_THAC_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "HT_PHAM_VI_KHAI_THAC_ID_GENERATOR")
	private int id;
	
	/**
	 * Timestamp keeps sub-second precision, and none of the three date columns is marked non-null,
	 * so any of them may be null.
	 */
	@Column(name="NGAY_BAT_DAU")
	private Timestamp ngayBatDau;
	
	@Column(name="NGAY_KET_THUC")
	private Timestamp ngayKetThuc;
	
	@Column(name="NGAY_CAP_NHAT")
	private Timestamp ngayCapNhat;
	
	@Column(name = "SYS_USER_ID", nullable = true, precision = 9, scale = 0)
	private Integer sysUserId;
	
	/**
	 * This association cannot be inserted or updated, so a caller assigns sysUserId to change the
	 * stored user.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "SYS_USER_ID", referencedColumnName = "ID")
	private SysUserImpl sysUser;
	
	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Timestamp getNgayBatDau() {
		return ngayBatDau;
	}

	public void setNgayBatDau(Timestamp ngayBatDau) {
		this.ngayBatDau = ngayBatDau;
	}

	@Override
	public Timestamp getNgayKetThuc() {
		return ngayKetThuc;
	}

	public void setNgayKetThuc(Timestamp ngayKetThuc) {
		this.ngayKetThuc = ngayKetThuc;
	}


	public Timestamp getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Timestamp ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	/**
	 * This returns the concrete SysUserImpl loaded from SYS_USER_ID, or null when that column is
	 * null.
	 */
	@Override
	public SysUserImpl getSysUser() {
		return sysUser;
	}

	public void setSysUser(SysUser sysUser) {
		// The cast throws ClassCastException for any SysUser other than a SysUserImpl, and the
		// column stays as sysUserId holds it.
		this.sysUser = (SysUserImpl) sysUser;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
