/*
 * Writes three log rows for two users, one function and two days, then checks how search,
 * getHeNhatKy and getHTNhatKy filter them by user, function, date range and LIKE patterns. It
 * finishes by deleting one row with deleteHTNhatKy.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.HtNhatKyImpl;
import ubck.ids.dataaccess.entity.SysFunctionImpl;
import ubck.ids.dataaccess.entity.client.HtNhatKy;
import ubck.ids.dataaccess.entity.client.SysFunction;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.HtNhatKyManager;
import ubck.ids.dataaccess.manager.client.SysFunctionManager;

public class HtNhatKyManagerTest {

	private final HtNhatKyManager manager = IdsContainer.lookup("HtNhatKyManagerImpl", HtNhatKyManager.class);

	/**
	 * Inserts one log row with a fixed client IP, so the 10.9.9.% pattern below matches every row
	 * written here. A null function is stored as a null function id.
	 */
	private void log(SysUser user, SysFunction function, String moTa, Date ngay) {
		HtNhatKy nhatKy = new HtNhatKyImpl();
		nhatKy.setIpClient("10.9.9.1");
		nhatKy.setMoTa(moTa);
		nhatKy.setSysUserId(user.getId());
		nhatKy.setSysFunctionId(function == null ? null : function.getId());
		nhatKy.setNgayCapNhat(ngay);
		assertTrue(manager.insert(nhatKy));
	}

	@Test
	public void nhatKyRoundTrip() throws Exception {
		SysUser user = TestData.user("nk_u", null, null);
		SysUser other = TestData.user("nk_v", null, null);
		SysFunctionManager functions = IdsContainer.lookup("SysFunctionManagerImpl", SysFunctionManager.class);
		assertTrue(functions.insert(TestData.fill(new SysFunctionImpl(), "HTNK_F")));
		SysFunction f = functions.search("HTNK_F", null).get(0);
		Date now = new Date();
		// Exactly 24 hours before now, giving a second day for the range filters.
		Date yesterday = new Date(now.getTime() - 24L * 3600 * 1000);
		log(user, f, "NK sua", now);
		log(user, null, "NK xem", yesterday);
		log(other, f, "NK xoa", now);

		// The user and function filters, with from and to both set to now, keep only NK sua. NK
		// xoa has the same function but belongs to the other user.
		assertEquals(1, manager.search(Arrays.asList(user.getId()), Arrays.asList(f.getId()), now, now, 0, 10).getNumberOfRows());
		// Dropping the function filter and widening the range back to yesterday gives both rows of
		// user: NK sua and NK xem.
		assertEquals(2, manager.search(Arrays.asList(user.getId()), null, yesterday, now, 0, 10).getNumberOfRows());
		// With start now and no end date, yesterday's NK xem drops out and one row remains.
		assertEquals(1, manager.search(Arrays.asList(user.getId()), null, now, null, 0, 10).getNumberOfRows());

		// The pattern NK s% matches only NK sua among the three descriptions.
		assertEquals("NK sua", manager.getHeNhatKy(null, "NK s%", user, f, null).get(0).getMoTa());
		assertEquals(3, manager.getHeNhatKy("10.9.9.%", "NK %", null, null, null).size());

		// Both users, any function, over the two-day range gives all three rows. The test relies
		// on NK xem, the only row dated yesterday, coming last.
		List<HtNhatKy> list = manager.getHTNhatKy(Arrays.asList(user.getId(), other.getId()), null, yesterday, now);
		assertEquals(3, list.size());
		assertEquals("NK xem", list.get(2).getMoTa());
		assertTrue(manager.deleteHTNhatKy(list.get(2).getId()));
		// With every date filter null, the two remaining rows are returned.
		assertEquals(2, manager.getHTNhatKy(Arrays.asList(user.getId(), other.getId()), null, null, null).size());
	}

}
