/*
 * Maps a row of HT_THAM_SO that holds a code, a string value, an order number, a status, a
 * data-type code, a text of up to 4000 characters and an update date. The value is always stored
 * as a string, and this class never converts it according to the data-type code.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.HtThamSo;

@Entity(name = "HtThamSo")
@Table(name = "HT_THAM_SO")
@Cacheable(false)
public class HtThamSoImpl implements HtThamSo {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The id is drawn through the generator named DM_CHUC_DANH_ID_GENERATOR, and renaming that
	 * generator means changing this reference too.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_CHUC_DANH_ID_GENERATOR")
	private int id;
	
	@Column(name = "MA_THAM_SO", length = 50, nullable = false)
	private String maThamSo;
	
	/**
	 * GIA_TRI is the one column here without nullable = false, so it may hold null.
	 */
	@Column(name = "GIA_TRI")
	private String giaTri;
	
	@Column(name = "STT", nullable = false)
	private Integer stt;
	
	@Column(name = "TRANG_THAI", nullable = false)
	private Integer trangThai;
	
	@Column(name = "KIEU_DU_LIEU", nullable = false)
	private Integer kieuDuLieu;
	
	@Column(name = "MO_TA", length = 4000, nullable = false)
	private String moTa;
	
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public String getMaThamSo() {
		return maThamSo;
	}

	public void setMaThamSo(String maThamSo) {
		this.maThamSo = maThamSo;
	}

	public String getGiaTri() {
		return giaTri;
	}

	public void setGiaTri(String giaTri) {
		this.giaTri = giaTri;
	}

	public Integer getStt() {
		return stt;
	}

	public void setStt(Integer stt) {
		this.stt = stt;
	}

	public Integer getTrangThai() {
		return trangThai;
	}

	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}

	public Integer getKieuDuLieu() {
		return kieuDuLieu;
	}

	public void setKieuDuLieu(Integer kieuDuLieu) {
		this.kieuDuLieu = kieuDuLieu;
	}

	public String getMoTa() {
		return moTa;
	}

	public void setMoTa(String moTa) {
		this.moTa = moTa;
	}

	/**
	 * The field is a primitive int, so this getter boxes it and never returns null, while setId
	 * unboxes its argument and throws NullPointerException when given null.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
