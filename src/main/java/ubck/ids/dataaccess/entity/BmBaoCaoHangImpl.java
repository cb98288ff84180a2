/*
 * Maps one row of the BM_BAO_CAO_HANG table as a JPA entity with caching turned off, and links it
 * to a BmBaoCaoImpl and a BmSheetImpl. Each link is held twice. A plain int column is the one JPA
 * writes, and a lazy, read-only ManyToOne over the same column is the one JPA only reads. Code
 * that saves a row must set bmBaoCaoId and bmSheetId, because setBmBaoCao and setBmSheet alone
 * leave the stored keys unchanged. The id comes from BM_BAO_CAO_HANG_SEQ with allocationSize 1, so
 * each insert takes exactly one sequence value.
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

import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoHang;
import ubck.ids.dataaccess.entity.client.BmSheet;

/**
 * 
 * Phan he bao cao
 * 
 *         Bang Bao cao hang
 *         		
 */

@Entity(name = "BmBaoCaoHang")
@Table(name = "BM_BAO_CAO_HANG")
@Cacheable(false)
public class BmBaoCaoHangImpl implements BmBaoCaoHang {

	/** UID. */
	private static final long serialVersionUID = 1L;

	// cac thuoc tinh
	@Id
	@SequenceGenerator(name = "BM_BAO_CAO_HANG_ID_GENERATOR", sequenceName = "BM_BAO_CAO_HANG_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BM_BAO_CAO_HANG_ID_GENERATOR")
	private int id;
	
	/**
	 * This is the key that is actually persisted for the report link. After a save the row keeps
	 * this value even if bmBaoCao points to a different object, so the two should be kept in step.
	 * A new instance holds 0 until it is set.
	 */
	@Column(name = "BM_BAO_CAO_ID", nullable = false)
	private int bmBaoCaoId;
	
	/**
	 * This is a read-only view of the same BM_BAO_CAO_ID column. Because it is lazy, the related
	 * row is fetched on first access, which needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;
	
	/**
	 * This is the persisted sheet key. As with bmBaoCaoId, it is this int, not bmSheet, that
	 * decides what is written.
	 */
	@Column(name = "BM_SHEET_ID", nullable = false)
	private int bmSheetId;
	
	/**
	 * This is a read-only, lazily loaded view of BM_SHEET_ID. Assigning it changes nothing in the
	 * database.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "BM_SHEET_ID", referencedColumnName = "ID")
	private BmSheetImpl bmSheet;

	/**
	 * The setters check nothing, so the length limits here (50, 500, 4000 and 3) are enforced only
	 * when the row reaches the database.
	 */
	@Column(name = "MA_HANG", length = 50, nullable = false)
	private String maHang;

	@Column(name = "TEN_HANG", length = 500, nullable = false)
	private String tenHang;

	@Column(name = "MO_TA", length = 4000, nullable = true)
	private String moTa;

	@Column(name = "FONT_STYLE", length = 3, nullable = true)
	private String fontStyle;

	/**
	 * cap is an Integer, so a NULL column loads as null. Callers that unbox it must test for null
	 * first.
	 */
	@Column(name = "CAP", nullable = true)
	private Integer cap;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	/**
	 * sapXep is a primitive int in a non-null column, so an instance that was never set is saved
	 * with 0.
	 */
	@Column(name = "SAP_XEP", nullable = false)
	private int sapXep;

	public BmSheet getBmSheet() {
		return this.bmSheet;
	}
	
	/**
	 * The cast requires a BmSheetImpl, and any other BmSheet implementation throws
	 * ClassCastException. Null passes the cast and clears the in-memory link only.
	 */
	public void setBmSheet(BmSheet bmSheet) {
		this.bmSheet = (BmSheetImpl) bmSheet;
	}
	
	public BmBaoCao getBmBaoCao() {
		return this.bmBaoCao;
	}
	
	/**
	 * This follows the same casting rule as setBmSheet, here with BmBaoCaoImpl.
	 */
	public void setBmBaoCao(BmBaoCao bmBaoCao){
		this.bmBaoCao = (BmBaoCaoImpl) bmBaoCao;
	}
	
	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBmBaoCaoId() {
		return this.bmBaoCaoId;
	}
	
	public void setBmBaoCaoId(int bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}

	public int getBmSheetId() {
		return this.bmSheetId;
	}
	
	public void setBmSheetId(int bmSheetId) {
		this.bmSheetId = bmSheetId;
	}

	public String getMaHang() {
		return this.maHang;
	}
	
	public void setMaHang(String maHang) {
		this.maHang = maHang;
	}

	public String getTenHang() {
		return this.tenHang;
	}

	public void setTenHang(String tenHang) {
		this.tenHang = tenHang;
	}

	public String getMoTa() {
		return moTa;
	}
	
	public void setMoTa(String moTa) {
		this.moTa = moTa;
	}
	
	public Date getNgayCapNhat() {
		return this.ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}
	
	public int getSapXep() {
		return this.sapXep;
	}
	
	public void setSapXep(int sapXep) {
		this.sapXep = sapXep;
	}

	public String getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(String fontStyle) {
		this.fontStyle = fontStyle;
	}

	public Integer getCap() {
		return cap;
	}

	public void setCap(Integer cap) {
		this.cap = cap;
	}

}
