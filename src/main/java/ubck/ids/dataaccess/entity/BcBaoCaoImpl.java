/*
 * Maps one row of the BC_BAO_CAO table to an object that JPA loads, tracks and writes, and hands
 * it to callers through the BcBaoCao interface. Three foreign keys are each mapped twice, once as
 * a writable Integer id column and once as a read-only many-to-one object over the same column. To
 * change a link you set the id; the object view shows the linked row the next time the entity is
 * loaded. All mapping annotations sit on fields, so JPA reads and writes the fields directly and
 * the accessors below play no part in persistence.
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
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;

/**
 * The persistent class for the BC_BAO_CAO database table.
 * 
 */
@Entity(name = "BcBaoCao")
@Table(name = "BC_BAO_CAO")
@Cacheable(value = false)
public class BcBaoCaoImpl implements BcBaoCao {
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes the provider take each new id straight from BC_BAO_CAO_SEQ, with one
	 * sequence read per inserted row. Until persist assigns a value, the primitive id holds 0.
	 */
	@Id
	@SequenceGenerator(name = "BC_BAO_CAO_ID_GENERATOR", sequenceName = "BC_BAO_CAO_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BC_BAO_CAO_ID_GENERATOR")
	private int id;

	/**
	 * This is the writable side of the BM_BAO_CAO_ID link. Setting this Integer is what changes
	 * the stored foreign key, and null leaves the column empty.
	 */
	@Column(name = "BM_BAO_CAO_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmBaoCaoId;

	/**
	 * This is a read-only view of the same BM_BAO_CAO_ID column, since insertable and updatable
	 * are false. No fetch type is given, so the JPA default for many-to-one applies and the
	 * related row is loaded together with this one. Assigning a different object here is not
	 * written to the database.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;

	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", precision = 9, scale = 0, nullable = true)
	private Integer ctdcThongTinCoSoId;

	/**
	 * This is also read-only over CTDC_THONG_TIN_CO_SO_ID, but it is lazy. The related row is
	 * fetched on first access, and that access needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName = "ID")
	private CTDCThongTinCoSoImpl ctdcThongTinCoSo;

	@Column(name = "SO_CONG_VAN", length = 500, nullable = true)
	private String soCongVan;

	/**
	 * This is a primitive int, unlike the Integer columns around it. A new instance therefore
	 * starts at 0, and the field can never hold null.
	 */
	@Column(name = "TRANG_THAI", precision = 9, scale = 0, nullable = true)
	private int trangThai;

	@Column(name = "BM_BAO_CAO_DINH_KY_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmBaoCaoDinhKyId;

	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_DINH_KY_ID", referencedColumnName = "ID")
	private BmBaoCaoDinhKyImpl bmBaoCaoDinhKy;

	@Column(name = "NGAY_SO_LIEU", nullable = true)
	private Date ngaySoLieu;

	@Column(name = "TRANG_THAI_KIEM_TOAN", precision = 9, scale = 0, nullable = true)
	private Integer trangThaiKiemToan;

	@Column(name = "Y_KIEN_KIEM_TOAN", precision = 9, scale = 0, nullable = true)
	private Integer yKienKiemToan;

	@Column(name = "THOI_GIAN_GUI", nullable = true)
	private Date thoiGianGui;

	@Column(name = "SO_NGAY_NOP_MUON", precision = 9, scale = 0, nullable = true)
	private Integer soNgayNopMuon;

	@Column(name = "LOAI_BAO_CAO_TAI_CHINH", precision = 9, scale = 0, nullable = true)
	private Integer loaiBaoCaoTaiChinh;

	@Column(name = "LOAI_BAO_CAO", precision = 9, scale = 0, nullable = true)
	private Integer loaiBaoCao;

	@Column(name = "IS_LATEST", precision = 9, scale = 0, nullable = true)
	private Integer isLatest;

	@Column(name = "IS_CBNV", precision = 9, scale = 0, nullable = true)
	private Integer isCbnv;

	@Column(name = "DINH_CHINH", precision = 9, scale = 0, nullable = true)
	private Integer dinhChinh;

	@Column(name = "VALID", precision = 9, scale = 0, nullable = true)
	private Integer valid;

	@Column(name = "NGAY_CAP_NHAT", nullable = true)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getBmBaoCaoId() {
		return bmBaoCaoId;
	}

	public void setBmBaoCaoId(Integer bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}

	/**
	 * The return type is narrowed to BmBaoCaoImpl, which the interface allows because Java permits
	 * covariant return types.
	 */
	@Override
	public BmBaoCaoImpl getBmBaoCao() {
		return bmBaoCao;
	}

	/**
	 * The parameter is cast to BmBaoCaoImpl, so passing any other BmBaoCao implementation throws
	 * ClassCastException, while null passes through. Like the field it sets, this changes only the
	 * object view and not BM_BAO_CAO_ID.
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

	@Override
	public CTDCThongTinCoSoImpl getCtdcThongTinCoSo() {
		return ctdcThongTinCoSo;
	}

	public void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo) {
		this.ctdcThongTinCoSo = (CTDCThongTinCoSoImpl) ctdcThongTinCoSo;
	}

	public String getSoCongVan() {
		return soCongVan;
	}

	public void setSoCongVan(String soCongVan) {
		this.soCongVan = soCongVan;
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

	public void setBmBaoCaoDinhKy(BmBaoCaoDinhKy bmBaoCaoDinhKy) {
		this.bmBaoCaoDinhKy = (BmBaoCaoDinhKyImpl) bmBaoCaoDinhKy;
	}

	public Date getNgaySoLieu() {
		return ngaySoLieu;
	}

	public void setNgaySoLieu(Date ngaySoLieu) {
		this.ngaySoLieu = ngaySoLieu;
	}

	public Integer getTrangThaiKiemToan() {
		return trangThaiKiemToan;
	}

	public void setTrangThaiKiemToan(Integer trangThaiKiemToan) {
		this.trangThaiKiemToan = trangThaiKiemToan;
	}

	/**
	 * The lower-case y after get matches the bean property name yKienKiemToan. A name like
	 * getYKienKiemToan would make Introspector report the property as YKienKiemToan, because the
	 * first two letters would both be upper-case.
	 */
	public Integer getyKienKiemToan() {
		return yKienKiemToan;
	}

	public void setyKienKiemToan(Integer yKienKiemToan) {
		this.yKienKiemToan = yKienKiemToan;
	}

	public Date getThoiGianGui() {
		return thoiGianGui;
	}

	public void setThoiGianGui(Date thoiGianGui) {
		this.thoiGianGui = thoiGianGui;
	}

	public Integer getSoNgayNopMuon() {
		return soNgayNopMuon;
	}

	public void setSoNgayNopMuon(Integer soNgayNopMuon) {
		this.soNgayNopMuon = soNgayNopMuon;
	}

	public Integer getLoaiBaoCaoTaiChinh() {
		return loaiBaoCaoTaiChinh;
	}

	public void setLoaiBaoCaoTaiChinh(Integer loaiBaoCaoTaiChinh) {
		this.loaiBaoCaoTaiChinh = loaiBaoCaoTaiChinh;
	}

	public Integer getLoaiBaoCao() {
		return loaiBaoCao;
	}

	public void setLoaiBaoCao(Integer loaiBaoCao) {
		this.loaiBaoCao = loaiBaoCao;
	}

	public Integer getIsLatest() {
		return isLatest;
	}

	public void setIsLatest(Integer isLatest) {
		this.isLatest = isLatest;
	}

	public Integer getIsCbnv() {
		return isCbnv;
	}

	public void setIsCbnv(Integer isCbnv) {
		this.isCbnv = isCbnv;
	}

	public Integer getDinhChinh() {
		return dinhChinh;
	}

	public void setDinhChinh(Integer dinhChinh) {
		this.dinhChinh = dinhChinh;
	}

	public Integer getValid() {
		return valid;
	}

	public void setValid(Integer valid) {
		this.valid = valid;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
