/*
 * Maps one row of BC_BAO_CAO_LICH_SU to an object that JPA loads and saves, and keeps it out of
 * the shared second-level cache so each read goes through the persistence context and database.
 * Four foreign keys are mapped twice on the same column: an Integer field that writes the key, and
 * a @ManyToOne object that is only read. The stored link therefore changes only through the id
 * setters, while the association objects show what was loaded from the database. The other fields
 * are plain columns with matching getters and setters and no logic of their own.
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

import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcBaoCaoLichSu;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;

/**
 * The persistent class for the BC_BAO_CAO_LICH_SU database table.
 * 
 */
@Entity(name = "BcBaoCaoLichSu")
@Table(name = "BC_BAO_CAO_LICH_SU")
@Cacheable(value = false)
public class BcBaoCaoLichSuImpl implements BcBaoCaoLichSu {
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from sequence BC_BAO_CAO_LICH_SU_SEQ with allocationSize 1, so the provider
	 * takes one sequence value for each inserted row. As a primitive int it is 0 on a new instance
	 * until persist assigns it.
	 */
	@Id
	@SequenceGenerator(name = "BC_BAO_CAO_LICH_SU_ID_GENERATOR", sequenceName = "BC_BAO_CAO_LICH_SU_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BC_BAO_CAO_LICH_SU_ID_GENERATOR")
	private int id;

	/**
	 * This Integer is the field that writes BC_BAO_CAO_ID and may be null. Changing it is what
	 * changes the stored link.
	 */
	@Column(name = "BC_BAO_CAO_ID", precision = 9, scale = 0, nullable = true)
	private Integer bcBaoCaoId;

	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BC_BAO_CAO_ID", referencedColumnName = "ID")
	private BcBaoCaoImpl bcBaoCaoObj;

