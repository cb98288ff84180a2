/*
 * Maps a row of HT_PHAM_VI_KHAI_THAC_BAO_CAO that links one HtPhamViKhaiThac row to one BmBaoCao
 * row, with an integer action code and an update date. Both links follow one pattern: a nullable
 * Integer id column that the provider writes, and a read-only ManyToOne on that same column that
 * it fills when loading. To link rows, a caller sets htPhamViKhaiThacId and bmBaoCaoId; the object
 * setters only change what is held in memory.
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
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;

@Entity(name = "HtPhamViKhaiThacBaoCao")
@Table(name = "HT_PHAM_VI_KHAI_THAC_BAO_CAO")
@Cacheable(false)
public class HtPhamViKhaiThacBaoCaoImpl implements HtPhamViKhaiThacBaoCao {
	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "HT_PHAM_VI_KHAI_THAC_BAO_CAO_ID_GENERATOR", sequenceName = "HT_PHAM_VI_KT_BAO_CAO_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "HT_PHAM_VI_KHAI_THAC_BAO_CAO_ID_GENERATOR")
	private int id;

	@Column(name = "HT_PHAM_VI_KHAI_THAC_ID", nullable = true, precision = 9, scale = 0)
	private Integer htPhamViKhaiThacId;

	@Column(name = "BM_BAO_CAO_ID", nullable = true, precision = 9, scale = 0)
	private Integer bmBaoCaoId;

	/**
	 * Because this mapping is not insertable or updatable, HT_PHAM_VI_KHAI_THAC_ID is written only
	 * from htPhamViKhaiThacId, and setting this object alone is not saved.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "HT_PHAM_VI_KHAI_THAC_ID", referencedColumnName = "ID")
	private HtPhamViKhaiThacImpl htPhamViKhaiThac;

	/**
	 * BM_BAO_CAO_ID is likewise written only from bmBaoCaoId, and this association is filled from
	 * the column on load.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "BM_BAO_CAO_ID", referencedColumnName = "ID")
	private BmBaoCaoImpl bmBaoCao;

	/**
	 * ACTION is nullable and is stored exactly as given, since this class does not interpret its
	 * values.
	 */
	@Column(name = "ACTION", nullable = true)
	private Integer action;

	@Column(name = "NGAY_CAP_NHAT", nullable = true)
	private Date ngayCapNhat;
	
	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public BmBaoCao getBmBaoCao() {
		return bmBaoCao;
	}

	public void setBmBaoCao(BmBaoCao bmBaoCao) {
		// The cast throws ClassCastException for any BmBaoCao that is not a BmBaoCaoImpl, and null
		// is accepted.
		this.bmBaoCao = (BmBaoCaoImpl) bmBaoCao;
	}

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getHtPhamViKhaiThacId() {
		return htPhamViKhaiThacId;
	}

	@Override
	public void setHtPhamViKhaiThacId(Integer htPhamViKhaiThacId) {
		this.htPhamViKhaiThacId = htPhamViKhaiThacId;
	}

	public Integer getBmBaoCaoId() {
		return bmBaoCaoId;
	}

	public void setBmBaoCaoId(Integer bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}

	/**
	 * This static accessor returns the constant 1 and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public void setHtPhamViKhaiThac(HtPhamViKhaiThac htPhamViKhaiThac) {
		// The cast requires an HtPhamViKhaiThacImpl or null, and the stored
		// HT_PHAM_VI_KHAI_THAC_ID does not change.
		this.htPhamViKhaiThac = (HtPhamViKhaiThacImpl) htPhamViKhaiThac;
	}

	public HtPhamViKhaiThac getHtPhamViKhaiThac() {
		return htPhamViKhaiThac;
	}

	public Integer getAction() {
		return action;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

}
