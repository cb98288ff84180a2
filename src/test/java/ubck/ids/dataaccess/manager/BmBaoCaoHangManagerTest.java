/*
 * Tests the row manager on a TestData("J26") fixture, which gives a template, a sheet coded J26S
 * and one row. The test adds row J26H2 at position 2 and checks search, per-sheet lists, the
 * duplicate check, position shifting, the maximum index, lookup by sheet code, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import ubck.ids.dataaccess.entity.client.BmBaoCaoHang;
import ubck.ids.dataaccess.manager.client.BmBaoCaoHangManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BmBaoCaoHangManagerTest {

	private final BmBaoCaoHangManager manager = TestData.HANG;

	@Test
	public void rowsOfSheet() throws Exception {
		TestData m = new TestData("J26");
		int bm = m.bm.getId(), sheet = m.sheet.getId();
		BmBaoCaoHang hai = m.hang("J26H2", 2);

		// The filters j26h and " hang j26 " match despite case and spaces, and sorting on sapXep
		// descending puts hai first.
		PagingContainer page = manager.search("j26h", " hang j26 ", "sapXep", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(hai.getId(), ((BmBaoCaoHang) page.getItems().get(0)).getId());
		assertEquals(hai.getId(), manager.getAll(sheet).get(1).getId());
		assertEquals(hai.getId(), manager.getAll(Arrays.asList(sheet)).get(1).getId());
		assertEquals("J26H2", manager.getById(hai.getId()).getMaHang());

		// With hai excluded, code J26H still matches the fixture row once spaces and case are
		// dropped. With the fixture row excluded, neither J26H nor "hang j26h" matches hai.
		assertTrue(manager.exist(" J26H ", "other", sheet, hai.getId()));
		assertFalse(manager.exist("J26H", "hang j26h", sheet, m.hang.getId()));

		// The shift moves hai from position 2 to 3, so the maximum index for sheet J26S becomes 3
		// and position 3 finds hai.
		assertEquals(1, manager.updateViTriHang(2, sheet));
		assertEquals(Integer.valueOf(3), manager.maxIndexHangByBmBaoCaoAndSheet(bm, "J26S"));
		assertEquals(hai.getId(), manager.getBmBaoCaoHangByBmBaoCaoAndSheet(bm, "J26S", 3).get(0).getId());
		// A null position returns every row of the sheet.
		assertEquals(2, manager.getBmBaoCaoHangByBmBaoCaoAndSheet(bm, "J26S", null).size());

		hai.setTenHang("Tong cong");
		assertTrue(manager.update(hai));
		assertEquals("Tong cong", manager.getById(hai.getId()).getTenHang());
		assertEquals(1, manager.remove(hai.getId()));
		assertEquals(0, manager.remove(hai.getId()));
	}

}