	/**
	 * Writable key for BM_BAO_CAO_ID. Set it together with bmBaoCao if both must agree before the
	 * entity is reloaded.
	 */
	@Column(name = "BM_BAO_CAO_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmBaoCaoId;

	/**
	 * Lazy and read-only, so read it while the entity is still managed. The provider may not load
	 * it once the persistence context has closed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;

	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", precision = 9, scale = 0, nullable = true)
	private Integer ctdcThongTinCoSoId;

	/**
	 * Follows the same pattern as bmBaoCao: lazy and read-only, with the stored key held in
	 * ctdcThongTinCoSoId.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName = "ID")
	private CTDCThongTinCoSoImpl ctdcThongTinCoSo;

	@Column(name = "SO_CONG_VAN", length = 500, nullable = true)
	private String soCongVan;

	@Column(name = "NGAY_CONG_VAN", nullable = true)
	private java.util.Date ngayCongVan;

	/**
	 * A primitive int on a nullable column, so a new instance holds 0 and the Java field cannot
	 * represent null.
	 */
	@Column(name = "TRANG_THAI", precision = 9, scale = 0, nullable = true)
	private int trangThai;

	@Column(name = "BM_BAO_CAO_DINH_KY_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmBaoCaoDinhKyId;

	/**
	 * Eager, read-only association on BM_BAO_CAO_DINH_KY_ID, fetched with every row. The key that
	 * is written is bmBaoCaoDinhKyId.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_DINH_KY_ID", referencedColumnName = "ID")
	private BmBaoCaoDinhKyImpl bmBaoCaoDinhKy;

	/**
	 * Held as free text of up to 50 characters, unlike the Date columns around it.
	 */
	@Column(name = "THOI_DIEM_GUI", length = 50, nullable = true)
	private String thoiDiemGui;

	@Column(name = "NGAY_SO_LIEU", nullable = true)
	private java.util.Date ngaySoLieu;

	@Column(name = "NGAY_KY_BAN_HANH", nullable = true)
	private java.util.Date ngayBanHanh;

	@Column(name = "TRICH_YEU", length = 4000, nullable = true)
	private String trichYeu;

	@Column(name = "FILE_TOAN_VAN", length = 4000, nullable = true)
	private String fileToanVan;

	@Column(name = "TRANG_THAI_KIEM_TOAN", precision = 9, scale = 0, nullable = true)
	private Integer trangThaiKiemToan;

	/**
	 * Unlike the other *_ID columns, this key and ctktKiemToanVienId have no association here.
	 * Resolving what they refer to is left to callers or queries.
	 */
	@Column(name = "CTKT_THONG_TIN_CO_SO_ID", precision = 9, scale = 0, nullable = true)
	private Integer ctktThongTinCoSoId;

	/**
	 * No length is given, so JPA's default String length of 255 applies when the schema is
	 * generated. The id is kept as a String, not a number.
	 */
	@Column(name = "CTKT_KIEM_TOAN_VIEN_ID")
	private String ctktKiemToanVienId;

	@Column(name = "Y_KIEN_KIEM_TOAN", precision = 9, scale = 0, nullable = true)
	private Integer yKienKiemToan;

	@Column(name = "SYS_USER_ID", precision = 9, scale = 0, nullable = true)
	private Integer sysUserId;

	@Column(name = "THOI_GIAN_GUI", nullable = true)
	private java.util.Date thoiGianGui;

	@Column(name = "TEN_NGUOI_GUI", length = 250, nullable = true)
	private String tenNguoiGui;

	@Column(name = "DIEN_THOAI", length = 20, nullable = true)
	private String dienThoai;

	@Column(name = "EMAIL", length = 100, nullable = true)
	private String email;

	@Column(name = "LY_DO_GUI_LAI", length = 4000, nullable = true)
	private String lyDoGuiLai;

	/**
	 * Like trangThai, this is a primitive int on a nullable column: 0 by default and never null in
	 * Java.
	 */
	@Column(name = "SEND_MAIL", precision = 9, scale = 0, nullable = true)
	private int sendMail;

	@Column(name = "LOAI_BAO_CAO_TAI_CHINH", precision = 9, scale = 0, nullable = true)
	private Integer loaiBaoCaoTaiChinh;

	/**
	 * Holds another BC_BAO_CAO id as a bare number, with no association mapped.
	 */
	@Column(name = "BC_BAO_CAO_OLD_ID", precision = 9, scale = 0, nullable = true)
	private Integer idBcBaoCaoOld;

	/**
	 * Mapped with nullable=false, unlike the other text columns, yet the field is null on a new
	 * instance until setWarning is called.
	 */
	@Column(name = "WARNING", length = 4000, nullable = false)
	private String warning;

	@Column(name = "VERSION", precision = 9, scale = 0, nullable = true)
	private Integer version;

	@Column(name = "NGAY_CHUYEN_VIEN_GUI_BC")
	private Date ngayChuyenVienGuiBaoCao;

	public Integer getIdBcBaoCaoOld() {
		return idBcBaoCaoOld;
	}

	public void setIdBcBaoCaoOld(Integer idBcBaoCaoOld) {
		this.idBcBaoCaoOld = idBcBaoCaoOld;
	}

	public BcBaoCao getBcBaoCaoObj() {
		return bcBaoCaoObj;
	}

	/**
	 * Because of the cast, only a BcBaoCaoImpl or null may be passed, and any other BcBaoCao
	 * implementation throws ClassCastException. This setter does not write BC_BAO_CAO_ID; use
	 * setBcBaoCaoId for that.
	 */
	public void setBcBaoCaoObj(BcBaoCao bcBaoCaoObj) {
		this.bcBaoCaoObj = (BcBaoCaoImpl) bcBaoCaoObj;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getBcBaoCaoId() {
		return bcBaoCaoId;
	}

	@Override
	public void setBcBaoCaoId(Integer bcBaoCaoId) {
		this.bcBaoCaoId = bcBaoCaoId;
	}

	public Integer getBmBaoCaoId() {
		return bmBaoCaoId;
	}

	public void setBmBaoCaoId(Integer bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}

	/**
	 * Covariant return type: it overrides the interface getter but exposes the concrete
	 * BmBaoCaoImpl.
	 */
	@Override
	public BmBaoCaoImpl getBmBaoCao() {
		return bmBaoCao;
	}

	/**
	 * Same cast rule as setBcBaoCaoObj, and it writes nothing to BM_BAO_CAO_ID.
	 */
	public void setBmBaoCao(BmBaoCao bmBaoCao) {
		this.bmBaoCao = (BmBaoCaoImpl) bmBaoCao;
	}

	public Integer getCtdcThongTinCoSoId() {
		return ctdcThongTinCoSoId;
	}

	public void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId) {
		this.ctdcThongTinCoSoId = ctdcThongTinCoSoId;
	}

	public CTDCThongTinCoSo getCtdcThongTinCoSo() {
		return ctdcThongTinCoSo;
	}

	/**
	 * Same cast rule, and it does not change CTDC_THONG_TIN_CO_SO_ID.
	 */
	public void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo) {
		this.ctdcThongTinCoSo = (CTDCThongTinCoSoImpl) ctdcThongTinCoSo;
	}

	public String getSoCongVan() {
		return soCongVan;
	}

	public void setSoCongVan(String soCongVan) {
		this.soCongVan = soCongVan;
	}

	public java.util.Date getNgayCongVan() {
		return ngayCongVan;
	}

	public void setNgayCongVan(java.util.Date ngayCongVan) {
		this.ngayCongVan = ngayCongVan;
	}

	public int getTrangThai() {
		return trangThai;
	}

	public void setTrangThai(int trangThai) {
		this.trangThai = trangThai;
	}

	public Integer getBmBaoCaoDinhKyId() {
		return bmBaoCaoDinhKyId;
	}

	public void setBmBaoCaoDinhKyId(Integer bmBaoCaoDinhKyId) {
		this.bmBaoCaoDinhKyId = bmBaoCaoDinhKyId;
	}

	@Override
	public BmBaoCaoDinhKyImpl getBmBaoCaoDinhKy() {
		return bmBaoCaoDinhKy;
	}

	/**
	 * Same cast rule, and it does not change BM_BAO_CAO_DINH_KY_ID.
	 */
	public void setBmBaoCaoDinhKy(BmBaoCaoDinhKy bmBaoCaoDinhKy) {
		this.bmBaoCaoDinhKy = (BmBaoCaoDinhKyImpl) bmBaoCaoDinhKy;
	}

	public String getThoiDiemGui() {
		return thoiDiemGui;
	}

	public void setThoiDiemGui(String thoiDiemGui) {
		this.thoiDiemGui = thoiDiemGui;
	}

	public java.util.Date getNgaySoLieu() {
		return ngaySoLieu;
	}

	public void setNgaySoLieu(java.util.Date ngaySoLieu) {
		this.ngaySoLieu = ngaySoLieu;
	}

	public java.util.Date getNgayBanHanh() {
		return ngayBanHanh;
	}

	public void setNgayBanHanh(java.util.Date ngayBanHanh) {
		this.ngayBanHanh = ngayBanHanh;
	}

	public String getTrichYeu() {
		return trichYeu;
	}

	public void setTrichYeu(String trichYeu) {
		this.trichYeu = trichYeu;
	}

	public String getFileToanVan() {
		return fileToanVan;
	}

	public void setFileToanVan(String fileToanVan) {
		this.fileToanVan = fileToanVan;
	}

	public Integer getTrangThaiKiemToan() {
		return trangThaiKiemToan;
	}

	public void setTrangThaiKiemToan(Integer trangThaiKiemToan) {
		this.trangThaiKiemToan = trangThaiKiemToan;
	}

	public Integer getCtktThongTinCoSoId() {
		return ctktThongTinCoSoId;
	}

	public void setCtktThongTinCoSoId(Integer ctktThongTinCoSoId) {
		this.ctktThongTinCoSoId = ctktThongTinCoSoId;
	}

	public String getCtktKiemToanVienId() {
		return ctktKiemToanVienId;
	}

	public void setCtktKiemToanVienId(String ctktKiemToanVienId) {
		this.ctktKiemToanVienId = ctktKiemToanVienId;
	}

	/**
	 * The lower-case y after get keeps the bean property name equal to the field name
	 * yKienKiemToan.
	 */
	public Integer getyKienKiemToan() {
		return yKienKiemToan;
	}

	public void setyKienKiemToan(Integer yKienKiemToan) {
		this.yKienKiemToan = yKienKiemToan;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	public java.util.Date getThoiGianGui() {
		return thoiGianGui;
	}

	public void setThoiGianGui(java.util.Date thoiGianGui) {
		this.thoiGianGui = thoiGianGui;
	}

	public String getTenNguoiGui() {
		return tenNguoiGui;
	}

	public void setTenNguoiGui(String tenNguoiGui) {
		this.tenNguoiGui = tenNguoiGui;
	}

	public String getDienThoai() {
		return dienThoai;
	}

	public void setDienThoai(String dienThoai) {
		this.dienThoai = dienThoai;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLyDoGuiLai() {
		return lyDoGuiLai;
	}

	public void setLyDoGuiLai(String lyDoGuiLai) {
		this.lyDoGuiLai = lyDoGuiLai;
	}

	public int getSendMail() {
		return sendMail;
	}

	public void setSendMail(int sendMail) {
		this.sendMail = sendMail;
	}

	public Integer getLoaiBaoCaoTaiChinh() {
		return loaiBaoCaoTaiChinh;
	}

	public void setLoaiBaoCaoTaiChinh(Integer loaiBaoCaoTaiChinh) {
		this.loaiBaoCaoTaiChinh = loaiBaoCaoTaiChinh;
	}

	public java.util.Date getNgayChuyenVienGuiBaoCao() {
		return this.ngayChuyenVienGuiBaoCao;
	}

	public void setNgayChuyenVienGuiBaoCao(java.util.Date ngayChuyenVienGuiBaoCao) {
		this.ngayChuyenVienGuiBaoCao = ngayChuyenVienGuiBaoCao;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

}
