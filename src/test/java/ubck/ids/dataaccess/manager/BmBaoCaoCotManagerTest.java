/*
 * Tests the column manager on two sheets of the fixed template id 944001. Helpers insert sheets
 * and columns and read them back by searching their code. The test checks case- and
 * space-insensitive search, shifting column positions, lists per sheet and per template, the
 * duplicate check, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BmBaoCaoCotImpl;
import ubck.ids.dataaccess.entity.BmSheetImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCot;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCotManager;
import ubck.ids.dataaccess.manager.client.BmSheetManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BmBaoCaoCotManagerTest {

	private final BmBaoCaoCotManager manager = IdsContainer.lookup("BmBaoCaoCotManagerImpl", BmBaoCaoCotManager.class);
	private final BmSheetManager sheets = IdsContainer.lookup("BmSheetManagerImpl", BmSheetManager.class);

	/**
	 * insert returns only a boolean, so the new sheet's id is found by searching its code with a
	 * page size of 1.
	 */
	private int sheet(String ma) {
		BmSheet s = new BmSheetImpl();
		s.setBmBaoCaoId(944001);
		s.setMaSheet(ma);
		s.setTenSheet(ma);
		s.setTieuDeChinh(ma);
		s.setNgayCapNhat(new Date());
		assertTrue(sheets.insert(s));
		return ((BmSheet) sheets.search(ma, null, null, null, 0, 1).getItems().get(0)).getId();
	}

	/**
	 * The new column is read back the same way, by a one-row search on its code.
	 */
	private BmBaoCaoCot cot(int sheetId, String ma, String ten, int sapXep) {
		BmBaoCaoCot c = new BmBaoCaoCotImpl();
		c.setBmBaoCaoId(944001);
		c.setBmSheetId(sheetId);
		c.setMaCot(ma);
		c.setTenCot(ten);
		c.setSapXep(sapXep);
		c.setNgayCapNhat(new Date());
		assertTrue(manager.insert(c));
		return (BmBaoCaoCot) manager.search(ma, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void columnsOfSheet() {
		int s1 = sheet("BCCS-1");
		int s2 = sheet("BCCS-2");
		BmBaoCaoCot mot = cot(s1, "BCC-1", "Cot mot", 1);
		BmBaoCaoCot hai = cot(s1, "BCC-2", "Cot hai", 2);
		cot(s2, "BCC-3", "Cot ba", 2);

		// The filters bcc- and " COT " match codes BCC-… and names Cot … despite case and spaces,
		// and sorting on maCot descending puts BCC-3 first.
		PagingContainer page = manager.search("bcc-", " COT ", "maCot", "desc", 0, 10);
		assertEquals(3, page.getNumberOfRows());
		assertEquals("BCC-3", ((BmBaoCaoCot) page.getItems().get(0)).getMaCot());
		// Column hai moves from position 2 to 3 in sheet s1. BCC-3 also sits at 2 but in sheet s2,
		// so the count is 1.
		assertEquals(1, manager.updateViTriCot(2, s1));
		// mot (position 1) comes first, and the second column now reads position 3.
		List<BmBaoCaoCot> ofSheet = manager.getAll(s1);
		assertEquals(mot.getId(), ofSheet.get(0).getId());
		assertEquals(3, ofSheet.get(1).getSapXep());
		assertEquals(3, manager.getAll(Arrays.asList(s1, s2)).size());
		// A null sheet gives all three columns of the template, while sheet s2 gives one.
		assertEquals(3, manager.getBmBaoCaoCotByBmBaoCaoAndSheet(944001, null).size());
		assertEquals(1, manager.getBmBaoCaoCotByBmBaoCaoAndSheet(944001, s2).size());

		// exist is true when the code or name matches another column on the same sheet, ignoring
		// case and spaces. bcc-1 with nothing excluded finds mot, and " cot hai" finds hai with
		// mot excluded. With mot excluded, mot's own code and name match nothing, and sheet s2 has
		// no bcc-1.
		assertTrue(manager.exist("bcc-1", "other", s1, 0));
		assertTrue(manager.exist("other", " cot hai", s1, mot.getId()));
		assertFalse(manager.exist("bcc-1", "cot mot", s1, mot.getId()));
		assertFalse(manager.exist("bcc-1", "other", s2, 0));

		hai.setTenCot("Cot hai moi");
		assertTrue(manager.update(hai));
		assertEquals("Cot hai moi", manager.getById(hai.getId()).getTenCot());
		// Removing mot leaves one column on sheet s1.
		assertEquals(1, manager.remove(mot.getId()));
		assertEquals(1, manager.getAll(s1).size());
	}

}
