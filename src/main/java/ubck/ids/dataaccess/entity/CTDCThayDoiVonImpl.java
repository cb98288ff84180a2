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

import ubck.ids.dataaccess.entity.client.CTDCThayDoiVon;

/**
 * JPQL queries name this entity CTDCThayDoiVon. It is marked as not to be held in the shared
 * second-level cache.
 */
@Entity(name = "CTDCThayDoiVon")
@Table(name = "CTDC_THAY_DOI_VON")
@Cacheable(value = false)
public class CTDCThayDoiVonImpl implements CTDCThayDoiVon {
	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1, each id is the sequence value itself. It is fetched per insert, with
	 * no block of values held in memory.
	 */
	@Id
	@SequenceGenerator(name = "CTDC_THAY_DOI_VON_ID_GENERATOR", sequenceName = "CTDC_THAY_DOI_VON_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_THAY_DOI_VON_ID_GENERATOR")
	private int id;

	/**
	 * A primitive long is never null and is 0 until set, so the NOT NULL constraint never stops a
	 * forgotten value.
	 */
	@Column(name = "GIA_TRI_VON_THAY_DOI", length = 18,nullable = false)
	private long giaTriVonThayDoi;

	@Column(name = "PHUONG_THUC_THAY_DOI", length = 9, nullable = false)
	private Integer phuongThucThayDoi;

	@Column(name = "NGAY_THAY_DOI", nullable = false)
	private Date ngayThayDoi;

	/**
	 * lanThayDoi and phuongThucThayDoi are Integer wrappers. The setters accept null, and only the
	 * NOT NULL column rejects it at flush.
	 */
	@Column(name = "LAN_THAY_DOI", length = 9, nullable = false)
	private Integer lanThayDoi;

	/**
	 * This is a plain integer key column. The entity holds no association to the row it refers to,
	 * so nothing is joined or cascaded on load or save.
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
	 * @return the giaTriVonThayDoi
	 */
	public long getGiaTriVonThayDoi() {
		return giaTriVonThayDoi;
	}

	/**
	 * @param giaTriVonThayDoi the giaTriVonThayDoi to set
	 */
	public void setGiaTriVonThayDoi(long giaTriVonThayDoi) {
		this.giaTriVonThayDoi = giaTriVonThayDoi;
	}

	/**
	 * @return the phuongThucThayDoi
	 */
	public Integer getPhuongThucThayDoi() {
		return phuongThucThayDoi;
	}

	/**
	 * @param phuongThucThayDoi the phuongThucThayDoi to set
	 */
	public void setPhuongThucThayDoi(Integer phuongThucThayDoi) {
		this.phuongThucThayDoi = phuongThucThayDoi;
	}

	/**
	 * @return the ngayThayDoi
	 */
	public Date getNgayThayDoi() {
		return ngayThayDoi;
	}

	/**
	 * @param ngayThayDoi the ngayThayDoi to set
	 */
	public void setNgayThayDoi(Date ngayThayDoi) {
		this.ngayThayDoi = ngayThayDoi;
	}

	/**
	 * @return the lanThayDoi
	 */
	public Integer getLanThayDoi() {
		return lanThayDoi;
	}

	/**
	 * @param lanThayDoi the lanThayDoi to set
	 */
	public void setLanThayDoi(Integer lanThayDoi) {
		this.lanThayDoi = lanThayDoi;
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
