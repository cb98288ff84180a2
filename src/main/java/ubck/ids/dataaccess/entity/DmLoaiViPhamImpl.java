/*
 * Maps a row of DM_LOAI_VI_PHAM, only an id, a code and a name, each reached through a plain
 * getter and setter. Ids are drawn from DM_LOAI_VI_PHAM_SEQ one at a time.
 */
package ubck.ids.dataaccess.entity;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.DmLoaiViPham;

/**
 * JPQL refers to this entity as DmLoaiViPham. Under selective caching, instances are not kept in
 * the shared cache.
 */
@Entity(name = "DmLoaiViPham")
@Table(name = "DM_LOAI_VI_PHAM")
@Cacheable(false)
public class DmLoaiViPhamImpl implements DmLoaiViPham {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "DM_LOAI_VI_PHAM_ID_GENERATOR", sequenceName = "DM_LOAI_VI_PHAM_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DM_LOAI_VI_PHAM_ID_GENERATOR")
	private int id;

	@Column(name = "MA_LOAI_VI_PHAM", length = 50, nullable = false)
	private String maLoaiViPham;

	/**
	 * Unlike the other lookup entities shown, this one maps no NGAY_CAP_NHAT column, so it carries
	 * no update date.
	 */
	@Column(name = "TEN_LOAI_VI_PHAM", length = 500, nullable = false)
	private String tenLoaiViPham;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMaLoaiViPham() {
		return maLoaiViPham;
	}

	public void setMaLoaiViPham(String maLoaiViPham) {
		this.maLoaiViPham = maLoaiViPham;
	}

	public String getTenLoaiViPham() {
		return tenLoaiViPham;
	}

	public void setTenLoaiViPham(String tenLoaiViPham) {
		this.tenLoaiViPham = tenLoaiViPham;
	}

}
