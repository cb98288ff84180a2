/*
 * Maps one row of BM_BAO_CAO_MAP_EXCEL, which ties a BmBaoCaoCTImpl to a cell position given by
 * hang and cot and to a bmSheetId. The link to BmBaoCaoCTImpl is held as a writable int key and as
 * a read-only ManyToOne on the same column, so saving depends on bmBaoCaoCtId, not on
 * setBmBaoCaoCt. There is no equals or hashCode override, so two instances are equal only when
 * they are the same object.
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

import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.BmBaoCaoMapExcel;

/**
 * 
 * Phan he bao cao
 * 
 *         Bang anh xa chi tieu bao cao voi o Excel (hang, cot)
 */

@Entity(name = "BmBaoCaoMapExcel")
@Table(name = "BM_BAO_CAO_MAP_EXCEL")
@Cacheable(false)
public class BmBaoCaoMapExcelImpl implements BmBaoCaoMapExcel {

	/** UID. */
	private static final long serialVersionUID = 1L;
	
	// cac thuoc tinh
	@Id
	@SequenceGenerator(name = "BM_BAO_CAO_MAP_EXCEL_ID_GENERATOR", sequenceName = "BM_BAO_CAO_MAP_EXCEL_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BM_BAO_CAO_MAP_EXCEL_ID_GENERATOR")
	private int id;
	
	@Column(name = "BM_BAO_CAO_CT_ID", nullable = false)
	private int bmBaoCaoCtId;
	
	/**
	 * No fetch type is given, so JPA's default for ManyToOne applies and the related
	 * BmBaoCaoCTImpl is loaded eagerly with this row.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_CT_ID", referencedColumnName = "ID")
	private BmBaoCaoCTImpl bmBaoCaoCtImpl;
	
	/**
	 * hang and cot are primitive ints in non-null columns. A new instance holds 0 for both until
	 * they are set, and the setters check no range.
	 */
	@Column(name = "HANG", nullable = false)
	private int hang;
	
	@Column(name = "COT", nullable = false)
	private int cot;
	
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	/**
	 * This is a raw int with no mapped relation. Nothing in this class ties it to a BmSheetImpl or
	 * checks that it matches the sheet of the linked BmBaoCaoCTImpl.
	 */
	@Column(name = "BM_SHEET_ID", nullable = false)
	private int bmSheetId;
	
	
	public BmBaoCaoCT getBmBaoCaoCt() {
		return this.bmBaoCaoCtImpl;
	}
	
	/**
	 * The cast requires a BmBaoCaoCTImpl and throws ClassCastException for any other
	 * implementation. The stored bmBaoCaoCtId is not changed.
	 */
	public void setBmBaoCaoCt(BmBaoCaoCT bmBaoCaoCt) {
		bmBaoCaoCtImpl = (BmBaoCaoCTImpl) bmBaoCaoCt;
	}
	
	public int getId() {
		return this.id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getBmBaoCaoCtId() {
		return bmBaoCaoCtId;
	}
	
	public void setBmBaoCaoCtId(int bmBaoCaoCtId) {
		this.bmBaoCaoCtId = bmBaoCaoCtId;
	}
	
	public int getHang() {
		return hang;
	}
	
	public void setHang(int hang) {
		this.hang = hang;
	}
	
	public int getCot() {
		return cot;
	}
	
	public void setCot(int cot) {
		this.cot = cot;
	}
	
	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}
	
	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public int getBmSheetId() {
		return bmSheetId;
	}

	public void setBmSheetId(int bmSheetId) {
		this.bmSheetId = bmSheetId;
	}

}
