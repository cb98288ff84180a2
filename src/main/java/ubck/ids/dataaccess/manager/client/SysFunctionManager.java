/*
 * Remote EJB contract for SysFunction records: lookup by id or id list, functions for a user with
 * a nullable Integer groupId, unpaged search by name and path, insert, update, removal, an
 * existence check and a tree listing.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.SysFunction;

@Remote
public interface SysFunctionManager {

	SysFunction getById(int id);

	List<SysFunction> getByListID(List<Integer> idList);

	List<SysFunction> getFunctionsByUserId(int userId, Integer groupId);

	List<SysFunction> search(String functionName, String functionPath);

	boolean insert(SysFunction function);

	boolean update(SysFunction function);

	int removeFunction(int functionId);

	boolean exist(String functionName, int functionId);

	List<SysFunction> getTreeFunction();

}
