/*
 * Maps one row of table CTDC_THONG_TIN_CO_SO_LS through JPA as a plain entity. Its fields are
 * persisted columns, and its accessors only read or assign them, apart from the casts in the
 * relation setters and the id-based equals and hashCode. Every @ManyToOne here is read-only
 * (insertable and updatable false) over a column that a plain field also maps. So writes go
 * through the id or code setters, while the related objects are filled by the persistence provider
 * when the row is loaded. The link to CTDCThongTinCoSoImpl is declared lazy, and every other
 * @ManyToOne uses the JPA default of eager fetching.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.entity.client.DmChucDanh;
import ubck.ids.dataaccess.entity.client.DmLoaiHinhDonVi;
import ubck.ids.dataaccess.entity.client.DmNganhNgheKinhTe;
import ubck.ids.dataaccess.entity.client.DmQuocGia;
import ubck.ids.dataaccess.entity.client.DmTinhThanh;

@Entity(name = "CTDCThongTinCoSoLs")
@Table(name = "CTDC_THONG_TIN_CO_SO_LS")
@Cacheable(false)
public class CTDCThongTinCoSoLsImpl implements CTDCThongTinCoSoLs{

	/**
	 * Stream version identifier for Java serialization, kept at 1 so it does not change when
	 * fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	
	
    /** Khóa chính */
    @Id
    @SequenceGenerator(name="CTDC_THONG_TIN_CO_SO_LS_ID_GENERATOR",sequenceName="CTDC_THONG_TIN_CO_SO_LS_SEQ",allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator = "CTDC_THONG_TIN_CO_SO_LS_ID_GENERATOR")
    private int id;

    /** Mã công ty */
    @Column(name="MA_CONG_TY",length=1024,nullable=false)
	private String maCongTy;

    /** Tên viết tắt */
    @Column(name="TEN_VIET_TAT",length=1024,nullable=false)
	private String tenVietTat;

    /** Tên đầy đủ */
    @Column(name="TEN_DAY_DU",length=1024,nullable=false)
	private String tenDayDu;

    /** Tên giao dịch */
    @Column(name="TEN_GIAO_DICH",length=1024,nullable=false)
	private String tenGiaoDich;

    /** Tên tiếng anh */
    @Column(name="TEN_TIENG_ANH",length=1024,nullable=false)
	private String tenTiengAnh;

    /** Địa chỉ */
    @Column(name="DIA_CHI",length=2048,nullable=false)
	private String diaChi;

    /** Mã tỉnh thành */ 
    @Column(name="DM_TINH_THANH_ID",length=9,nullable=false)
	private Integer dmTinhThanhId;
	
	/** Đối tượng tỉnh thành  */
    @ManyToOne
    @JoinColumn(insertable=false,updatable=false, name="DM_TINH_THANH_ID", referencedColumnName="ID")
	private DmTinhThanhImpl dmTinhThanh;

    /** Điện thoại */
    @Column(name="DIEN_THOAI",length=20,nullable=false)
	private String dienThoai;

    /** Số Fax */
    @Column(name="FAX",length=20,nullable=false)
	private String fax;

    /** Số GPKD */
    @Column(name="SO_GPKD",length=250,nullable=false)
	private String soGpkd;

    /** Ngày cấp */
    @Column(name="NGAY_CAP",nullable=false)
	private Date ngayCap;

    /** Nơi cấp */
    @Column(name="NOI_CAP",length=1024,nullable=false)
	private String noiCap;
    
    /** Đối tượng nơi cấp */
    @ManyToOne
    @JoinColumn(insertable=false,updatable=false, name="NOI_CAP", referencedColumnName="ID")
	private DmTinhThanhImpl dmNoiCap;

    /** Vốn điều lệ đăng ký */
    @Column(name="VON_DIEU_LE_DK",length=18,nullable=false)
	private long vonDieuLeDk;

    /** Vốn điều lệ thực góp */
    @Column(name="VON_DIEU_LE_THUC_GOP",length=18,nullable=false)
	private long vonDieuLeThucGop;

    /** Website cty  */
    @Column(name="WEBSITE",length=100,nullable=false)
	private String website;

    /** Mã ngành nghề kinh tế */
    @Column(name="DM_NGANH_NGHE_KT_ID",length=9,nullable=false)
	private Integer dmNganhNgheKtId;
    
    /** Đối tượng ngành nghề kinh tế   */
    @ManyToOne
    @JoinColumn(insertable=false,updatable=false, name="DM_NGANH_NGHE_KT_ID", referencedColumnName="ID")
	private DmNganhNgheKinhTeImpl dmNganhNgheKt;

    /** Sản phẩm dịch vụ */
    @Column(name="SAN_PHAM_DICH_VU",length=4000,nullable=false)
	private String sanPhamDichVu;

    /** Mã chứng khoán trong nước */
    @Column(name="MA_CK_TRONG_NUOC",length=250,nullable=false)
	private String maCkTrongNuoc;

    /** Mã chứng khoán quốc tế */
    @Column(name="MA_CK_QUOC_TE",length=250,nullable=false)
	private String maCkQuocTe;

    /** ID Sàn niêm yết niêm yết */ 
    @Column(name="SAN_NIEM_YET",length=9,nullable=false)
	private Integer sanNiemYet;

    /** Ngày công bố (Ngày chấp thuận) */
    @Column(name="NGAY_CHAP_THUAN",nullable=false)
	private Date ngayChapThuan;

    /** Số quyết định niêm yết */
    @Column(name="SO_QUYET_DINH_NIEM_YET",length=500,nullable=false)
	private String soQuyetDinhNiemYet;

    /** Số lượng cổ phiếu niêm yết */
    @Column(name="SL_CO_PHIEU_NY",length=18,nullable=false)
	private long slCoPhieuNy;

    /** Số lượng cổ phiếu nhà nước */
    @Column(name="SL_CO_PHIEU_NHA_NUOC",length=18,nullable=false)
	private long slCoPhieuNhaNuoc;

    /** SL cổ phiếu đang niêm yết */
	@Column(name = "SL_CO_PHIEU_DANG_NY", length = 18, nullable = false)
	private long slCoPhieuDangNiemYet;

    /** SL cổ phiếu quỹ */
	@Column(name = "SL_CO_PHIEU_QUY", length = 18, nullable = false)
	private long slCoPhieuQuy;

	/** Ngày đăng ký giao dịch */
	@Column(name = "NGAY_CHAP_THUAN_GIAO_DICH", nullable = false)
	private Date ngayChapThuanGiaoDich;

	/**
	 * Plain String column of up to 500 characters with no lookup join; dkgdTenCoDongNn further
	 * down maps the separate column DKGD_TEN_CO_DONG_NHA_NUOC.
	 */
	@Column(name = "TEN_CO_DONG_NN", length = 500, nullable = false)
	private String tenCoDongNn;

	/** Họ tên người CBTT */
	@Column(name = "CBTT_HO_TEN", length = 250, nullable = false)
	private String cbttHoTen;

	/** Ngày sinh người CBTT */
	@Column(name = "CBTT_NGAY_SINH", nullable = false)
	private Date cbttNgaySinh;

	/**
	 * Stored as text with length 20, the same size as DIEN_THOAI and FAX, so leading zeros and
	 * symbols are kept exactly as written.
	 */
	@Column(name = "CBTT_DIEN_THOAI", length = 20, nullable = false)
	private String cbttDienThoai;

	/**
	 * Stored as an Integer code with no lookup entity joined to it in this mapping, so the getter
	 * returns only the raw number.
	 */
	@Column(name = "CBTT_GIOI_TINH", length = 9, nullable = false)
	private Integer cbttGioiTinh;

    /** Số CMND người CBTT */
	@Column(name = "CBTT_CMND", length = 250, nullable = false)
	private String cbttCmnd;

    /** Ngày cấp số CMND người CBTT */
	@Column(name = "CBTT_NGAY_CAP", nullable = false)
	private Date cbttNgayCap;

    /** Nơi cấp số CMND người CBTT */
	@Column(name = "CBTT_NOI_CAP", length = 500, nullable = false)
	private String cbttNoiCap;

    /** Email người CBTT */
	@Column(name = "CBTT_EMAIL", length = 100, nullable = false)
	private String cbttEmail;

    /** ID chức danh người CBTT */ 
	@Column(name = "CBTT_DM_CHUC_DANH_ID", length = 9, nullable = false)
	private Integer cbttDmChucDanhId;
    
    /** Đối tượng chức danh người CBTT */
    @ManyToOne
    @JoinColumn(insertable=false,updatable=false, name="CBTT_DM_CHUC_DANH_ID", referencedColumnName="ID")
	private DmChucDanhImpl dmChucDanh;

	/** Quốc tịch người CBTT */ 
	@Column(name = "CBTT_DM_QUOC_TICH_ID", length = 9, nullable = false)
	private Integer cbttDmQuocTichId;
	
	/** Đối tượng Quốc gia  */
    @ManyToOne
    @JoinColumn(insertable=false,updatable=false, name="CBTT_DM_QUOC_TICH_ID", referencedColumnName="ID")
	private DmQuocGiaImpl dmQuocGia;

	/**
	 * Text column of up to 4000 characters, the widest size used in this entity alongside
	 * SAN_PHAM_DICH_VU, LY_DO_CAP_NHAT and LY_DO_TU_CHOI.
	 */
	@Column(name = "FILE_DIEU_LE", length = 4000, nullable = false)
	private String fileDieuLe;

	/**
	 * Date column with no join; like the other Date fields it starts null on a new instance and is
	 * written as whatever the caller sets.
	 */
	@Column(name = "NGAY_CONG_BO_DIEU_LE", nullable = false)
	private Date ngayCongBoDieuLe;

    /** Ngày bắt đầu */
	@Column(name = "NGAY_BAT_DAU", nullable = false)
	private Date ngayBatDau;

    /** Ngày kết thúc */
	@Column(name = "NGAY_KET_THUC", nullable = false)
	private Date ngayKetThuc;

    /** Năm tài chính kết thúc */
	@Column(name = "NAM_TAI_CHINH_KET_THUC", length = 20, nullable = false)
	private String namTaiChinhKetThuc;

    /** Trạng thái đăng ký */
	@Column(name = "TRANG_THAI_DANG_KY", length = 9, nullable = false)
	private Integer trangThaiDangKy;

	/** Trạng thái công ty đại chúng */
	@Column(name = "TRANG_THAI_CONG_TY", length = 9, nullable = false)
	private Integer trangThaiCongTy;

	/** Trạng thái quy mô lớn */
	@Column(name = "TRANG_THAI_QUY_MO_LON", length = 9, nullable = false)
	private Integer trangThaiQuyMoLon;

    /** Lý do cập nhật */
	@Column(name = "LY_DO_CAP_NHAT", length = 4000, nullable = false)
	private String lyDoCapNhat;

    /** Tỷ lệ sở hữu NN */
	@Column(name = "TY_LE_SO_HUU", length = 18, nullable = false)
	private Double tyLeSoHuu;

	@Column(name = "SYS_USER_ID", length = 9, nullable = false)
	private Integer sysUserId;

	/**
	 * Second bare Integer user id column; like SYS_USER_ID, its getter returns the stored number
	 * only.
	 */
	@Column(name = "SYS_USER_QL_ID", length = 9, nullable = false)
	private Integer sysUserQlId;

	/**
	 * Mapped as a String of length 9 although it sits among numeric-code columns, so stored values
	 * keep any leading zeros.
	 */
	@Column(name = "SO_MAY_LE", length = 9, nullable = false)
	private String soMayLe;

	/**
	 * This id and the name on the next field are two independent columns with no join, and nothing
	 * in this mapping keeps them in step, so callers must set both.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ME_ID", length = 9, nullable = false)
	private Integer cTDCThongTinCoSoMeId;

	@Column(name = "CTDC_THONG_TIN_CO_SO_ME_NAME", length = 1024, nullable = false)
	private String cTDCThongTinCoSoMeName;

	/**
	 * Writable side of the lazy cTDCThongTinCoSo association below; within this class,
	 * setcTDCThongTinCoSoId is the only way to change CTDC_THONG_TIN_CO_SO_ID, because the
	 * association itself is read-only.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer cTDCThongTinCoSoId;
	
	/** Đối tượng ThongTinCoSo  */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(insertable=false,updatable=false, name="CTDC_THONG_TIN_CO_SO_ID", referencedColumnName="ID")
	private CTDCThongTinCoSoImpl cTDCThongTinCoSo;

	/**
	 * Writable side of dmLoaiHinhDonVi: when the row is loaded, the NHOM_BAO_CAO_CONG_TY value is
	 * matched against the ID of DmLoaiHinhDonViImpl.
	 */
	@Column(name = "NHOM_BAO_CAO_CONG_TY", length = 9, nullable = false)
	private Integer nhomBaoCaoCongTy;

	/** Đối tượng LoaiHinhDonVi */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "NHOM_BAO_CAO_CONG_TY", referencedColumnName = "ID")
	private DmLoaiHinhDonViImpl dmLoaiHinhDonVi;

	/**
	 * Integer code with no join in this mapping.
	 */
	@Column(name = "MO_HINH_CONG_TY", length = 9, nullable = false)
	private Integer moHinhCongTy;

	/**
	 * Date column that nothing in this class fills; it stays null until a caller sets it.
	 */
	@Column(name = "NGAY_TAO", nullable = false)
	private Date ngayTao;

	/**
	 * Integer status code kept in its own column, separate from trangThaiDangKy, trangThaiCongTy
	 * and trangThaiQuyMoLon.
	 */
	@Column(name = "TRANG_THAI", length = 9, nullable = false)
	private Integer trangThai;

	/** Ngày cập nhật */
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	/**
	 * Text up to 4000 characters; the nullable=false on the column does not stop the setter itself
	 * from accepting null.
	 */
	@Column(name = "LY_DO_TU_CHOI", length = 4000, nullable = false)
	private String lyDoTuChoi;

	/** Số lượng cổ phần nhà nước nắm giữ */
	@Column(name = "TTC_SLCP_NHA_NUOC_NAM_GIU", length = 18, nullable = false)
	private long ttcSlCPNhaNuocNamGiu;

	/** Ngày trở thành công ty mẹ */
	@Column(name = "NGAY_TRO_THANH_CONG_TY_ME", nullable = false)
	private Date ngayTroThanhCtyMe;

	/** Ngày cấp GPKD sau CPH */
	@Column(name = "NGAY_CAP_GPKD_SAU_CPH", nullable = false)
	private Date ngayCapGPKDSauCoPhanHoa;

	/** Nhà nước có phần hóa từ DNNN */
	@Column(name = "TIEN_THAN_LA_DNNN", length = 9, nullable = false)
	private Integer tienThanLaDNNN;

	/** Ngày quyết định đăng ký giao dịch */
	@Column(name = "NGAY_QUYET_DINH_DKGD", nullable = false)
	private Date ngayQuyetDinhDKGD;

	/** Số quyết định đăng ký giao dịch */
	@Column(name = "SO_QUYET_DINH_DKGD", length = 500, nullable = false)
	private String soQuyetDinhGD;

	/** Số cổ phiếu đăng ký giao dịch */
	@Column(name = "SL_CO_PHIEU_DKGD", length = 18, nullable = false)
	private long slCoPhieuDKGD;

	/** Sl cổ phiếu nhà nước nắm giữ (khi đăng ký giao dịch) */
	@Column(name = "DKGD_SL_CO_PHIEU_NN_NAM_GIU", length = 18, nullable = false)
	private long dkgdSlCoPhieuNhaNuoc;

	/** Ngày giao dịch đầu tiên (khi đăng ký giao dịch) */
	@Column(name = "DKGD_NGAY_GD_DAU_TIEN", nullable = false)
	private Date dkgdNgayGdDauTien;

	/** Tên cổ đông Nhà Nước */
	@Column(name = "DKGD_TEN_CO_DONG_NHA_NUOC", length = 500, nullable = false)
	private String dkgdTenCoDongNn;

	/**
	 * Stored as a String of length 20, not as an Integer code like most type and status fields in
	 * this class.
	 */
	@Column(name = "LOAI_BAO_CAO_TAI_CHINH", length = 20, nullable = false)
	private String loaiBaoCaoTaiChinh;

	/** Chuyển từ sàn giao dịch */
	@Column(name = "THONG_TIN_NYBD_SAN_NY", length = 9, nullable = false)
	private Integer thongTinNiemYetBanDau_SanNY;

	/** Ngày quyết định hủy đăng ký giao dịch */
	@Column(name = "NGAY_QD_HUY_DKGD", nullable = false)
	private Date ngayQuyetDinhHuyDKGD;

	/** Hủy đăng ký giao dịch trên sàn niêm yết. */
	@Column(name = "HUY_DKGD_SAN_NIEM_YET", length = 9, nullable = false)
	private Integer huyDKGDSanNiemYet;

	/** Ngày quyết định hủy niêm yết */
	@Column(name = "NGAY_QD_HUY_NIEM_YET", nullable = false)
	private Date ngayQuyetDinhHuyNY;

	/** Hủy niêm yết trên sàn niêm yết */
	@Column(name = "HUY_NIEM_YET_SAN_NIEM_YET", length = 9, nullable = false)
	private Integer huyNYSanNiemYet;

	/**
	 * Text up to 1024 characters; the class stores it as given and does not compute it from other
	 * fields.
	 */
	@Column(name = "TRUONG_THONG_TIN_THAY_DOI", length = 1024, nullable = false)
	private String truongThongTinThayDoi;
	
	/** Đối tượng chứ danh  */
    @ManyToOne
    @JoinColumn(insertable=false,updatable=false, name="CBTT_DM_CHUC_DANH_ID", referencedColumnName="ID")
	private DmChucDanhImpl cbttDmChucDanh;
    
    /** Đối tượng quốc tịch */
    @ManyToOne
    @JoinColumn(insertable=false,updatable=false, name="CBTT_DM_QUOC_TICH_ID", referencedColumnName="ID")
	private DmQuocGiaImpl cbttDmQuocTich;

	/************************/
	/*	GETTERS & SETTERS   */
	/************************/	

	public int getId() {
		// Because id is a primitive int, this returns 0 until the provider assigns the sequence
		// value on persist.
		return id;
	}

	/**
	 * equals and hashCode read only this field, so changing it on an instance already held in a
	 * hash-based collection leaves the instance under its old hash.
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
	 * This id, not dmTinhThanh, decides what DM_TINH_THANH_ID holds on insert or update; an
	 * already loaded dmTinhThanh keeps showing the old row until the entity is read again.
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

	public String getNoiCap() {
		return noiCap;
	}

	/**
	 * NOI_CAP is both this String column and the join column that dmNoiCap matches against
	 * DmTinhThanhImpl's ID, so the string set here is what is stored and what that join reads on
	 * the next load.
	 */
	public void setNoiCap(String noiCap) {
		this.noiCap = noiCap;
	}

	public DmTinhThanhImpl getDmNoiCap() {
		return dmNoiCap;
	}

	/**
	 * Because of the cast, only a DmTinhThanhImpl or null is accepted, and any other DmTinhThanh
	 * implementation throws ClassCastException. The join is read-only, so assigning here never
	 * changes NOI_CAP.
	 */
	public void setDmNoiCap(DmTinhThanh dmNoiCap) {
		this.dmNoiCap = (DmTinhThanhImpl) dmNoiCap;
	}
	

	public long getVonDieuLeDk() {
		return vonDieuLeDk;
	}

	/**
	 * Primitive long, so a new instance writes 0 rather than null when no value is set; the same
	 * holds for every long field in this class.
	 */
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

	/**
	 * Sets DM_NGANH_NGHE_KT_ID, the column dmNganhNgheKt is joined on; the loaded dmNganhNgheKt
	 * object is not updated by this call.
	 */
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

	/**
	 * Integer id with no join in this mapping; getSanNiemYet returns the number, not a related
	 * object.
	 */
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
	 * Drives CBTT_DM_CHUC_DANH_ID, which both dmChucDanh and cbttDmChucDanh read, so after a
	 * reload both resolve to the same row.
	 */
	public void setCbttDmChucDanhId(Integer cbttDmChucDanhId) {
		this.cbttDmChucDanhId = cbttDmChucDanhId;
	}

	public Integer getCbttDmQuocTichId() {
		return cbttDmQuocTichId;
	}

	/**
	 * Drives CBTT_DM_QUOC_TICH_ID, which both dmQuocGia and cbttDmQuocTich read, so after a reload
	 * both resolve to the same row.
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

	/**
	 * A Double wrapper, so unlike the long quantity fields it may be left null; binary floating
	 * point may not hold a decimal ratio exactly.
	 */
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

	public void setcTDCThongTinCoSoMeId(Integer cTDCThongTinCoSoMeId) {
		this.cTDCThongTinCoSoMeId = cTDCThongTinCoSoMeId;
	}

	public Integer getcTDCThongTinCoSoId() {
		return cTDCThongTinCoSoId;
	}

	/**
	 * Changes the stored CTDC_THONG_TIN_CO_SO_ID only; the cTDCThongTinCoSo reference already held
	 * keeps pointing at the previous row until reload.
	 */
	public void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId) {
		this.cTDCThongTinCoSoId = cTDCThongTinCoSoId;
	}

	public Integer getNhomBaoCaoCongTy() {
		return nhomBaoCaoCongTy;
	}

	/**
	 * Sets NHOM_BAO_CAO_CONG_TY, the column dmLoaiHinhDonVi is joined on; that object is refreshed
	 * only when the entity is loaded again.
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

	public DmTinhThanhImpl getDmTinhThanh() {
		return dmTinhThanh;
	}

	/**
	 * The cast rejects any DmTinhThanh that is not a DmTinhThanhImpl with ClassCastException;
	 * assigning here does not change DM_TINH_THANH_ID.
	 */
	public void setDmTinhThanh(DmTinhThanh dmTinhThanh) {
		this.dmTinhThanh = (DmTinhThanhImpl) dmTinhThanh;
	}
	
	public DmNganhNgheKinhTeImpl getDmNganhNgheKt() {
		return dmNganhNgheKt;
	}

	/**
	 * Same cast rule with DmNganhNgheKinhTeImpl; the stored DM_NGANH_NGHE_KT_ID comes only from
	 * setDmNganhNgheKtId.
	 */
	public void setDmNganhNgheKt(DmNganhNgheKinhTe dmNganhNgheKt) {
		this.dmNganhNgheKt = (DmNganhNgheKinhTeImpl) dmNganhNgheKt;
	}
	
	/**
	 * Reads the same column as getCbttDmChucDanh, but this one returns the concrete type while
	 * that one returns the DmChucDanh interface.
	 */
	public DmChucDanhImpl getDmChucDanh() {
		return dmChucDanh;
	}

	/**
	 * Updates only this field; cbttDmChucDanh, mapped over the same column, keeps its own
	 * reference until the entity is reloaded.
	 */
	public void setDmChucDanh(DmChucDanh dmChucDanh) {
		this.dmChucDanh = (DmChucDanhImpl) dmChucDanh;
	}
	
	public DmLoaiHinhDonViImpl getDmLoaiHinhDonVi() {
		return dmLoaiHinhDonVi;
	}

	/**
	 * The cast accepts only a DmLoaiHinhDonViImpl or null; the stored code still comes from
	 * setNhomBaoCaoCongTy.
	 */
	public void setDmLoaiHinhDonVi(DmLoaiHinhDonVi dmLoaiHinhDonVi) {
		this.dmLoaiHinhDonVi = (DmLoaiHinhDonViImpl) dmLoaiHinhDonVi;
	}
	
	public DmQuocGiaImpl getDmQuocGia() {
		return dmQuocGia;
	}

	/**
	 * Updates only dmQuocGia; cbttDmQuocTich over the same CBTT_DM_QUOC_TICH_ID keeps its
	 * reference, and the column itself is unchanged.
	 */
	public void setDmQuocGia(DmQuocGia dmQuocGia) {
		this.dmQuocGia = (DmQuocGiaImpl) dmQuocGia;
	}

	public Date getNgayTao() {
		return ngayTao;
	}

	public void setNgayTao(Date ngayTao) {
		this.ngayTao = ngayTao;
	}

	public String getcTDCThongTinCoSoMeName() {
		return cTDCThongTinCoSoMeName;
	}

	public void setcTDCThongTinCoSoMeName(String cTDCThongTinCoSoMeName) {
		this.cTDCThongTinCoSoMeName = cTDCThongTinCoSoMeName;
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

	/**
	 * Writes column SO_QUYET_DINH_DKGD; the Java name drops the DK part of the column name.
	 */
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

	@Override
	public int hashCode() {
		// Only id feeds the hash: result is 31 * 1 + id, so id 42 gives 73, and every unsaved
		// instance, still at id 0, gives 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Same reference is equal without further checks.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so an instance of any subclass never equals an instance of this
		// class, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail here because the class check above has passed.
		CTDCThongTinCoSoLsImpl other = (CTDCThongTinCoSoLsImpl) obj;
		// Ids alone decide equality: two unsaved instances both hold 0 and compare equal,
		// consistent with hashCode returning 31 for both.
		if (id != other.id)
			return false;
		return true;
	}

	/**
	 * Returns the interface type, while getDmChucDanh returns DmChucDanhImpl for the same column.
	 */
	public DmChucDanh getCbttDmChucDanh() {
		return cbttDmChucDanh;
	}

	/**
	 * The cast accepts only a DmChucDanhImpl or null; the stored column is set through
	 * setCbttDmChucDanhId.
	 */
	public void setCbttDmChucDanh(DmChucDanh cbttDmChucDanh) {
		this.cbttDmChucDanh = (DmChucDanhImpl) cbttDmChucDanh;
	}

	public DmQuocGia getCbttDmQuocTich() {
		return cbttDmQuocTich;
	}

	/**
	 * The cast accepts only a DmQuocGiaImpl or null; the stored column is set through
	 * setCbttDmQuocTichId.
	 */
	public void setCbttDmQuocTich(DmQuocGia cbttDmQuocTich) {
		this.cbttDmQuocTich = (DmQuocGiaImpl) cbttDmQuocTich;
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

	/**
	 * Writes the Integer column THONG_TIN_NYBD_SAN_NY, which has no join in this mapping.
	 */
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
	 * Lazy association, so the related row may be fetched only on first access; reading it after
	 * the entity is detached may fail if it was never loaded.
	 */
	public CTDCThongTinCoSo getcTDCThongTinCoSo() {
		return cTDCThongTinCoSo;
	}

	/**
	 * The cast accepts only a CTDCThongTinCoSoImpl or null; because the join is read-only,
	 * CTDC_THONG_TIN_CO_SO_ID changes only through setcTDCThongTinCoSoId.
	 */
	public void setcTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo) {
		this.cTDCThongTinCoSo = (CTDCThongTinCoSoImpl) cTDCThongTinCoSo;
	}

	public long getTtcSlCPNhaNuocNamGiu() {
		return ttcSlCPNhaNuocNamGiu;
	}

	/**
	 * Primitive long like the other share counts, so it reads 0, not null, on an instance built
	 * without calling this setter.
	 */
	public void setTtcSlCPNhaNuocNamGiu(long ttcSlCPNhaNuocNamGiu) {
		this.ttcSlCPNhaNuocNamGiu = ttcSlCPNhaNuocNamGiu;
	}

	public String getTruongThongTinThayDoi() {
		return truongThongTinThayDoi;
	}

	public void setTruongThongTinThayDoi(String truongThongTinThayDoi) {
		this.truongThongTinThayDoi = truongThongTinThayDoi;
	}
}
