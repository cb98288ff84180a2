/*
 * Maps a row of DM_LOAI_HINH_DON_VI, a code, a name and an update date, each with a plain getter
 * and setter. Ids come from DM_LOAI_HINH_DON_VI_SEQ with allocationSize 1, so each insert reads
 * the sequence once.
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

import ubck.ids.dataaccess.entity.client.DmLoaiHinhDonVi;

@Entity(name = "DmLoaiHinhDonVi")
@Table(name = "DM_LOAI_HINH_DON_VI")
@Cacheable(false)
public class DmLoaiHinhDonViImpl implements DmLoaiHinhDonVi {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "DM_LOAI_HINH_DON_VI_ID_GENERATOR", sequenceName = "DM_LOAI_HINH_DON_VI_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_LOAI_HINH_DON_VI_ID_GENERATOR")
	private int id;

	@Column(name = "MA_LOAI_HINH", length = 50, nullable = false)
	private String maLoaiHinh;

	@Column(name = "TEN_LOAI_HINH", length = 500, nullable = false)
	private String tenLoaiHinh;

	/**
	 * The update date is never set inside this class, so a new instance holds null until a caller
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

	public String getMaLoaiHinh() {
		return maLoaiHinh;
	}

	public void setMaLoaiHinh(String maLoaiHinh) {
		this.maLoaiHinh = maLoaiHinh;
	}

	public String getTenLoaiHinh() {
		return tenLoaiHinh;
	}

	public void setTenLoaiHinh(String tenLoaiHinh) {
		this.tenLoaiHinh = tenLoaiHinh;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
