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

import ubck.ids.dataaccess.entity.client.CTKTKiemToanVien;

/**
 * JPQL queries name this entity CTKTKiemToanVien. It is marked as not to be held in the shared
 * second-level cache.
 */
@Entity(name = "CTKTKiemToanVien")
@Table(name = "CTKT_KIEM_TOAN_VIEN")
@Cacheable(value = false)
public class CTKTKiemToanVienImpl implements CTKTKiemToanVien {
	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "CTKT_KIEM_TOAN_VIEN_ID_GENERATOR", sequenceName = "CTKT_KIEM_TOAN_VIEN_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTKT_KIEM_TOAN_VIEN_ID_GENERATOR")
	private int id;

	/**
	 * hoTen and soChungChi are NOT NULL strings of up to 250 and 1024 characters. The setters
	 * check neither rule.
	 */
	@Column(name = "HO_TEN" ,nullable = false,length=250)
	private String hoTen;

	@Column(name = "SO_CHUNG_CHI", nullable = false,length=1024)
	private String soChungChi;

	/**
	 * The three dates are the only nullable columns here, so callers must expect null when reading
	 * them back.
	 */
	@Column(name = "NGAY_CAP" , nullable = true)
	private Date ngayCap;

	@Column(name = "NGAY_CAP_CHAP_THUAN" , nullable = true)
	private Date ngayCapChapThuan;

	@Column(name = "NGAY_HUY_CHAP_THUAN" , nullable = true)
	private Date ngayHuyChapThuan;

	/**
	 * This is a plain integer key with no mapped association, so nothing is joined or cascaded
	 * through it.
	 */
	@Column(name = "CTKT_THONG_TIN_CO_SO_ID", nullable = false)
	private Integer cTKTThongTinCoSoId;
	
	/**
	 * DELETED is NOT NULL, but a new instance leaves this Integer null, so it must be set before
	 * persisting. TRANG_THAI has the same rule.
	 */
	@Column(name = "DELETED", nullable = false)
	private Integer deleted;
	
	@Column(name = "TRANG_THAI", length = 9, nullable = false)
	private Integer trangThai;
	
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	/**
	 * @return the id
	 */
	@Override
	public int getId() {
		// The Override shows that getId is declared by CTKTKiemToanVien, so its int return type
		// must stay in step with that interface.
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the hoTen
	 */
	public String getHoTen() {
		return hoTen;
	}

	/**
	 * @param hoTen the hoTen to set
	 */
	public void setHoTen(String hoTen) {
		this.hoTen = hoTen;
	}

	/**
	 * @return the soChungChi
	 */
	public String getSoChungChi() {
		return soChungChi;
	}

	/**
	 * @param soChungChi the soChungChi to set
	 */
	public void setSoChungChi(String soChungChi) {
		this.soChungChi = soChungChi;
	}

	/**
	 * @return the ngayCap
	 */
	public Date getNgayCap() {
		return ngayCap;
	}

	/**
	 * @param ngayCap the ngayCap to set
	 */
	public void setNgayCap(Date ngayCap) {
		this.ngayCap = ngayCap;
	}

	/**
	 * @return the ngayCapChapThuan
	 */
	public Date getNgayCapChapThuan() {
		return ngayCapChapThuan;
	}

	/**
	 * @param ngayCapChapThuan the ngayCapChapThuan to set
	 */
	public void setNgayCapChapThuan(Date ngayCapChapThuan) {
		this.ngayCapChapThuan = ngayCapChapThuan;
	}

	/**
	 * @return the ngayHuyChapThuan
	 */
	public Date getNgayHuyChapThuan() {
		return ngayHuyChapThuan;
	}

	/**
	 * @param ngayHuyChapThuan the ngayHuyChapThuan to set
	 */
	public void setNgayHuyChapThuan(Date ngayHuyChapThuan) {
		this.ngayHuyChapThuan = ngayHuyChapThuan;
	}

	/**
	 * @return the cTKTThongTinCoSoId
	 */
	public Integer getcTKTThongTinCoSoId() {
		return cTKTThongTinCoSoId;
	}

	/**
	 * @param cTKTThongTinCoSoId the cTKTThongTinCoSoId to set
	 */
	public void setcTKTThongTinCoSoId(Integer cTKTThongTinCoSoId) {
		this.cTKTThongTinCoSoId = cTKTThongTinCoSoId;
	}

	/**
	 * @return the deleted
	 */
	public Integer getDeleted() {
		return deleted;
	}

	/**
	 * @param deleted the deleted to set
	 */
	public void setDeleted(Integer deleted) {
		this.deleted = deleted;
	}

	/**
	 * @return the trangThai
	 */
	public Integer getTrangThai() {
		return trangThai;
	}

	/**
	 * @param trangThai the trangThai to set
	 */
	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}

	/**
	 * @return the ngayCapNhat
	 */
	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	/**
	 * @param ngayCapNhat the ngayCapNhat to set
	 */
	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	

}
