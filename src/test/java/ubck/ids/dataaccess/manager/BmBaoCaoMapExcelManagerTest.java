package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BmBaoCaoMapExcelImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoMapExcel;
import ubck.ids.dataaccess.manager.client.BmBaoCaoMapExcelManager;

public class BmBaoCaoMapExcelManagerTest {

	private final BmBaoCaoMapExcelManager manager = IdsContainer.lookup("BmBaoCaoMapExcelManagerImpl", BmBaoCaoMapExcelManager.class);

	@Test
	public void excelCellOfIndicator() throws Exception {
		TestData m = new TestData("J28");
		BmBaoCaoMapExcel map = new BmBaoCaoMapExcelImpl();
		map.setBmBaoCaoCtId(m.ct.getId());
		map.setBmSheetId(m.sheet.getId());
		map.setHang(5);
		map.setCot(3);
		map.setNgayCapNhat(new Date());
		assertTrue(manager.insert(map));

		List<BmBaoCaoMapExcel> all = manager.getAllBySheet(m.sheet.getId());
		assertEquals(1, all.size());
		map = all.get(0);
		assertEquals(5, manager.getById(map.getId()).getHang());
		map.setCot(4);
		assertTrue(manager.update(map));
		assertEquals(4, manager.getByChiTieuId(m.ct.getId()).getCot());

		// remove takes the id of the indicator cell whose mapping goes
		assertEquals(1, manager.remove(m.ct.getId()));
		assertNull(manager.getByChiTieuId(m.ct.getId()));
		assertEquals(0, manager.remove(m.ct.getId()));
	}

}
