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

import ubck.ids.dataaccess.entity.client.CTDCHoatDongKinhDoanh;

/**
 * JPQL queries must name this entity CTDCHoatDongKinhDoanh, not the class name. Cacheable(false)
 * marks it as not to be held in the shared second-level cache.
 */
@Entity(name = "CTDCHoatDongKinhDoanh")
@Table(name = "CTDC_HOAT_DONG_KINH_DOANH")
@Cacheable(value = false)
public class CTDCHoatDongKinhDoanhImpl implements CTDCHoatDongKinhDoanh {

	private static final long serialVersionUID = 1L;

	/**
	 * The annotations sit on fields, so the provider reads fields directly and the getter names
	 * play no part in the mapping. With allocationSize 1, every insert draws one value from
	 * CTDC_HOAT_DONG_KINH_DOANH_SEQ.
	 */
	@Id
	@SequenceGenerator(name = "CTDC_HOAT_DONG_KINH_DOANH_ID_GENERATOR", sequenceName = "CTDC_HOAT_DONG_KINH_DOANH_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTDC_HOAT_DONG_KINH_DOANH_ID_GENERATOR")
	private int id;

	/**
	 * length applies only to string columns, so the 9 sets no bound on this number.
	 */
	@Column(name = "MA_NGANH", length = 9, nullable = false)
	private Integer maNganh;

	@Column(name = "TEN_NGANH", length = 250, nullable = false)
	private String tenNganh;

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
	 * @return the maNganh
	 */
	public Integer getMaNganh() {
		return maNganh;
	}

	/**
	 * @param maNganh the maNganh to set
	 */
	public void setMaNganh(Integer maNganh) {
		this.maNganh = maNganh;
	}

	/**
	 * @return the tenNganh
	 */
	public String getTenNganh() {
		return tenNganh;
	}

	/**
	 * @param tenNganh the tenNganh to set
	 */
	public void setTenNganh(String tenNganh) {
		this.tenNganh = tenNganh;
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
