/*
 * Maps rows of HT_NHOM_NGUOI_DUNG to a JPA entity that has only a sequence-generated integer id
 * and a required name of up to 250 characters. Unlike the Dm entities, it stores no update date.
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

import ubck.ids.dataaccess.entity.client.HtNhomNguoiDung;

@Entity(name = "HtNhomNguoiDung")
@Table(name = "HT_NHOM_NGUOI_DUNG")
@Cacheable(false)
public class HtNhomNguoiDungImpl implements HtNhomNguoiDung {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled from HT_NHOM_NGUOI_DUNG_SEQ on persist, one value at a time, and reads 0 until then.
	 */
	@Id
	@SequenceGenerator(name = "HT_NHOM_NGUOI_DUNG_ID_GENERATOR", sequenceName = "HT_NHOM_NGUOI_DUNG_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "HT_NHOM_NGUOI_DUNG_ID_GENERATOR")
	private int id;

	/**
	 * The 250-character limit and the NOT NULL rule apply only through schema generation or a
	 * matching table.
	 */
	@Column(name = "TEN_NHOM", length = 250, nullable = false)
	private String tenNhom;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTenNhom() {
		return tenNhom;
	}

	public void setTenNhom(String tenNhom) {
		this.tenNhom = tenNhom;
	}
}
