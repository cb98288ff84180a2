/*
 * Serializable accessor contract for one entry whose id is a nullable Integer, with ipClient and
 * moTa strings, a ngayCapNhat date, and SysUser and SysFunction links each kept both as Integer id
 * and as object.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface HtNhatKy extends Serializable {

	Integer getId();

	void setId(Integer id);

	String getIpClient();

	void setIpClient(String ipClient);

	String getMoTa();

	void setMoTa(String moTa);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	Integer getSysUserId();

	void setSysUserId(Integer sysUserId);

	SysUser getSysUser();

	void setSysUser(SysUser sysUser);

	Integer getSysFunctionId();

	void setSysFunctionId(Integer sysFunctionId);

	SysFunction getSysFunction();

	void setSysFunction(SysFunction sysFunction);

}
