/*
 * Checks the unit-type catalog manager with two rows: search with trimmed, case-insensitive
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
import ubck.ids.dataaccess.entity.DmLoaiHinhDonViImpl;
import ubck.ids.dataaccess.entity.client.DmLoaiHinhDonVi;
import ubck.ids.dataaccess.manager.client.DmLoaiHinhDonViManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmLoaiHinhDonViManagerTest {

	private final DmLoaiHinhDonViManager manager = IdsContainer.lookup("DmLoaiHinhDonViManagerImpl", DmLoaiHinhDonViManager.class);

	/**
	 * insert returns only a boolean, so the row is read back by searching its code with page size
	 * 1.
	 */
	private DmLoaiHinhDonVi row(String ma, String ten) {
		DmLoaiHinhDonVi row = new DmLoaiHinhDonViImpl();
		row.setMaLoaiHinh(ma);
		row.setTenLoaiHinh(ten);
		row.setNgayCapNhat(new Date());
		assertTrue(manager.insert(row));
		return (DmLoaiHinhDonVi) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmLoaiHinhDonVi a = row("J06A", "J06 Ten A");
		row("J06B", "J06 Ten B");

		// " j06 ten " must match both names; maLoaiHinh descending puts J06B first.
		PagingContainer page = manager.search("j06", " j06 ten ", "maLoaiHinh", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J06B", ((DmLoaiHinhDonVi) items.get(0)).getMaLoaiHinh());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// Id 0 excludes no row, so the code alone gives true; a's own id with its own code and
		// name gives false.
		assertTrue(manager.exist("j06a", "other", 0));
		assertFalse(manager.exist("j06a", "j06 ten a", a.getId()));

		a.setTenLoaiHinh("J06 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J06 Doi Ten", manager.getById(a.getId()).getTenLoaiHinh());
		// removeLoaiHinh returns 1 for the removed row, leaving only J06B matching "j06".
		assertEquals(1, manager.removeLoaiHinh(a.getId()));
		assertEquals(1, manager.search("j06", null, null, null, 0, 10).getNumberOfRows());
	}

}
