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

import ubck.ids.dataaccess.entity.client.CTDCPhatHanh;

/**
 * JPQL queries name this entity CTDCPhatHanh. It is marked as not to be held in the shared
 * second-level cache.
 */
@Entity(name = "CTDCPhatHanh")
@Table(name = "CTDC_PHAT_HANH")
@Cacheable(value = false)
public class CTDCPhatHanhImpl implements CTDCPhatHanh {

	private static final long serialVersionUID = 1L;

	/**
	 * Each insert takes one value from CTDC_PHAT_HANH_SEQ. The int id tops out at 2,147,483,647.
	 */
	@Id
	@SequenceGenerator(name = "CTDC_PHAT_HANH_ID_GENERATOR", sequenceName = "CTDC_PHAT_HANH_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_PHAT_HANH_ID_GENERATOR")
	private int id;

	@Column(name = "DOT_PHAT_HANH", length = 9, nullable = false)
	private Integer dotPhatHanh;

	@Column(name = "PHUONG_THUC", length = 9, nullable = false)
	private Integer phuongThuc;

	/**
	 * soLuongChungKhoan and tongTien are primitive longs. They start at 0, so an entity saved
	 * without them passes NOT NULL with 0. Their range runs to 9,223,372,036,854,775,807.
	 */
	@Column(name = "SO_LUONG_CHUNG_KHOAN", length = 18, nullable = false)
	private long soLuongChungKhoan;

	/**
	 * length applies only to string columns, so the 18 does not limit the digits. The database
	 * column type decides what fits.
	 */
	@Column(name = "TONG_TIEN", length = 18, nullable = false)
	private long tongTien;

	@Column(name = "NGAY_KET_THUC", nullable = false)
	private Date ngayKetThuc;

	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer cTDCThongTinCoSoId;

	/**
	 * The 4000-character bound only shapes the generated schema. The setter accepts longer text,
	 * and any rejection comes from the database at flush.
	 */
	@Column(name = "PHUONG_AN_SU_DUNG_VON", length = 4000, nullable = false)
	private String phuongAnSuDungVon;

	/**
	 * Like dotPhatHanh and phuongThuc, this is an Integer wrapper on a NOT NULL column. A null
	 * here is accepted by the setter and fails only when flushed.
	 */
	@Column(name = "LOAI_CHUNG_KHOAN", length = 9, nullable = false)
	private Integer loaiChungKhoan;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the dotPhatHanh
	 */
	public Integer getDotPhatHanh() {
		return dotPhatHanh;
	}

	/**
	 * @param dotPhatHanh the dotPhatHanh to set
	 */
	public void setDotPhatHanh(Integer dotPhatHanh) {
		this.dotPhatHanh = dotPhatHanh;
	}

	/**
	 * @return the phuongThuc
	 */
	public Integer getPhuongThuc() {
		return phuongThuc;
	}

	/**
	 * @param phuongThuc the phuongThuc to set
	 */
	public void setPhuongThuc(Integer phuongThuc) {
		this.phuongThuc = phuongThuc;
	}

	/**
	 * @return the soLuongChungKhoan
	 */
	public long getSoLuongChungKhoan() {
		return soLuongChungKhoan;
	}

	/**
	 * @param soLuongChungKhoan the soLuongChungKhoan to set
	 */
	public void setSoLuongChungKhoan(long soLuongChungKhoan) {
		this.soLuongChungKhoan = soLuongChungKhoan;
	}

	/**
	 * @return the tongTien
	 */
	public long getTongTien() {
		return tongTien;
	}

	/**
	 * @param tongTien the tongTien to set
	 */
	public void setTongTien(long tongTien) {
		this.tongTien = tongTien;
	}

	/**
	 * @return the ngayKetThuc
	 */
	public Date getNgayKetThuc() {
		return ngayKetThuc;
	}

	/**
	 * @param ngayKetThuc the ngayKetThuc to set
	 */
	public void setNgayKetThuc(Date ngayKetThuc) {
		this.ngayKetThuc = ngayKetThuc;
	}

	/**
	 * @return the cTDCThongTinCoSoId
	 */
	public Integer getcTDCThongTinCoSoId() {
		return cTDCThongTinCoSoId;
	}

	/**
	 * @param cTDCThongTinCoSoId the cTDCThongTinCoSoId to set
	 */
	public void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId) {
		this.cTDCThongTinCoSoId = cTDCThongTinCoSoId;
	}

	/**
	 * @return the phuongAnSuDungVon
	 */
	public String getPhuongAnSuDungVon() {
		return phuongAnSuDungVon;
	}

	/**
	 * @param phuongAnSuDungVon the phuongAnSuDungVon to set
	 */
	public void setPhuongAnSuDungVon(String phuongAnSuDungVon) {
		this.phuongAnSuDungVon = phuongAnSuDungVon;
	}

	/**
	 * @return the loaiChungKhoan
	 */
	public Integer getLoaiChungKhoan() {
		return loaiChungKhoan;
	}

	/**
	 * @param loaiChungKhoan the loaiChungKhoan to set
	 */
	public void setLoaiChungKhoan(Integer loaiChungKhoan) {
		this.loaiChungKhoan = loaiChungKhoan;
	}

	/**
	 * @return the ngayCapNhat
	 */
	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	/**
	 * @param ngayCapNhat the ngayCapNhat to set
	 */
	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	
}
