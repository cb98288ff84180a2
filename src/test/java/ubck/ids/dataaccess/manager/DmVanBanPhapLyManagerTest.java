/*
 * Checks the legal-document catalog manager with two documents of types 1 and 2. It covers search
 * by code, name and type with sorting, the full list, existence checks, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmVanBanPhapLyImpl;
import ubck.ids.dataaccess.entity.client.DmVanBanPhapLy;
import ubck.ids.dataaccess.manager.client.DmVanBanPhapLyManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmVanBanPhapLyManagerTest {

	private final DmVanBanPhapLyManager manager = IdsContainer.lookup("DmVanBanPhapLyManagerImpl", DmVanBanPhapLyManager.class);

	/**
	 * insert returns only a boolean, so the row is read back by code; this search takes an extra
	 * type argument, passed as null here.
	 */
	private DmVanBanPhapLy vanBan(String ma, String ten, int loai) {
		DmVanBanPhapLy vb = new DmVanBanPhapLyImpl();
		vb.setMaVanBan(ma);
		vb.setTenVanBan(ten);
		vb.setLoaiVanBan(loai);
		vb.setNgayCapNhat(new Date());
		assertTrue(manager.insert(vb));
		return (DmVanBanPhapLy) manager.search(ma, null, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmVanBanPhapLy a = vanBan("J12A", "J12 Van ban A", 1);
		DmVanBanPhapLy b = vanBan("J12B", "J12 Van ban B", 2);

		// " j12 van " must match both names ignoring case and outer spaces; maVanBan descending
		// puts J12B first.
		PagingContainer page = manager.search("j12", " j12 van ", null, "maVanBan", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J12B", ((DmVanBanPhapLy) items.get(0)).getMaVanBan());
		// The third argument filters on document type, so 2 keeps only b.
		page = manager.search("j12", null, 2, null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(b.getId(), ((DmVanBanPhapLy) page.getItems().get(0)).getId());
		assertTrue(manager.search(null, "", null, null, null, 0, 100).getNumberOfRows() >= 2);
		// The full list must hold b exactly once.
		assertEquals(1, manager.getAll().stream().filter(v -> v.getId() == b.getId()).count());

		// Id 0 excludes no row, so the code alone gives true; a's own id with its own code and
		// name gives false.
		assertTrue(manager.exist("j12a", "other", 0));
		assertFalse(manager.exist("j12a", "j12 van ban a", a.getId()));

		a.setTenVanBan("J12 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J12 Doi Ten", manager.getById(a.getId()).getTenVanBan());
		// removeVanBanPhapLy returns 1 for the removed row, leaving only J12B matching "j12".
		assertEquals(1, manager.removeVanBanPhapLy(a.getId()));
		assertEquals(1, manager.search("j12", null, null, null, null, 0, 10).getNumberOfRows());
	}

}
