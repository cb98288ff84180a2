/*
 * Tests CTDCThayDoiTenManager with fixed parent ids: newest-first and name-sorted search, the
 * duplicate check on name and date, update and removal. Parent 954002 repeats "Cong ty A" on day
 * 1, which shows the check stays within one parent.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCThayDoiTenImpl;
import ubck.ids.dataaccess.entity.client.CTDCThayDoiTen;
import ubck.ids.dataaccess.manager.client.CTDCThayDoiTenManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCThayDoiTenManagerTest {

	private final CTDCThayDoiTenManager manager = IdsContainer.lookup("CTDCThayDoiTenManagerImpl", CTDCThayDoiTenManager.class);

	/**
	 * A fixed base instant plus n whole days, computed in long.
	 */
	private static Date ngay(int n) {
		return new Date(1600000000000L + n * 86400000L);
	}

	private void thayDoiTen(int congTyId, String ten, int n) {
		CTDCThayDoiTen t = new CTDCThayDoiTenImpl();
		t.setcTDCThongTinCoSoId(congTyId);
		t.setTenCongTy(ten);
		t.setLyDo("Doi ten");
		t.setNgayThayDoi(ngay(n));
		t.setNgayCapNhat(ngay(n));
		assertTrue(manager.insert(t));
	}

	@Test
	public void nameChangesOfCompany() {
		thayDoiTen(954001, "Cong ty A", 1);
		thayDoiTen(954001, "Cong ty B", 2);
		thayDoiTen(954002, "Cong ty A", 1);

		// Without a sort, rows come newest ngayCapNhat first, so "Cong ty B" (day 2) leads.
		PagingContainer page = manager.search(954001, null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCThayDoiTen moi = (CTDCThayDoiTen) page.getItems().get(0);
		CTDCThayDoiTen cu = (CTDCThayDoiTen) page.getItems().get(1);
		assertEquals("Cong ty B", moi.getTenCongTy());
		assertEquals("Cong ty A", ((CTDCThayDoiTen) manager.search(954001, "tenCongTy", "asc", 0, 1).getItems().get(0)).getTenCongTy());
		assertEquals(2, manager.getThayDoiTenByCTDCId(954001).size());

		// The name match trims and ignores case; cu has "Cong ty A" on day 1 while moi is
		// excluded.
		assertTrue(manager.exist(" cong ty a", ngay(1), 954001, moi.getId()));
		// With cu excluded the result is false, even though 954002 has the same name and date, so
		// other parents are not searched.
		assertFalse(manager.exist("cong ty a", ngay(1), 954001, cu.getId()));
		// The name is right but the date is wrong, so both must match.
		assertFalse(manager.exist("cong ty a", ngay(2), 954001, moi.getId()));

		cu.setLyDo("Sap nhap");
		assertTrue(manager.update(cu));
		assertEquals("Sap nhap", manager.getById(cu.getId()).getLyDo());
		assertEquals(1, manager.removeThayDoiTen(cu.getId()));
		assertEquals(1, manager.getThayDoiTenByCTDCId(954001).size());
	}

}
