/*
 * Tests CTDCNiemYetManager with fixed parent ids: newest-first and sorted search, the duplicate
 * check on quantity and date, update, removal and lookup after removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCNiemYetImpl;
import ubck.ids.dataaccess.entity.client.CTDCNiemYet;
import ubck.ids.dataaccess.manager.client.CTDCNiemYetManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCNiemYetManagerTest {

	private final CTDCNiemYetManager manager = IdsContainer.lookup("CTDCNiemYetManagerImpl", CTDCNiemYetManager.class);

	/**
	 * A fixed base instant plus n whole days, computed in long.
	 */
	private static Date ngay(int n) {
		return new Date(1600000000000L + n * 86400000L);
	}

	/**
	 * tyLe is fixed at 0.5, and the same day n is used for both ngayThayDoi and ngayCapNhat.
	 */
	private void niemYet(int congTyId, long soLuong, int n) {
		CTDCNiemYet y = new CTDCNiemYetImpl();
		y.setcTDCThongTinCoSoId(congTyId);
		y.setSoLuong(soLuong);
		y.setTyLe(0.5);
		y.setNgayThayDoi(ngay(n));
		y.setLyDo("Niem yet " + n);
		y.setNgayCapNhat(ngay(n));
		assertTrue(manager.insert(y));
	}

	@Test
	public void listingsOfCompany() {
		niemYet(952001, 1000, 1);
		niemYet(952001, 2000, 2);
		niemYet(952002, 1000, 1);

		// Without a sort, rows come newest ngayCapNhat first: the 2000 row (day 2) before the 1000
		// row (day 1). The 952002 row is not included.
		PagingContainer page = manager.search(952001, null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCNiemYet moi = (CTDCNiemYet) page.getItems().get(0);
		CTDCNiemYet cu = (CTDCNiemYet) page.getItems().get(1);
		assertEquals(2000, moi.getSoLuong());
		assertEquals(1000, ((CTDCNiemYet) manager.search(952001, "soLuong", "asc", 0, 1).getItems().get(0)).getSoLuong());

		// True when another row under the parent has both this soLuong and this ngayThayDoi; cu
		// matches while moi is excluded.
		assertTrue(manager.exist(1000, ngay(1), 952001, moi.getId()));
		// The only match is cu, which is excluded.
		assertFalse(manager.exist(1000, ngay(1), 952001, cu.getId()));
		// Quantity 1000 with day 2 matches no row, so both values must match.
		assertFalse(manager.exist(1000, ngay(2), 952001, moi.getId()));

		cu.setLyDo("Niem yet bo sung");
		assertTrue(manager.update(cu));
		assertEquals("Niem yet bo sung", manager.getById(cu.getId()).getLyDo());
		assertEquals(1, manager.removeNiemYet(cu.getId()));
		// getById returns null for a removed id.
		assertNull(manager.getById(cu.getId()));
		assertEquals(1, manager.search(952001, null, null, 0, 10).getNumberOfRows());
	}

}
