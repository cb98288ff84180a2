/*
 * Maps a row of CTDC_CHI_NHANH, a name held in the tenChiNhanh column tied to a parent record by a
 * plain id, with plain accessors for each column. The parent id is stored as a bare Integer with
 * no object relation, so any join to the parent has to be written in a query.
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

import ubck.ids.dataaccess.entity.client.CTDCChiNhanh;

@Entity(name = "CTDCChiNhanh")
@Table(name = "CTDC_CHI_NHANH")
@Cacheable(value = false)
public class CTDCChiNhanhImpl implements CTDCChiNhanh {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "CTDC_CHI_NHANH_ID_GENERATOR", sequenceName = "CTDC_CHI_NHANH_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_CHI_NHANH_ID_GENERATOR")
	private int id;

	@Column(name = "TEN_CHI_NHANH", length = 250, nullable = false)
	private String tenChiNhanh;

	/**
	 * This is a plain Integer column with no mapped relation. The length attribute only affects
	 * schema generation, and nothing in this class checks the value before it is written.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer cTDCThongTinCoSoId;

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
	 * @return the tenChiNhanh
	 */
	public String getTenChiNhanh() {
		return tenChiNhanh;
	}

	/**
	 * @param tenChiNhanh the tenChiNhanh to set
	 */
	public void setTenChiNhanh(String tenChiNhanh) {
		this.tenChiNhanh = tenChiNhanh;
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
