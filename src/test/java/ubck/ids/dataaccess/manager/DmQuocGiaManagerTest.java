/*
 * Checks the country catalog manager with two rows: search with trimmed, case-insensitive filters
 * and sorting, existence checks, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmQuocGiaImpl;
import ubck.ids.dataaccess.entity.client.DmQuocGia;
import ubck.ids.dataaccess.manager.client.DmQuocGiaManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmQuocGiaManagerTest {

	private final DmQuocGiaManager manager = IdsContainer.lookup("DmQuocGiaManagerImpl", DmQuocGiaManager.class);

	/**
	 * insert returns only a boolean, so the row is read back by searching its code with page size
	 * 1.
	 */
	private DmQuocGia row(String ma, String ten) {
		DmQuocGia row = new DmQuocGiaImpl();
		row.setMaQuocGia(ma);
		row.setTenQuocGia(ten);
		row.setNgayCapNhat(new Date());
		assertTrue(manager.insert(row));
		return (DmQuocGia) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmQuocGia a = row("J09A", "J09 Ten A");
		row("J09B", "J09 Ten B");

		// " j09 ten " must match both names; maQuocGia descending puts J09B first.
		PagingContainer page = manager.search("j09", " j09 ten ", "maQuocGia", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J09B", ((DmQuocGia) items.get(0)).getMaQuocGia());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// Id 0 excludes no row, so the code alone gives true; a's own id with its own code and
		// name gives false.
		assertTrue(manager.exist("j09a", "other", 0));
		assertFalse(manager.exist("j09a", "j09 ten a", a.getId()));

		a.setTenQuocGia("J09 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J09 Doi Ten", manager.getById(a.getId()).getTenQuocGia());
		// removeQuocGia returns 1 for the removed row, leaving only J09B matching "j09".
		assertEquals(1, manager.removeQuocGia(a.getId()));
		assertEquals(1, manager.search("j09", null, null, null, 0, 10).getNumberOfRows());
	}

}
