package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

/**
 * Serializable accessor contract for one row: nullable Integer userId and htNhomNguoiDungId beside
 * primitive int functionId and userRole, which cannot be null.
 */
public interface SysUserFunction extends Serializable {

	Integer getUserId();

	void setUserId(Integer userId);

	int getFunctionId();

	void setFunctionId(int functionId);

	int getUserRole();

	void setUserRole(int userRole);

	Integer getHtNhomNguoiDungId();

	void setHtNhomNguoiDungId(Integer htNhomNguoiDungId);

}
