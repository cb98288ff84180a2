/*
 * Two tests on SysUserManager. The first covers lookup by username and id list, paged search with
 * a full-name filter, clash checks for username and email, update, lookup by company and removal.
 * The second checks searchForPhamViKhaiThac, which lists users matching a keyword and drops a user
 * once an access scope exists for them.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoLsManager;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;
import ubck.ids.dataaccess.manager.client.SysUserManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class SysUserManagerTest {

	private final SysUserManager manager = IdsContainer.lookup("SysUserManagerImpl", SysUserManager.class);

	/**
	 * Usernames of the page items, in page order.
	 */
	private static List<String> names(PagingContainer page) {
		List<String> names = new ArrayList<>();
		for (Object o : page.getItems())
			names.add(((SysUser) o).getUsername());
		return names;
	}

	@Test
	public void usersRoundTrip() throws Exception {
		int congTy = TestData.congTy("SUCT1").getId();
		SysUser a = TestData.user("htsua", congTy, null);
		SysUser b = TestData.user("htsub", null, TestData.donVi("SUDV1"));

		// An unknown username gives null, not an exception.
		assertEquals(a.getId(), manager.findByUsername("htsua").getId());
		assertNull(manager.findByUsername("htsux"));
		assertEquals(2, manager.getUserList(Arrays.asList(a.getId(), b.getId())).size());
		// The uppercase keyword HTSU matches both lowercase usernames; the desc sort puts htsub
		// first.
		PagingContainer page = manager.search("HTSU", null, "username", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(Arrays.asList("htsub", "htsua"), names(page));
		// The padded mixed-case full-name filter ' ho ten HTSUA' leaves only htsua.
		assertEquals(Arrays.asList("htsua"), names(manager.search("htsu", " ho ten HTSUA", null, null, 0, 10)));

		assertTrue(manager.exist("htsua", b.getId()));
		assertFalse(manager.exist("htsua", a.getId()));
		assertTrue(manager.checkEmail("htsub@ht.vn", a.getId()));
		assertFalse(manager.checkEmail("htsub@ht.vn", b.getId()));

		a.setFullname("Nguyen Van A");
		assertTrue(manager.update(a));
		assertEquals("Nguyen Van A", manager.getById(a.getId()).getFullname());

		assertEquals(Arrays.asList(a.getId()), manager.getListUserByCTDCThongTinCS(congTy));
		// The filter is 100 ids of -1 followed by the company id, and user a must still be found.
		List<Integer> ids = new ArrayList<>(Collections.nCopies(100, -1));
		ids.add(congTy);
		assertEquals(a.getId(), manager.getListUserByListCTDC(ids).get(0).getId());

		// Returns the number of deleted users; afterwards the username is no longer found.
		assertEquals(1, manager.removeUser(b.getId()));
		assertNull(manager.findByUsername("htsub"));
	}

	@Test
	public void searchForPhamViKhaiThac() throws Exception {
		// Company SUCT2 gets a history row with status 2 before its user is created.
		int congTy = TestData.congTy(TestData.fill(new CTDCThongTinCoSoImpl(), "SUCT2"), 1).getId();
		CTDCThongTinCoSoLs ls = TestData.fill(new CTDCThongTinCoSoLsImpl(), "SUCT2");
		ls.setcTDCThongTinCoSoId(congTy);
		ls.setTrangThai(2);
		assertTrue(IdsContainer.lookup("CTDCThongTinCoSoLsManagerImpl", CTDCThongTinCoSoLsManager.class).insert(ls));
		SysUser a = TestData.user("htsva", congTy, null);
		TestData.user("htsvb", TestData.congTy("SUCT3").getId(), null);
		TestData.user("htsvc", null, TestData.donVi("SUDV2"));

		// htsva (SUCT2, with the status-2 history row) and htsvc (a unit user) are listed. htsvb,
		// whose company SUCT3 has no history row, is not.
		assertEquals(Arrays.asList("htsva", "htsvc"), names(manager.searchForPhamViKhaiThac("htsv", null, "username", "asc", 0, 10)));
		HtPhamViKhaiThac phamVi = new HtPhamViKhaiThacImpl();
		phamVi.setSysUserId(a.getId());
		// Creating a scope for htsva returns a positive id.
		assertTrue(IdsContainer.lookup("HtPhamViKhaiThacManagerIml", HtPhamViKhaiThacManager.class).insert(phamVi, null, null) > 0);
		// Once htsva has a scope it no longer appears, so only htsvc remains.
		PagingContainer page = manager.searchForPhamViKhaiThac("htsv", "ho ten", null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(Arrays.asList("htsvc"), names(page));
	}

}
