/*
 * Checks the job-title catalog manager with two rows. It covers search with trimmed,
 * case-insensitive filters and sorting, existence checks, update, bulk lookup of ids by code, and
 * removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmChucDanhImpl;
import ubck.ids.dataaccess.entity.client.DmChucDanh;
import ubck.ids.dataaccess.manager.client.DmChucDanhManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmChucDanhManagerTest {

	private final DmChucDanhManager manager = IdsContainer.lookup("DmChucDanhManagerImpl", DmChucDanhManager.class);

	/**
	 * This manager's search takes no extra filter (code, name, sort field, order, start, size);
	 * insert returns only a boolean, so the row is read back by code.
	 */
	private DmChucDanh row(String ma, String ten) {
		DmChucDanh row = new DmChucDanhImpl();
		row.setMaChucDanh(ma);
		row.setTenChucDanh(ten);
		row.setNgayCapNhat(new Date());
		assertTrue(manager.insert(row));
		return (DmChucDanh) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void catalogRoundTrip() {
		DmChucDanh a = row("J03A", "J03 Ten A");
		DmChucDanh b = row("J03B", "J03 Ten B");

		// " j03 ten " must match both names ignoring case and outer spaces; maChucDanh descending
		// puts J03B first.
		PagingContainer page = manager.search("j03", " j03 ten ", "maChucDanh", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		assertEquals("J03B", ((DmChucDanh) items.get(0)).getMaChucDanh());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// With id 0 the code alone makes exist true; passing a's id along with its own code and
		// name gives false.
		assertTrue(manager.exist("j03a", "other", 0));
		assertFalse(manager.exist("j03a", "j03 ten a", a.getId()));

		a.setTenChucDanh("J03 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J03 Doi Ten", manager.getById(a.getId()).getTenChucDanh());
		// getDmChucDanhByMa returns ids only for codes that exist, so the unknown J03X adds
		// nothing; the ids are sorted because their order is not asserted.
		assertEquals(Arrays.asList(a.getId(), b.getId()), manager.getDmChucDanhByMa(Arrays.asList("J03A", "J03B", "J03X")).stream().sorted().collect(Collectors.toList()));
		// An empty code list is expected to yield null rather than an empty list.
		assertNull(manager.getDmChucDanhByMa(Arrays.<String>asList()));
		assertEquals(1, manager.removeChucDanh(a.getId()));
		assertEquals(1, manager.search("j03", null, null, null, 0, 10).getNumberOfRows());
	}

}
