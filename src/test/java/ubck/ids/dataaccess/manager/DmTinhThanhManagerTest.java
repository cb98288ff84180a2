/*
 * Checks the province catalog manager with two rows. It covers search with trimmed,
 * case-insensitive filters and sorting, existence checks, update, the full list, and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmTinhThanhImpl;
import ubck.ids.dataaccess.entity.client.DmTinhThanh;
import ubck.ids.dataaccess.manager.client.DmTinhThanhManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmTinhThanhManagerTest {

	private final DmTinhThanhManager manager = IdsContainer.lookup("DmTinhThanhManagerImpl", DmTinhThanhManager.class);

	/**
	 * insert returns only a boolean, so the row is read back by searching its code with page size
	 * 1.
	 */
	private DmTinhThanh row(String ma, String ten) {
		DmTinhThanh row = new DmTinhThanhImpl();
		row.setMaTinhThanh(ma);
		row.setTenTinhThanh(ten);
		row.setNgayCapNhat(new Date());
		assertTrue(manager.insert(row));
		return (DmTinhThanh) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmTinhThanh a = row("J10A", "J10 Ten A");
		row("J10B", "J10 Ten B");

		// " j10 ten " must match both names; maTinhThanh descending puts J10B first.
		PagingContainer page = manager.search("j10", " j10 ten ", "maTinhThanh", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J10B", ((DmTinhThanh) items.get(0)).getMaTinhThanh());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// Id 0 excludes no row, so the code alone gives true; a's own id with its own code and
		// name gives false.
		assertTrue(manager.exist("j10a", "other", 0));
		assertFalse(manager.exist("j10a", "j10 ten a", a.getId()));

		a.setTenTinhThanh("J10 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J10 Doi Ten", manager.getById(a.getId()).getTenTinhThanh());
		// The full list must hold a exactly once before it is removed.
		assertEquals(1, manager.getAllTinhThanh().stream().filter(t -> t.getId() == a.getId()).count());
		// removeTinhThanh returns 1 for the removed row, leaving only J10B matching "j10".
		assertEquals(1, manager.removeTinhThanh(a.getId()));
		assertEquals(1, manager.search("j10", null, null, null, 0, 10).getNumberOfRows());
	}

}
