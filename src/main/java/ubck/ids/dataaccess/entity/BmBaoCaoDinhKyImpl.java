/*
 * Maps one row of BM_BAO_CAO_DINH_KY, attaching nullable integer settings (kyBaoCao, t, thoiGian,
 * tKiemToan) and an update date to a template report. The report is written through bmBaoCaoId and
 * read back from the same column as a read-only BmBaoCaoImpl. Equality and hashing use only the
 * generated id, as in BmBaoCaoCTImpl.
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

import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;

@Entity(name = "BmBaoCaoDinhKy")
@Table(name = "BM_BAO_CAO_DINH_KY")
@Cacheable(false)
public class BmBaoCaoDinhKyImpl implements BmBaoCaoDinhKy {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "BM_BAO_CAO_DINH_KY_ID_GENERATOR", sequenceName = "BM_BAO_CAO_DINH_KY_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BM_BAO_CAO_DINH_KY_ID_GENERATOR")
	private int id;

	/**
	 * This is primitive and declared not nullable, so an unset value is written as 0. This field,
	 * not bmBaoCao, decides the stored link.
	 */
	@Column(name = "BM_BAO_CAO_ID", nullable = false)
	private int bmBaoCaoId;
	
	/**
	 * This is loaded from BM_BAO_CAO_ID but never written to it. getBmBaoCao returns it as the
	 * concrete BmBaoCaoImpl type.
	 */
	@ManyToOne
	@JoinColumn(insertable=false, updatable=false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;

	@Column(name = "KY_BAO_CAO", nullable = true)
	private Integer kyBaoCao;

	/**
	 * This maps column T. Like the other settings it is an Integer, so a null value stays null in
	 * the row.
	 */
	@Column(name = "T", nullable = true)
	private Integer t;

	@Column(name = "THOI_GIAN", nullable = true)
	private Integer thoiGian;

	@Column(name = "NGAY_CAP_NHAT", nullable = true)
	private Date ngayCapNhat;

	@Column(name = "T_KIEM_TOAN", nullable = true)
	private Integer tKiemToan;

	public Integer gettKiemToan() {
		return tKiemToan;
	}

	public void settKiemToan(Integer tKiemToan) {
		this.tKiemToan = tKiemToan;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBmBaoCaoId() {
		return bmBaoCaoId;
	}

	public void setBmBaoCaoId(int bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}

	public Integer getKyBaoCao() {
		return kyBaoCao;
	}

	public void setKyBaoCao(Integer kyBaoCao) {
		this.kyBaoCao = kyBaoCao;
	}

	public Integer getT() {
		return t;
	}

	public void setT(Integer t) {
		this.t = t;
	}

	public Integer getThoiGian() {
		return thoiGian;
	}

	public void setThoiGian(Integer thoiGian) {
		this.thoiGian = thoiGian;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	@Override
	public BmBaoCaoImpl getBmBaoCao() {
		return bmBaoCao;
	}

	public void setBmBaoCao(BmBaoCao bmBaoCao) {
		this.bmBaoCao = (BmBaoCaoImpl) bmBaoCao;
	}

	/**
	 * The hash is 31 + id, so id 7 gives 38. Since the id is 0 before insert and assigned
	 * afterward, the hash changes when the row is persisted.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	/**
	 * Objects are equal on an exact class match plus an equal id. Two instances not yet persisted
	 * both have id 0 and therefore compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BmBaoCaoDinhKyImpl other = (BmBaoCaoDinhKyImpl) obj;
		if (id != other.id)
			return false;
		return true;
	}

}
