/*
 * Tests the template cell manager on a TestData("J23") fixture, which supplies a template, sheet,
 * row, column, indicator and one cell. A second cell is added on a new row, so the sheet and
 * template each hold two cells. The test checks lookups by id, sheet, template, id lists and by
 * the column/row/sheet triple, the template search and paged filter, the duplicate check, update
 * and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCTManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BmBaoCaoCTManagerTest {

	/**
	 * The manager instance is shared from TestData.BM_CT.
	 */
	private final BmBaoCaoCTManager manager = TestData.BM_CT;

	@Test
	public void cellsOfTemplate() throws Exception {
		TestData m = new TestData("J23");
		BmBaoCaoCT ct = m.ct;
		// The second cell sits on row J26H2's counterpart J23H2 at position 2.
		BmBaoCaoCT macDinh = m.ct(m.hang("J23H2", 2).getId(), "0");
		List<Integer> bm = Collections.singletonList(m.bm.getId());

		assertEquals(m.chiTieu.getId(), manager.getById(ct.getId()).getDmChiTieuId());
		assertEquals(2, manager.getAll(m.sheet.getId()).size());
		assertEquals(2, manager.getBmBaoCaoCTByIdBmBaoCao(m.bm.getId()).size());
		// getByListId returns ids rather than cell objects, while getListBaoCaoCTByListId returns
		// the cells.
		assertEquals(Arrays.asList(ct.getId()), manager.getByListId(Arrays.asList(ct.getId())));
		assertEquals(macDinh, manager.getListBaoCaoCTByListId(Arrays.asList(macDinh.getId())).get(0));
		assertEquals(ct, manager.getByIdHangCotBieuMauSheet(m.cot.getId(), m.hang.getId(), m.sheet.getId()));
		assertTrue(manager.getBmBaoCaoCTLap().containsAll(Arrays.asList(ct, macDinh)));

		// Searching by template returns the fixture cell but not the second cell.
		assertEquals(Arrays.asList(ct), manager.searchChiTieuBaoCaoByListBaoCao(bm));
		PagingContainer page = manager.getBmBaoCaoCTByListBmBaoCaoId(bm, Arrays.asList(m.sheet.getId()), null,
				Arrays.asList(m.cot.getId()), 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(ct, page.getItems().get(0));

		// The last argument is an excluded id. Excluding macDinh still finds ct at that column and
		// row, but excluding ct finds nothing, because macDinh is on another row.
		assertTrue(manager.exist(m.cot.getId(), m.hang.getId(), macDinh.getId()));
		assertFalse(manager.exist(m.cot.getId(), m.hang.getId(), ct.getId()));

		ct.setCongThuc("J23H2");
		assertTrue(manager.update(ct));
		assertEquals("J23H2", manager.getById(ct.getId()).getCongThuc());
		// remove returns the deleted row count, which is 0 when repeated.
		assertEquals(1, manager.remove(macDinh.getId()));
		assertEquals(0, manager.remove(macDinh.getId()));
	}

}
