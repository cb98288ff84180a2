/*
 * Tests the BcBaoCao bean over two reports of one company and form, created once for the class.
 * Report old is for 31/12/2023 with isLatest 0 and soNgayNopMuon 5, and cur is for 31/12/2024,
 * both saved with the argument 3. The tests cover search counts by date, searchNew and its company
 * count, existence checks, and logical deletion and restore. They also cover the statistics lists,
 * older versions, writes that fail by returning null, and getListBcBaoCaoDaGui with ids from
 * TestData.chuyenVien.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.day;
import static ubck.ids.dataaccess.manager.TestData.list;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcBaoCaoLichSuImpl;
import ubck.ids.dataaccess.entity.BcBaoCaoXuLyImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcBaoCaoLichSu;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.BcBaoCaoManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BcBaoCaoManagerTest {

	private static final BcBaoCaoManager manager = IdsContainer.lookup("BcBaoCaoManagerImpl", BcBaoCaoManager.class);
	private static CTDCThongTinCoSo ct;
	private static BmBaoCaoDinhKy dk;
	private static int old;
	private static int cur;

	@BeforeClass
	public static void reports() throws Exception {
		ct = TestData.congTy("J33BC");
		dk = TestData.dinhKy(TestData.bieuMau("J33BM", 1, 1, null));
		BcBaoCao late = TestData.baoCao(ct, dk, "31/12/2023", 3);
		late.setSoNgayNopMuon(5);
		late.setIsLatest(0);
		old = manager.insert(late, null, null, list(1));
		cur = manager.insert(TestData.baoCao(ct, dk, "31/12/2024", 3), null, null, list(1));
	}

	/**
	 * Counts the company's reports on this form with status argument 3, from ngaySoLieuTu onward,
	 * or all of them when it is null.
	 */
	private long count(String ngaySoLieuTu) throws Exception {
		return manager.search(0, null, list(dk.getBmBaoCaoId()), null, list(ct.getId()), null, null, 3, null, ngaySoLieuTu, null, null, null,
				null, null, null, 0, 10, false).getNumberOfRows();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void submitSearchDeleteRestoreAndStatistics() throws Exception {
		assertEquals(2, count(null));
		assertEquals(1, count("01/01/2024"));
		// With the list 1, 3 and the flag 1, only cur of the two comes back, and getCountCompany
		// counts one company.
		PagingContainer page = manager.searchNew(0, null, list(dk.getBmBaoCaoId()), null, list(ct.getId()), null, null, null, null, null, null,
				null, list(1, 3), 1, null, null, 0, 10, false, true);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(1, page.getCountCompany());
		assertEquals(cur, ((BcBaoCao) page.getItems().get(0)).getId());
		// approved only, as the reception screen asks: the latest version
		assertEquals(1, manager.searchNew(0, null, list(dk.getBmBaoCaoId()), null, list(ct.getId()), null, null, null, null, null, null,
				null, list(3), 1, null, null, 0, 10, false, true).getNumberOfRows());

		BcBaoCao first = manager.getById(old);
		assertEquals("J33BM", first.getBmBaoCao().getMaBaoCao());
		// Passing 0 as the id finds old's date. Passing old itself yields false, so the given id
		// is left out of the check.
		assertTrue(manager.exist(dk.getBmBaoCaoId(), dk.getId(), ct.getId(), day("31/12/2023"), list(3), 0, null, 1, 1));
		assertFalse(manager.exist(dk.getBmBaoCaoId(), dk.getId(), ct.getId(), day("31/12/2023"), list(3), old, null, 1, 1));

		// Logical deletion returns 1 and drops old from the count, and searchBcBaoCaoXoa then
		// lists it. Restoring with false brings the count back to 2.
		assertEquals(1, manager.xoa_KhoiPhucBaoCaoLogic(list(first), true));
		assertEquals(1, count(null));
		assertEquals(old, ((BcBaoCao) manager.searchBcBaoCaoXoa(null, list(ct.getId()), null, null, null, null, 0, 10).getItems().get(0)).getId());
		assertEquals(1, manager.xoa_KhoiPhucBaoCaoLogic(list(first), false));
		assertEquals(2, count(null));

		assertEquals(list(cur), manager.getThongKeChiTieu(1, 1, list(ct.getId()), list(dk.getBmBaoCaoId()), list(dk.getId()), day("01/01/2024"),
				day("31/12/2024")));
		page = manager.getListBaoCaoForThongKeDonVi(ct.getId(), 3, "01/01/2024", "31/12/2024", null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(cur, ((BcBaoCao) page.getItems().get(0)).getId());
		// Of the two reports between 2023 and 2024, only old comes back, the one given
		// soNgayNopMuon 5 and isLatest 0.
		List<BcBaoCao> overdue = manager.getListByKhoangThoiGian(day("01/01/2023"), day("31/12/2024"), false, list(ct), list(3), null, null, null);
		assertEquals(1, overdue.size());
		assertEquals(old, overdue.get(0).getId());

		page = manager.searchForCBTT(null, null, list(ct.getId()), null, null, null, "01/01/2024", "31/12/2024", null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(cur, ((BcBaoCao) page.getItems().get(0)).getId());
		assertEquals(2, manager.searchForCBTT(null, null, list(ct.getId()), null, null, 1, null, null, null, null, 0, 10).getNumberOfRows());
		// Sorting by the bc_bao_cao.ngay_so_lieu column ascending puts old, dated 31/12/2023,
		// first.
		page = manager.searchForCBTT(null, list("J33BM"), list(ct.getId()), null, null, 1, null, null, "bc_bao_cao.ngay_so_lieu", "asc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(old, ((BcBaoCao) page.getItems().get(0)).getId());
		// no company: every company's reports sent that day
		page = manager.getDsBaoCaoForTKTC_DV(null, 3, "31/12/2024", "31/12/2024", null, null, 0, 100);
		// Reports saved by other tests share the database, so only cur's presence is checked, not
		// a count.
		assertTrue(((List<BcBaoCao>) page.getItems()).stream().anyMatch(b -> b.getId() == cur));
	}

	@Test
	public void olderVersionsAndResubmission() throws Exception {
		// No older version of cur exists for 31/12/2024.
		assertTrue(manager.getListBCBaoCaoOldByListBmBaoCao(list(dk.getBmBaoCaoId()), dk.getId(), ct.getId(), day("31/12/2024"), list(3), cur, null)
				.isEmpty());
		BcBaoCaoLichSu ls = new BcBaoCaoLichSuImpl();
		ls.setWarning("-");
		// updateBcBaoCao also saves a new report, here dated 31/12/2025 with status 2. The search
		// from 01/01/2025 for status 2 then finds it.
		assertTrue(manager.updateBcBaoCao(TestData.baoCao(ct, dk, "31/12/2025", 2), ls, new BcBaoCaoXuLyImpl()));
		assertEquals(1, manager.searchlstBcBaoCao(null, list(ct.getId()), "01/01/2025", null, list(2)).size());
	}

	@Test
	public void submitWithoutStatusListAndFailedCommit() throws Exception {
		CTDCThongTinCoSo c = TestData.congTy("J33IN");
		// A null status list still saves the report and returns an id.
		Integer id = manager.insert(TestData.baoCao(c, dk, "31/12/2024", 3), null, null, null);
		assertNotNull(id);
		BcBaoCao bc = manager.getById(id);
		bc.setSoCongVan("CV-1");
		BcBaoCaoLichSu ls = new BcBaoCaoLichSuImpl();
		ls.setWarning("-");
		// An empty list and a null third argument still let update write soCongVan.
		assertTrue(manager.update(bc, ls, null, list()));
		assertEquals("CV-1", manager.getById(id).getSoCongVan());

		BcBaoCao tooLong = TestData.baoCao(c, dk, "30/06/2024", 3);
		// A soCongVan of 501 characters makes both insert and updateBcTaiChinh return null instead
		// of throwing.
		tooLong.setSoCongVan(new String(new char[501]).replace('\0', 'x'));
		assertNull(manager.insert(tooLong, null, null, list(3)));
		assertNull(manager.updateBcTaiChinh(tooLong, null, null));
	}

	@Test
	public void sentReportsOfOfficersCompanies() throws Exception {
		// chuyenVien returns two ids: cv[1] is set on the new company and cv[0] is passed to
		// getListBcBaoCaoDaGui.
		int[] cv = TestData.chuyenVien("j33cv");
		CTDCThongTinCoSo c = TestData.congTy(TestData.fill(new CTDCThongTinCoSoImpl(), "J33DG"), null, cv[1]);
		BmBaoCao bm = TestData.bieuMau("J33TC", 1, 1, null);
		// the setter reads the text as UTF-8 bytes sent as ISO-8859-1, as the web tier sends it
		bm.setTenBaoCao(new String("B\u00e1o c\u00e1o t\u00e0i ch\u00ednh J33".getBytes("UTF-8"), "ISO8859-1"));
		assertTrue(TestData.BM.update(bm));
		assertNotNull(manager.insert(TestData.baoCao(c, TestData.dinhKy(bm), "31/12/2024", 3), null, null, list(3)));
		// Company ids go in as a parenthesised, comma-separated text. The lower-case j33dg still
		// finds the J33DG company's 2024 report.
		assertEquals(1, manager.getListBcBaoCaoDaGui(cv[0], "(" + ct.getId() + "," + c.getId() + ")", 2024, "j33dg").size());
		// With only ct in the list and no name, nothing is found, even though ct has a 2024
		// report.
		assertEquals(0, manager.getListBcBaoCaoDaGui(cv[0], "(" + ct.getId() + ")", 2024, null).size());
	}

}
