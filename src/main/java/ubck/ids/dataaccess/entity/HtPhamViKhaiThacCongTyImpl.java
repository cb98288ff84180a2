/*
 * Maps a row of HT_PHAM_VI_KHAI_THAC_CONG_TY that links one HtPhamViKhaiThac row to one
 * CTDCThongTinCoSo row. Each link is held twice on one column: a nullable Integer that the
 * provider inserts and updates, and a ManyToOne object that is read-only and loaded from that
 * column. To change a link, a caller sets the Integer id; the object setters cast to the concrete
 * entity classes and affect only the loaded state.
 */
package ubck.ids.dataaccess.entity;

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

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;

@Entity(name = "HtPhamViKhaiThacCongTy")
@Table(name="HT_PHAM_VI_KHAI_THAC_CONG_TY")
@Cacheable(false)
public class HtPhamViKhaiThacCongTyImpl implements HtPhamViKhaiThacCongTy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ids come from HT_PHAM_VI_KT_CONG_TY_SEQ one value at a time, and the int field holds 0 until
	 * persist assigns one.
	 */
	@Id
	@SequenceGenerator(name = "HT_PHAM_VI_KHAI_THAC_CONG_TY_ID_GENERATOR", sequenceName = "HT_PHAM_VI_KT_CONG_TY_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "HT_PHAM_VI_KHAI_THAC_CONG_TY_ID_GENERATOR")
	private int id;
	
	@Column(name = "HT_PHAM_VI_KHAI_THAC_ID", nullable = true, precision = 9, scale = 0)
	private Integer htPhamViKhaiThacId;
	
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID", nullable = true, precision = 9, scale = 0)
	private Integer ctdcThongTinCoSoId;
	
	/**
	 * The provider fills this object from HT_PHAM_VI_KHAI_THAC_ID when it loads the row, not from
	 * the in-memory htPhamViKhaiThacId, so the two can differ until a reload.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "HT_PHAM_VI_KHAI_THAC_ID", referencedColumnName = "ID")
	private HtPhamViKhaiThacImpl htPhamViKhaiThac;
	
	/**
	 * CTDC_THONG_TIN_CO_SO_ID follows the same read-only pattern, and only ctdcThongTinCoSoId is
	 * written.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName = "ID")
	private CTDCThongTinCoSoImpl  ctdcThongTinCoSo;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setHtPhamViKhaiThac(HtPhamViKhaiThac htPhamViKhaiThac) {
		this.htPhamViKhaiThac = (HtPhamViKhaiThacImpl) htPhamViKhaiThac;
	}

	public HtPhamViKhaiThac getHtPhamViKhaiThac() {
		return htPhamViKhaiThac;
	}

	public Integer getHtPhamViKhaiThacId() {
		return htPhamViKhaiThacId;
	}

	@Override
	public void setHtPhamViKhaiThacId(Integer htPhamViKhaiThacId) {
		this.htPhamViKhaiThacId = htPhamViKhaiThacId;
	}

	public Integer getCtdcThongTinCoSoId() {
		return ctdcThongTinCoSoId;
	}

	@Override
	public void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId) {
		this.ctdcThongTinCoSoId = ctdcThongTinCoSoId;
	}

	public CTDCThongTinCoSo getCtdcThongTinCoSo() {
		return ctdcThongTinCoSo;
	}

	public void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo) {
		// This throws ClassCastException unless it is given a CTDCThongTinCoSoImpl or null.
		this.ctdcThongTinCoSo = (CTDCThongTinCoSoImpl) ctdcThongTinCoSo;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
