/*
 * Tests CTDCDieuLeManager on two rows under one parent that differ in file name and update time,
 * then reads a stored parameter through the manager's thamSo method.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCDieuLeImpl;
import ubck.ids.dataaccess.entity.HtThamSoImpl;
import ubck.ids.dataaccess.entity.client.CTDCDieuLe;
import ubck.ids.dataaccess.manager.client.CTDCDieuLeManager;
import ubck.ids.dataaccess.manager.client.HtThamSoManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCDieuLeManagerTest {

	private final CTDCDieuLeManager manager = IdsContainer.lookup("CTDCDieuLeManagerImpl", CTDCDieuLeManager.class);

	/**
	 * ngay is an epoch millisecond value for ngayCapNhat; the two calls differ by 1000 ms, which
	 * fixes their order.
	 */
	private void dieuLe(int ctdcId, String file, long ngay) {
		CTDCDieuLe dieuLe = new CTDCDieuLeImpl();
		dieuLe.setFileDieuLe(file);
		dieuLe.setcTDCThongTinCoSoId(ctdcId);
		dieuLe.setNgayCapNhat(new Date(ngay));
		assertTrue(manager.insert(dieuLe));
	}

	@Test
	public void dieuLeRoundTrip() {
		int ctdc = TestData.congTy("J48DL").getId();
		long now = System.currentTimeMillis();
		dieuLe(ctdc, "j48/dieu-le-2020.pdf", now - 1000);
		dieuLe(ctdc, "j48/dieu-le-2024.pdf", now);

		// With no sort given, rows come newest ngayCapNhat first, so the row stamped now,
		// "dieu-le-2024", is at index 0.
		PagingContainer page = manager.search(ctdc, null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCDieuLe moi = (CTDCDieuLe) page.getItems().get(0);
		assertEquals("j48/dieu-le-2024.pdf", moi.getFileDieuLe());
		assertEquals(2, manager.getDieuLeByCTDCId(ctdc).size());

		// The file-name check ignores case and surrounding spaces and skips the row whose id is
		// passed.
		assertTrue(manager.exist(" J48/Dieu-Le-2020.pdf ", ctdc, moi.getId()));
		// The only match is the skipped row, so the result is false.
		assertFalse(manager.exist("j48/dieu-le-2024.pdf", ctdc, moi.getId()));

		moi.setFileDieuLe("j48/dieu-le-2025.pdf");
		assertTrue(manager.update(moi));
		assertEquals("j48/dieu-le-2025.pdf", manager.getById(moi.getId()).getFileDieuLe());
		assertEquals(1, manager.removeDieuLe(moi.getId()));
		// After removal, one row is left for the parent.
		assertEquals(1, manager.getDieuLeByCTDCId(ctdc).size());

		HtThamSoImpl thamSo = TestData.fill(new HtThamSoImpl(), "J48TS");
		thamSo.setGiaTri("48");
		// Stores the value through HtThamSoManager under "J48TS"; thamSo reads it back by that
		// code and returns null for an unknown one.
		assertTrue(IdsContainer.lookup("HtThamSoManagerIml", HtThamSoManager.class).insert(thamSo));
		assertEquals("48", manager.thamSo("J48TS").getGiaTri());
		assertNull(manager.thamSo("J48-none"));
	}

}
