/*
 * Tests the violation manager for one company and one periodic report built with TestData. It
 * records two violations: one tied to the report and dated 20/01/2024, the other with no report
 * and dated 20/01/2023. The test then checks search by company, by violation type, and by date
 * range, plus lookups by company and date and by report, and finally update and removal. The type
 * filter relies on link rows added through the type-link manager, so it sees only violations that
 * have such links.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.day;
import static ubck.ids.dataaccess.manager.TestData.list;

import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcViPhamImpl;
import ubck.ids.dataaccess.entity.BcViPhamLoaiVPImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcViPham;
import ubck.ids.dataaccess.entity.client.BcViPhamLoaiVP;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.BcBaoCaoManager;
import ubck.ids.dataaccess.manager.client.BcViPhamLoaiVPManager;
import ubck.ids.dataaccess.manager.client.BcViPhamManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BcViPhamManagerTest {

	private final BcViPhamManager manager = IdsContainer.lookup("BcViPhamManagerImpl", BcViPhamManager.class);

	/**
	 * The same parsed date string fills both the violation date and the update date. The reason
	 * text includes the date, and the helper returns the id that insert gives back.
	 */
	private int viPham(CTDCThongTinCoSo ct, Integer bcBaoCaoId, String ngay) {
		BcViPham vp = new BcViPhamImpl();
		vp.setcTDCThongTinCoSoId(ct.getId());
		vp.setBcBaoCaoId(bcBaoCaoId);
		vp.setNgayViPham(day(ngay));
		vp.setNgayCapNhat(day(ngay));
		vp.setLyDoViPham("Nop muon " + ngay);
		return manager.insert(vp);
	}

	@Test
	public void violationsOfACompany() throws Exception {
		CTDCThongTinCoSo ct = TestData.congTy("J38VP");
		BmBaoCaoDinhKy dk = TestData.dinhKy(TestData.bieuMau("J38BM", 1, 1, null));
		BcBaoCaoManager reports = IdsContainer.lookup("BcBaoCaoManagerImpl", BcBaoCaoManager.class);
		// The inserted report is reloaded by id so that its id can be stored on the later
		// violation.
		BcBaoCao bc = reports.getById(reports.insert(TestData.baoCao(ct, dk, "31/12/2023", 3), null, null, list(1)));
		int late = viPham(ct, bc.getId(), "20/01/2024");
		int early = viPham(ct, null, "20/01/2023");

		// With only the company filter set, both violations are found.
		assertEquals(2, manager.search(list(ct.getId()), null, null, null, null, null, 0, 10).getNumberOfRows());
		BcViPhamLoaiVP loai = new BcViPhamLoaiVPImpl();
		loai.setBcViPham(manager.getById(early));
		loai.setDmLoaiViPham(7);
		assertTrue(IdsContainer.lookup("BcViPhamLoaiVPManagerImpl", BcViPhamLoaiVPManager.class).insert(loai));
		// Type 7 is linked only to the early violation, so filtering on it finds that one, and
		// filtering on type 8 finds none.
		PagingContainer ofType = manager.search(list(ct.getId()), null, null, list(7), null, null, 0, 10);
		assertEquals(1, ofType.getNumberOfRows());
		assertEquals(early, ((BcViPham) ofType.getItems().get(0)).getId());
		assertEquals(0, manager.search(list(ct.getId()), null, null, list(8), null, null, 0, 10).getNumberOfRows());
		// The range 01/01/2024–20/01/2024 takes the violation dated on its last day but not the
		// 2023 one.
		List<?> items = manager.search(list(ct.getId()), day("01/01/2024"), day("20/01/2024"), null, null, null, 0, 10).getItems();
		assertEquals(1, items.size());
		assertEquals(late, ((BcViPham) items.get(0)).getId());
		// Company plus the date 20/01/2023 finds one violation, and report bc alone finds only the
		// one tied to it.
		assertEquals(1, manager.getBcViPhamList(ct, day("20/01/2023"), null).size());
		List<BcViPham> ofReport = manager.getBcViPhamList(null, null, bc);
		assertEquals(1, ofReport.size());
		assertEquals(late, ofReport.get(0).getId());

		BcViPham vp = manager.getById(late);
		vp.setLyDoViPham("J38 sua");
		assertTrue(manager.update(vp));
		assertEquals("J38 sua", manager.getById(late).getLyDoViPham());
		// removeBCViPham returns the deleted row count, and afterwards getById gives null.
		assertEquals(1, manager.removeBCViPham(late));
		assertNull(manager.getById(late));
	}

}
