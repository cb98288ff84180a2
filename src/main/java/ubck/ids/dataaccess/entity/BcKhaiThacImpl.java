/*
 * Maps one row of BC_KHAI_THAC to a JPA entity outside the shared cache, with every column
 * declared non-null. The key, bmBaoCaoId, nguoiTongHop and kyTongHop are primitive ints, so a new
 * instance holds 0 in each until set. BM_BAO_CAO_ID is written through bmBaoCaoId and read back
 * through a lazy, read-only BmBaoCaoImpl.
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

import ubck.ids.dataaccess.entity.client.BcKhaiThac;
import ubck.ids.dataaccess.entity.client.BmBaoCao;

/**
 * The persistent class for the BC_KHAI_THAC database table.
 * 
 */
@Entity(name = "BcKhaiThac")
@Table(name = "BC_KHAI_THAC")
@Cacheable(value = false)
public class BcKhaiThacImpl implements BcKhaiThac {
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from BC_KHAI_THAC_SEQ, one sequence value per inserted row because
	 * allocationSize is 1.
	 */
	@Id
	@SequenceGenerator(name = "BC_KHAI_THAC_ID_GENERATOR", sequenceName = "BC_KHAI_THAC_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BC_KHAI_THAC_ID_GENERATOR")
	private int id;

	/**
	 * A primitive int, so it is never null in Java, and an unset instance carries 0 into the
	 * insert.
	 */
	@Column(name = "BM_BAO_CAO_ID", nullable = false)
	private int bmBaoCaoId;

	/**
	 * Read-only on the same column, so setBmBaoCao does not change BM_BAO_CAO_ID. It is lazy, so
	 * access it while the entity is managed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;

	@Column(name = "TU_NGAY", nullable = false)
	private java.util.Date tuNgay;

	@Column(name = "DEN_NGAY", nullable = false)
	private java.util.Date denNgay;

	@Column(name = "NGAY_TONG_HOP", nullable = false)
	private java.util.Date ngayTongHop;

	@Column(name = "NGUOI_TONG_HOP", nullable = false)
	private int nguoiTongHop;

	@Column(name = "KY_TONG_HOP", nullable = false)
	private int kyTongHop;

	/**
	 * A free-text column of up to 4000 characters, kept apart from the Date fields tuNgay, denNgay
	 * and ngayTongHop.
	 */
	@Column(name = "THOI_GIAN", length = 4000, nullable = false)
	private String thoiGian;

	public BcKhaiThacImpl() {
		super();
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBmBaoCaoId() {
		return bmBaoCaoId;
	}

	public void setBmBaoCaoId(int bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}

	/**
	 * Covariant override that exposes the concrete BmBaoCaoImpl.
	 */
	@Override
	public BmBaoCaoImpl getBmBaoCao() {
		return bmBaoCao;
	}

	/**
	 * Only a BmBaoCaoImpl or null passes the cast, and the stored key stays as bmBaoCaoId holds
	 * it.
	 */
	public void setBmBaoCao(BmBaoCao bmBaoCao) {
		this.bmBaoCao = (BmBaoCaoImpl) bmBaoCao;
	}

	public java.util.Date getTuNgay() {
		return tuNgay;
	}

	public void setTuNgay(java.util.Date tuNgay) {
		this.tuNgay = tuNgay;
	}

	public java.util.Date getDenNgay() {
		return denNgay;
	}

	public void setDenNgay(java.util.Date denNgay) {
		this.denNgay = denNgay;
	}

	public java.util.Date getNgayTongHop() {
		return ngayTongHop;
	}

	public void setNgayTongHop(java.util.Date ngayTongHop) {
		this.ngayTongHop = ngayTongHop;
	}

	public int getNguoiTongHop() {
		return nguoiTongHop;
	}

	public void setNguoiTongHop(int nguoiTongHop) {
		this.nguoiTongHop = nguoiTongHop;
	}

	public int getKyTongHop() {
		return kyTongHop;
	}

	public void setKyTongHop(int kyTongHop) {
		this.kyTongHop = kyTongHop;
	}

	public String getThoiGian() {
		return thoiGian;
	}

	public void setThoiGian(String thoiGian) {
		this.thoiGian = thoiGian;
	}
}
