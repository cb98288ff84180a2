/*
 * Maps one row of table CTDC_THONG_TIN_CO_SO to a JPA entity that callers reach through the
 * CTDCThongTinCoSo interface. Scalar columns are plain fields, each with a getter and setter pair.
 * Six lookup references map their column twice. A writable Integer field carries the stored id. A
 * read-only ManyToOne object over the same column is filled by the provider when the row loads.
 * Writes therefore go through the id fields, while the relation setters only change in-memory
 * objects after casting interface arguments to concrete implementation classes. The row id comes
 * from a database sequence, and equals and hashCode use only that id.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;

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

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.DmChucDanh;
import ubck.ids.dataaccess.entity.client.DmLoaiHinhDonVi;
import ubck.ids.dataaccess.entity.client.DmNganhNgheKinhTe;
import ubck.ids.dataaccess.entity.client.DmQuocGia;
import ubck.ids.dataaccess.entity.client.DmTinhThanh;

/**
 * JPQL queries must name this entity CTDCThongTinCoSo, the name given here, not the class name.
 * Cacheable(false) keeps instances out of the shared second-level cache, so each persistence
 * context reads the row from the database.
 */
@Entity(name = "CTDCThongTinCoSo")
@Table(name = "CTDC_THONG_TIN_CO_SO")
@Cacheable(false)
public class CTDCThongTinCoSoImpl implements CTDCThongTinCoSo {

	/**
	 * Fixed serialization version, so serialized instances stay readable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The provider draws the id from sequence CTDC_THONG_TIN_CO_SO_SEQ at insert time. With
	 * allocationSize = 1 it takes one value per new row instead of reserving a block, so the
	 * database sequence should step by 1 to agree with it. Until persist runs, the primitive int
	 * holds 0, which equals and hashCode below depend on.
	 */
	@Id
	@SequenceGenerator(name = "CTDC_THONG_TIN_CO_SO_ID_GENERATOR",
			sequenceName = "CTDC_THONG_TIN_CO_SO_SEQ", 
			allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE,
			generator = "CTDC_THONG_TIN_CO_SO_ID_GENERATOR")
	private int id;
	
	@Column(name = "MA_CONG_TY", nullable = false, length = 1024)
	private String maCongTy;
	
	@Column(name = "TEN_VIET_TAT", nullable = false, length = 1024)
	private String tenVietTat;
	
	@Column(name = "TEN_DAY_DU", nullable = false, length = 1024)
	private String tenDayDu;
	
	@Column(name = "TEN_GIAO_DICH", nullable = false, length = 1024)
	private String tenGiaoDich;
	
	@Column(name = "TEN_TIENG_ANH", nullable = false, length = 1024)
	private String tenTiengAnh;
	
	@Column(name = "DIA_CHI", nullable = false, length = 2048)
	private String diaChi;
	
	/**
	 * Writable side of DM_TINH_THANH_ID, so inserts and updates take the foreign key from this
	 * field. The length attribute applies only to string columns under JPA, so it has no effect
	 * here or on the other Integer, long and Double fields.
	 */
	@Column(name = "DM_TINH_THANH_ID", nullable = false, length = 9)
	private Integer dmTinhThanhId;
	
	/**
	 * Read-only view of the same column. insertable and updatable false let two fields map
	 * DM_TINH_THANH_ID without the provider writing it twice. The object is resolved from the
	 * stored id on load. After dmTinhThanhId changes, this reference keeps the old row until the
	 * entity is reloaded or refreshed.
	 */
	@ManyToOne
	@JoinColumn(
		insertable = false, updatable = false,
		name = "DM_TINH_THANH_ID", 
		referencedColumnName = "ID")
	private DmTinhThanhImpl dmTinhThanh;
	
	@Column(name = "DIEN_THOAI", nullable = false, length = 20)
	private String dienThoai;
	
	@Column(name = "FAX", nullable = false, length = 20)
	private String fax;
	
	@Column(name = "SO_GPKD", nullable = false, length = 250)
	private String soGpkd;
	
	@Column(name = "NGAY_CAP", nullable = false)
	private Date ngayCap;
	
	/**
	 * NOI_CAP is the only id column backing a relation here without nullable = false. Its getter
	 * returns a String while its setter takes an Integer.
	 */
	@Column(name = "NOI_CAP")
	private Integer noiCap;
	
	/**
	 * A second reference of type DmTinhThanhImpl, joined through NOI_CAP instead of
	 * DM_TINH_THANH_ID. Like dmTinhThanh it is read-only, so a change must go through setNoiCap
	 * and shows here only after a reload.
	 */
	@ManyToOne
	@JoinColumn(
		insertable = false, updatable = false,
		name = "NOI_CAP",
		referencedColumnName = "ID")
	private DmTinhThanhImpl dmNoiCap;
	
