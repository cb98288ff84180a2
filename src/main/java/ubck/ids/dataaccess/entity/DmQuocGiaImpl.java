/*
 * Maps rows of DM_QUOC_GIA to a JPA entity with a sequence-generated integer id, a required code
 * of up to 50 characters, a required name of up to 500 characters and a required update date.
 * Plain getters and setters give callers access through the DmQuocGia interface.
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

import ubck.ids.dataaccess.entity.client.DmQuocGia;

@Entity(name = "DmQuocGia")
@Table(name = "DM_QUOC_GIA")
@Cacheable(false)
public class DmQuocGiaImpl implements DmQuocGia {

	/**
	 * Kept fixed because the interface is Serializable, so serialized instances stay readable
	 * across rebuilds as long as the fields keep their shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1 the provider fetches one value from DM_QUOC_GIA_SEQ per insert and
	 * reserves no block, so the sequence should step by 1; the id reads 0 until the entity is
	 * persisted.
	 */
	@Id
	@SequenceGenerator(name = "DM_QUOC_GIA_ID_GENERATOR", sequenceName = "DM_QUOC_GIA_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_QUOC_GIA_ID_GENERATOR")
	private int id;

	@Column(name = "MA_QUOC_GIA", length = 50, nullable = false)
	private String maQuocGia;

	@Column(name = "TEN_QUOC_GIA", length = 500, nullable = false)
	private String tenQuocGia;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaQuocGia() {
		return maQuocGia;
	}

	public void setMaQuocGia(String maQuocGia) {
		this.maQuocGia = maQuocGia;
	}

	public String getTenQuocGia() {
		return tenQuocGia;
	}

	public void setTenQuocGia(String tenQuocGia) {
		this.tenQuocGia = tenQuocGia;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
