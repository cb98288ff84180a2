/*
 * Maps a row of SYS_USER_FUNCTION that ties a required function id to an optional user id and an
 * optional HT_NHOM_NGUOI_DUNG_ID, with a required integer role. All links are plain integer
 * columns, so no related entity is loaded with a row and callers resolve them by id.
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

import ubck.ids.dataaccess.entity.client.SysUserFunction;

@Entity(name = "SysUserFunction")
@Table(name = "SYS_USER_FUNCTION")
@Cacheable(false)
public class SysUserFunctionImpl implements SysUserFunction {

	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "SYS_USER_FUNCTION_ID_GENERATOR", sequenceName = "SYS_USER_FUNCTION_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SYS_USER_FUNCTION_ID_GENERATOR")
	private int	id;
	
	/**
	 * USER_ID and HT_NHOM_NGUOI_DUNG_ID are nullable Integers, so a row may carry either, both or
	 * neither, and this class enforces no combination.
	 */
	@Column(name = "USER_ID", nullable = true, precision = 9, scale = 0)
	private Integer userId;
	
	/**
	 * FUNCTION_ID and USER_ROLE are primitive ints, so an unset value is stored as 0 rather than
	 * null.
	 */
	@Column(name = "FUNCTION_ID", nullable = false, precision = 9, scale = 0)
	private int functionId;
	
	@Column(name = "USER_ROLE", nullable = false, precision = 9, scale = 0)
	private int userRole;
	
	@Column(name = "HT_NHOM_NGUOI_DUNG_ID", nullable = true, precision = 9, scale = 0)
	private Integer htNhomNguoiDungId;
	
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public int getUserRole() {
		return userRole;
	}

	public void setUserRole(int userRole) {
		this.userRole = userRole;
	}

	public Integer getHtNhomNguoiDungId() {
		return htNhomNguoiDungId;
	}

	public void setHtNhomNguoiDungId(Integer htNhomNguoiDungId) {
		this.htNhomNguoiDungId = htNhomNguoiDungId;
	}
}
