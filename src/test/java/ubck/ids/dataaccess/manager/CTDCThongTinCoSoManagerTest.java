/*
 * Covers the main company manager through the shared CTDC instance from TestData. Each of the
 * three tests builds its own companies under a distinct code prefix, and its searches filter on
 * that prefix. companyRoundTrip walks search, duplicate checks, status and specialist lists, a
 * multi-part update and removal. statisticsOfCapitalAndDateRanges checks capital-range, maNganh
 * and date-window statistics plus the report-usage map, and listsOfScope checks which companies
 * each scope list includes. The helpers moi, nganh, congTyLs, baoCao and ngay assemble entities
 * and dates before the managers receive them.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.CTDC;
import static ubck.ids.dataaccess.manager.TestData.chuyenVien;
import static ubck.ids.dataaccess.manager.TestData.congTy;
import static ubck.ids.dataaccess.manager.TestData.danhMuc;
import static ubck.ids.dataaccess.manager.TestData.fill;
import static ubck.ids.dataaccess.manager.TestData.ids;
import static ubck.ids.dataaccess.manager.TestData.user;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcBaoCaoImpl;
import ubck.ids.dataaccess.entity.CTDCHoatDongKinhDoanhImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.CTDCHoatDongKinhDoanh;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.BcBaoCaoManager;
import ubck.ids.dataaccess.manager.client.CTDCHoatDongKinhDoanhManager;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoLsManager;
import ubck.ids.dataaccess.manager.client.CTDCTrangThaiCongTyManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCThongTinCoSoManagerTest {

	/**
	 * Builds an unsaved company from code ma with the given registration status; callers persist
	 * it through congTy.
	 */
	private static CTDCThongTinCoSo moi(String ma, int dangKy) {
		CTDCThongTinCoSo c = fill(new CTDCThongTinCoSoImpl(), ma);
		c.setTrangThaiDangKy(dangKy);
		return c;
	}

	/**
	 * Builds an unsaved business-activity row that carries only maNganh ma; the caller sets the
	 * owning company when it is needed.
	 */
	private static CTDCHoatDongKinhDoanh nganh(int ma) {
		CTDCHoatDongKinhDoanh hd = fill(new CTDCHoatDongKinhDoanhImpl(), "x");
		hd.setMaNganh(ma);
		return hd;
	}

	@Test
	public void companyRoundTrip() {
		int[] cv = chuyenVien("ttcs-cv");
		// a, b and d go to specialist cv[1], while c gets none. b differs by registration status 2
		// and d by the value 7 given to congTy. The later filters tell the companies apart by
		// exactly these values.
		CTDCThongTinCoSo a = congTy(moi("TTCS-A", 1), 1, cv[1]);
		CTDCThongTinCoSo b = congTy(moi("TTCS-B", 2), 1, cv[1]);
		CTDCThongTinCoSo d = congTy(moi("TTCS-D", 1), 7, cv[1]);
		CTDCThongTinCoSo c = congTy("TTCS-C");

		// Filtering by name and user cv[0] is expected to return a, b and d but not c. Sorted by
		// tenDayDu descending, d comes first, since TTCS-D sorts after TTCS-A and TTCS-B.
		PagingContainer page = CTDC.search(null, null, "cong ty ttcs-", null, null, null, null, null, null, cv[0], null, "tenDayDu", "desc", 0, 10);
		assertEquals(3, page.getNumberOfRows());
		assertEquals(d.getId(), ((CTDCThongTinCoSo) page.getItems().get(0)).getId());
		// A null sort direction still returns all three rows.
		assertEquals(3, CTDC.search(null, null, "cong ty ttcs-", null, null, null, null, null, null, cv[0], null, "tenDayDu", null, 0, 10).getItems().size());
		// Filtering on the value 7 alone leaves only d.
		assertEquals(Arrays.asList(d.getId()), ids(CTDC.search(null, null, " TTCS-", null, null, null, 7, null, null, null, null, null, null, 0, 10).getItems()));
		// These combined filters narrow the result to b alone.
		assertEquals(Arrays.asList(b.getId()), ids(CTDC.search(a.getId(), null, null, "gp-ttcs", "ttcs-b", 0, null, null, null, null, null, null, null, 0, 10).getItems()));

		// A clash is reported when a's name exists and the excluded id is b's; case and outer
		// spaces are ignored. The next call shows that a licence-number match also counts, and the
		// one after shows that a company never clashes with itself.
		assertTrue(CTDC.exist(" COng ty TTCS-A ", "other", b.getId()));
		assertTrue(CTDC.exist("other", "gp-ttcs-b", a.getId()));
		assertFalse(CTDC.exist("Cong ty TTCS-A", "GP-TTCS-A", a.getId()));

		// The status-1 list holds a, c and d but not b, whose registration status is 2.
		List<Integer> dangKy = ids(CTDC.getListCTDCByTrangThai(1));
		assertTrue(dangKy.containsAll(Arrays.asList(a.getId(), c.getId(), d.getId())));
		assertFalse(dangKy.contains(b.getId()));
		// The per-user list returns only a, while the specialist variant also includes b. d, with
		// value 7, and c, with no specialist, appear in neither list.
		assertEquals(Arrays.asList(a.getId()), ids(CTDC.getCTDCThongTinCoSoBySysUserId(cv[0])));
		assertEquals(Arrays.asList(a.getId(), b.getId()), ids(CTDC.getCTDCThongTinCoSoBySysUserId_DanhChoChuyenVien(cv[0])));

		a.setTenDayDu("Cong ty TTCS-A moi");
		// update takes the company, an activity list with maNganh 4242, three nulls and a new
		// history row. The search on 4242 that follows finds a, which shows the activity list was
		// stored.
		assertTrue(CTDC.update(a, Arrays.asList(nganh(4242)), null, null, null, fill(new CTDCThongTinCoSoLsImpl(), "TTCS-A")));
		assertEquals("Cong ty TTCS-A moi", CTDC.getByIdNotJoin(a.getId()).getTenDayDu());
		assertEquals(Arrays.asList(a.getId()), ids(CTDC.search(null, null, null, null, null, null, null, null, 4242, null, null, null, null, 0, 10).getItems()));

		CTDCTrangThaiCongTyManager tt = IdsContainer.lookup("CTDCTrangThaiCongTyManagerImpl", CTDCTrangThaiCongTyManager.class);
		// a's status row is removed first, then the company. removeCTDC returns the count deleted,
		// so the second try gives 0.
		assertEquals(1, tt.removeTrangThaiCongTy(tt.getTrangThaiByCTDCId(a.getId()).getId()));
		assertEquals(1, CTDC.removeCTDC(a.getId()));
		assertNull(CTDC.getByIdNotJoin(a.getId()));
		assertEquals(0, CTDC.removeCTDC(a.getId()));
	}

	@Test
	public void statisticsOfCapitalAndDateRanges() {
		// Base day count. The history dates come out as e at +10, f and h at +20 and g at +30.
		long goc = 365 * 31;
		CTDCThongTinCoSo e = congTyLs("TTCS-TK-E", 100, 2, goc + 10);
		CTDCThongTinCoSo f = congTyLs("TTCS-TK-F", 500, 2, goc + 20);
		CTDCThongTinCoSo g = congTyLs("TTCS-TK-G", 900, 2, goc + 30);
		CTDCThongTinCoSo h = congTyLs("TTCS-TK-H", 500, 1, goc + 20);
		List<Integer> all = Arrays.asList(e.getId(), f.getId(), g.getId(), h.getId());
		CTDCHoatDongKinhDoanh hd = nganh(4343);
		hd.setcTDCThongTinCoSoId(g.getId());
		assertTrue(IdsContainer.lookup("CTDCHoatDongKinhDoanhManagerImpl", CTDCHoatDongKinhDoanhManager.class).insert(hd));

		// The capital range 200 to 900 keeps f (500) and g (900) and drops e (100), so the upper
		// bound is inclusive. h, also at 500 but with history status 1, is expected to be absent.
		assertEquals(Arrays.asList(f.getId(), g.getId()), ids(CTDC.getThongTinCSThongKeCtyDaiChung("ttcs-tk", null, null, null, 200d, 900d, null, null, null, null)));
		// Filtering by maNganh 4343 within the four ids leaves only g, the one company given that
		// activity.
		assertEquals(Arrays.asList(g.getId()), ids(CTDC.getThongTinCSThongKeCtyDaiChung(null, Arrays.asList(danhMuc(0)), Arrays.asList(4343), null, null, null, true, null, all, null)));
		assertEquals(Arrays.asList(f.getId(), g.getId()), ids(CTDC.getThongTinCSByQuyMoAndSan("ttcs-tk", null, null, null, 200L, 900L, true, null, all, null)));
		// The window +20 to +29 catches the rows dated +20 (f and h) and skips e at +10 and g at
		// +30.
		assertEquals(Arrays.asList(f.getId(), h.getId()), ids(CTDC.getTinhHinhSDBcBaoCao(ngay(goc + 20), ngay(goc + 29), 1, true, all)));
		// With the flag false and f's id passed, only h is expected, so f is left out here.
		assertEquals(Arrays.asList(h.getId()), ids(CTDC.getTinhHinhSDBcBaoCao(ngay(goc + 20), ngay(goc + 29), 1, false, Arrays.asList(f.getId()))));
		// The name filter ttcs-tk matches three of the four companies for the CBTT search.
		assertEquals(3, CTDC.searchForCBTT(null, null, "ttcs-tk", null, null, null, null, null, null, null, null, null, 0, 10).getNumberOfRows());
		// Sorting by the column name ten_Day_Du still returns the same three rows.
		assertEquals(3, CTDC.searchForCBTT(null, null, "ttcs-tk", null, null, null, null, null, null, null, "ten_Day_Du", null, 0, 10).getItems().size());
		baoCao(e, 3);
		baoCao(f, 1);
		baoCao(h, 3);
		// After reports with statuses 3, 1 and 3 for e, f and h, the map for (1, 2) gives e's full
		// name and holds neither f nor h.
		Map<Integer, String> suDung = CTDC.getTTCSDKySDung(1, 2);
		assertEquals("Cong ty TTCS-TK-E", suDung.get(e.getId()));
		assertFalse(suDung.containsKey(f.getId()) || suDung.containsKey(h.getId()));
	}

	/**
	 * Inserts a report for the company, dated now, with the given status; insert must return a
	 * non-null value.
	 */
	private static void baoCao(CTDCThongTinCoSo c, int trangThai) {
		BcBaoCao bc = new BcBaoCaoImpl();
		bc.setCtdcThongTinCoSoId(c.getId());
		bc.setTrangThai(trangThai);
		bc.setNgaySoLieu(new Date());
		assertNotNull(IdsContainer.lookup("BcBaoCaoManagerImpl", BcBaoCaoManager.class).insert(bc, null, null, Arrays.asList(-1)));
	}

	/**
	 * Converts a day count to a Date in whole days of 86400000 ms from the epoch.
	 */
	private static Date ngay(long n) {
		return new Date(n * 86400000L);
	}

	/**
	 * Saves a company with capital von, then a history row with status trangThaiLs dated day n.
	 * The history manager is looked up on each call.
	 */
	private CTDCThongTinCoSo congTyLs(String ma, long von, int trangThaiLs, long n) {
		CTDCThongTinCoSo c = moi(ma, 1);
		c.setVonDieuLeThucGop(von);
		c = congTy(c, 1);
		CTDCThongTinCoSoLs ls = fill(new CTDCThongTinCoSoLsImpl(), ma);
		ls.setcTDCThongTinCoSoId(c.getId());
		ls.setTrangThai(trangThaiLs);
		ls.setNgayCapNhat(ngay(n));
		assertTrue(IdsContainer.lookup("CTDCThongTinCoSoLsManagerImpl", CTDCThongTinCoSoLsManager.class).insert(ls));
		return c;
	}

	@Test
	public void listsOfScope() {
		int[] cv = chuyenVien("ttcs-pv");
		CTDCThongTinCoSo p = congTy(moi("TTCS-PV-P", 1), 1, cv[1]);
		CTDCThongTinCoSo k = congTy(moi("TTCS-PV-K", 1), 1, cv[1]);
		CTDCThongTinCoSo q = congTy(moi("TTCS-PV-Q", 1), 1);
		CTDCThongTinCoSo r = congTy(moi("TTCS-PV-R", 1), 7);
		CTDCThongTinCoSo s = congTy(moi("TTCS-PV-S", 2), 1);
		// Creates a user linked to k through TestData.user. Only k gets one, which separates p
		// from k in the account checks at the end.
		user("ttcs-pv-k", k.getId(), null);

		// With the flag true and the last flag false, only q is listed: the unassigned company
		// with value 1 and registration status 1.
		assertEquals(Arrays.asList(q.getId()), ids(CTDC.getListCongTyForPhamViKhaiThac("ttcs-pv", null, cv[1], true, null, null, 0, 10, false).getItems()));
		// The last flag true filters by licence prefix and sorts by soGpkd descending.
		PagingContainer admin = CTDC.getListCongTyForPhamViKhaiThac(null, "gp-ttcs-pv", cv[1], true, "soGpkd", "desc", 0, 10, true);
		assertEquals(3, admin.getNumberOfRows());
		// Compares the ids as TestData.ids returns them; the next check covers which item comes
		// first.
		assertEquals(Arrays.asList(q.getId(), r.getId(), s.getId()), ids(admin.getItems()));
		assertEquals(s.getId(), ((CTDCThongTinCoSo) admin.getItems().get(0)).getId());
		// With the flag false, the list holds the companies assigned to cv[1], which are p and k.
		assertEquals(Arrays.asList(p.getId(), k.getId()), ids(CTDC.getListCongTyForPhamViKhaiThac(null, null, cv[1], false, null, null, 0, 10, true).getItems()));
		// The search list keeps p, q and s and leaves out r, the only company with value 7.
		List<Integer> search = ids(CTDC.getListCtdcForPhamViKhaiThacSearch());
		assertTrue(search.containsAll(Arrays.asList(p.getId(), q.getId(), s.getId())));
		assertFalse(search.contains(r.getId()));
		assertEquals(Arrays.asList(p.getId(), k.getId()), ids(CTDC.getCTDCThongTinCoSoTongHopDlTho(cv[0])));
		// Companies of user cv[0] with no account are just p, because k has a user. Passing k's id
		// as the second argument brings k back in.
		assertEquals(Arrays.asList(p.getId()), ids(CTDC.getCTDCThongTinCoSoChuaCoTKBySysUserId(cv[0], null)));
		assertEquals(Arrays.asList(p.getId(), k.getId()), ids(CTDC.getCTDCThongTinCoSoChuaCoTKBySysUserId(cv[0], k.getId())));
	}

}
