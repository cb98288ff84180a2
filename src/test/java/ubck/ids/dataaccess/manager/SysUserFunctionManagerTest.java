/*
 * Grants one function to a user and another to a group, then checks lookups by user and by group.
 * It also checks getUserFunction, which takes a user id, an optional group id and a function id.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.SysUserFunctionImpl;
import ubck.ids.dataaccess.entity.client.SysUserFunction;
import ubck.ids.dataaccess.manager.client.SysUserFunctionManager;

public class SysUserFunctionManagerTest {

	private final SysUserFunctionManager manager = IdsContainer.lookup("SysUserFunctionManagerImpl", SysUserFunctionManager.class);

	/**
	 * insert returns the stored row; its function id must equal the one granted.
	 */
	private void grant(Integer userId, Integer groupId, int functionId, int role) {
		SysUserFunction uf = new SysUserFunctionImpl();
		uf.setUserId(userId);
		uf.setHtNhomNguoiDungId(groupId);
		uf.setFunctionId(functionId);
		uf.setUserRole(role);
		assertEquals(functionId, manager.insert(uf).getFunctionId());
	}

	@Test
	public void rightsOfUsersAndGroups() {
		grant(942001, null, 9421, 1);
		grant(null, 942, 9422, 2);

		List<SysUserFunction> ofUser = manager.getFunctionByUser(942001);
		assertEquals(1, ofUser.size());
		assertEquals(9421, ofUser.get(0).getFunctionId());
		List<SysUserFunction> ofGroup = manager.getFunctionByGroup(942);
		assertEquals(1, ofGroup.size());
		assertEquals(9422, ofGroup.get(0).getFunctionId());

		// Function 9421 comes from the user's direct grant with no group. 9422 is found only when
		// group 942 is given, with the role from the group's grant. Without a group, or with group
		// 943, there is no match and null comes back.
		assertEquals(1, manager.getUserFunction(942001, null, 9421).getUserRole());
		assertEquals(2, manager.getUserFunction(942001, 942, 9422).getUserRole());
		assertNull(manager.getUserFunction(942001, null, 9422));
		assertNull(manager.getUserFunction(942001, 943, 9422));
	}

}