	/**
	 * A primitive long cannot hold null, so a new instance that never calls this setter is written
	 * with 0. The same holds for every other long field in this entity.
	 */
	@Column(name = "VON_DIEU_LE_DK", nullable = false, length = 18)
	private long vonDieuLeDk;
	
	@Column(name = "VON_DIEU_LE_THUC_GOP", nullable = false, length = 18)
	private long vonDieuLeThucGop;
	
	@Column(name = "WEBSITE", nullable = false, length = 100)
	private String website;
	
	/**
	 * Writable id column for the dmNganhNgheKinhTe relation declared just below.
	 */
	@Column(name = "DM_NGANH_NGHE_KT_ID", nullable = false, length = 9)
	private Integer dmNganhNgheKtId;
	
	/**
	 * Filled on load from DM_NGANH_NGHE_KT_ID and never written, so setDmNganhNgheKtId is the only
	 * way this mapping changes the stored value.
	 */
	@ManyToOne
	@JoinColumn(
		insertable = false, updatable = false,
		name = "DM_NGANH_NGHE_KT_ID",
		referencedColumnName = "ID")
	private DmNganhNgheKinhTeImpl dmNganhNgheKinhTe;
	
	@Column(name = "SAN_PHAM_DICH_VU", nullable = false, length = 4000)
	private String sanPhamDichVu;
	
	@Column(name = "MA_CK_TRONG_NUOC", nullable = false, length = 250)
	private String maCkTrongNuoc;
	
	@Column(name = "MA_CK_QUOC_TE", nullable = false, length = 250)
	private String maCkQuocTe;
	
	@Column(name = "SAN_NIEM_YET", nullable = false, length = 9)
	private Integer sanNiemYet;
	
	@Column(name = "NGAY_CHAP_THUAN", nullable = false)
	private Date ngayChapThuan;
	
	@Column(name = "SO_QUYET_DINH_NIEM_YET", nullable = false, length = 500)
	private String soQuyetDinhNiemYet;
	
	@Column(name = "SL_CO_PHIEU_NY", nullable = false, length = 18)
	private long slCoPhieuNy;
	
	@Column(name = "SL_CO_PHIEU_NHA_NUOC", nullable = false, length = 18)
	private long slCoPhieuNhaNuoc;
	
	@Column(name = "TTC_SLCP_NHA_NUOC_NAM_GIU", nullable = false, length = 18)
	private long ttcSlCPNhaNuocNamGiu;
	
	@Column(name = "SL_CO_PHIEU_DANG_NY", nullable = false, length = 18)
	private long slCoPhieuDangNiemYet;
	
	@Column(name = "SL_CO_PHIEU_QUY", nullable = false, length = 18)
	private long slCoPhieuQuy;
	
	@Column(name = "NGAY_CHAP_THUAN_GIAO_DICH", nullable = false)
	private Date ngayChapThuanGiaoDich;
	
	@Column(name = "TEN_CO_DONG_NN", nullable = false, length = 500)
	private String tenCoDongNn;
	
	@Column(name = "CBTT_HO_TEN", nullable = false, length = 250)
	private String cbttHoTen;
	
	@Column(name = "CBTT_NGAY_SINH", nullable = false)
	private Date cbttNgaySinh;
	
	@Column(name = "CBTT_DIEN_THOAI", nullable = false, length = 20)
	private String cbttDienThoai;
	
	@Column(name = "CBTT_GIOI_TINH", nullable = false, length = 9)
	private Integer cbttGioiTinh;
	
	@Column(name = "CBTT_CMND", nullable = false, length = 250)
	private String cbttCmnd;
	
	@Column(name = "CBTT_NGAY_CAP", nullable = false)
	private Date cbttNgayCap;
	
	@Column(name = "CBTT_NOI_CAP", nullable = false, length = 500)
	private String cbttNoiCap;
	
	@Column(name = "CBTT_EMAIL", nullable = false, length = 100)
	private String cbttEmail;
	
	/**
	 * Writable id column for cbttDmChucDanh. That relation is declared further down but joins on
	 * this same column.
	 */
	@Column(name = "CBTT_DM_CHUC_DANH_ID", nullable = false, length = 9)
	private Integer cbttDmChucDanhId;
	
	@Column(name = "LOAI_BAO_CAO_TAI_CHINH", nullable = false, length = 20)
	private String loaiBaoCaoTaiChinh;
	
	@Column(name = "THONG_TIN_NYBD_SAN_NY", nullable = false, length = 9)
	private Integer thongTinNiemYetBanDau_SanNY;
	
