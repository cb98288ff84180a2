/*
 * Maps table CTKT_NAM_CHAP_THUAN to a JPA entity keyed by a per-insert sequence value that holds
 * an int NAM_CHAP_THUAN value, an update date and a CTKT_THONG_TIN_CO_SO_ID value.
 * CTKTThongTinCoSoLsImpl groups these rows by that last column, not by a history row's ID.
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

import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;

@Entity(name = "CTKTNamChapThuan")
@Table(name = "CTKT_NAM_CHAP_THUAN")
@Cacheable(false)

public class CTKTNamChapThuanImpl implements CTKTNamChapThuan {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(
		name="CTKT_NAM_CHAP_THUAN_ID_GENERATOR", 
		sequenceName="CTKT_NAM_CHAP_THUAN_SEQ", 
		allocationSize=1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CTKT_NAM_CHAP_THUAN_ID_GENERATOR")
	private int id;

	/**
	 * This is a boxed Integer, unlike the matching int field in the other entities, so it can be
	 * null in memory. This column is the join key that CTKTThongTinCoSoLsImpl.lstCTKTNamChapThuan
	 * matches against its own CTKT_THONG_TIN_CO_SO_ID.
	 */
	@Column(name = "CTKT_THONG_TIN_CO_SO_ID", length = 9, nullable = false)
	private Integer cTKTThongTinCoSoId;

	@Column(name = "NAM_CHAP_THUAN", length = 9, nullable = false)
	private int namChapThuan;

	@Column(name = "NGAY_CAP_NHAT", nullable = false)
	private Date ngayCapNhat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getcTKTThongTinCoSoId() {
		return cTKTThongTinCoSoId;
	}

	@Override
	public void setcTKTThongTinCoSoId(Integer cTKTThongTinCoSoId) {
		this.cTKTThongTinCoSoId = cTKTThongTinCoSoId;
	}

	public int getNamChapThuan() {
		return namChapThuan;
	}

	public void setNamChapThuan(int namChapThuan) {
		this.namChapThuan = namChapThuan;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	/**
	 * This static accessor just returns the serialization constant 1L and plays no part in the
	 * persistent state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
