/*
 * Saves two versions of one report for the same company, form, period and ngaySoLieu, each with
 * its own history record. One is saved through updateBcBaoCao and the other through insert. The
 * history is then read back by those keys, by report id and through getBcBaoCaoLichSuSameBaoCao.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.day;
import static ubck.ids.dataaccess.manager.TestData.list;

import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcBaoCaoLichSuImpl;
import ubck.ids.dataaccess.entity.BcBaoCaoXuLyImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCaoLichSu;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.BcBaoCaoLichSuManager;
import ubck.ids.dataaccess.manager.client.BcBaoCaoManager;

public class BcBaoCaoLichSuManagerTest {

	private final BcBaoCaoLichSuManager manager = IdsContainer.lookup("BcBaoCaoLichSuManagerImpl", BcBaoCaoLichSuManager.class);

	/**
	 * Every history record built here has ngaySoLieu 31/12/2023, trangThaiKiemToan 1 and
	 * idBcBaoCaoOld 0; only thoiGianGui differs.
	 */
	private BcBaoCaoLichSu lichSu(CTDCThongTinCoSo ct, BmBaoCaoDinhKy dk, String thoiGianGui) {
		BcBaoCaoLichSu ls = new BcBaoCaoLichSuImpl();
		ls.setCtdcThongTinCoSoId(ct.getId());
		ls.setBmBaoCaoId(dk.getBmBaoCaoId());
		ls.setBmBaoCaoDinhKyId(dk.getId());
		ls.setNgaySoLieu(day("31/12/2023"));
		ls.setTrangThaiKiemToan(1);
		ls.setThoiGianGui(day(thoiGianGui));
		ls.setIdBcBaoCaoOld(0);
		ls.setWarning("-");
		return ls;
	}

	@Test
	public void historyOfTheVersionsOfAReport() throws Exception {
		CTDCThongTinCoSo ct = TestData.congTy("J32LS");
		BmBaoCaoDinhKy dk = TestData.dinhKy(TestData.bieuMau("J32BM", 1, 1, null));
		BcBaoCaoManager reports = IdsContainer.lookup("BcBaoCaoManagerImpl", BcBaoCaoManager.class);
		assertTrue(reports.updateBcBaoCao(TestData.baoCao(ct, dk, "31/12/2023", 3), lichSu(ct, dk, "10/01/2024"), new BcBaoCaoXuLyImpl()));
		// insert returns the new report id, which is used below to find its own history row.
		int resent = reports.insert(TestData.baoCao(ct, dk, "31/12/2023", 3), lichSu(ct, dk, "20/01/2024"), null, list(1));

		// Both history records share company, form, period, date and status 1, so the search
		// counts two.
		assertEquals(2, manager.search(null, ct.getId(), dk.getBmBaoCaoId(), dk.getId(), day("31/12/2023"), 1, null, null, 0, 10).getNumberOfRows());
		List<?> items = manager.search(resent, null, null, null, null, null, null, null, 0, 10).getItems();
		assertEquals(1, items.size());
		BcBaoCaoLichSu last = (BcBaoCaoLichSu) items.get(0);
		assertEquals(day("20/01/2024"), manager.getById(last.getId()).getThoiGianGui());

		// Of the two, only the record sent on 10/01/2024 through updateBcBaoCao comes back here.
		List<BcBaoCaoLichSu> processed = manager.getBcBaoCaoLichSuSameBaoCao(ct.getId(), dk.getBmBaoCaoId(), dk.getId(), day("31/12/2023"), 1, null, null);
		assertEquals(1, processed.size());
		assertEquals(day("10/01/2024"), processed.get(0).getThoiGianGui());
	}

}