	@Column(name = "NGAY_QD_HUY_DKGD", nullable = false)
	private Date ngayQuyetDinhHuyDKGD;
	
	@Column(name = "HUY_DKGD_SAN_NIEM_YET", nullable = false, length = 9)
	private Integer huyDKGDSanNiemYet;
	
	@Column(name = "NGAY_QD_HUY_NIEM_YET", nullable = false)
	private Date ngayQuyetDinhHuyNY;
	
	@Column(name = "HUY_NIEM_YET_SAN_NIEM_YET", nullable = false, length = 9)
	private Integer huyNYSanNiemYet;
	
	/**
	 * Read-only relation over CBTT_DM_CHUC_DANH_ID, resolved from cbttDmChucDanhId when the row is
	 * loaded.
	 */
	@ManyToOne
 	@JoinColumn(
 			insertable = false, updatable = false,
 			name = "CBTT_DM_CHUC_DANH_ID", 
 			referencedColumnName = "ID")
 	private DmChucDanhImpl cbttDmChucDanh;
	
	/**
	 * Writable id column for the cbttDmQuocTich relation below.
	 */
	@Column(name = "CBTT_DM_QUOC_TICH_ID", nullable = false, length = 9)
	private Integer cbttDmQuocTichId;
	
	/**
	 * Read-only relation over CBTT_DM_QUOC_TICH_ID. Assigning it changes nothing in the row.
	 */
	@ManyToOne
 	@JoinColumn(
 			insertable = false, updatable = false,
 			name = "CBTT_DM_QUOC_TICH_ID", 
 			referencedColumnName = "ID")
	private DmQuocGiaImpl cbttDmQuocTich;
	
	/**
	 * Joined over NHOM_BAO_CAO_CONG_TY, whose writable field nhomBaoCaoCongTy is declared further
	 * down. Changing this reference in the database therefore means calling setNhomBaoCaoCongTy.
	 */
	@ManyToOne
 	@JoinColumn(
 			insertable = false, updatable = false,
 			name = "NHOM_BAO_CAO_CONG_TY", 
 			referencedColumnName = "ID")
	private DmLoaiHinhDonViImpl dmLoaiHinhDonVi;
	
	@Column(name = "FILE_DIEU_LE", nullable = false, length = 4000)
	private String fileDieuLe;
	
	@Column(name = "NGAY_CONG_BO_DIEU_LE", nullable = false)
	private Date ngayCongBoDieuLe;
	
	@Column(name = "NGAY_BAT_DAU", nullable = false)
	private Date ngayBatDau; 
	
	@Column(name = "NGAY_KET_THUC", nullable = false)
	private Date ngayKetThuc;
	
	@Column(name = "NAM_TAI_CHINH_KET_THUC", nullable = false, length = 20)
	private String namTaiChinhKetThuc;
	
	@Column(name = "TRANG_THAI_DANG_KY", nullable = false, length = 9)
	private Integer trangThaiDangKy;
	
	@Column(name = "TRANG_THAI_CONG_TY", nullable = false, length = 9)
	private Integer trangThaiCongTy;
	
	@Column(name = "TRANG_THAI_QUY_MO_LON", nullable = false, length = 9)
	private Integer trangThaiQuyMoLon;
	
	@Column(name = "LY_DO_CAP_NHAT", nullable = false, length = 4000)
	private String lyDoCapNhat; 
	
	/**
	 * Unlike the long fields, this Double wrapper can hold null, so an unset value is passed to
	 * the column as null rather than 0.
	 */
	@Column(name = "TY_LE_SO_HUU", nullable = false, length = 18)
	private Double tyLeSoHuu;
	
	@Column(name = "SYS_USER_ID", nullable = false, length = 9)
	private Integer sysUserId;               
	
	@Column(name = "SYS_USER_QL_ID", nullable = false, length = 9)
	private Integer sysUserQlId;
	
	/**
	 * Held as a String, so here length = 9 is a real limit of nine characters for this column.
	 */
	@Column(name = "SO_MAY_LE", nullable = false, length = 9)
	private String soMayLe;
	
