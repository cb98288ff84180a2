/*
 * Maps table DM_CANH_BAO to a JPA entity in which every column is nullable and three foreign keys
 * appear twice. Each appears once as an Integer id field that is written to the table, and once as
 * a read-only association to BmBaoCaoImpl, BmBaoCaoCTImpl or SysUserImpl on the same column.
 * Changing the id field is what persists a new link. The provider fills the association object on
 * load and does not refresh it when the id changes in memory, so the two can disagree until the
 * entity is reloaded. The association setters accept the client interfaces but store the concrete
 * classes.
 */
package ubck.ids.dataaccess.entity;

import java.sql.Timestamp;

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

import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.DmCanhBao;
import ubck.ids.dataaccess.entity.client.SysUser;

@Entity(name = "DmCanhBao")
@Table(name = "DM_CANH_BAO")
@Cacheable(false)

public class DmCanhBaoImpl implements DmCanhBao {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize=1, each inserted row takes one call to DM_CANH_BAO_SEQ.
	 */
	@Id
	@SequenceGenerator(
		name="DM_CANH_BAO_ID_GENERATOR", 
		sequenceName="DM_CANH_BAO_SEQ", 
		allocationSize=1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_CANH_BAO_ID_GENERATOR")
	private int id;

	@Column(name = "MA_CANH_BAO", length = 50, nullable = true)
	private String maCanhBao;

	@Column(name = "TEN_CANH_BAO", length = 500, nullable = true)
	private String tenCanhBao;

	/**
	 * Precision 9 and scale 0 describe a whole-number column. This field, not bmBaoCao, decides
	 * what BM_BAO_CAO_ID holds on insert and update.
	 */
	@Column(name = "BM_BAO_CAO_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmBaoCaoId;

	/**
	 * Lazy fetching loads the BmBaoCaoImpl on first access, which needs an open persistence
	 * context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(
		insertable = false,
		updatable = false,
		name = "BM_BAO_CAO_ID",
		referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;

	@Column(name = "BM_BAO_CAO_CT_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmBaoCaoCTId;

	/**
	 * No fetch type is given, and the JPA default for ManyToOne is eager, so loading a DmCanhBao
	 * also loads its BmBaoCaoCTImpl, or leaves null when BM_BAO_CAO_CT_ID is null.
	 */
	@ManyToOne
	@JoinColumn(
		insertable = false,
		updatable = false,
		name = "BM_BAO_CAO_CT_ID",
		referencedColumnName = "ID")
	private BmBaoCaoCTImpl bmBaoCaoCT;

	@Column(name = "DIEU_KIEN", precision = 9, scale = 0, nullable = true)
	private Integer dieuKien;

	@Column(name = "GIA_TRI_TRUOC", length = 50, nullable = true)
	private String giaTriTruoc;

	@Column(name = "GIA_TRI_SAU", length = 50, nullable = true)
	private String giaTriSau;

	@Column(name = "NGAY_BAT_DAU", nullable = true)
	private Timestamp ngayBatDau;

	@Column(name = "NGAY_KET_THUC", nullable = true)
	private Timestamp ngayKetThuc;

	@Column(name = "MO_TA", length = 4000, nullable = true)
	private String moTa;

	@Column(name = "TRANG_THAI", nullable = true)
	private Integer trangThai;

	@Column(name = "SYS_USER_ID", precision = 9, scale = 0, nullable = true)
	private Integer sysUserId;

	/**
	 * This is a read-only lazy view of SYS_USER_ID; to change the stored user, set sysUserId
	 * instead.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(
		insertable = false,
		updatable = false,
		name = "SYS_USER_ID",
		referencedColumnName = "ID")
	private SysUserImpl sysUser;

	@Column(name = "NGAY_CAP_NHAT", nullable = true)
	private Timestamp ngayCapNhat;

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaCanhBao() {
		return maCanhBao;
	}

	public void setMaCanhBao(String maCanhBao) {
		this.maCanhBao = maCanhBao;
	}

	public String getTenCanhBao() {
		return tenCanhBao;
	}

	public void setTenCanhBao(String tenCanhBao) {
		this.tenCanhBao = tenCanhBao;
	}

	public Integer getBmBaoCaoId() {
		return bmBaoCaoId;
	}

	public void setBmBaoCaoId(Integer bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}

	public Integer getBmBaoCaoCTId() {
		return bmBaoCaoCTId;
	}

	public void setBmBaoCaoCTId(Integer bmBaoCaoCTId) {
		this.bmBaoCaoCTId = bmBaoCaoCTId;
	}

	public Integer getDieuKien() {
		return dieuKien;
	}

	public void setDieuKien(Integer dieuKien) {
		this.dieuKien = dieuKien;
	}

	public String getGiaTriTruoc() {
		return giaTriTruoc;
	}

	public void setGiaTriTruoc(String giaTriTruoc) {
		this.giaTriTruoc = giaTriTruoc;
	}

	public String getGiaTriSau() {
		return giaTriSau;
	}

	public void setGiaTriSau(String giaTriSau) {
		this.giaTriSau = giaTriSau;
	}

	public Timestamp getNgayBatDau() {
		return ngayBatDau;
	}

	public void setNgayBatDau(Timestamp ngayBatDau) {
		this.ngayBatDau = ngayBatDau;
	}

	public Timestamp getNgayKetThuc() {
		return ngayKetThuc;
	}

	public void setNgayKetThuc(Timestamp ngayKetThuc) {
		this.ngayKetThuc = ngayKetThuc;
	}

	public String getMoTa() {
		return moTa;
	}

	public void setMoTa(String moTa) {
		this.moTa = moTa;
	}

	public Integer getTrangThai() {
		return trangThai;
	}

	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	public Timestamp getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Timestamp ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public BmBaoCao getBmBaoCao() {
		return bmBaoCao;
	}

	/**
	 * Casts to BmBaoCaoImpl, so any other BmBaoCao implementation throws ClassCastException, while
	 * null passes through. The new object is never written, because its join column is read-only.
	 */
	public void setBmBaoCao(BmBaoCao bmBaoCao) {
		this.bmBaoCao = ((BmBaoCaoImpl) bmBaoCao);
	}

	@Override
	public BmBaoCaoCT getBmBaoCaoCT() {
		return bmBaoCaoCT;
	}

	/**
	 * Follows the same cast rule as setBmBaoCao: only a BmBaoCaoCTImpl or null is accepted, and
	 * bmBaoCaoCTId is left unchanged.
	 */
	public void setBmBaoCaoCT(BmBaoCaoCT bmBaoCaoCT) {
		this.bmBaoCaoCT = ((BmBaoCaoCTImpl) bmBaoCaoCT);
	}

	public SysUser getSysUser() {
		return sysUser;
	}

	/**
	 * Only a SysUserImpl or null is accepted, and sysUserId is left unchanged.
	 */
	public void setSysUser(SysUser sysUser) {
		this.sysUser = ((SysUserImpl) sysUser);
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
