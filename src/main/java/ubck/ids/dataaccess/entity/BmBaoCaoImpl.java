/*
 * Maps one row of BM_BAO_CAO as a JPA entity with caching turned off, plus a lazy, read-only list
 * of BmBaoCaoCTImpl rows joined on their BM_BAO_CAO_ID column. The mapping annotations sit on
 * fields, so the provider reads and writes fields directly. The re-decoding in setMaBaoCao,
 * setTenBaoCao, setCanCuPhapLy and setMoTa therefore applies only when application code calls
 * those setters, never to values loaded from the database. equals and hashCode rest on id alone.
 * getBcDinhKyThongKeBoolean turns the nullable integer flag into a Boolean.
 */
package ubck.ids.dataaccess.entity;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;

/**
 * 
 * Phan he bao cao
 * 
 *         Bang bao cao
 */

@Entity(name = "BmBaoCao")
@Table(name = "BM_BAO_CAO")
@Cacheable(false)
public class BmBaoCaoImpl implements BmBaoCao {

	/** UID. */
	private static final long serialVersionUID = 1L;

	// cac thuoc tinh
	@Id
	@SequenceGenerator(name = "BM_BAO_CAO_ID_GENERATOR", sequenceName = "BM_BAO_CAO_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BM_BAO_CAO_ID_GENERATOR")
	private int id;

	@Column(name = "MA_BAO_CAO", length = 50, nullable = false)
	private String maBaoCao;
	
	@Column(name = "TEN_BAO_CAO", length = 500, nullable = false)
	private String tenBaoCao;
	
	/**
	 * loaiBaoCao and suDung are primitive ints in non-null columns, so a new instance holds 0 in
	 * both and inserts 0 unless they are set.
	 */
	@Column(name = "LOAI_BAO_CAO", nullable = false)
	private int loaiBaoCao;
	
	@Column(name = "SU_DUNG", nullable = false)
	private int suDung;
	
	@Column(name = "CAN_CU_PHAP_LY", length = 250, nullable = true)
	private String canCuPhapLy;
	
	@Column(name = "TEP_DINH_KEM", length = 250, nullable = true)
	private String tepDinhKem;
	
	@Column(name = "IS_TRICH_YEU", nullable = true)
	private Integer isTrichYeu;
	
	@Column(name = "PHIEN_BAN", length = 50, nullable = true)
	private String phienBan;
	
	@Column(name = "NGAY_PHIEN_BAN", length = 50, nullable = true)
	private Date ngayPhienBan;
	
	@Column(name = "NGUOI_TAO", nullable = true)
	private Integer nguoiTao;
	
	@Column(name = "NGAY_TAO", nullable = true)
	private Date ngayTao;
	
	@Column(name = "MO_TA", length = 4000, nullable = true)
	private String moTa;
	
	@Column(name = "NGAY_CAP_NHAT", nullable = true)
	private Date ngayCapNhat;
	
	@Column(name = "NHOM_BAO_CAO", nullable = true)
	private Integer nhomBaoCao;
	
	@Column(name = "NHOM_BAO_CAO_CONG_TY", nullable = true)
	private Integer nhomBaoCaoCongTy;
	
	@Column(name = "PHUONG_THUC_NHAP", nullable = true)
	private Integer phuongThucNhap;
	
	@Column(name = "QHE_BCTC", nullable = true)
	private Integer isQHeBaoCaoTaiChinh;
	
	/**
	 * The join column lives on the child table. Because insertable and updatable are false, adding
	 * to or removing from this list writes no BM_BAO_CAO_ID through this entity. Elements load on
	 * first access.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private List<BmBaoCaoCTImpl> lstBmBaoCaoCt;
	
	@Column(name = "BC_DINHKY_THONGKE", nullable = true)
	private Integer bcDinhKyThongKe;
	
	@Column(name = "TU_DONG_DUYET", nullable = true)
	private Integer tuDongDuyet;
	
	public Integer getTuDongDuyet() {
		return tuDongDuyet;
	}

	public void setTuDongDuyet(Integer tuDongDuyet) {
		this.tuDongDuyet = tuDongDuyet;
	}

	public Integer getIsQHeBaoCaoTaiChinh() {
		return isQHeBaoCaoTaiChinh;
	}
	
	public void setIsQHeBaoCaoTaiChinh(Integer isQHeBaoCaoTaiChinh) {
		this.isQHeBaoCaoTaiChinh = isQHeBaoCaoTaiChinh;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaBaoCao() {
		return maBaoCao;
	}
	
	/**
	 * This re-reads the string's chars as ISO-8859-1 bytes and decodes those bytes as UTF-8. That
	 * turns text whose UTF-8 bytes were read as Latin-1 back into proper text: the two chars Ã and
	 * © (bytes C3 A9) become é. Input must be in that Latin-1 form, because chars outside
	 * ISO-8859-1 become '?' before decoding. There is no null test here, so null throws
	 * NullPointerException. UnsupportedEncodingException is declared but cannot arise, since both
	 * charsets are required on every Java platform.
	 */
	public void setMaBaoCao(String maBaoCao) throws UnsupportedEncodingException {
		this.maBaoCao = new String(maBaoCao.getBytes("ISO8859-1"), "UTF-8");
	}

	public String getTenBaoCao() {
		return tenBaoCao;
	}
	
