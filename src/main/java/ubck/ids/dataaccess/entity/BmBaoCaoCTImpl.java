/*
 * Maps one row of BM_BAO_CAO_CT, tying together a template report, a sheet, an optional column and
 * row, and a DmChiTieu record. The row also holds formula text, a default value and a description.
 * Each link is stored in a writable id field, while a matching @ManyToOne object is loaded
 * read-only from the same column, so callers change the stored link through the id. The sheet,
 * column, row and DmChiTieu objects are fetched eagerly, and so is the report, by the @ManyToOne
 * default. Equality and hashing rest on the generated id alone.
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
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCot;
import ubck.ids.dataaccess.entity.client.BmBaoCaoHang;
import ubck.ids.dataaccess.entity.client.BmSheet;

@Entity(name = "BmBaoCaoCT")
@Table(name = "BM_BAO_CAO_CT")
@Cacheable(false)
public class BmBaoCaoCTImpl implements BmBaoCaoCT {

	private static final long serialVersionUID = 1L;

	/**
	 * Sequence values are taken one per insert because allocationSize is 1. Until the insert, the
	 * primitive id is 0.
	 */
	@Id
	@SequenceGenerator(name = "BM_BAO_CAO_CT_ID_GENERATOR", sequenceName = "BM_BAO_CAO_CT_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BM_BAO_CAO_CT_ID_GENERATOR")
	private int id;

	/**
	 * This is primitive and declared not nullable, so an unset value is written as 0 rather than
	 * null. The same holds for bmSheetId and dmChiTieuId.
	 */
	@Column(name = "BM_BAO_CAO_ID", nullable = false)
	private int bmBaoCaoId;
	
	@ManyToOne
	@JoinColumn(insertable=false, updatable=false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;

	@Column(name = "BM_SHEET_ID", nullable = false)
	private int bmSheetId;

	/**
	 * This is an Integer, so null is allowed, and when it is null bmBaoCaoCot loads as null. The
	 * same holds for bmBaoCaoHangId and bmBaoCaoHang.
	 */
	@Column(name = "BM_BAO_CAO_COT_ID", nullable = true)
	private Integer bmBaoCaoCotId;

	@Column(name = "BM_BAO_CAO_HANG_ID", nullable = true)
	private Integer bmBaoCaoHangId;
	
	/**
	 * Loading one of these rows also loads its column, row, sheet and DmChiTieu record. A query
	 * returning many cells therefore brings all of those along.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(insertable=false, updatable=false, name = "BM_BAO_CAO_COT_ID", referencedColumnName = "ID")
	private BmBaoCaoCotImpl bmBaoCaoCot;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(insertable=false, updatable=false, name = "BM_BAO_CAO_HANG_ID", referencedColumnName = "ID")
	private BmBaoCaoHangImpl bmBaoCaoHang;

	@Column(name = "DM_CHI_TIEU_ID", nullable = false)
	private int dmChiTieuId;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(insertable=false, updatable=false, name = "BM_SHEET_ID", referencedColumnName = "ID")
	private BmSheetImpl bmSheet;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(insertable=false, updatable=false, name = "DM_CHI_TIEU_ID", referencedColumnName = "ID")
	private DmChiTieuImpl dmChiTieu;
	
	/**
	 * This holds at most 50 characters, while congThuc and congThucText allow up to 4000.
	 */
	@Column(name = "CONG_THUC_TONG", length = 50, nullable = true)
	private String congThucTong;
	
	@Column(name = "CONG_THUC", length = 4000, nullable = true)
	private String congThuc;
	
	@Column(name = "CONG_THUC_TEXT", length = 4000, nullable = true)
	private String congThucText;

	@Column(name = "GIA_TRI_MAC_DINH", length = 4000, nullable = true)
	private String giaTriMacDinh;

	@Column(name = "DM_CANH_BAO_ID", nullable = true)
	private Integer dmCanhBaoId;

	@Column(name = "MO_TA", length = 4000, nullable = true)
	private String moTa;

	/**
	 * This is declared not nullable, so a value must be set before insert, and nothing in this
	 * class fills it.
	 */
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	/**
	 * No length is given, so the provider's default column length applies.
	 */
	@Column(name = "TIEU_DE_CHI_TIEU")
	private String tieuDeChiTieu;

	public BmBaoCaoCot getBmBaoCaoCot() {
		return bmBaoCaoCot;
	}

	public void setBmBaoCaoCot(BmBaoCaoCot bmBaoCaoCot) {
		this.bmBaoCaoCot = (BmBaoCaoCotImpl) bmBaoCaoCot;
	}
	
	public BmBaoCaoHang getBmBaoCaoHang() {
		return bmBaoCaoHang;
	}

	public void setBmBaoCaoHang(BmBaoCaoHang bmBaoCaoHang) {
		this.bmBaoCaoHang = (BmBaoCaoHangImpl) bmBaoCaoHang;
	}

	public BmSheet getBmSheet() {
		return bmSheet;
	}

	public void setBmSheet(BmSheet bmSheet) {
		this.bmSheet = (BmSheetImpl) bmSheet;
	}

	public String getTieuDeChiTieu() {
		return tieuDeChiTieu;
	}

	public void setTieuDeChiTieu(String tieuDeChiTieu) {
		this.tieuDeChiTieu = tieuDeChiTieu;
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

	public Integer getBmBaoCaoCotId() {
		return bmBaoCaoCotId;
	}

	public void setBmBaoCaoCotId(Integer bmBaoCaoCotId) {
		this.bmBaoCaoCotId = bmBaoCaoCotId;
	}

	public Integer getBmBaoCaoHangId() {
		return bmBaoCaoHangId;
	}

	public void setBmBaoCaoHangId(Integer bmBaoCaoHangId) {
		this.bmBaoCaoHangId = bmBaoCaoHangId;
	}

	public int getDmChiTieuId() {
		return dmChiTieuId;
	}

	public void setDmChiTieuId(int dmChiTieuId) {
		this.dmChiTieuId = dmChiTieuId;
	}

	/**
	 * The return type is narrowed to DmChiTieuImpl, so callers holding this class get the concrete
	 * type without a cast.
	 */
	@Override
	public DmChiTieuImpl getDmChiTieu() {
		return dmChiTieu;
	}

	/**
	 * This accepts any Object but casts it, so anything other than a DmChiTieuImpl or null raises
	 * ClassCastException. The stored DM_CHI_TIEU_ID still comes only from dmChiTieuId.
	 */
	public void setDmChiTieu(Object dmChiTieu) {
		this.dmChiTieu = (DmChiTieuImpl) dmChiTieu;
	}

	public String getCongThucTong() {
		return congThucTong;
	}

	public void setCongThucTong(String congThucTong) {
		this.congThucTong = congThucTong;
	}

	public String getCongThuc() {
		return congThuc;
	}

	public void setCongThuc(String congThuc) {
		this.congThuc = congThuc;
	}

	public String getCongThucText() {
		return congThucText;
	}

	public void setCongThucText(String congThucText) {
		this.congThucText = congThucText;
	}

	public String getGiaTriMacDinh() {
		return giaTriMacDinh;
	}

	public void setGiaTriMacDinh(String giaTriMacDinh) {
		this.giaTriMacDinh = giaTriMacDinh;
	}

	@Override
	public Integer getDmCanhBaoId() {
		return dmCanhBaoId;
	}

	@Override
	public void setDmCanhBaoId(Integer dmCanhBaoId) {
		this.dmCanhBaoId = dmCanhBaoId;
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

	/**
	 * The hash depends only on id and is computed as 31 * 1 + id, so id 5 gives 36. It changes
	 * when persisting assigns the id, so an instance put into a hashed collection before insert
	 * stays filed under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	/**
	 * Two objects are equal only when both are exactly this class, so subclasses never match, and
	 * they share an id. Two unsaved instances both hold id 0 and so compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BmBaoCaoCTImpl other = (BmBaoCaoCTImpl) obj;
		if (id != other.id)
			return false;
		return true;
	}

	public BmBaoCao getBmBaoCao() {
		return bmBaoCao;
	}

	/**
	 * This changes only the loaded object. Set bmBaoCaoId to change the stored link.
	 */
	public void setBmBaoCao(BmBaoCao bmBaoCao) {
		this.bmBaoCao = (BmBaoCaoImpl) bmBaoCao;
	}

}
