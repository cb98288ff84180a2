/*
 * Maps one row of CTDC_TRANG_THAI_CONG_TY as a JPA entity that is never placed in the shared
 * cache. The row's CTDC_THONG_TIN_CO_SO_ID column is mapped twice: the Integer field is the one
 * that reads and writes it, and a read-only many-to-one association loads the referenced
 * CTDCThongTinCoSoImpl from the same column. Callers that change the link need to set the Integer
 * key for it to reach the database.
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

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;

@Entity(name = "CTDCTrangThaiCongTy")
@Table(name = "CTDC_TRANG_THAI_CONG_TY")
@Cacheable(value = false)
public class CTDCTrangThaiCongTyImpl implements CTDCTrangThaiCongTy {
	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1, each new row takes one value from CTDC_TRANG_THAI_CONG_TY_SEQ, so ids
	 * follow the sequence without gaps from pre-allocation.
	 */
	@Id
	@SequenceGenerator(name = "CTDC_TRANG_THAI_CONG_TY_ID_GENERATOR", sequenceName = "CTDC_TRANG_THAI_CONG_TY_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_TRANG_THAI_CONG_TY_ID_GENERATOR")
	private int id;

	/**
	 * This field alone carries the foreign key into inserts and updates.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer cTDCThongTinCoSoId;
	
	/**
	 * insertable and updatable are false, so this association is filled when the row is loaded but
	 * is ignored when the row is written.
	 */
	@ManyToOne
	@JoinColumn(name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName = "ID", insertable = false, updatable = false)
	private CTDCThongTinCoSoImpl ctdcThongTinCoSo;

	@Column(name = "TRANG_THAI", length = 9, nullable = false)
	private Integer trangThai;

	@Column(name = "NGAY_QUYET_DINH", nullable = false)
	private Date ngayQuyetDinh;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	@Column(name = "GHI_CHU", length=1000, nullable = false)
	private String ghiChu;
	
	public CTDCThongTinCoSo getCTDCThongTinCoSo() {
		return ctdcThongTinCoSo;
	}

	/**
	 * The cast accepts only CTDCThongTinCoSoImpl or null; any other implementation throws
	 * ClassCastException. The stored key stays unchanged unless setcTDCThongTinCoSoId is also
	 * called.
	 */
	public void setCTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo) {
		this.ctdcThongTinCoSo = (CTDCThongTinCoSoImpl) cTDCThongTinCoSo;
	}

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
	 * @return the trangThai
	 */
	public Integer getTrangThai() {
		return trangThai;
	}

	/**
	 * @param trangThai the trangThai to set
	 */
	public void setTrangThai(Integer trangThai) {
		this.trangThai = trangThai;
	}

	/**
	 * @return the ngayQuyetDinh
	 */
	public Date getNgayQuyetDinh() {
		return ngayQuyetDinh;
	}

	/**
	 * @param ngayQuyetDinh the ngayQuyetDinh to set
	 */
	public void setNgayQuyetDinh(Date ngayQuyetDinh) {
		this.ngayQuyetDinh = ngayQuyetDinh;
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

	/**
	 * @return the ghiChu
	 */
	public String getGhiChu() {
		return ghiChu;
	}

	/**
	 * @param ghiChu the ghiChu to set
	 */
	public void setGhiChu(String ghiChu) {
		this.ghiChu = ghiChu;
	}

	
	
}
