/*
 * Maps one row of BC_VI_PHAM_LOAIVP, linking a BcViPhamImpl parent to a DM_LOAI_VI_PHAM_ID value.
 * This side writes the foreign key that the parent's list reads.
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

import ubck.ids.dataaccess.entity.client.BcViPham;
import ubck.ids.dataaccess.entity.client.BcViPhamLoaiVP;

@Entity(name = "BcViPhamLoaiVP")
@Table(name = "BC_VI_PHAM_LOAIVP")
@Cacheable(false)
public class BcViPhamLoaiVPImpl implements BcViPhamLoaiVP {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "BC_VI_PHAM_LOAIVP_ID_GENERATOR", sequenceName = "BC_VI_PHAM_LOAIVP_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BC_VI_PHAM_LOAIVP_ID_GENERATOR")
	private int id;

	/**
	 * This is stored as a bare id, with no association object mapped for it.
	 */
	@Column(name = "DM_LOAI_VI_PHAM_ID", nullable = true)
	private Integer dmLoaiViPham;

	/**
	 * This is the owning side of the parent relation, and this join column is writable, so
	 * setBcViPham decides the stored BC_VI_PHAM_ID. The parent's mappedBy names this field, so
	 * renaming it breaks that mapping.
	 */
	@JoinColumn(name = "BC_VI_PHAM_ID", referencedColumnName = "ID")
	@ManyToOne
	private BcViPhamImpl bcViPhamObj;
	
	public BcViPhamLoaiVPImpl() {
		super();
	}
	
	public BcViPham getBcViPham() {
		return bcViPhamObj;
	}

	/**
	 * This throws ClassCastException unless it is given a BcViPhamImpl or null.
	 */
	public void setBcViPham(BcViPham bcViPham) {
		this.bcViPhamObj = (BcViPhamImpl) bcViPham;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDmLoaiViPham(Integer dmLoaiViPham) {
		this.dmLoaiViPham = dmLoaiViPham;
	}

	public Integer getDmLoaiViPham() {
		return dmLoaiViPham;
	}

}