	/**
	 * This applies the same conversion as setMaBaoCao and keeps the same rule that a null argument
	 * throws NullPointerException.
	 */
	public void setTenBaoCao(String tenBaoCao) throws UnsupportedEncodingException {
		this.tenBaoCao = new String(tenBaoCao.getBytes("ISO8859-1"), "UTF-8");
	}

	public int getLoaiBaoCao() {
		return loaiBaoCao;
	}

	public void setLoaiBaoCao(int loaiBaoCao) {
		this.loaiBaoCao = loaiBaoCao;
	}

	public int getSuDung() {
		return suDung;
	}

	public void setSuDung(int suDung) {
		this.suDung = suDung;
	}

	public String getCanCuPhapLy() {
		return canCuPhapLy;
	}

	/**
	 * Null is stored as null. Any other value gets the setMaBaoCao conversion.
	 */
	public void setCanCuPhapLy(String canCuPhapLy) throws UnsupportedEncodingException {
		if (canCuPhapLy != null)
			this.canCuPhapLy = new String(canCuPhapLy.getBytes("ISO8859-1"), "UTF-8");
		else 
			this.canCuPhapLy = null;
	}

	public String getTepDinhKem() {
		return tepDinhKem;
	}

	public void setTepDinhKem(String tepDinhKem) {
		this.tepDinhKem = tepDinhKem;
	}

	public Integer getIsTrichYeu() {
		return isTrichYeu;
	}

	public void setIsTrichYeu(Integer isTrichYeu) {
		this.isTrichYeu = isTrichYeu;
	}

	public String getPhienBan() {
		return phienBan;
	}

	public void setPhienBan(String phienBan) {
		this.phienBan = phienBan;
	}

	public Date getNgayPhienBan() {
		return ngayPhienBan;
	}

	public void setNgayPhienBan(Date ngayPhienBan) {
		this.ngayPhienBan = ngayPhienBan;
	}

	public Integer getNguoiTao() {
		return nguoiTao;
	}

	public void setNguoiTao(Integer nguoiTao) {
		this.nguoiTao = nguoiTao;
	}

	public Date getNgayTao() {
		return ngayTao;
	}

	public void setNgayTao(Date ngayTao) {
		this.ngayTao = ngayTao;
	}

	public String getMoTa() {
		return moTa;
	}
	
	/**
	 * This uses the same null handling and conversion as setCanCuPhapLy.
	 */
	public void setMoTa(String moTa) throws UnsupportedEncodingException {
		if (moTa != null)
			this.moTa = new String(moTa.getBytes("ISO8859-1"), "UTF-8");
		else
			this.moTa = null;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	@Override
	public Integer getNhomBaoCao() {
		return nhomBaoCao;
	}

	public void setNhomBaoCao(Integer nhomBaoCao) {
		this.nhomBaoCao = nhomBaoCao;
	}

	public Integer getNhomBaoCaoCongTy() {
		return nhomBaoCaoCongTy;
	}

	public void setNhomBaoCaoCongTy(Integer nhomBaoCaoCongTy) {
		this.nhomBaoCaoCongTy = nhomBaoCaoCongTy;
	}

	public Integer getPhuongThucNhap() {
		return phuongThucNhap;
	}

	public void setPhuongThucNhap(Integer phuongThucNhap) {
		this.phuongThucNhap = phuongThucNhap;
	}
	
	/**
	 * This returns the mapped list itself, retyped through List<?> without copying, so changes to
	 * the returned list change the field. Adding an element that is not a BmBaoCaoCTImpl goes
	 * unnoticed here and fails only when the element is later read as that type.
	 */
	public List<BmBaoCaoCT> getLstBmBaoCaoCt() {
		return (List<BmBaoCaoCT>)(List<?>) this.lstBmBaoCaoCt;
	}
	
	/**
	 * This stores the caller's list by reference after the same unchecked retyping. The elements
	 * are not inspected.
	 */
	public void setLstBmBaoCaoCt(List<BmBaoCaoCT> lstBmBaoCaoCt) {
		this.lstBmBaoCaoCt = (List<BmBaoCaoCTImpl>)(List<?>) lstBmBaoCaoCt;
	}
	
	/**
	 * The result is 31 * 1 + id, so id 5 gives 36. Instances with equal ids share a hash, which
	 * matches equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	/**
	 * Two objects are equal only when both are exactly BmBaoCaoImpl (a subclass fails getClass)
	 * and their ids match. Two new instances still at id 0 therefore compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BmBaoCaoImpl other = (BmBaoCaoImpl) obj;
		if (id != other.id)
			return false;
		return true;
	}

	public Integer getBcDinhKyThongKe() {
		return bcDinhKyThongKe;
	}

	public void setBcDinhKyThongKe(Integer bcDinhKyThongKe) {
		this.bcDinhKyThongKe = bcDinhKyThongKe;
	}
	
	/**
	 * Only the value 1 gives true; null and every other value give false, so 2 gives false. The
	 * null test must come first, because comparing a null Integer with 1 unboxes it and throws
	 * NullPointerException.
	 */
	public Boolean getBcDinhKyThongKeBoolean() {
		if (bcDinhKyThongKe == null)
			return false;
		if (bcDinhKyThongKe == 1)
			return true;
		else 
			return false;
	}
	
}
