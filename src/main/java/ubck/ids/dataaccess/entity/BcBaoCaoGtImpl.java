/*
 * Maps one row of table BC_BAO_CAO_GT as a JPA entity with caching turned off; each row holds a
 * text value in giaTri plus a row number. Four foreign keys each appear both as a writable Integer
 * column and as a read-only many-to-one association on the same column. Only the Integer ids are
 * persisted. The associations are loaded from those ids and use the default eager fetch, so
 * reading a row also loads up to four related entities.
 */
package ubck.ids.dataaccess.entity;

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

import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcBaoCaoGt;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.entity.client.DmChiTieu;

@Entity(name = "BcBaoCaoGt")
@Table(name = "BC_BAO_CAO_GT")
@Cacheable(false)
public class BcBaoCaoGtImpl implements BcBaoCaoGt {
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 means one sequence call per inserted row, with ids following
	 * BC_BAO_CAO_GT_SEQ directly.
	 */
	@Id
	@SequenceGenerator(name="BC_BAO_CAO_GT_ID_GENERATOR", sequenceName="BC_BAO_CAO_GT_SEQ", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="BC_BAO_CAO_GT_ID_GENERATOR")
	private int id;

	/**
	 * All four foreign key columns are declared nullable, so a row may lack any of these links; a
	 * null id leaves the matching association null.
	 */
	@Column(name = "BC_BAO_CAO_ID", precision = 9, scale = 0, nullable = true)
	private Integer bcBaoCaoId;
	
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BM_SHEET_ID", referencedColumnName = "ID")
	private BmSheetImpl bmSheet;

	@Column(name = "BM_SHEET_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmSheetId;
	
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BC_BAO_CAO_ID", referencedColumnName = "ID")
	private BcBaoCaoImpl bcBaoCao;

	@Column(name = "BM_BAO_CAO_CT_ID", precision = 9, scale = 0, nullable = true)
	private Integer bmBaoCaoCtId;
	
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_CT_ID", referencedColumnName = "ID")
	private BmBaoCaoCTImpl bmBaoCaoCt;

	@Column(name = "GIA_TRI", length = 4000, nullable = true)
	private String giaTri;

	@Column(name = "ROW_ID", precision = 9, scale = 0, nullable = true)
	private Integer rowId;

	@Column(name = "DM_CHI_TIEU_ID", precision = 9, scale = 0, nullable = true)
	private Integer dmChiTieuId;
	
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "DM_CHI_TIEU_ID", referencedColumnName = "ID")
	private DmChiTieuImpl dmChiTieu;
	
	
	
	public BmSheet getBmSheet() {
		return bmSheet;
	}

	/**
	 * The cast throws ClassCastException for any BmSheet that is not BmSheetImpl. Because the join
	 * column is read-only, the stored sheet changes only through setBmSheetId.
	 */
	public void setBmSheet(BmSheet bmSheet) {
		this.bmSheet = (BmSheetImpl) bmSheet;
	}

	public Integer getBmSheetId() {
		return bmSheetId;
	}

	public void setBmSheetId(Integer bmSheetId) {
		this.bmSheetId = bmSheetId;
	}

	public DmChiTieu getDmChiTieu() {
		return dmChiTieu;
	}

	public void setDmChiTieu(DmChiTieu dmChiTieu) {
		this.dmChiTieu = (DmChiTieuImpl) dmChiTieu;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getBcBaoCaoId()
	{
		return this.bcBaoCaoId;
	}

	@Override
	public void setBcBaoCaoId(Integer bcBaoCaoId)
	{
		this.bcBaoCaoId = bcBaoCaoId;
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

	/**
	 * The column is declared with length 4000, which limits the value when the schema is generated
	 * from this mapping.
	 */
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
	
	public BcBaoCao getBcBaoCao() {
		return bcBaoCao;
	}

	public void setBcBaoCao(BcBaoCao bcBaoCao) {
		this.bcBaoCao = (BcBaoCaoImpl) bcBaoCao;
	}

	public BmBaoCaoCT getBmBaoCaoCt() {
		return bmBaoCaoCt;
	}

	public void setBmBaoCaoCt(BmBaoCaoCT bmBaoCaoCt) {
		this.bmBaoCaoCt = (BmBaoCaoCTImpl) bmBaoCaoCt;
	}

}
