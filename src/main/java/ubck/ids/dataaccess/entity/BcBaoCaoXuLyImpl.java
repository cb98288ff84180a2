/*
 * Maps one row of BC_BAO_CAO_XU_LY to a JPA entity kept out of the shared cache. BC_BAO_CAO_ID is
 * written through the Integer bcBaoCaoId and read back as a lazy, read-only BcBaoCaoImpl, so the
 * caller keeps the two in step. The other fields are plain columns.
 */
package ubck.ids.dataaccess.entity;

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
import ubck.ids.dataaccess.entity.client.BcBaoCaoXuLy;

/**
 * The persistent class for the BC_BAO_CAO_XU_LY database table.
 * 
 */
@Entity(name = "BcBaoCaoXuLy")
@Table(name = "BC_BAO_CAO_XU_LY")
@Cacheable(value = false)
public class BcBaoCaoXuLyImpl implements BcBaoCaoXuLy {
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from BC_BAO_CAO_XU_LY_SEQ, one sequence value per insert because
	 * allocationSize is 1.
	 */
	@Id
	@SequenceGenerator(name = "BC_BAO_CAO_XU_LY_ID_GENERATOR", sequenceName = "BC_BAO_CAO_XU_LY_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BC_BAO_CAO_XU_LY_ID_GENERATOR")
	private int id;

	@Column(name = "BC_BAO_CAO_ID", precision = 9, scale = 0, nullable = true)
	private Integer bcBaoCaoId;

	/**
	 * Insertable and updatable are false, so setBcBaoCao never changes the stored key. The
	 * association is lazy, so read it while the entity is managed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "BC_BAO_CAO_ID", referencedColumnName = "ID")
	private BcBaoCaoImpl bcBaoCao;

	@Column(name = "SYS_USER_ID", precision = 9, scale = 0, nullable = true)
	private Integer sysUserId;

	@Column(name = "NGAY_XU_LY", nullable = true)
	private java.util.Date ngayXuLy;

	@Column(name = "LY_DO", length = 4000, nullable = true)
	private String lyDo;

	@Column(name = "FILE_DINH_KEM", length = 4000, nullable = true)
	private String fileDinhKem;

	/**
	 * An Integer, unlike the int sendMail in BcBaoCaoLichSuImpl, so a null column value stays null
	 * here.
	 */
	@Column(name = "SEND_MAIL", precision = 9, scale = 0, nullable = true)
	private Integer sendMail;

	@Column(name = "TRANG_THAI", precision = 9, scale = 0, nullable = true)
	private Integer trangThai;

	@Column(name = "NGAY_CAP_NHAT", nullable = true)
	private java.util.Date ngayCapNhat;

	/**
	 * JPA instantiates rows through a no-argument constructor, so keep this one if other
	 * constructors are added.
	 */
	public BcBaoCaoXuLyImpl() {
		super();
	}

	public int getId() {
		return this.id;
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

	/**
	 * Covariant override that returns the concrete BcBaoCaoImpl instead of the interface type.
	 */
	@Override
	public BcBaoCaoImpl getBcBaoCao() {
		return bcBaoCao;
	}

	/**
	 * Accepts only a BcBaoCaoImpl or null; any other BcBaoCao implementation fails the cast with
	 * ClassCastException.
	 */
	public void setBcBaoCao(BcBaoCao bcBaoCao) {
		this.bcBaoCao = (BcBaoCaoImpl) bcBaoCao;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	public java.util.Date getNgayXuLy() {
		return ngayXuLy;
	}

	public void setNgayXuLy(java.util.Date ngayXuLy) {
		this.ngayXuLy = ngayXuLy;
	}

	public String getLyDo() {
		return lyDo;
	}

	public void setLyDo(String lyDo) {
		this.lyDo = lyDo;
	}

	public String getFileDinhKem() {
		return fileDinhKem;
	}

	public void setFileDinhKem(String fileDinhKem) {
		this.fileDinhKem = fileDinhKem;
	}

	public Integer getSendMail() {
		return sendMail;
	}

	public void setSendMail(Integer sendMail) {
		this.sendMail = sendMail;
	}

	public Integer getTrangThai() {
		return trangThai;
	}

	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}

	public java.util.Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(java.util.Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}
}