	/**
	 * The parent record is stored only as a bare id plus the name column below, with no mapped
	 * relation. Nothing in this entity keeps cTDCThongTinCoSoMeName in step with the referenced
	 * row, so callers that change one should set both.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ME_ID", nullable = false, length = 9)
	private Integer cTDCThongTinCoSoMeId;
	
	@Column(name = "CTDC_THONG_TIN_CO_SO_ME_NAME", nullable = false, length = 1024)
	private String cTDCThongTinCoSoMeName;
	
	@Column(name = "NHOM_BAO_CAO_CONG_TY", nullable = false, length = 9)
	private Integer nhomBaoCaoCongTy;
	
	@Column(name = "MO_HINH_CONG_TY", nullable = false, length = 9)
	private Integer moHinhCongTy;
	
	@Column(name = "NGAY_TAO", nullable = false)
	private Date ngayTao;
	
	@Column(name = "TRANG_THAI", nullable = false, length = 9)
	private Integer trangThai;
	
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	@Column(name = "NGAY_TRO_THANH_CONG_TY_ME", nullable = false)
	private Date ngayTroThanhCtyMe;
	
	@Column(name = "NGAY_CAP_GPKD_SAU_CPH", nullable = false)
	private Date ngayCapGPKDSauCoPhanHoa;
	
	@Column(name = "TIEN_THAN_LA_DNNN", nullable = false, length = 9)
	private Integer tienThanLaDNNN;
	
	@Column(name = "NGAY_QUYET_DINH_DKGD", nullable = false)
	private Date ngayQuyetDinhDKGD;
	
	@Column(name = "SO_QUYET_DINH_DKGD", nullable = false, length = 500)
	private String soQuyetDinhGD;
	
	@Column(name = "SL_CO_PHIEU_DKGD", nullable = false, length = 18)
	private long slCoPhieuDKGD;
	
	@Column(name = "DKGD_SL_CO_PHIEU_NN_NAM_GIU", nullable = false, length = 18)
	private long dkgdSlCoPhieuNhaNuoc;
	
	@Column(name = "DKGD_NGAY_GD_DAU_TIEN", nullable = false)
	private Date dkgdNgayGdDauTien;
	
	@Column(name = "DKGD_TEN_CO_DONG_NHA_NUOC", nullable = false, length = 500)
	private String dkgdTenCoDongNn;
	
	@Column(name = "LY_DO_TU_CHOI", nullable = false, length = 4000)
	private String lyDoTuChoi;

	/**
	 * Returns the object the provider resolved from CBTT_DM_QUOC_TICH_ID, typed as the DmQuocGia
	 * interface.
	 */
	public DmQuocGia getCbttDmQuocTich() {
		return cbttDmQuocTich;
	}

	/**
	 * The cast throws ClassCastException for any DmQuocGia that is not a DmQuocGiaImpl, while null
	 * passes through. The mapping is read-only, so persist a new value through
	 * setCbttDmQuocTichId.
	 */
	public void setCbttDmQuocTich(DmQuocGia cbttDmQuocTich) {
		this.cbttDmQuocTich = (DmQuocGiaImpl) cbttDmQuocTich;
	}

	public DmLoaiHinhDonVi getDmLoaiHinhDonVi() {
		return dmLoaiHinhDonVi;
	}

	/**
	 * Same cast rule for DmLoaiHinhDonViImpl. The stored column changes only through
	 * setNhomBaoCaoCongTy.
	 */
	public void setDmLoaiHinhDonVi(DmLoaiHinhDonVi dmLoaiHinhDonVi) {
		this.dmLoaiHinhDonVi = (DmLoaiHinhDonViImpl) dmLoaiHinhDonVi;
	}

	public DmChucDanh getCbttDmChucDanh() {
		return cbttDmChucDanh;
	}

	/**
	 * Same cast rule for DmChucDanhImpl. The stored column changes only through
	 * setCbttDmChucDanhId.
	 */
	public void setCbttDmChucDanh(DmChucDanh cbttDmChucDanh) {
		this.cbttDmChucDanh = (DmChucDanhImpl) cbttDmChucDanh;
	}

	public DmNganhNgheKinhTe getDmNganhNgheKinhTe() {
		return dmNganhNgheKinhTe;
	}

	/**
	 * Same cast rule for DmNganhNgheKinhTeImpl. The stored column changes only through
	 * setDmNganhNgheKtId.
	 */
	public void setDmNganhNgheKinhTe(DmNganhNgheKinhTe dmNganhNgheKinhTe) {
		this.dmNganhNgheKinhTe = (DmNganhNgheKinhTeImpl) dmNganhNgheKinhTe;
	}

	/**
	 * Returns 0 for an instance not yet persisted, because the sequence assigns the value on
	 * insert.
	 */
	@Override
	public int getId() {
		return id;
	}

