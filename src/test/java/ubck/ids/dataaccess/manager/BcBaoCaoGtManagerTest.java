/*
 * Builds a report form with one sheet, one DmChiTieu and one BmBaoCaoCT cell through their beans.
 * It saves a report with its values through BcBaoCaoManager.updateBcTaiChinh and reads them back
 * by report id, by cell and through the getTkeChiTieuTaiChinh statistics. The sheet and DmChiTieu
 * inserts return only a boolean, so their ids are read back through a one-row search on their J31
 * codes.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.list;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcBaoCaoGtImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoCTImpl;
import ubck.ids.dataaccess.entity.BmSheetImpl;
import ubck.ids.dataaccess.entity.DmChiTieuImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCaoGt;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.entitycustom.client.ThongKeChiTieuTaiChinh;
import ubck.ids.dataaccess.manager.client.BcBaoCaoGtManager;
import ubck.ids.dataaccess.manager.client.BcBaoCaoManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCTManager;
import ubck.ids.dataaccess.manager.client.BmSheetManager;
import ubck.ids.dataaccess.manager.client.DmChiTieuManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BcBaoCaoGtManagerTest {

	private final BcBaoCaoGtManager manager = IdsContainer.lookup("BcBaoCaoGtManagerImpl", BcBaoCaoGtManager.class);

	/**
	 * Builds an unsaved value. sheetId and chiTieuId may be null, as for the value x below, which
	 * belongs to no cell.
	 */
	private BcBaoCaoGt giaTri(Integer sheetId, Integer chiTieuId, String giaTri, int rowId) {
		BcBaoCaoGt gt = new BcBaoCaoGtImpl();
		gt.setBmSheetId(sheetId);
		gt.setBmBaoCaoCtId(chiTieuId);
		gt.setGiaTri(giaTri);
		gt.setRowId(rowId);
		return gt;
	}

	@Test
	public void valuesOfASubmittedReport() throws Exception {
		CTDCThongTinCoSo ct = TestData.congTy("J31GT");
		BmBaoCaoDinhKy dk = TestData.dinhKy(TestData.bieuMau("J31BM", 1, 1, null));
		BmSheet sheet = new BmSheetImpl();
		sheet.setBmBaoCaoId(dk.getBmBaoCaoId());
		sheet.setMaSheet("J31SH");
		sheet.setTenSheet("J31SH");
		sheet.setTieuDeChinh("J31SH");
		sheet.setNgayCapNhat(new Date());
		BmSheetManager sheets = IdsContainer.lookup("BmSheetManagerImpl", BmSheetManager.class);
		assertTrue(sheets.insert(sheet));
		int sheetId = ((BmSheet) sheets.search("J31SH", null, null, null, 0, 1).getItems().get(0)).getId();
		DmChiTieu dm = new DmChiTieuImpl();
		dm.setMaChiTieu("J31CT");
		dm.setTenChiTieu("J31CT");
		dm.setNgayCapNhat(new Date());
		DmChiTieuManager dms = IdsContainer.lookup("DmChiTieuManagerImpl", DmChiTieuManager.class);
		assertTrue(dms.insert(dm));
		BmBaoCaoCT cell = new BmBaoCaoCTImpl();
		cell.setBmBaoCaoId(dk.getBmBaoCaoId());
		cell.setBmSheetId(sheetId);
		cell.setDmChiTieuId(((DmChiTieu) dms.search("J31CT", null, null, null, null, 0, 1).getItems().get(0)).getId());
		cell.setNgayCapNhat(new Date());
		// BmBaoCaoCTManager.insert returns the saved entity, so its id is taken directly.
		int cellId = IdsContainer.lookup("BmBaoCaoCTManagerImpl", BmBaoCaoCTManager.class).insert(cell).getId();
		BcBaoCaoManager reports = IdsContainer.lookup("BcBaoCaoManagerImpl", BcBaoCaoManager.class);
		// updateBcTaiChinh returns the new report id. The second value has no sheet or cell and
		// uses row 1.
		int id = reports.updateBcTaiChinh(TestData.baoCao(ct, dk, "31/12/2024", 3), list(giaTri(sheetId, cellId, "100", 2), giaTri(null, null, "x", 1)),
				null);

		List<BcBaoCaoGt> values = manager.GetListByListBaoCaoId(list(id));
		assertEquals(2, values.size());
		// The value x, listed second in the insert, is expected to come back first.
		assertEquals("x", values.get(0).getGiaTri());
		assertEquals(2, manager.getListBcBaoCaoGtByIdBaoCao(id).size());
		assertEquals("100", manager.getBcBaoCaoGiaTri(id, cellId).getGiaTri());
		// Filtering by the cell id leaves only the value 100, since x has no cell.
		values = manager.getListByListBcBaoCaoIdAndListBmChiTieu(list(dk.getBmBaoCaoId()), list(1), list(ct.getId()), list(cellId), null, 0, 10);
		assertEquals(1, values.size());
		assertEquals("100", values.get(0).getGiaTri());

		// the value before audit (status 1) of the cell, per company and date, with the count of such rows
		PagingContainer tke = manager.getTkeChiTieuTaiChinh("" + ct.getId(), "" + cellId, null, null, 0, 10, Collections.singletonMap(cellId, cell),
				Collections.singletonMap(ct.getId(), ct), Collections.singletonMap("1", "Rieng"));
		assertEquals(1, tke.getNumberOfRows());
		ThongKeChiTieuTaiChinh row = (ThongKeChiTieuTaiChinh) tke.getItems().get(0);
		assertEquals("100", row.getGiaTriTruocKToan());
		assertEquals("Rieng", row.getLoaiBaoCaoTaiChinh());
		assertEquals("J31GT", row.getCtdcThongTinCS().getMaCongTy());

		// a report of an earlier date whose value of the cell is empty
		reports.updateBcTaiChinh(TestData.baoCao(ct, dk, "31/12/2023", 3), list(giaTri(sheetId, cellId, null, 2)), null);
		// A second report, dated 31/12/2023, now holds a null value for the same cell.
		tke = manager.getTkeChiTieuTaiChinh("" + ct.getId(), "" + cellId, null, null, 0, 10, Collections.singletonMap(cellId, cell),
				Collections.singletonMap(ct.getId(), ct), Collections.singletonMap("1", "Rieng"));
		// Two rows now: the 31/12/2024 report first and the 31/12/2023 one second.
		assertEquals(2, tke.getNumberOfRows());
		// The null value of the earlier report appears as an empty string.
		assertEquals("", ((ThongKeChiTieuTaiChinh) tke.getItems().get(1)).getGiaTriTruocKToan());
	}

}
