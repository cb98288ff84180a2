/*
 * Checks CTDCChiNhanhManager end to end on rows tied to one parent id: two inserts, a sorted paged
 * search, the duplicate-name check, an update, and removal. Each assertion depends on the state
 * left by the steps before it, so the statements must run in order.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCChiNhanhImpl;
import ubck.ids.dataaccess.entity.client.CTDCChiNhanh;
import ubck.ids.dataaccess.manager.client.CTDCChiNhanhManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCChiNhanhManagerTest {

	/**
	 * Looked up by name from IdsContainer once for each test instance.
	 */
	private final CTDCChiNhanhManager manager = IdsContainer.lookup("CTDCChiNhanhManagerImpl", CTDCChiNhanhManager.class);

	/**
	 * Builds a row with the given parent id, the given name and the current time, and fails the
	 * test at once if insert reports false.
	 */
	private void chiNhanh(int ctdcId, String ten) {
		CTDCChiNhanh chiNhanh = new CTDCChiNhanhImpl();
		chiNhanh.setTenChiNhanh(ten);
		chiNhanh.setcTDCThongTinCoSoId(ctdcId);
		chiNhanh.setNgayCapNhat(new Date());
		assertTrue(manager.insert(chiNhanh));
	}

	@Test
	public void chiNhanhRoundTrip() {
		int ctdc = TestData.congTy("J41CN").getId();
		chiNhanh(ctdc, "J41 Ha Noi");
		chiNhanh(ctdc, "J41 Da Nang");

		// Sorting by tenChiNhanh ascending puts "J41 Da Nang" before "J41 Ha Noi", since D
		// precedes H, so index 0 is the Da Nang row.
		PagingContainer page = manager.search(ctdc, "tenChiNhanh", "asc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCChiNhanh daNang = (CTDCChiNhanh) page.getItems().get(0);
		assertEquals("J41 Da Nang", daNang.getTenChiNhanh());

		// exist ignores case and surrounding spaces and skips the row whose id is passed last, so
		// it finds Ha Noi while Da Nang is excluded.
		assertTrue(manager.exist(" j41 HA NOI ", ctdc, daNang.getId()));
		// The only match is the excluded row itself, so the result is false.
		assertFalse(manager.exist("J41 Da Nang", ctdc, daNang.getId()));
		// The same name under another parent id is not found, so exist is scoped by parent.
		assertFalse(manager.exist("J41 Ha Noi", ctdc + 1, 0));

		daNang.setTenChiNhanh("J41 Hue");
		assertTrue(manager.update(daNang));
		assertEquals("J41 Hue", manager.getById(daNang.getId()).getTenChiNhanh());
		// removeChiNhanh returns the number of rows deleted; a second call on the same id returns
		// 0 instead of failing.
		assertEquals(1, manager.removeChiNhanh(daNang.getId()));
		assertEquals(0, manager.removeChiNhanh(daNang.getId()));
		assertNull(manager.getById(daNang.getId()));
		// Null sort field and direction are accepted, and only the Ha Noi row remains.
		assertEquals(1, manager.search(ctdc, null, null, 0, 10).getNumberOfRows());
	}

}
