/*
 * Tests the sheet manager on fixed template ids 943001 and 943002. Three sheets are created, and
 * the test checks paged search, per-template lists and their order, the duplicate check, update
 * and removal. It ends by reading a SU_DUNG column set to null over raw JDBC.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BmSheetImpl;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.manager.client.BmSheetManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BmSheetManagerTest {

	private final BmSheetManager manager = IdsContainer.lookup("BmSheetManagerImpl", BmSheetManager.class);

	/**
	 * insert returns only a boolean, so the sheet is read back by a one-row search on its code.
	 * suDung is set to 1 so the later null check has something to clear.
	 */
	private BmSheet sheet(int bmBaoCaoId, String ma, String ten, int sapXep) {
		BmSheet s = new BmSheetImpl();
		s.setBmBaoCaoId(bmBaoCaoId);
		s.setMaSheet(ma);
		s.setTenSheet(ten);
		s.setTieuDeChinh(ten);
		s.setSapXep(sapXep);
		s.setSuDung(1);
		s.setNgayCapNhat(new Date());
		assertTrue(manager.insert(s));
		return (BmSheet) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void sheetsOfTemplate() throws SQLException {
		// hai is inserted before mot, so getAll listing mot first cannot come from insertion
		// order.
		BmSheet hai = sheet(943001, "BMS-2", "BmSheet hai", 2);
		BmSheet mot = sheet(943001, "BMS-1", "BmSheet mot", 1);
		sheet(943002, "BMS-3", "BmSheet ba", 1);

		// With a page size of 2, the row count is still all 3 matches and the page holds 2. Case
		// and spaces in the filters are ignored, and descending maSheet puts BMS-3 first.
		PagingContainer page = manager.search("bms-", " BMSHEET ", "maSheet", "desc", 0, 2);
		assertEquals(3, page.getNumberOfRows());
		assertEquals(2, page.getItems().size());
		assertEquals("BMS-3", ((BmSheet) page.getItems().get(0)).getMaSheet());
		List<BmSheet> ofTemplate = manager.getAll(943001);
		assertEquals(2, ofTemplate.size());
		assertEquals(mot.getId(), ofTemplate.get(0).getId());
		assertEquals(3, manager.getAllByListBm(Arrays.asList(943001, 943002)).size());

		// exist is true when the code or name matches another sheet of the same template. bms-1
		// finds mot with nothing excluded, and "bmsheet hai " finds hai with mot excluded. With
		// mot excluded, mot's own values match nothing, and template 943002 has no bms-1.
		assertTrue(manager.exist("bms-1", "other", 943001, 0));
		assertTrue(manager.exist("other", "bmsheet hai ", 943001, mot.getId()));
		assertFalse(manager.exist("bms-1", "bmsheet mot", 943001, mot.getId()));
		assertFalse(manager.exist("bms-1", "other", 943002, 0));

		hai.setTenSheet("BmSheet hai moi");
		assertTrue(manager.update(hai));
		assertEquals("BmSheet hai moi", manager.getById(hai.getId()).getTenSheet());
		// remove returns the deleted row count, and template 943001 is left with only mot.
		assertEquals(1, manager.remove(hai.getId()));
		assertEquals(0, manager.remove(hai.getId()));
		assertEquals(1, manager.getAll(943001).size());

		// A separate connection to the same named in-memory H2 database, kept alive by
		// DB_CLOSE_DELAY=-1, writes the null directly.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:ids;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "")) {
			c.createStatement().executeUpdate("update BM_SHEET set SU_DUNG = null where ID = " + mot.getId());
		}
		// A null SU_DUNG column loads as a null Integer.
		assertNull(manager.getById(mot.getId()).getSuDung());
	}

}
