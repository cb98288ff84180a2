/*
 * Maps a row of CTKT_THONG_TIN_CO_SO, a set of names, contact fields, amounts and a status, with
 * plain accessors for each column. It also exposes two lazily loaded child lists, drawn from other
 * tables whose rows carry this row's ID in their CTKT_THONG_TIN_CO_SO_ID column. Both lists are
 * read-only from this side, so adding or removing elements here changes no foreign key. Their
 * getters and setters convert between the interface element types and the Impl element types by
 * casting the list itself.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.CTKTKiemToanVien;
import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSo;

@Entity(name = "CTKTThongTinCoSo")
@Table(name = "CTKT_THONG_TIN_CO_SO")
@Cacheable(false)
public class CTKTThongTinCoSoImpl implements CTKTThongTinCoSo {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 means each insert reads one value from CTKT_THONG_TIN_CO_SO_SEQ, with no
	 * ids reserved in advance.
	 */
	@Id
	@SequenceGenerator(
		name="CTKT_THONG_TIN_CO_SO_ID_GENERATOR", 
		sequenceName="CTKT_THONG_TIN_CO_SO_SEQ", 
		allocationSize=1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTKT_THONG_TIN_CO_SO_ID_GENERATOR")
	private int id;

	@Column(name = "TEN_VIET_TAT", length = 1024, nullable = false)
	private String tenVietTat;

	@Column(name = "TEN_TIENG_VIET", length = 1024, nullable = false)
	private String tenTiengViet;

	@Column(name = "TEN_TIENG_ANH", length = 1024, nullable = false)
	private String tenTiengAnh;

	@Column(name = "DIA_CHI", length = 2048, nullable = false)
	private String diaChi;

	@Column(name = "DIEN_THOAI", length = 20, nullable = false)
	private String dienThoai;

	@Column(name = "FAX", length = 20, nullable = false)
	private String fax;

	@Column(name = "EMAIL", length = 100, nullable = false)
	private String email;

	@Column(name = "WEBSITE", length = 100, nullable = false)
	private String website;

	/**
	 * This is a primitive long, as is soLuongKtv. A new instance starts at 0, and the field cannot
	 * represent a missing value.
	 */
	@Column(name = "VON_DIEU_LE", length = 18, nullable = false)
	private long vonDieuLe;

	@Column(name = "GIAY_DKKD", length = 1024, nullable = false)
	private String giayDKKD;

	@Column(name = "QUYET_DINH_CHAP_THUAN", length = 1024, nullable = false)
	private String quyetDinhChapThuan;

	@Column(name = "SO_LUONG_KTV", length = 18, nullable = false)
	private long soLuongKtv;

	@Column(name = "TRANG_THAI", length = 9, nullable = false)
	private Integer trangThai;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	/**
	 * This is a unidirectional one-to-many whose join column lives in the child table. The
	 * elements are loaded on first access, so an open persistence context is needed then. Since
	 * insertable and updatable are false, the list only reflects what is already stored.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(
		insertable = false,
		updatable = false,
		name = "CTKT_THONG_TIN_CO_SO_ID",
		referencedColumnName = "ID")
	private List<CTKTKiemToanVienImpl> lstCTKTKiemToanVien;

	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(
		insertable = false,
		updatable = false,
		name = "CTKT_THONG_TIN_CO_SO_ID",
		referencedColumnName = "ID")
	private List<CTKTNamChapThuanImpl> lstCTKTNamChapThuan;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTenVietTat() {
		return tenVietTat;
	}

	public void setTenVietTat(String tenVietTat) {
		this.tenVietTat = tenVietTat;
	}

	public String getTenTiengViet() {
		return tenTiengViet;
	}

	public void setTenTiengViet(String tenTiengViet) {
		this.tenTiengViet = tenTiengViet;
	}

	public String getTenTiengAnh() {
		return tenTiengAnh;
	}

	public void setTenTiengAnh(String tenTiengAnh) {
		this.tenTiengAnh = tenTiengAnh;
	}

	public String getDiaChi() {
		return diaChi;
	}

	public void setDiaChi(String diaChi) {
		this.diaChi = diaChi;
	}

	public String getDienThoai() {
		return dienThoai;
	}

	public void setDienThoai(String dienThoai) {
		this.dienThoai = dienThoai;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public long getVonDieuLe() {
		return vonDieuLe;
	}

	public void setVonDieuLe(long vonDieuLe) {
		this.vonDieuLe = vonDieuLe;
	}

	public String getGiayDKKD() {
		return giayDKKD;
	}

	public void setGiayDKKD(String giayDKKD) {
		this.giayDKKD = giayDKKD;
	}

	public String getQuyetDinhChapThuan() {
		return quyetDinhChapThuan;
	}

	public void setQuyetDinhChapThuan(String quyetDinhChapThuan) {
		this.quyetDinhChapThuan = quyetDinhChapThuan;
	}

	public long getSoLuongKtv() {
		return soLuongKtv;
	}

	public void setSoLuongKtv(long soLuongKtv) {
		this.soLuongKtv = soLuongKtv;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public Integer getTrangThai() {
		return trangThai;
	}

	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}

	/**
	 * The double cast through List<?> returns the same list object, not a copy, viewed with the
	 * interface element type. Writes through the result therefore reach the field.
	 */
	public List<CTKTKiemToanVien> getLstCTKTKiemToanVien() {
		return ((List<CTKTKiemToanVien>) (List<?>)lstCTKTKiemToanVien);
	}

	/**
	 * The cast is unchecked, so a list holding other CTKTKiemToanVien implementations is accepted
	 * here. It fails with ClassCastException only when an element is later read as
	 * CTKTKiemToanVienImpl.
	 */
	public void setLstCTKTKiemToanVien(List<CTKTKiemToanVien> lstCTKTKiemToanVien) {
		this.lstCTKTKiemToanVien = ((List<CTKTKiemToanVienImpl>) (List<?>)lstCTKTKiemToanVien);
	}

	public List<CTKTNamChapThuan> getLstCTKTNamChapThuan() {
		return ((List<CTKTNamChapThuan>) (List<?>)lstCTKTNamChapThuan);
	}

	/**
	 * This works the same way as the setter above. The list is stored as given, and its elements
	 * are not checked against CTKTNamChapThuanImpl.
	 */
	public void setLstCTKTNamChapThuan(List<CTKTNamChapThuan> lstCTKTNamChapThuan) {
		this.lstCTKTNamChapThuan = ((List<CTKTNamChapThuanImpl>) (List<?>)lstCTKTNamChapThuan);
	}
}
