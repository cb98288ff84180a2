/*
 * Maps one row of BM_BAO_CAO_COT: a coded, named column of a template report on one sheet.
 * BmBaoCaoCTImpl loads it eagerly through BM_BAO_CAO_COT_ID. The sheet link is stored in bmSheetId
 * and read back as a read-only BmSheetImpl, while the report is held only as a bare id. There are
 * no equals or hashCode overrides, so two instances compare by object identity.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;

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

import ubck.ids.dataaccess.entity.client.BmBaoCaoCot;
import ubck.ids.dataaccess.entity.client.BmSheet;

@Entity(name = "BmBaoCaoCot")
@Table(name = "BM_BAO_CAO_COT")
@Cacheable(false)
public class BmBaoCaoCotImpl implements BmBaoCaoCot {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "BM_BAO_CAO_COT_ID_GENERATOR", sequenceName = "BM_BAO_CAO_COT_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BM_BAO_CAO_COT_ID_GENERATOR")
	private int id;

	/**
	 * Only the id is kept here. Unlike BmBaoCaoCTImpl, no report object is mapped.
	 */
	@Column(name = "BM_BAO_CAO_ID", nullable = false)
	private int bmBaoCaoId;

	@Column(name = "BM_SHEET_ID", nullable = false)
	private int bmSheetId;
	
	@ManyToOne
	@JoinColumn(insertable=false, updatable=false, name = "BM_SHEET_ID", referencedColumnName = "ID")
	private BmSheetImpl bmSheet;

	/**
	 * maCot (up to 50 characters) and tenCot (up to 500) are both declared not nullable, so each
	 * needs a value before insert.
	 */
	@Column(name = "MA_COT", length = 50, nullable = false)
	private String maCot;

	@Column(name = "TEN_COT", length = 500, nullable = false)
	private String tenCot;

	@Column(name = "MO_TA", length = 4000, nullable = true)
	private String moTa;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	/**
	 * This is primitive, so an unset value is stored as 0.
	 */
	@Column(name = "SAP_XEP", nullable = false)
	private int sapXep;
	
	/**
	 * This is a nullable Integer with no length or nullable setting, so it keeps the column
	 * defaults.
	 */
	@Column(name = "KEY_DOC_EXCEL")
	private Integer keyDocExcel;

	public Integer getKeyDocExcel() {
		return keyDocExcel;
	}

	public void setKeyDocExcel(Integer keyDocExcel) {
		this.keyDocExcel = keyDocExcel;
	}
	
	public int getId() {
		return id;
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

	public int getBmSheetId() {
		return bmSheetId;
	}

	public void setBmSheetId(int bmSheetId) {
		this.bmSheetId = bmSheetId;
	}

	public String getMaCot() {
		return maCot;
	}

	public void setMaCot(String maCot) {
		this.maCot = maCot;
	}

	public String getTenCot() {
		return tenCot;
	}

	public void setTenCot(String tenCot) {
		this.tenCot = tenCot;
	}

	public String getMoTa() {
		return moTa;
	}

	public void setMoTa(String moTa) {
		this.moTa = moTa;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public int getSapXep() {
		return sapXep;
	}

	public void setSapXep(int sapXep) {
		this.sapXep = sapXep;
	}
	
	public BmSheet getBmSheet() {
		return bmSheet;
	}

	public void setBmSheet(BmSheet bmSheet) {
		this.bmSheet = (BmSheetImpl) bmSheet;
	}

}
