/*
 * Checks the education-level catalog manager with two rows: search with trimmed, case-insensitive
 * filters and sorting, existence checks, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmTrinhDoImpl;
import ubck.ids.dataaccess.entity.client.DmTrinhDo;
import ubck.ids.dataaccess.manager.client.DmTrinhDoManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmTrinhDoManagerTest {

	private final DmTrinhDoManager manager = IdsContainer.lookup("DmTrinhDoManagerImpl", DmTrinhDoManager.class);

	/**
	 * insert returns only a boolean, so the row is read back by searching its code with page size
	 * 1.
	 */
	private DmTrinhDo row(String ma, String ten) {
		DmTrinhDo row = new DmTrinhDoImpl();
		row.setMaTrinhDo(ma);
		row.setTenTrinhDo(ten);
		row.setNgayCapNhat(new Date());
		assertTrue(manager.insert(row));
		return (DmTrinhDo) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmTrinhDo a = row("J11A", "J11 Ten A");
		row("J11B", "J11 Ten B");

		// " j11 ten " must match both names; maTrinhDo descending puts J11B first.
		PagingContainer page = manager.search("j11", " j11 ten ", "maTrinhDo", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J11B", ((DmTrinhDo) items.get(0)).getMaTrinhDo());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// Id 0 excludes no row, so the code alone gives true; a's own id with its own code and
		// name gives false.
		assertTrue(manager.exist("j11a", "other", 0));
		assertFalse(manager.exist("j11a", "j11 ten a", a.getId()));

		a.setTenTrinhDo("J11 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J11 Doi Ten", manager.getById(a.getId()).getTenTrinhDo());
		// removeTrinhDo returns 1 for the removed row, leaving only J11B matching "j11".
		assertEquals(1, manager.removeTrinhDo(a.getId()));
		assertEquals(1, manager.search("j11", null, null, null, 0, 10).getNumberOfRows());
	}

}
