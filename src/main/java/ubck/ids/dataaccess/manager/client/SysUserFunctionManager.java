/*
 * Remote EJB contract for SysUserFunction rows: lists by user or group, one row by user, nullable
 * group and function, and an insert that returns a SysUserFunction.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.SysUserFunction;

@Remote
public interface SysUserFunctionManager {

	List<SysUserFunction> getFunctionByUser(int userId);

	SysUserFunction getUserFunction(int userId, Integer groupId, int functionId);

	List<SysUserFunction> getFunctionByGroup(int groupId);

	SysUserFunction insert(SysUserFunction sysUserFunct);

}
