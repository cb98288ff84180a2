/*
 * Checks the user-guide manager. It inserts two guides dated a day apart, then checks search by
 * name, path and date, list lookup, existence, update returning the entity, and delete by entity.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmHuongDanSuDungImpl;
import ubck.ids.dataaccess.entity.client.DmHuongDanSuDung;
import ubck.ids.dataaccess.manager.client.DmHuongDanSuDungManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmHuongDanSuDungManagerTest {

	private final DmHuongDanSuDungManager manager = IdsContainer.lookup("DmHuongDanSuDungManagerImpl", DmHuongDanSuDungManager.class);

	/**
	 * Guides have no code field, so the row is read back with a name lookup and the first hit is
	 * taken.
	 */
	private DmHuongDanSuDung huongDan(String ten, String duongDan, Date ngay) {
		DmHuongDanSuDung hd = new DmHuongDanSuDungImpl();
		hd.setTen(ten);
		hd.setDuongDan(duongDan);
		hd.setNgayCapNhat(ngay);
		assertTrue(manager.insert(hd));
		return manager.getDmHuongDanSuDungList(ten, null, null).get(0);
	}

	@Test
	public void guideRoundTrip() {
		// a is dated one day earlier than b; the search below expects b first, so newer guides
		// come first.
		Date cu = new Date(System.currentTimeMillis() - 86400000L);
		DmHuongDanSuDung a = huongDan("J05 Huong dan A", "/j05/a.pdf", cu);
		DmHuongDanSuDung b = huongDan("J05 Huong dan B", "/j05/b.pdf", new Date());

		// search(name, path, date, start, size): the padded name must match both guides ignoring
		// case and outer spaces.
		PagingContainer page = manager.search(" j05 huong ", null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(b.getId(), ((DmHuongDanSuDung) page.getItems().get(0)).getId());
		// Adding a's path and date narrows the result to a alone.
		page = manager.search("j05", "/j05/a.pdf", cu, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(a.getId(), ((DmHuongDanSuDung) page.getItems().get(0)).getId());
		assertTrue(manager.search(null, "", null, 0, 100).getNumberOfRows() >= 2);
		assertEquals(1, manager.getDmHuongDanSuDungList(null, "/j05/b.pdf", null).size());

		// exist matches on name, path and date together; a's name with b's path gives false.
		assertTrue(manager.exist("J05 Huong dan A", "/j05/a.pdf", cu));
		assertFalse(manager.exist("J05 Huong dan A", "/j05/b.pdf", null));

		a.setTen("J05 Doi Ten");
		// update returns the updated entity rather than a boolean.
		assertEquals("J05 Doi Ten", manager.update(a).getTen());
		assertEquals("J05 Doi Ten", manager.getDmHuongDanSuDung(a.getId()).getTen());
		// delete takes the entity; afterwards a lookup by its id is expected to return null.
		manager.delete(a);
		assertNull(manager.getDmHuongDanSuDung(a.getId()));
		assertEquals(1, manager.search("j05", null, null, 0, 10).getNumberOfRows());
	}

}