	/**
	 * Any change here immediately changes the results of equals and hashCode for this instance.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getMaCongTy() {
		return maCongTy;
	}

	public void setMaCongTy(String maCongTy) {
		this.maCongTy = maCongTy;
	}

	public String getTenVietTat() {
		return tenVietTat;
	}

	public void setTenVietTat(String tenVietTat) {
		this.tenVietTat = tenVietTat;
	}

	public String getTenDayDu() {
		return tenDayDu;
	}

	public void setTenDayDu(String tenDayDu) {
		this.tenDayDu = tenDayDu;
	}

	public String getTenGiaoDich() {
		return tenGiaoDich;
	}

	public void setTenGiaoDich(String tenGiaoDich) {
		this.tenGiaoDich = tenGiaoDich;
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

	public Integer getDmTinhThanhId() {
		return dmTinhThanhId;
	}

	/**
	 * This setter, not setDmTinhThanh, decides the DM_TINH_THANH_ID value written on the next
	 * flush.
	 */
	public void setDmTinhThanhId(Integer dmTinhThanhId) {
		this.dmTinhThanhId = dmTinhThanhId;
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

	public String getSoGpkd() {
		return soGpkd;
	}

	public void setSoGpkd(String soGpkd) {
		this.soGpkd = soGpkd;
	}

	public Date getNgayCap() {
		return ngayCap;
	}

	public void setNgayCap(Date ngayCap) {
		this.ngayCap = ngayCap;
	}

	/**
	 * Converts the stored Integer to text, and null stays null. For example, setNoiCap(12)
	 * followed by getNoiCap() returns "12". Code that needs the number back must parse it, since
	 * the setter takes an Integer.
	 */
	public String getNoiCap() {
		return noiCap == null ? null : noiCap.toString();
	}

	/**
	 * Writes NOI_CAP on the next flush. dmNoiCap keeps its old reference until the entity is
	 * reloaded.
	 */
	public void setNoiCap(Integer noiCap) {
		this.noiCap = noiCap;
	}

	/**
	 * Returns the concrete DmTinhThanhImpl rather than the DmTinhThanh interface type that the
	 * matching setter accepts.
	 */
	@Override
	public DmTinhThanhImpl getDmNoiCap() {
		return dmNoiCap;
	}

	/**
	 * Casts to DmTinhThanhImpl, so any other DmTinhThanh implementation throws ClassCastException.
	 * Because the mapping is read-only, this only replaces the in-memory reference.
	 */
	public void setDmNoiCap(DmTinhThanh dmNoiCap) {
		this.dmNoiCap = (DmTinhThanhImpl) dmNoiCap;
	}

	public long getVonDieuLeDk() {
		return vonDieuLeDk;
	}

	public void setVonDieuLeDk(long vonDieuLeDk) {
		this.vonDieuLeDk = vonDieuLeDk;
	}

	public long getVonDieuLeThucGop() {
		return vonDieuLeThucGop;
	}

	public void setVonDieuLeThucGop(long vonDieuLeThucGop) {
		this.vonDieuLeThucGop = vonDieuLeThucGop;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public Integer getDmNganhNgheKtId() {
		return dmNganhNgheKtId;
	}

	public void setDmNganhNgheKtId(Integer dmNganhNgheKtId) {
		this.dmNganhNgheKtId = dmNganhNgheKtId;
	}

	public String getSanPhamDichVu() {
		return sanPhamDichVu;
	}

	public void setSanPhamDichVu(String sanPhamDichVu) {
		this.sanPhamDichVu = sanPhamDichVu;
	}

	public String getMaCkTrongNuoc() {
		return maCkTrongNuoc;
	}

	public void setMaCkTrongNuoc(String maCkTrongNuoc) {
		this.maCkTrongNuoc = maCkTrongNuoc;
	}

	public String getMaCkQuocTe() {
		return maCkQuocTe;
	}

	public void setMaCkQuocTe(String maCkQuocTe) {
		this.maCkQuocTe = maCkQuocTe;
	}

	public Integer getSanNiemYet() {
		return sanNiemYet;
	}

	public void setSanNiemYet(Integer sanNiemYet) {
		this.sanNiemYet = sanNiemYet;
	}

	public Date getNgayChapThuan() {
		return ngayChapThuan;
	}

	public void setNgayChapThuan(Date ngayChapThuan) {
		this.ngayChapThuan = ngayChapThuan;
	}

	public String getSoQuyetDinhNiemYet() {
		return soQuyetDinhNiemYet;
	}

	public void setSoQuyetDinhNiemYet(String soQuyetDinhNiemYet) {
		this.soQuyetDinhNiemYet = soQuyetDinhNiemYet;
	}

	public long getSlCoPhieuNy() {
		return slCoPhieuNy;
	}

	public void setSlCoPhieuNy(long slCoPhieuNy) {
		this.slCoPhieuNy = slCoPhieuNy;
	}

	public long getSlCoPhieuNhaNuoc() {
		return slCoPhieuNhaNuoc;
	}

	public void setSlCoPhieuNhaNuoc(long slCoPhieuNhaNuoc) {
		this.slCoPhieuNhaNuoc = slCoPhieuNhaNuoc;
	}

	public Date getNgayChapThuanGiaoDich() {
		return ngayChapThuanGiaoDich;
	}

	public void setNgayChapThuanGiaoDich(Date ngayChapThuanGiaoDich) {
		this.ngayChapThuanGiaoDich = ngayChapThuanGiaoDich;
	}

	public String getTenCoDongNn() {
		return tenCoDongNn;
	}

	public void setTenCoDongNn(String tenCoDongNn) {
		this.tenCoDongNn = tenCoDongNn;
	}

	public String getCbttHoTen() {
		return cbttHoTen;
	}

	public void setCbttHoTen(String cbttHoTen) {
		this.cbttHoTen = cbttHoTen;
	}

	public Date getCbttNgaySinh() {
		return cbttNgaySinh;
	}

	public void setCbttNgaySinh(Date cbttNgaySinh) {
		this.cbttNgaySinh = cbttNgaySinh;
	}

	public String getCbttDienThoai() {
		return cbttDienThoai;
	}

	public void setCbttDienThoai(String cbttDienThoai) {
		this.cbttDienThoai = cbttDienThoai;
	}

	public Integer getCbttGioiTinh() {
		return cbttGioiTinh;
	}

	public void setCbttGioiTinh(Integer cbttGioiTinh) {
		this.cbttGioiTinh = cbttGioiTinh;
	}

	public String getCbttCmnd() {
		return cbttCmnd;
	}

	public void setCbttCmnd(String cbttCmnd) {
		this.cbttCmnd = cbttCmnd;
	}

	public Date getCbttNgayCap() {
		return cbttNgayCap;
	}

	public void setCbttNgayCap(Date cbttNgayCap) {
		this.cbttNgayCap = cbttNgayCap;
	}

	public String getCbttNoiCap() {
		return cbttNoiCap;
	}

	public void setCbttNoiCap(String cbttNoiCap) {
		this.cbttNoiCap = cbttNoiCap;
	}

	public String getCbttEmail() {
		return cbttEmail;
	}

	public void setCbttEmail(String cbttEmail) {
		this.cbttEmail = cbttEmail;
	}

	public Integer getCbttDmChucDanhId() {
		return cbttDmChucDanhId;
	}

	/**
	 * Writes CBTT_DM_CHUC_DANH_ID. cbttDmChucDanh follows only after a reload.
	 */
	public void setCbttDmChucDanhId(Integer cbttDmChucDanhId) {
		this.cbttDmChucDanhId = cbttDmChucDanhId;
	}

	public Integer getCbttDmQuocTichId() {
		return cbttDmQuocTichId;
	}

	/**
	 * Writes CBTT_DM_QUOC_TICH_ID. cbttDmQuocTich follows only after a reload.
	 */
	public void setCbttDmQuocTichId(Integer cbttDmQuocTichId) {
		this.cbttDmQuocTichId = cbttDmQuocTichId;
	}

	public String getFileDieuLe() {
		return fileDieuLe;
	}

	public void setFileDieuLe(String fileDieuLe) {
		this.fileDieuLe = fileDieuLe;
	}

	public Date getNgayCongBoDieuLe() {
		return ngayCongBoDieuLe;
	}

	public void setNgayCongBoDieuLe(Date ngayCongBoDieuLe) {
		this.ngayCongBoDieuLe = ngayCongBoDieuLe;
	}

	public Date getNgayBatDau() {
		return ngayBatDau;
	}

	public void setNgayBatDau(Date ngayBatDau) {
		this.ngayBatDau = ngayBatDau;
	}

	public Date getNgayKetThuc() {
		return ngayKetThuc;
	}

	public void setNgayKetThuc(Date ngayKetThuc) {
		this.ngayKetThuc = ngayKetThuc;
	}

	public String getNamTaiChinhKetThuc() {
		return namTaiChinhKetThuc;
	}

	public void setNamTaiChinhKetThuc(String namTaiChinhKetThuc) {
		this.namTaiChinhKetThuc = namTaiChinhKetThuc;
	}

	public Integer getTrangThaiDangKy() {
		return trangThaiDangKy;
	}

	public void setTrangThaiDangKy(Integer trangThaiDangKy) {
		this.trangThaiDangKy = trangThaiDangKy;
	}

	public Integer getTrangThaiCongTy() {
		return trangThaiCongTy;
	}

	public void setTrangThaiCongTy(Integer trangThaiCongTy) {
		this.trangThaiCongTy = trangThaiCongTy;
	}

	public String getLyDoCapNhat() {
		return lyDoCapNhat;
	}

	public void setLyDoCapNhat(String lyDoCapNhat) {
		this.lyDoCapNhat = lyDoCapNhat;
	}

	public Double getTyLeSoHuu() {
		return tyLeSoHuu;
	}

	public void setTyLeSoHuu(Double tyLeSoHuu) {
		this.tyLeSoHuu = tyLeSoHuu;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public long getSlCoPhieuDangNiemYet() {
		return slCoPhieuDangNiemYet;
	}

	public void setSlCoPhieuDangNiemYet(long slCoPhieuDangNiemYet) {
		this.slCoPhieuDangNiemYet = slCoPhieuDangNiemYet;
	}

	public long getSlCoPhieuQuy() {
		return slCoPhieuQuy;
	}

	public void setSlCoPhieuQuy(long slCoPhieuQuy) {
		this.slCoPhieuQuy = slCoPhieuQuy;
	}

	public Integer getTrangThaiQuyMoLon() {
		return trangThaiQuyMoLon;
	}

	public void setTrangThaiQuyMoLon(Integer trangThaiQuyMoLon) {
		this.trangThaiQuyMoLon = trangThaiQuyMoLon;
	}

	public Integer getSysUserQlId() {
		return sysUserQlId;
	}

	public void setSysUserQlId(Integer sysUserQlId) {
		this.sysUserQlId = sysUserQlId;
	}

	public String getSoMayLe() {
		return soMayLe;
	}

	public void setSoMayLe(String soMayLe) {
		this.soMayLe = soMayLe;
	}

	public Integer getcTDCThongTinCoSoMeId() {
		return cTDCThongTinCoSoMeId;
	}

	/**
	 * Sets only the parent id. Set the matching name with setcTDCThongTinCoSoMeName, because
	 * nothing here derives one from the other.
	 */
	public void setcTDCThongTinCoSoMeId(Integer cTDCThongTinCoSoMeId) {
		this.cTDCThongTinCoSoMeId = cTDCThongTinCoSoMeId;
	}

	public Integer getNhomBaoCaoCongTy() {
		return nhomBaoCaoCongTy;
	}

	/**
	 * Besides holding its own value, this column is the join column for dmLoaiHinhDonVi, so it is
	 * the writable side of that relation.
	 */
	public void setNhomBaoCaoCongTy(Integer nhomBaoCaoCongTy) {
		this.nhomBaoCaoCongTy = nhomBaoCaoCongTy;
	}

	public Integer getMoHinhCongTy() {
		return moHinhCongTy;
	}

	public void setMoHinhCongTy(Integer moHinhCongTy) {
		this.moHinhCongTy = moHinhCongTy;
	}

	public String getcTDCThongTinCoSoMeName() {
		return cTDCThongTinCoSoMeName;
	}

	public void setcTDCThongTinCoSoMeName(String cTDCThongTinCoSoMeName) {
		this.cTDCThongTinCoSoMeName = cTDCThongTinCoSoMeName;
	}

	public Date getNgayTao() {
		return ngayTao;
	}

	public void setNgayTao(Date ngayTao) {
		this.ngayTao = ngayTao;
	}

	public Integer getTrangThai() {
		return trangThai;
	}

	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}
	
    public Date getNgayQuyetDinhDKGD() {
		return ngayQuyetDinhDKGD;
	}

	public void setNgayQuyetDinhDKGD(Date ngayQuyetDinhDKGD) {
		this.ngayQuyetDinhDKGD = ngayQuyetDinhDKGD;
	}

	public String getSoQuyetDinhGD() {
		return soQuyetDinhGD;
	}

	public void setSoQuyetDinhGD(String soQuyetDinhGD) {
		this.soQuyetDinhGD = soQuyetDinhGD;
	}

	public long getSlCoPhieuDKGD() {
		return slCoPhieuDKGD;
	}

	public void setSlCoPhieuDKGD(long slCoPhieuDKGD) {
		this.slCoPhieuDKGD = slCoPhieuDKGD;
	}

	public long getDkgdSlCoPhieuNhaNuoc() {
		return dkgdSlCoPhieuNhaNuoc;
	}

	public void setDkgdSlCoPhieuNhaNuoc(long dkgdSlCoPhieuNhaNuoc) {
		this.dkgdSlCoPhieuNhaNuoc = dkgdSlCoPhieuNhaNuoc;
	}

	public Date getDkgdNgayGdDauTien() {
		return dkgdNgayGdDauTien;
	}

	public void setDkgdNgayGdDauTien(Date dkgdNgayGdDauTien) {
		this.dkgdNgayGdDauTien = dkgdNgayGdDauTien;
	}

	public String getDkgdTenCoDongNn() {
		return dkgdTenCoDongNn;
	}

	public void setDkgdTenCoDongNn(String dkgdTenCoDongNn) {
		this.dkgdTenCoDongNn = dkgdTenCoDongNn;
	}

	public String getLyDoTuChoi() {
		return lyDoTuChoi;
	}

	public void setLyDoTuChoi(String lyDoTuChoi) {
		this.lyDoTuChoi = lyDoTuChoi;
	}

	/**
	 * Read-only reference resolved from DM_TINH_THANH_ID, returned as the concrete DmTinhThanhImpl
	 * type.
	 */
	@Override
	public DmTinhThanhImpl getDmTinhThanh() {
		return dmTinhThanh;
	}

	/**
	 * Casts to DmTinhThanhImpl and only changes the in-memory reference. Use setDmTinhThanhId to
	 * change the stored value.
	 */
	public void setDmTinhThanh(DmTinhThanh dmTinhThanh) {
		this.dmTinhThanh = (DmTinhThanhImpl) dmTinhThanh;
	}

	public Date getNgayTroThanhCtyMe() {
		return ngayTroThanhCtyMe;
	}

	public void setNgayTroThanhCtyMe(Date ngayTroThanhCtyMe) {
		this.ngayTroThanhCtyMe = ngayTroThanhCtyMe;
	}

	public Date getNgayCapGPKDSauCoPhanHoa() {
		return ngayCapGPKDSauCoPhanHoa;
	}

	public void setNgayCapGPKDSauCoPhanHoa(Date ngayCapGPKDSauCoPhanHoa) {
		this.ngayCapGPKDSauCoPhanHoa = ngayCapGPKDSauCoPhanHoa;
	}

	public Integer getTienThanLaDNNN() {
		return tienThanLaDNNN;
	}

	public void setTienThanLaDNNN(Integer tienThanLaDNNN) {
		this.tienThanLaDNNN = tienThanLaDNNN;
	}

	public String getLoaiBaoCaoTaiChinh() {
		return loaiBaoCaoTaiChinh;
	}

	public void setLoaiBaoCaoTaiChinh(String loaiBaoCaoTaiChinh) {
		this.loaiBaoCaoTaiChinh = loaiBaoCaoTaiChinh;
	}

	public Integer getThongTinNiemYetBanDau_SanNY() {
		return thongTinNiemYetBanDau_SanNY;
	}

	public void setThongTinNiemYetBanDau_SanNY(Integer thongTinNiemYetBanDau_SanNY) {
		this.thongTinNiemYetBanDau_SanNY = thongTinNiemYetBanDau_SanNY;
	}

	public Date getNgayQuyetDinhHuyDKGD() {
		return ngayQuyetDinhHuyDKGD;
	}

	public void setNgayQuyetDinhHuyDKGD(Date ngayQuyetDinhHuyDKGD) {
		this.ngayQuyetDinhHuyDKGD = ngayQuyetDinhHuyDKGD;
	}

	public Integer getHuyDKGDSanNiemYet() {
		return huyDKGDSanNiemYet;
	}

	public void setHuyDKGDSanNiemYet(Integer huyDKGDSanNiemYet) {
		this.huyDKGDSanNiemYet = huyDKGDSanNiemYet;
	}

	public Date getNgayQuyetDinhHuyNY() {
		return ngayQuyetDinhHuyNY;
	}

	public void setNgayQuyetDinhHuyNY(Date ngayQuyetDinhHuyNY) {
		this.ngayQuyetDinhHuyNY = ngayQuyetDinhHuyNY;
	}

	public Integer getHuyNYSanNiemYet() {
		return huyNYSanNiemYet;
	}

	public void setHuyNYSanNiemYet(Integer huyNYSanNiemYet) {
		this.huyNYSanNiemYet = huyNYSanNiemYet;
	}

	/**
	 * Stored in TTC_SLCP_NHA_NUOC_NAM_GIU as a primitive long, so an unset value is 0.
	 */
	public long getTtcSlCPNhaNuocNamGiu() {
		return ttcSlCPNhaNuocNamGiu;
	}

	public void setTtcSlCPNhaNuocNamGiu(long ttcSlCPNhaNuocNamGiu) {
		this.ttcSlCPNhaNuocNamGiu = ttcSlCPNhaNuocNamGiu;
	}

	/**
	 * The hash depends only on id. For id 7 it is 31 * 1 + 7 = 38, and every unsaved instance with
	 * id 0 hashes to 31. Put instances into hash-based sets or maps only after the id is assigned,
	 * because the hash changes when the sequence value arrives.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;	
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// An identity match returns at once, before any type or field check.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so a subclass instance with the same id is not
		// equal to this one.
		if (getClass() != obj.getClass())
			return false;
		CTDCThongTinCoSoImpl other = (CTDCThongTinCoSoImpl) obj;
		// Only id is compared, so two instances with different field values but the same id are
		// equal. All unsaved instances share id 0 and are equal to each other.
		if (id != other.id)
			return false;
		return true;
	}
	
}
