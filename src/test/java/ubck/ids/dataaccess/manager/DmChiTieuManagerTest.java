/*
 * Checks the indicator catalog manager. It inserts two indicators with data types 1 and 2, then
 * checks search by code, name and type, the list helpers, the max id, existence checks, update and
 * removal. Finally it checks that removing an indicator in use is refused every time.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmChiTieuImpl;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.manager.client.DmChiTieuManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmChiTieuManagerTest {

	private final DmChiTieuManager manager = IdsContainer.lookup("DmChiTieuManagerImpl", DmChiTieuManager.class);

	/**
	 * insert returns only a boolean, so the row is read back by searching its code, which gives an
	 * entity with its id.
	 */
	private DmChiTieu chiTieu(String ma, String ten, int kieu) {
		DmChiTieu ct = new DmChiTieuImpl();
		ct.setMaChiTieu(ma);
		ct.setTenChiTieu(ten);
		ct.setKieuDuLieu(kieu);
		ct.setNgayCapNhat(new Date());
		assertTrue(manager.insert(ct));
		return (DmChiTieu) manager.search(ma, null, null, null, null, 0, 1).getItems().get(0);
	}

	// a remove refused because the indicator is in use leaves its transaction to Utils.close: more refusals than the pool
	// holds (8 connections), then a call that must answer
	@Test(timeout = 60000)
	public void catalogRoundTrip() throws Exception {
		DmChiTieu a = chiTieu("J02A", "J02 Chi tieu A", 1);
		DmChiTieu b = chiTieu("J02B", "J02 Chi tieu B", 2);

		// The padded, mixed-case name filter must match both rows; ordering by maChiTieu
		// descending puts J02B first.
		PagingContainer page = manager.search("j02", " j02 chi ", null, "maChiTieu", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J02B", ((DmChiTieu) items.get(0)).getMaChiTieu());
		// The third search argument filters on data type, so 2 keeps only b.
		page = manager.search("j02", null, 2, null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(b.getId(), ((DmChiTieu) page.getItems().get(0)).getId());
		assertTrue(manager.search(null, "", null, null, null, 0, 100).getNumberOfRows() >= 2);

		assertEquals(1, manager.getAll().stream().filter(c -> c.getId() == b.getId()).count());
		assertTrue(manager.getAllTenChiTieu().contains("J02 Chi tieu B"));
		// getMaxID returns a string that is parsed as an int, and the assertion requires it to be
		// greater than b's id.
		assertTrue(Integer.parseInt(manager.getMaxID()) > b.getId());

		// exist(code, name, excludeId): with id 0 the matching code alone gives true, and passing
		// a's own id with its own code and name gives false.
		assertTrue(manager.exist("j02a", "other", 0));
		assertFalse(manager.exist("j02a", "j02 chi tieu a", a.getId()));

		a.setTenChiTieu("J02 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J02 Doi Ten", manager.getById(a.getId()).getTenChiTieu());
		assertEquals(1, manager.remove(a.getId()));
		assertEquals(1, manager.search("j02", null, null, null, null, 0, 10).getNumberOfRows());
		// TestData builds rows around a new indicator so that it is in use and remove must refuse
		// it.
		int inUse = new TestData("J02U").chiTieu.getId();
		for (int i = 0; i < 10; i++) {
			// -999 is the refusal result; the timeout on the test fails the run if a call blocks
			// instead of returning.
			assertEquals(-999, manager.remove(inUse));
		}
		// The indicator must still be readable and unchanged after the refused removals.
		assertEquals("J02UT", manager.getById(inUse).getMaChiTieu());
	}

}
