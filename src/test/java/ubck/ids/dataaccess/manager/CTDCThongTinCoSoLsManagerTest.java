/*
 * Tests the company history-record manager against data built with the TestData helpers.
 * historyOfCompany inserts four history rows for two companies on known days. It then checks the
 * per-company list, paged search, duplicate checks, update, lookups by company and by user, and
 * removal. Each assertion reads rows that earlier steps wrote, so the steps only hold in this
 * order.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.chuyenVien;
import static ubck.ids.dataaccess.manager.TestData.congTy;
import static ubck.ids.dataaccess.manager.TestData.fill;
import static ubck.ids.dataaccess.manager.TestData.ids;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoLsManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCThongTinCoSoLsManagerTest {

	/**
	 * Looked up by its registered name for each test instance; every call in the test goes through
	 * this one manager.
	 */
	private final CTDCThongTinCoSoLsManager manager = IdsContainer.lookup("CTDCThongTinCoSoLsManagerImpl", CTDCThongTinCoSoLsManager.class);

	/**
	 * Inserts one history row for the company, filled from code ma by TestData.fill. ngay shifts
	 * the update date by whole days from a fixed base, so ngay 3 lands two days after ngay 1; this
	 * sets the order the list checks expect.
	 */
	private void ls(CTDCThongTinCoSo congTy, String ma, int trangThai, int dangKy, int ngay) {
		CTDCThongTinCoSoLs ls = fill(new CTDCThongTinCoSoLsImpl(), ma);
		ls.setcTDCThongTinCoSoId(congTy.getId());
		ls.setTrangThai(trangThai);
		ls.setTrangThaiDangKy(dangKy);
		// ngay is an int multiplied by a long constant, so the product is computed in long; ngay 2
		// adds 172800000 ms.
		ls.setNgayCapNhat(new Date(1000000000000L + ngay * 86400000L));
		assertTrue(manager.insert(ls));
	}

	@Test
	public void historyOfCompany() {
		int[] cv = chuyenVien("ttls-cv");
		// x is tied to specialist cv[1] and y is created without that argument; the
		// getListCongTyChuaKhaiThac check at the end relies on this difference.
		CTDCThongTinCoSo x = congTy(fill(new CTDCThongTinCoSoImpl(), "TTLS-X"), 1, cv[1]);
		CTDCThongTinCoSo y = congTy(fill(new CTDCThongTinCoSoImpl(), "TTLS-Y"), 1);
		ls(x, "TTLS-X1", 2, 1, 1);
		ls(x, "TTLS-X2", 1, 2, 2);
		ls(x, "TTLS-X3", 2, 1, 3);
		ls(y, "TTLS-Y1", 2, 1, 4);

		// The first row returned is expected to be X3, dated day 3, and y's row is excluded,
		// leaving three.
		List<CTDCThongTinCoSoLs> lichSu = manager.searchThongTinCoSoLsList(x.getId());
		assertEquals(3, lichSu.size());
		CTDCThongTinCoSoLs x3 = lichSu.get(0), x2 = lichSu.get(1), x1 = lichSu.get(2);
		assertEquals("Cong ty TTLS-X3", x3.getTenDayDu());

		// Three rows match, but only the first page of two comes back, so getNumberOfRows counts
		// every match while getItems holds just the page. The leading space in the name filter is
		// expected not to matter.
		PagingContainer page = manager.search(" TTLS-", "gp-ttls", null, 1, null, "ngayCapNhat", "desc", 0, 2);
		assertEquals(3, page.getNumberOfRows());
		assertEquals(2, page.getItems().size());
		assertEquals(Arrays.asList(x2.getId()), ids(manager.search(null, null, "ttls-x2", null, null, null, null, 0, 10).getItems()));
		assertEquals(x.getId(), manager.getById(x1.getId()).getcTDCThongTinCoSo().getId());

		// A clash is reported because row X1 has this name and the excluded id is x3. Case and
		// surrounding spaces are ignored.
		assertTrue(manager.exist(" cong ty TTLS-X1", "other", x3.getId()));
		// No clash when the only matching row is the excluded one itself.
		assertFalse(manager.exist("Cong ty TTLS-X1", "GP-TTLS-X1", x1.getId()));

		x1.setTenDayDu("Cong ty TTLS-X1 moi");
		assertTrue(manager.update(x1));
		assertEquals("Cong ty TTLS-X1 moi", manager.getById(x1.getId()).getTenDayDu());

		// X2, the one row with status 1 and registration 2, is left out; X1 and X3 share status 2
		// and registration 1.
		assertEquals(Arrays.asList(x1.getId(), x3.getId()), ids(manager.getCTDCThongTinCoSoLs(x.getId())));
		// A null company id yields an empty list rather than an error.
		assertTrue(manager.getCTDCThongTinCoSoLs(null).isEmpty());
		assertEquals(Arrays.asList(x1.getId(), x3.getId()), ids(manager.getCTDCThongTinCoSoLsBySysUserId(cv[0])));
		List<Integer> chuaKhaiThac = ids(manager.getListCongTyChuaKhaiThac(cv[1]));
		assertTrue(chuaKhaiThac.containsAll(ids(manager.searchThongTinCoSoLsList(y.getId()))));
		assertFalse(chuaKhaiThac.contains(x1.getId()));

		// Removing the same id twice returns 1, then 0, so the result is the count of deleted
		// rows.
		assertEquals(1, manager.removeCTDC(x2.getId()));
		assertEquals(0, manager.removeCTDC(x2.getId()));
		assertEquals(2, manager.searchThongTinCoSoLsList(x.getId()).size());
	}

}
