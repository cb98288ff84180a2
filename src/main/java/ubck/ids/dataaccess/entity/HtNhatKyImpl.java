/*
 * Maps one row of HT_NHAT_KY, holding a client IP, a text of up to 4000 characters, an update date
 * and two optional foreign keys. Each key is mapped twice on the same column: once as a writable
 * Integer and once as a read-only ManyToOne association. Changes to a stored link go through the
 * Integer fields, and the provider fills the association objects from those columns when it loads
 * a row.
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

import ubck.ids.dataaccess.entity.client.HtNhatKy;
import ubck.ids.dataaccess.entity.client.SysFunction;
import ubck.ids.dataaccess.entity.client.SysUser;

@Entity(name = "HtNhatKy")
@Table(name="HT_NHAT_KY")
@Cacheable(false)
public class HtNhatKyImpl implements HtNhatKy {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The id is a boxed Integer, so it is null rather than 0 until persist draws a value from
	 * HT_NHAT_KY_SEQ.
	 */
	@Id
	@SequenceGenerator(name = "HT_NHAT_KY_ID_GENERATOR", sequenceName = "HT_NHAT_KY_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "HT_NHAT_KY_ID_GENERATOR")
	private Integer id;
	
	@Column(name = "IP_CLIENT", length = 50)
	private String ipClient;
	
	@Column(name = "MO_TA", length = 4000)
	private String moTa;
	
	/**
	 * The provider writes SYS_USER_ID from this Integer field, and a null value leaves the row
	 * without a user.
	 */
	@Column(name = "SYS_USER_ID", nullable = true, precision = 9, scale = 0)
	private Integer sysUserId;
	
	/**
	 * insertable and updatable are false, so assigning sysUser alone does not change the stored
	 * SYS_USER_ID; set sysUserId to link a different user.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "SYS_USER_ID", referencedColumnName = "ID")
	private SysUserImpl sysUser;
	
	@Column(name = "SYS_FUNCTION_ID", nullable = true, precision = 9, scale = 0)
	private Integer sysFunctionId;
	
	/**
	 * SYS_FUNCTION_ID follows the same split: only sysFunctionId is written, and this object is
	 * filled from the column when the row is loaded.
	 */
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "SYS_FUNCTION_ID", referencedColumnName = "ID")
	private SysFunctionImpl sysFunction;
	
	@Column(name = "NGAY_CAP_NHAT")
	private Date ngayCapNhat;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getIpClient() {
		return ipClient;
	}

	public void setIpClient(String ipClient) {
		this.ipClient = ipClient;
	}

	public String getMoTa() {
		return moTa;
	}

	public void setMoTa(String moTa) {
		this.moTa = moTa;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}

	public Integer getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(Integer sysUserId) {
		this.sysUserId = sysUserId;
	}

	public SysUser getSysUser() {
		return sysUser;
	}

	/**
	 * The cast throws ClassCastException for any SysUser that is not a SysUserImpl; null passes
	 * the cast and clears only the in-memory association.
	 */
	public void setSysUser(SysUser sysUser) {
		this.sysUser = (SysUserImpl) sysUser;
	}

	public Integer getSysFunctionId() {
		return sysFunctionId;
	}

	public void setSysFunctionId(Integer sysFunctionId) {
		this.sysFunctionId = sysFunctionId;
	}

	public SysFunction getSysFunction() {
		return sysFunction;
	}

	public void setSysFunction(SysFunction sysFunction) {
		// The cast requires a SysFunctionImpl or null, and the assignment leaves SYS_FUNCTION_ID
		// unchanged.
		this.sysFunction = (SysFunctionImpl) sysFunction;
	}		

}
