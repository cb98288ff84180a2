/*
 * Maps one row of table CTKT_KIEM_TOAN_VIEN_LS to a JPA entity with a sequence-generated key, text
 * and date columns, and three int columns that hold ids of other rows as plain numbers rather than
 * mapped associations. CTKTThongTinCoSoLsImpl joins on the CTKT_THONG_TIN_CO_SO_LS_ID column to
 * build its lazy list of these rows. That list mapping is read-only, so the value set here through
 * setcTKTThongTinCoSoLsId is what ties a row to its parent.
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

import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;

/**
 * Cacheable(false) keeps instances out of the provider's shared second-level cache, so each load
 * reads the table again.
 */
@Entity(name = "CTKTKiemToanVienLs")
@Table(name = "CTKT_KIEM_TOAN_VIEN_LS")
@Cacheable(false)

public class CTKTKiemToanVienLsImpl implements CTKTKiemToanVienLs {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize=1 the provider asks CTKT_KIEM_TOAN_VIEN_LS_SEQ for a fresh value on each
	 * insert instead of handing out ids from a block held in memory.
	 */
	@Id
	@SequenceGenerator(
		name="CTKT_KIEM_TOAN_VIEN_LS_ID_GENERATOR", 
		sequenceName="CTKT_KIEM_TOAN_VIEN_LS_SEQ", 
		allocationSize=1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTKT_KIEM_TOAN_VIEN_LS_ID_GENERATOR")
	private int id;

	@Column(name = "HO_TEN", length = 250, nullable = false)
	private String hoTen;

	@Column(name = "SO_CHUNG_CHI", length = 1024, nullable = false)
	private String soChungChi;

	@Column(name = "NGAY_CAP", nullable = true)
	private Date ngayCap;

	@Column(name = "NGAY_CAP_CHAP_THUAN", nullable = true)
	private Date ngayCapChapThuan;

	@Column(name = "NGAY_HUY_CHAP_THUAN", nullable = true)
	private Date ngayHuyChapThuan;

	/**
	 * This field and the next two id fields are primitive int, so a new instance whose setter was
	 * never called is saved with 0 rather than null.
	 */
	@Column(name = "CTKT_THONG_TIN_CO_SO_ID", nullable = false)
	private int cTKTThongTinCoSoId;

	/**
	 * The length attribute only constrains string columns, so it has no effect on this int mapping
	 * or the next one.
	 */
	@Column(name = "CTKT_THONG_TIN_CO_SO_LS_ID", length = 9, nullable = false)
	private int cTKTThongTinCoSoLsId;

	@Column(name = "CTKT_KIEM_TOAN_VIEN_ID", length = 9, nullable = false)
	private int cTKTKiemToanVienId;

	/**
	 * Unlike the int id fields, this is an Integer and can stay null in memory even though the
	 * column is declared non-nullable.
	 */
	@Column(name = "TRANG_THAI", length = 9, nullable = false)
	private Integer trangThai;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHoTen() {
		return hoTen;
	}

	public void setHoTen(String hoTen) {
		this.hoTen = hoTen;
	}

	public String getSoChungChi() {
		return soChungChi;
	}

	public void setSoChungChi(String soChungChi) {
		this.soChungChi = soChungChi;
	}

	public Date getNgayCap() {
		return ngayCap;
	}

	public void setNgayCap(Date ngayCap) {
		this.ngayCap = ngayCap;
	}

	public Date getNgayCapChapThuan() {
		return ngayCapChapThuan;
	}

	public void setNgayCapChapThuan(Date ngayCapChapThuan) {
		this.ngayCapChapThuan = ngayCapChapThuan;
	}

	public Date getNgayHuyChapThuan() {
		return ngayHuyChapThuan;
	}

	public void setNgayHuyChapThuan(Date ngayHuyChapThuan) {
		this.ngayHuyChapThuan = ngayHuyChapThuan;
	}

	public int getcTKTThongTinCoSoId() {
		return cTKTThongTinCoSoId;
	}

	public void setcTKTThongTinCoSoId(int cTKTThongTinCoSoId) {
		this.cTKTThongTinCoSoId = cTKTThongTinCoSoId;
	}

	public int getcTKTThongTinCoSoLsId() {
		return cTKTThongTinCoSoLsId;
	}

	@Override
	public void setcTKTThongTinCoSoLsId(int cTKTThongTinCoSoLsId) {
		this.cTKTThongTinCoSoLsId = cTKTThongTinCoSoLsId;
	}

	public int getcTKTKiemToanVienId() {
		return cTKTKiemToanVienId;
	}

	public void setcTKTKiemToanVienId(int cTKTKiemToanVienId) {
		this.cTKTKiemToanVienId = cTKTKiemToanVienId;
	}

	public Integer getTrangThai() {
		return trangThai;
	}

	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}
}
