/*
 * Maps one row of BM_SHEET as a JPA entity with caching turned off. It has no mapped relations:
 * bmBaoCaoId is a plain int, so loading a sheet never loads its BmBaoCaoImpl. Its setters store
 * values unchanged, without the character re-decoding that BmBaoCaoImpl applies. equals and
 * hashCode depend only on id, so instances compare by row once an id is set.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.BmSheet;

/**
 * 
 * Phan he bao cao
 * 
 *         Bang BM Sheet
 */

@Entity(name = "BmSheet")
@Table(name = "BM_SHEET")
@Cacheable(false)
public class BmSheetImpl implements BmSheet {

	/** UID. */
	private static final long serialVersionUID = 1L;

	// cac thuoc tinh
	@Id
	@SequenceGenerator(name = "BM_SHEET_ID_GENERATOR", sequenceName = "BM_SHEET_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BM_SHEET_ID_GENERATOR")
	private int id;

	/**
	 * This stores the owning report's key as a plain column that is not validated here. A new
	 * instance holds 0 until it is set.
	 */
	@Column(name = "BM_BAO_CAO_ID", nullable = false)
	private int bmBaoCaoId;
	
	@Column(name = "MA_SHEET", length = 50, nullable = false)
	private String maSheet;

	@Column(name = "TEN_SHEET", length = 500, nullable = false)
	private String tenSheet;
	
	@Column(name = "MO_TA", length = 4000, nullable = true)
	private String moTa;
	
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	/**
	 * sapXep is a primitive int in a required column, so an instance that was never set is saved
	 * with 0.
	 */
	@Column(name = "SAP_XEP", nullable = false)
	private int sapXep;

	/**
	 * suDung is an Integer, unlike the int suDung in BmBaoCaoImpl, so a NULL column loads as null
	 * and must be checked before unboxing.
	 */
	@Column(name = "SU_DUNG", nullable = true)
	private Integer suDung;
	
	/**
	 * The column is non-null, but the setter accepts null. Such a value is rejected only when the
	 * row is written.
	 */
	@Column(name = "TIEU_DE_CHINH", length = 4000, nullable = false)
	private String tieuDeChinh;

	@Column(name = "TIEU_DE_PHU", length = 4000, nullable = true)
	private String tieuDePhu;

	@Column(name = "PHIEN_BAN", nullable = true)
	private Integer phienBan;
	
	@Column(name = "KIEU_BAO_CAO", nullable = true)
	private Integer kieuBaoCao;
	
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

	public String getMaSheet() {
		return maSheet;
	}
	
	public void setMaSheet(String maSheet) {
		this.maSheet = maSheet;
	}

	public String getTenSheet() {
		return tenSheet;
	}
	
	public void setTenSheet(String tenSheet) {
		this.tenSheet = tenSheet;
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

	public Integer getSuDung() {
		return suDung;
	}

	public void setSuDung(Integer suDung) {
		this.suDung = suDung;
	}

	public String getTieuDeChinh() {
		return tieuDeChinh;
	}

	public void setTieuDeChinh(String tieuDeChinh) {
		this.tieuDeChinh = tieuDeChinh;
	}

	public String getTieuDePhu() {
		return tieuDePhu;
	}

	public void setTieuDePhu(String tieuDePhu) {
		this.tieuDePhu = tieuDePhu;
	}

	public Integer getPhienBan() {
		return phienBan;
	}

	public void setPhienBan(Integer phienBan) {
		this.phienBan = phienBan;
	}

	public Integer getKieuBaoCao() {
		return kieuBaoCao;
	}

	public void setKieuBaoCao(Integer kieuBaoCao) {
		this.kieuBaoCao = kieuBaoCao;
	}
	
	/**
	 * The result is 31 * 1 + id, so id 12 gives 43. This stays consistent with equals, which
	 * compares id alone.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	/**
	 * Two objects are equal only when both are exactly BmSheetImpl and their ids match. Two new
	 * instances still at id 0 therefore compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BmSheetImpl other = (BmSheetImpl) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
