/*
 * Maps one row of table DM_VUNG_MIEN_KT to a JPA entity that implements DmVungMienKinhTe, with an
 * int id taken from sequence DM_VUNG_MIEN_KT_SEQ and three required columns read and written
 * through plain getters and setters.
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

import ubck.ids.dataaccess.entity.client.DmVungMienKinhTe;

@Entity(name = "DmVungMienKinhTe")
@Table(name="DM_VUNG_MIEN_KT")
@Cacheable(false)
public class DmVungMienKinhTeImpl  implements DmVungMienKinhTe {

	private static final long serialVersionUID = 1L;
	/**
	 * allocationSize = 1 makes the provider draw one sequence value per inserted row instead of
	 * reserving a block, and the int id stays 0 until persist assigns it.
	 */
	@Id
	@SequenceGenerator(name = "DM_VUNG_MIEN_KT_ID_GENERATOR", sequenceName = "DM_VUNG_MIEN_KT_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_VUNG_MIEN_KT_ID_GENERATOR")
	private int id;
	
	/**
	 * MA_VUNG, TEN_VUNG and NGAY_CAP_NHAT are all mapped with nullable = false, so a caller should
	 * set each of them before persisting.
	 */
	@Column(name = "MA_VUNG", length = 50, nullable = false)
	private String maVung;
	
	@Column(name = "TEN_VUNG", length = 500, nullable = false)
	private String tenVung;
	
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaVung() {
		return maVung;
	}

	public void setMaVung(String maVung) {
		this.maVung = maVung;
	}

	public String getTenVung() {
		return tenVung;
	}

	public void setTenVung(String tenVung) {
		this.tenVung = tenVung;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
