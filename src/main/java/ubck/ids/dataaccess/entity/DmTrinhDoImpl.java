/*
 * Maps rows of DM_TRINH_DO to a JPA entity with a generated integer id, a required 50-character
 * code, a required 500-character name and a required update date. Every field is a plain property
 * with no logic in its accessors.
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

import ubck.ids.dataaccess.entity.client.DmTrinhDo;

@Entity(name = "DmTrinhDo")
@Table(name = "DM_TRINH_DO")
@Cacheable(false)
public class DmTrinhDoImpl implements DmTrinhDo {

	/**
	 * Fixed so that the Serializable form of the entity stays stable between compiles.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come one by one from DM_TRINH_DO_SEQ because allocationSize is 1; a primitive int means
	 * an unsaved instance reports 0 instead of null.
	 */
	@Id
	@SequenceGenerator(name = "DM_TRINH_DO_ID_GENERATOR", sequenceName = "DM_TRINH_DO_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_TRINH_DO_ID_GENERATOR")
	private int id;

	@Column(name = "MA_TRINH_DO", length = 50, nullable = false)
	private String maTrinhDo;

	@Column(name = "TEN_TRINH_DO", length = 500, nullable = false)
	private String tenTrinhDo;

	/**
	 * The caller must supply this value before insert, since the mapping declares it non-nullable
	 * and this class never sets it.
	 */
	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaTrinhDo() {
		return maTrinhDo;
	}

	public void setMaTrinhDo(String maTrinhDo) {
		this.maTrinhDo = maTrinhDo;
	}

	public String getTenTrinhDo() {
		return tenTrinhDo;
	}

	public void setTenTrinhDo(String tenTrinhDo) {
		this.tenTrinhDo = tenTrinhDo;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

}
