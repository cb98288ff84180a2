/*
 * Maps a row of DM_NGANH_NGHE_KT, a code, a name and an update date, each with a plain getter and
 * setter. Ids come from DM_NGANH_NGHE_KT_SEQ, one sequence read per insert.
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

import ubck.ids.dataaccess.entity.client.DmNganhNgheKinhTe;

@Entity(name = "DmNganhNgheKinhTe")
@Table(name = "DM_NGANH_NGHE_KT")
@Cacheable(false)
public class DmNganhNgheKinhTeImpl implements DmNganhNgheKinhTe {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "DM_NGANH_NGHE_KT_ID_GENERATOR", sequenceName = "DM_NGANH_NGHE_KT_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_NGANH_NGHE_KT_ID_GENERATOR")
	private int id;

	@Column(name = "MA_NGANH", length = 50, nullable = false)
	private String maNganh;

	@Column(name = "TEN_NGANH", length = 500, nullable = false)
	private String tenNganh;

	/**
	 * Nothing in this class sets the update date, so it remains null until a caller provides one.
	 */
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaNganh() {
		return maNganh;
	}

	public void setMaNganh(String maNganh) {
		this.maNganh = maNganh;
	}

	public String getTenNganh() {
		return tenNganh;
	}

	public void setTenNganh(String tenNganh) {
		this.tenNganh = tenNganh;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
