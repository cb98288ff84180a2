/*
 * Maps one row of BC_KHAI_THAC_GT as a flat JPA entity outside the shared cache, with no
 * associations. Each *_ID field holds a bare key, and any join to the row it names is left to
 * queries.
 */
package ubck.ids.dataaccess.entity;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.BcKhaiThacGt;

/**
 * The persistent class for the BC_KHAI_THAC_GT database table.
 * 
 */
@Entity(name = "BcKhaiThacGt")
@Table(name = "BC_KHAI_THAC_GT")
@Cacheable(value = false)
public class BcKhaiThacGtImpl implements BcKhaiThacGt {
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from BC_KHAI_THAC_GT_SEQ, with allocationSize 1, so one sequence value is used
	 * per insert.
	 */
	@Id
	@SequenceGenerator(name = "BC_KHAI_THAC_GT_ID_GENERATOR", sequenceName = "BC_KHAI_THAC_GT_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BC_KHAI_THAC_GT_ID_GENERATOR")
	private int id;

	@Column(name = "BC_KHAI_THAC_ID", precision = 9, scale = 0, nullable = true)
	private Integer bcKhaiThacId;

	@Column(name = "BM_BAO_CAO_CT_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmBaoCaoCtId;

	/**
	 * Stored as text of up to 4000 characters whatever the value represents. Conversion to and
	 * from other types happens outside this class.
	 */
	@Column(name = "GIA_TRI", length = 4000, nullable = true)
	private String giaTri;

	/**
	 * An ordinary nullable Integer column, like the other keys here, with no mapping to another
	 * entity.
	 */
	@Column(name = "ROW_ID", precision = 9, scale = 0, nullable = true)
	private Integer rowId;

	@Column(name = "DM_CHI_TIEU_ID", precision = 9, scale = 0, nullable = true)
	private Integer dmChiTieuId;

	/**
	 * The no-argument constructor JPA uses when it builds instances from rows.
	 */
	public BcKhaiThacGtImpl() {
		super();
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getBcKhaiThacId() {
		return bcKhaiThacId;
	}

	public void setBcKhaiThacId(Integer bcKhaiThacId) {
		this.bcKhaiThacId = bcKhaiThacId;
	}

	public Integer getBmBaoCaoCtId() {
		return bmBaoCaoCtId;
	}

	public void setBmBaoCaoCtId(Integer bmBaoCaoCtId) {
		this.bmBaoCaoCtId = bmBaoCaoCtId;
	}

	public String getGiaTri() {
		return giaTri;
	}

	public void setGiaTri(String giaTri) {
		this.giaTri = giaTri;
	}

	public Integer getRowId() {
		return rowId;
	}

	public void setRowId(Integer rowId) {
		this.rowId = rowId;
	}

	public Integer getDmChiTieuId() {
		return dmChiTieuId;
	}

	public void setDmChiTieuId(Integer dmChiTieuId) {
		this.dmChiTieuId = dmChiTieuId;
	}
}
