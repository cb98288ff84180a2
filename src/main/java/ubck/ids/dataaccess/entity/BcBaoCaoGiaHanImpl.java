/*
 * Maps one row of table BC_BAO_CAO_GIA_HAN as a JPA entity, with second-level caching turned off
 * so every read goes to the database. Each of its three foreign keys is mapped twice: once as a
 * writable Integer column and once as a lazy, read-only many-to-one association on the same
 * column. Writes go through the Integer ids, while the association objects are what JPA loads from
 * those ids. Callers set the ids and the date and text fields; the primary key comes from a
 * database sequence at insert.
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

import ubck.ids.dataaccess.entity.client.BcBaoCaoGiaHan;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.SysUser;

@Entity(name = "BcBaoCaoGiaHan")
@Table(name = "BC_BAO_CAO_GIA_HAN")
@Cacheable(false)
public class BcBaoCaoGiaHanImpl implements BcBaoCaoGiaHan {
	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1 the provider asks BC_BAO_CAO_GIA_HAN_SEQ for a new value on every
	 * insert, so ids follow the sequence with no gaps from preallocation. As a primitive int, the
	 * id reads 0 until the row is persisted.
	 */
	@Id
	@SequenceGenerator(name = "BC_BAO_CAO_GIA_HAN_ID_GENERATOR", sequenceName="BC_BAO_CAO_GIA_HAN_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BC_BAO_CAO_GIA_HAN_ID_GENERATOR")
	private int id;

	/**
	 * This Integer is the field JPA writes to CTDC_THONG_TIN_CO_SO_ID; the association below maps
	 * the same column but cannot write it.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer ctdcThongTinCoSoId;

	/**
	 * The association is read-only (insertable and updatable are false) and loaded lazily, so
	 * first access may need an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName = "ID")
	private CTDCThongTinCoSoImpl ctdcThongTinCoSo;

	@Column(name = "BM_BAO_CAO_ID", length = 9, nullable = false)
	private Integer bmBaoCaoId;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;

	@Column(name = "SYS_USER_ID", length = 9, nullable = false)
	private Integer sysUserId;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "SYS_USER_ID", referencedColumnName = "ID")
	private SysUserImpl sysUser;
	
	@Column(name = "NGAY_SO_LIEU", nullable = false)
	private Date ngaySoLieu;
	
	@Column(name = "NGAY_GIA_HAN_DEN", nullable = false)
	private Date ngayGiaHanDen;
	
	@Column(name = "NGAY_TAO", nullable = false)
	private Date ngayTao;
	
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	@Column(name = "SO_CONG_VAN", nullable = false)
	private String soCongVan;
	
	@Column(name = "TEN_KY_BAO_CAO",nullable = false)
	private String tenKyBaoCao;
	
	@Column(name = "NGAY_CONG_VAN", nullable = false)
	private Date ngayCongVan;
	
	@Column(name = "SO_NGAY_GIA_HAN",nullable = false)
	private Integer soNgayGiaHan;
	
	public Integer getSoNgayGiaHan() {
		return soNgayGiaHan;
	}

	public void setSoNgayGiaHan(Integer soNgayGiaHan) {
		this.soNgayGiaHan = soNgayGiaHan;
	}

	public String getTenKyBaoCao() {
		return tenKyBaoCao;
	}

	public Date getNgayCongVan() {
		return ngayCongVan;
	}

	public void setNgayCongVan(Date ngayCongVan) {
		this.ngayCongVan = ngayCongVan;
	}

	public void setTenKyBaoCao(String tenKyBaoCao) {
		this.tenKyBaoCao = tenKyBaoCao;
	}

	public CTDCThongTinCoSo getCtdcThongTinCoSo() {
		return ctdcThongTinCoSo;
	}

	/**
	 * Setting the association does not change the stored foreign key; only setCtdcThongTinCoSoId
	 * does. Passing any CTDCThongTinCoSo other than CTDCThongTinCoSoImpl throws
	 * ClassCastException.
	 */
	public void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo) {
		this.ctdcThongTinCoSo = (CTDCThongTinCoSoImpl) ctdcThongTinCoSo;
	}

	/**
	 * Narrows the interface's return type to BmBaoCaoImpl, so callers get the implementation class
	 * without a cast.
	 */
	@Override
	public BmBaoCaoImpl getBmBaoCao() {
		return bmBaoCao;
	}

	public void setBmBaoCao(BmBaoCao bmBaoCao) {
		this.bmBaoCao = (BmBaoCaoImpl) bmBaoCao;
	}

	public SysUser getSysUser() {
		return sysUser;
	}

	public void setSysUser(SysUser sysUser) {
		this.sysUser = (SysUserImpl) sysUser;
	}

	public Integer getCtdcThongTinCoSoId() {
		return ctdcThongTinCoSoId;
	}

	/**
	 * Changing the id updates the column on flush, but ctdcThongTinCoSo keeps the entity loaded
	 * before until it is reloaded.
	 */
	public void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId) {
		this.ctdcThongTinCoSoId = ctdcThongTinCoSoId;
	}

	public Integer getBmBaoCaoId() {
		return bmBaoCaoId;
	}

	public void setBmBaoCaoId(Integer bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	public Date getNgaySoLieu() {
		return ngaySoLieu;
	}

	public void setNgaySoLieu(Date ngaySoLieu) {
		this.ngaySoLieu = ngaySoLieu;
	}

	public Date getNgayGiaHanDen() {
		return ngayGiaHanDen;
	}

	public void setNgayGiaHanDen(Date ngayGiaHanDen) {
		this.ngayGiaHanDen = ngayGiaHanDen;
	}

	public Date getNgayTao() {
		return ngayTao;
	}

	public void setNgayTao(Date ngayTao) {
		this.ngayTao = ngayTao;
	}

	public String getSoCongVan() {
		return soCongVan;
	}

	public void setSoCongVan(String soCongVan) {
		this.soCongVan = soCongVan;
	}

	public int getId() {
		return id;
	}

	/**
	 * The id is normally filled from the sequence on persist.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
