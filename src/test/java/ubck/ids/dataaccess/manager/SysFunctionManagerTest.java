/*
 * Creates two menu functions with different order numbers and CTDC flags. It checks search,
 * ordered lookup by id list, name clashes, rights granted to a user or a group, and update and
 * removal. Finally it nulls two columns directly in the in-memory H2 database to check how null
 * values read back.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.SysFunctionImpl;
import ubck.ids.dataaccess.entity.SysUserFunctionImpl;
import ubck.ids.dataaccess.entity.client.SysFunction;
import ubck.ids.dataaccess.entity.client.SysUserFunction;
import ubck.ids.dataaccess.manager.client.SysFunctionManager;
import ubck.ids.dataaccess.manager.client.SysUserFunctionManager;

public class SysFunctionManagerTest {

	private final SysFunctionManager manager = IdsContainer.lookup("SysFunctionManagerImpl", SysFunctionManager.class);
	private final SysUserFunctionManager rights = IdsContainer.lookup("SysUserFunctionManagerImpl", SysUserFunctionManager.class);

	/**
	 * Inserts a menu function with path /sfmenu/<stt> and reads it back by name, since insert only
	 * returns a boolean.
	 */
	private SysFunction function(String name, int stt, int isCTDC) {
		SysFunction f = new SysFunctionImpl();
		f.setFunctionName(name);
		f.setFunctionNameEn(name);
		f.setFunctionPath("/sfmenu/" + stt);
		f.setDateModified(new Date());
		f.setStt(stt);
		f.setIsCTDC(isCTDC);
		assertTrue(manager.insert(f));
		return manager.search(name, null).get(0);
	}

	/**
	 * Grants functionId to a user or to a group; the caller passes null for the one not used.
	 */
	private void grant(Integer userId, Integer groupId, int functionId) {
		SysUserFunction uf = new SysUserFunctionImpl();
		uf.setUserId(userId);
		uf.setHtNhomNguoiDungId(groupId);
		uf.setFunctionId(functionId);
		assertNotNull(rights.insert(uf));
	}

	private static int[] ids(List<SysFunction> list) {
		return list.stream().mapToInt(SysFunction::getId).toArray();
	}

	@Test
	public void menuAndRights() throws SQLException {
		// a has the larger stt, so ordering by stt puts b first. Only b is flagged isCTDC 1.
		SysFunction a = function("SF Menu A", 941002, 0);
		SysFunction b = function("SF Menu B", 941001, 1);
		// The name and path filters are trimmed and case-insensitive. /SFMENU/9410 matches both
		// paths by their leading part, while an unrelated path matches none.
		assertEquals(2, manager.search(" sf menu ", "/SFMENU/9410").size());
		assertEquals(0, manager.search("sf menu", "/nowhere").size());
		int[] ba = { b.getId(), a.getId() };
		// The ids are asked for as a then b but come back b, a, following stt rather than the
		// order given.
		assertArrayEquals(ba, ids(manager.getByListID(Arrays.asList(a.getId(), b.getId()))));
		assertNull(manager.getByListID(null));
		assertTrue(manager.getTreeFunction().size() >= 2);

		assertTrue(manager.exist("sf menu a", b.getId()));
		assertFalse(manager.exist(" SF Menu A", a.getId()));

		grant(941001, null, a.getId());
		grant(null, 941, b.getId());
		// With no group, only the user's own grant for a counts. Adding group 941 brings in the
		// group's grant for b, again in stt order.
		assertArrayEquals(new int[] { a.getId() }, ids(manager.getFunctionsByUserId(941001, null)));
		assertArrayEquals(ba, ids(manager.getFunctionsByUserId(941001, 941)));
		grant(941002, null, a.getId());
		grant(941002, null, b.getId());
		// With group 3, user 941002 gets b, flagged isCTDC 1, but not a, flagged 0, although both
		// were granted directly.
		List<SysFunction> ctdc = manager.getFunctionsByUserId(941002, 3);
		assertTrue(ctdc.contains(b) && !ctdc.contains(a));
		// Two loads of the same function are equal and hash alike, so the set holds one element.
		assertEquals(1, new HashSet<>(Arrays.asList(manager.getById(a.getId()), manager.getById(a.getId()))).size());

		a.setFunctionName("SF Menu A2");
		assertTrue(manager.update(a));
		assertEquals("SF Menu A2", manager.getById(a.getId()).getFunctionName());
		assertEquals(1, manager.removeFunction(a.getId()));
		// Deleting an id that is already gone returns 0.
		assertEquals(0, manager.removeFunction(a.getId()));
		assertNull(manager.getById(a.getId()));

		// STT and IS_CTDC are nulled directly in the in-memory database, bypassing the manager.
		// The checks below then show the getters return null rather than a default number.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:ids;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "")) {
			c.createStatement().executeUpdate("update SYS_FUNCTION set STT = null, IS_CTDC = null where ID = " + b.getId());
		}
		assertNull(manager.getById(b.getId()).getStt());
		assertNull(manager.getById(b.getId()).getIsCTDC());
	}

}
