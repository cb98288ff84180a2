/*
 * Checks the economic-sector catalog manager with two rows. It covers search with trimmed,
 * case-insensitive filters and sorting, existence checks, update, single lookup by code, and
 * removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmNganhNgheKinhTeImpl;
import ubck.ids.dataaccess.entity.client.DmNganhNgheKinhTe;
import ubck.ids.dataaccess.manager.client.DmNganhNgheKinhTeManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmNganhNgheKinhTeManagerTest {

	private final DmNganhNgheKinhTeManager manager = IdsContainer.lookup("DmNganhNgheKinhTeManagerImpl", DmNganhNgheKinhTeManager.class);

	/**
	 * insert returns only a boolean, so the row is read back by searching its code with page size
	 * 1.
	 */
	private DmNganhNgheKinhTe row(String ma, String ten) {
		DmNganhNgheKinhTe row = new DmNganhNgheKinhTeImpl();
		row.setMaNganh(ma);
		row.setTenNganh(ten);
		row.setNgayCapNhat(new Date());
		assertTrue(manager.insert(row));
		return (DmNganhNgheKinhTe) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmNganhNgheKinhTe a = row("J08A", "J08 Ten A");
		DmNganhNgheKinhTe b = row("J08B", "J08 Ten B");

		// " j08 ten " must match both names; maNganh descending puts J08B first.
		PagingContainer page = manager.search("j08", " j08 ten ", "maNganh", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J08B", ((DmNganhNgheKinhTe) items.get(0)).getMaNganh());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// Id 0 excludes no row, so the code alone gives true; a's own id with its own code and
		// name gives false.
		assertTrue(manager.exist("j08a", "other", 0));
		assertFalse(manager.exist("j08a", "j08 ten a", a.getId()));

		a.setTenNganh("J08 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J08 Doi Ten", manager.getById(a.getId()).getTenNganh());
		// Looking up by the exact code returns the entity, here b.
		assertEquals(b.getId(), manager.getDmNganhNgheKinhTe("J08B").getId());
		// An unknown code is expected to give null rather than throw.
		assertNull(manager.getDmNganhNgheKinhTe("J08X"));
		// removeNganh returns 1 for the removed row, leaving only J08B matching "j08".
		assertEquals(1, manager.removeNganh(a.getId()));
		assertEquals(1, manager.search("j08", null, null, null, 0, 10).getNumberOfRows());
	}

}
