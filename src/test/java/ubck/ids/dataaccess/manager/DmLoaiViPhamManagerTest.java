/*
 * Checks the violation-type catalog manager with two rows: search with trimmed, case-insensitive
 * filters and sorting, existence checks, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmLoaiViPhamImpl;
import ubck.ids.dataaccess.entity.client.DmLoaiViPham;
import ubck.ids.dataaccess.manager.client.DmLoaiViPhamManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmLoaiViPhamManagerTest {

	private final DmLoaiViPhamManager manager = IdsContainer.lookup("DmLoaiViPhamManagerImpl", DmLoaiViPhamManager.class);

	/**
	 * Unlike the sibling helpers, no update date is set before insert; the row is read back by
	 * code because insert returns only a boolean.
	 */
	private DmLoaiViPham row(String ma, String ten) {
		DmLoaiViPham row = new DmLoaiViPhamImpl();
		row.setMaLoaiViPham(ma);
		row.setTenLoaiViPham(ten);
		assertTrue(manager.insert(row));
		return (DmLoaiViPham) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmLoaiViPham a = row("J07A", "J07 Ten A");
		row("J07B", "J07 Ten B");

		// " j07 ten " must match both names; maLoaiViPham descending puts J07B first.
		PagingContainer page = manager.search("j07", " j07 ten ", "maLoaiViPham", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J07B", ((DmLoaiViPham) items.get(0)).getMaLoaiViPham());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// Id 0 excludes no row, so the code alone gives true; a's own id with its own code and
		// name gives false.
		assertTrue(manager.exist("j07a", "other", 0));
		assertFalse(manager.exist("j07a", "j07 ten a", a.getId()));

		a.setTenLoaiViPham("J07 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J07 Doi Ten", manager.getById(a.getId()).getTenLoaiViPham());
		// removeLoaiViPham returns 1 for the removed row, leaving only J07B matching "j07".
		assertEquals(1, manager.removeLoaiViPham(a.getId()));
		assertEquals(1, manager.search("j07", null, null, null, 0, 10).getNumberOfRows());
	}

}
