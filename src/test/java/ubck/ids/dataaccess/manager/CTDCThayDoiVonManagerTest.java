/*
 * Tests CTDCThayDoiVonManager with fixed parent ids: newest-first and sorted search, a duplicate
 * check on amount, change number and date, update, removal and lookup after removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCThayDoiVonImpl;
import ubck.ids.dataaccess.entity.client.CTDCThayDoiVon;
import ubck.ids.dataaccess.manager.client.CTDCThayDoiVonManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCThayDoiVonManagerTest {

	private final CTDCThayDoiVonManager manager = IdsContainer.lookup("CTDCThayDoiVonManagerImpl", CTDCThayDoiVonManager.class);

	/**
	 * A fixed base instant plus n whole days, computed in long.
	 */
	private static Date ngay(int n) {
		return new Date(1600000000000L + n * 86400000L);
	}

	/**
	 * lan sets both lanThayDoi and the day used for both dates.
	 */
	private void thayDoiVon(int congTyId, long giaTri, int lan) {
		CTDCThayDoiVon v = new CTDCThayDoiVonImpl();
		v.setcTDCThongTinCoSoId(congTyId);
		v.setGiaTriVonThayDoi(giaTri);
		v.setPhuongThucThayDoi(1);
		v.setLanThayDoi(lan);
		v.setNgayThayDoi(ngay(lan));
		v.setNgayCapNhat(ngay(lan));
		assertTrue(manager.insert(v));
	}

	@Test
	public void capitalChangesOfCompany() {
		thayDoiVon(955001, 5000, 1);
		thayDoiVon(955001, 8000, 2);
		thayDoiVon(955002, 5000, 1);

		// The default order is newest ngayCapNhat first, so the 8000 row (lan 2) comes before the
		// 5000 row (lan 1).
		PagingContainer page = manager.search(955001, null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCThayDoiVon moi = (CTDCThayDoiVon) page.getItems().get(0);
		CTDCThayDoiVon cu = (CTDCThayDoiVon) page.getItems().get(1);
		assertEquals(8000, moi.getGiaTriVonThayDoi());
		assertEquals(5000, ((CTDCThayDoiVon) manager.search(955001, "lanThayDoi", "asc", 0, 1).getItems().get(0)).getGiaTriVonThayDoi());

		// True when another row of the parent has the same amount, lan and date, as cu does.
		assertTrue(manager.exist(5000, 1, ngay(1), 955001, moi.getId()));
		// 955002 holds an identical row, yet with cu excluded the result is false, so only parent
		// 955001 is checked.
		assertFalse(manager.exist(5000, 1, ngay(1), 955001, cu.getId()));
		// A different lan with the other values equal does not match.
		assertFalse(manager.exist(5000, 2, ngay(1), 955001, moi.getId()));

		cu.setGiaTriVonThayDoi(6000);
		assertTrue(manager.update(cu));
		assertEquals(6000, manager.getById(cu.getId()).getGiaTriVonThayDoi());
		assertEquals(1, manager.removeThayDoiVon(cu.getId()));
		// getById returns null for the removed id.
		assertNull(manager.getById(cu.getId()));
		assertEquals(1, manager.search(955001, null, null, 0, 10).getNumberOfRows());
	}

}
