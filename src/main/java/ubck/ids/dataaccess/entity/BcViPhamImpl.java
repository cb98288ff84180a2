/*
 * Maps one row of BC_VI_PHAM through JPA and exposes it through the BcViPham interface. Each link
 * to a report, a CTDCThongTinCoSo record and a user is held twice. One copy is a writable Integer
 * column. The other is a read-only @ManyToOne object loaded from that same column. The
 * BcViPhamLoaiVPImpl child rows are reached through a list, and the children own the foreign key
 * for it.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcViPham;
import ubck.ids.dataaccess.entity.client.BcViPhamLoaiVP;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.SysUser;

@Entity(name = "BcViPham")
@Table(name = "BC_VI_PHAM")
@Cacheable(false)
public class BcViPhamImpl implements BcViPham {

	private static final long serialVersionUID = 1L;

	/**
	 * Because the id is a primitive int, it reads 0 until the persistence provider assigns a
	 * value. With allocationSize 1, each insert takes exactly one value from BC_VI_PHAM_SEQ.
	 */
	@Id
	@SequenceGenerator(name = "BC_VI_PHAM_ID_GENERATOR", sequenceName = "BC_VI_PHAM_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BC_VI_PHAM_ID_GENERATOR")
	private int id;

	@Column(name = "LY_DO_VI_PHAM", length = 4000)
	private String lyDoViPham;

	@Column(name = "NGAY_VI_PHAM", nullable = true)
	private Date ngayViPham;

	@Column(name = "NGAY_CAP_NHAT", nullable = true)
	private Date ngayCapNhat;

	/**
	 * This is a read-only view of BC_BAO_CAO_ID, since insertable and updatable are false.
	 * setBaoCaoViPham changes only the object in memory, and the stored link is written from
	 * bcBaoCaoId.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BC_BAO_CAO_ID", referencedColumnName = "ID")
	private BcBaoCaoImpl baoCaoViPham;

	/**
	 * This follows the same pattern as baoCaoViPham. The writable copy of the column is
	 * cTDCThongTinCoSoId, so set both together to keep the object and the stored key in step.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName = "ID")
	private CTDCThongTinCoSoImpl cTDCThongTinCoSo;

	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", nullable = true)
	private Integer cTDCThongTinCoSoId;

	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "SYS_USER_ID", referencedColumnName = "ID")
	private SysUserImpl sysUser;

	/**
	 * Precision 9 and scale 0 only shape generated DDL. This field carries the value that is
	 * actually written to SYS_USER_ID, and sysUser is only read from it.
	 */
	@Column(name = "SYS_USER_ID", precision = 9, scale = 0, nullable = true)
	private Integer sysUserId;

	@Column(name = "BC_BAO_CAO_ID", nullable = true)
	private Integer bcBaoCaoId;
	
	/**
	 * The children own BC_VI_PHAM_ID through their bcViPhamObj field. Adding an element here
	 * stores no link unless that element's setBcViPham is also called. With orphanRemoval, a child
	 * row is deleted once it is taken out of this list, and only persist and merge are cascaded
	 * explicitly.
	 */
	@OneToMany(mappedBy = "bcViPhamObj",
			orphanRemoval = true, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
	private List<BcViPhamLoaiVPImpl> bcViPhamLoaiVPList;
	
	public BcViPhamImpl() {
		super();
	}
	
	public Integer getcTDCThongTinCoSoId() {
		return cTDCThongTinCoSoId;
	}

	public void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId) {
		this.cTDCThongTinCoSoId = cTDCThongTinCoSoId;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLyDoViPham() {
		return lyDoViPham;
	}

	public void setLyDoViPham(String lyDoViPham) {
		this.lyDoViPham = lyDoViPham;
	}

	public Date getNgayViPham() {
		return ngayViPham;
	}

	public void setNgayViPham(Date ngayViPham) {
		this.ngayViPham = ngayViPham;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public CTDCThongTinCoSo getcTDCThongTinCoSo() {
		return cTDCThongTinCoSo;
	}

	/**
	 * The argument must be a CTDCThongTinCoSoImpl or null, or the cast raises ClassCastException.
	 * The same rule holds for setSysUser and setBaoCaoViPham, and none of them changes the stored
	 * id columns.
	 */
	public void setcTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo) {
		this.cTDCThongTinCoSo = (CTDCThongTinCoSoImpl) cTDCThongTinCoSo;
	}

	public void setSysUser(SysUser sysUser) {
		this.sysUser = (SysUserImpl) sysUser;
	}

	public SysUser getSysUser() {
		return sysUser;
	}

	public BcBaoCao getBaoCaoViPham() {
		return baoCaoViPham;
	}

	public void setBaoCaoViPham(BcBaoCao baoCaoViPham) {
		this.baoCaoViPham = (BcBaoCaoImpl) baoCaoViPham;
	}

	public Integer getBcBaoCaoId() {
		return bcBaoCaoId;
	}

	public void setBcBaoCaoId(Integer bcBaoCaoId) {
		this.bcBaoCaoId = bcBaoCaoId;
	}

	@Override
	public List<BcViPhamLoaiVP> getBcViPhamLoaiVPList() {
		// The double cast through List<?> is unchecked and returns the mapped list itself, not a
		// copy. Anything added to or removed from the returned list acts directly on the mapped
		// collection.
		return (List<BcViPhamLoaiVP>) (List<?>) bcViPhamLoaiVPList;
	}

	public void setBcViPhamLoaiVPList(List<BcViPhamLoaiVP> bcViPhamLoaiVPList) {
		// The given list object becomes the mapped collection as it is. Its elements are not
		// checked here, yet the field's element type is BcViPhamLoaiVPImpl and nothing converts
		// them.
		this.bcViPhamLoaiVPList = (List<BcViPhamLoaiVPImpl>) (List<?>) bcViPhamLoaiVPList;
	}

}
