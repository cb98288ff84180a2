/*
 * Checks the economic-region catalog manager with two regions coded VMB and VMN: search with
 * trimmed, case-insensitive filters and sorting, existence checks, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmVungMienKinhTeImpl;
import ubck.ids.dataaccess.entity.client.DmVungMienKinhTe;
import ubck.ids.dataaccess.manager.client.DmVungMienKinhTeManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmVungMienKinhTeManagerTest {

	private final DmVungMienKinhTeManager manager = IdsContainer.lookup("DmVungMienKinhTeManagerImpl", DmVungMienKinhTeManager.class);

	/**
	 * insert returns only a boolean, so the row is read back by searching its code with page size
	 * 1.
	 */
	private DmVungMienKinhTe vung(String ma, String ten) {
		DmVungMienKinhTe vung = new DmVungMienKinhTeImpl();
		vung.setMaVung(ma);
		vung.setTenVung(ten);
		vung.setNgayCapNhat(new Date());
		assertTrue(manager.insert(vung));
		return (DmVungMienKinhTe) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmVungMienKinhTe bac = vung("VMB", "Vung Mien Bac");
		vung("VMN", "Vung Mien Nam");

		// "vm" matches both codes ignoring case, and " vung mien " matches both names after
		// trimming; maVung descending puts VMN before VMB.
		PagingContainer page = manager.search("vm", " vung mien ", "maVung", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("VMN", ((DmVungMienKinhTe) items.get(0)).getMaVung());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// Id 0 excludes no row, so the code alone gives true; the region's own id with its own
		// code and name gives false.
		assertTrue(manager.exist("vmb", "other", 0));
		assertFalse(manager.exist("vmb", "vung mien bac", bac.getId()));

		bac.setTenVung("Bac Bo");
		assertTrue(manager.update(bac));
		assertEquals("Bac Bo", manager.getById(bac.getId()).getTenVung());
		// removeVungMienKinhTe returns 1 for the removed row, leaving only VMN matching "vm".
		assertEquals(1, manager.removeVungMienKinhTe(bac.getId()));
		assertEquals(1, manager.search("vm", null, null, null, 0, 10).getNumberOfRows());
	}

}
