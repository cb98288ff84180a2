/*
 * Maps a row of CTDC_DIEU_LE, which links the fileDieuLe text to a parent record id, with a
 * timestamp column. Each field is reached through a plain getter and setter. The annotations sit
 * on fields, so JPA uses field access.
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

import ubck.ids.dataaccess.entity.client.CTDCDieuLe;

@Entity(name = "CTDCDieuLe")
@Table(name = "CTDC_DIEU_LE")
@Cacheable(value = false)
public class CTDCDieuLeImpl implements CTDCDieuLe {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "CTDC_DIEU_LE_ID_GENERATOR", sequenceName = "CTDC_DIEU_LE_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_DIEU_LE_ID_GENERATOR")
	private int id;

	/**
	 * This is stored as text of up to 4000 characters in generated DDL. The class itself neither
	 * trims nor checks what is put in it.
	 */
	@Column(name = "FILE_DIEU_LE", length = 4000, nullable = false)
	private String fileDieuLe;

	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer cTDCThongTinCoSoId;

	/**
	 * Nothing in this class fills the update date, so it stays null until a caller sets it, even
	 * though the column is declared not null.
	 */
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
	 * @return the fileDieuLe
	 */
	public String getFileDieuLe() {
		return fileDieuLe;
	}

	/**
	 * @param fileDieuLe the fileDieuLe to set
	 */
	public void setFileDieuLe(String fileDieuLe) {
		this.fileDieuLe = fileDieuLe;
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
