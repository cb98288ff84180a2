/*
 * Maps a row of DM_DON_VI, a code, a name, two optional hierarchy codes and an update date. Each
 * field has a plain getter and setter, and persistence uses field access.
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

import ubck.ids.dataaccess.entity.client.DmDonVi;

@Entity(name = "DmDonVi")
@Table(name = "DM_DON_VI")
@Cacheable(false)
public class DmDonViImpl implements DmDonVi {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "DM_DON_VI_ID_GENERATOR", sequenceName = "DM_DON_VI_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_DON_VI_ID_GENERATOR")
	private int id;

	@Column(name = "MA_DON_VI", length = 50, nullable = false)
	private String maDonVi;

	@Column(name = "TEN_DON_VI", length = 500, nullable = false)
	private String tenDonVi;

	/**
	 * The hierarchy codes in this column and MA_PHAN_CAP_CHA are plain nullable strings with no
	 * object relation. Walking from a row to its parent means matching codes in a query, and
	 * nothing here stops a code from naming a row that does not exist.
	 */
	@Column(name = "MA_PHAN_CAP", length = 50, nullable = true)
	private String maPhanCap;

	@Column(name = "MA_PHAN_CAP_CHA", length = 50, nullable = true)
	private String maPhanCapCha;

	/**
	 * No code in this class fills the update date, so callers have to set it before a write.
	 */
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaDonVi() {
		return maDonVi;
	}

	public void setMaDonVi(String maDonVi) {
		this.maDonVi = maDonVi;
	}

	public String getTenDonVi() {
		return tenDonVi;
	}

	public void setTenDonVi(String tenDonVi) {
		this.tenDonVi = tenDonVi;
	}

	public String getMaPhanCap() {
		return maPhanCap;
	}

	public void setMaPhanCap(String maPhanCap) {
		this.maPhanCap = maPhanCap;
	}

	public String getMaPhanCapCha() {
		return maPhanCapCha;
	}

	public void setMaPhanCapCha(String maPhanCapCha) {
		this.maPhanCapCha = maPhanCapCha;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
