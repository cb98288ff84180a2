/*
 * Tests the mapping of template cells to Excel positions on a TestData("J28") sheet. Two mappings
 * at row 5, column 3 are made, one for the fixture cell and one for a second cell on the same row.
 * The test then checks lookup by sheet and by cell id, updating the column, and removal by mapping
 * id.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BmBaoCaoMapExcelImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoMapExcel;
import ubck.ids.dataaccess.manager.client.BmBaoCaoMapExcelManager;

public class BmBaoCaoMapExcelManagerTest {

	private final BmBaoCaoMapExcelManager manager = IdsContainer.lookup("BmBaoCaoMapExcelManagerImpl", BmBaoCaoMapExcelManager.class);

	/**
	 * Every mapping gets row 5 and column 3, and the helper returns the manager's insert result.
	 */
	private boolean insert(TestData m, int cellId) {
		BmBaoCaoMapExcel map = new BmBaoCaoMapExcelImpl();
		map.setBmBaoCaoCtId(cellId);
		map.setBmSheetId(m.sheet.getId());
		map.setHang(5);
		map.setCot(3);
		map.setNgayCapNhat(new Date());
		return manager.insert(map);
	}

	@Test
	public void excelCellOfIndicator() throws Exception {
		TestData m = new TestData("J28");
		// The second cell goes on the fixture row with a null second argument.
		int other = m.ct(m.hang.getId(), null).getId();
		// the cell of the higher id is mapped first, so the two mappings can't both share their ids with their cells
		assertTrue(insert(m, other));
		assertTrue(insert(m, m.ct.getId()));

		assertEquals(2, manager.getAllBySheet(m.sheet.getId()).size());
		// getByChiTieuId takes a cell id and returns the mapping, whose own id is then used for
		// getById and remove.
		BmBaoCaoMapExcel map = manager.getByChiTieuId(m.ct.getId());
		assertEquals(5, manager.getById(map.getId()).getHang());
		map.setCot(4);
		assertTrue(manager.update(map));
		// The column change from 3 to 4 must be read back through a fresh lookup by cell.
		assertEquals(4, manager.getByChiTieuId(m.ct.getId()).getCot());

		// remove takes the id of the mapping
		assertEquals(1, manager.remove(manager.getByChiTieuId(other).getId()));
		// Once its mapping is removed, the lookup by cell returns null.
		assertNull(manager.getByChiTieuId(other));
		assertEquals(1, manager.remove(map.getId()));
		assertNull(manager.getByChiTieuId(m.ct.getId()));
		// A repeated removal deletes no rows.
		assertEquals(0, manager.remove(map.getId()));
	}

}
