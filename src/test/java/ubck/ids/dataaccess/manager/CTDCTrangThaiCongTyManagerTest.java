/*
 * Checks the company status-change manager. statusChangesOfCompany records four status rows across
 * three companies at known day offsets. It then verifies paged listing, the latest-status lookup,
 * duplicate checks, update, date-range and statistics queries, the first-cancellation date map and
 * removal. All dates come from ngay, so each expected range can be read off in days.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.congTy;
import static ubck.ids.dataaccess.manager.TestData.ids;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCTrangThaiCongTyImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.manager.client.CTDCTrangThaiCongTyManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCTrangThaiCongTyManagerTest {

	private final CTDCTrangThaiCongTyManager manager = IdsContainer.lookup("CTDCTrangThaiCongTyManagerImpl", CTDCTrangThaiCongTyManager.class);

	/**
	 * Day n after a fixed base. The int n is multiplied by a long constant, so the product is
	 * computed in long.
	 */
	private static Date ngay(int n) {
		return new Date(1000000000000L + n * 86400000L);
	}

	/**
	 * Stores one status row with the same day as both decision date and update date, plus a fixed
	 * note.
	 */
	private void trangThai(CTDCThongTinCoSo congTy, int trangThai, int ngay) {
		CTDCTrangThaiCongTy t = new CTDCTrangThaiCongTyImpl();
		t.setcTDCThongTinCoSoId(congTy.getId());
		t.setTrangThai(trangThai);
		t.setNgayQuyetDinh(ngay(ngay));
		t.setNgayCapNhat(ngay(ngay));
		t.setGhiChu("TTCT");
		assertTrue(manager.insert(t));
	}

	@Test
	public void statusChangesOfCompany() {
		CTDCThongTinCoSo m = congTy("TTCT-M");
		CTDCThongTinCoSo n = congTy("TTCT-N");
		CTDCThongTinCoSo o = congTy("TTCT-O");
		// m gets status 5 on day 10 and status 6 on day 20; n and o get status 5 on days 30 and
		// 40.
		trangThai(m, 5, 10);
		trangThai(m, 6, 20);
		trangThai(n, 5, 30);
		trangThai(o, 5, 40);

		// Sorted by decision date ascending, so the day-10 row with status 5 comes first.
		PagingContainer page = manager.search(m.getId(), "ngayQuyetDinh", "asc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCTrangThaiCongTy m5 = (CTDCTrangThaiCongTy) page.getItems().get(0);
		assertEquals(5, m5.getTrangThai().intValue());
		// m's latest status is the day-20 row, status 6.
		CTDCTrangThaiCongTy m6 = manager.getTrangThaiByCTDCId(m.getId());
		assertEquals(6, m6.getTrangThai().intValue());
		assertEquals(1, manager.getHuyDaiChungLan2(m.getId(), 5).size());
		// Four rows in all for the three ids, one for each insert.
		assertEquals(4, manager.getTrangThaiCty(Arrays.asList(m.getId(), n.getId(), o.getId())).size());

		// A clash with m's status-5 row on day 10 is reported when another row's id is excluded.
		// It is not reported when that row itself is excluded, nor for a different company.
		assertTrue(manager.exist(5, ngay(10), m.getId(), m6.getId()));
		assertFalse(manager.exist(5, ngay(10), m.getId(), m5.getId()));
		assertFalse(manager.exist(5, ngay(10), n.getId(), 0));

		m5.setGhiChu("TTCT moi");
		assertTrue(manager.update(m5));
		assertEquals("TTCT moi", manager.getById(m5.getId()).getGhiChu());

		// The range day 15 to 30 picks up m (day 20) and n (day 30) but not o (day 40), so the end
		// day counts.
		List<Integer> trongKhoang = ids(manager.getThongTinCSByNgayBDAndNgayKT(ngay(15), ngay(30)));
		assertTrue(trongKhoang.containsAll(Arrays.asList(m.getId(), n.getId())));
		assertFalse(trongKhoang.contains(o.getId()));
		List<CTDCThongTinCoSo> ds = Arrays.asList(m, n, o);
		assertEquals(Arrays.asList(m.getId(), n.getId()), ids(manager.getThongTinCSTkeCtyDaiChung(Arrays.asList(5), ngay(10), ngay(30), ds)));
		// A null end date leaves the range open; from day 11 with statuses 6 or 7, only m's day-20
		// row matches.
		assertEquals(Arrays.asList(m.getId()), ids(manager.getThongTinCSTkeCtyDaiChung(Arrays.asList(6, 7), ngay(11), null, ds)));
		// Keys take the form companyId_status and values are the decision date formatted
		// dd/MM/yyyy, so n's key with status 5 maps to day 30.
		HashMap<String, String> huy = manager.getMapNgayHuyDaiChungLan1(Arrays.asList(m.getId(), n.getId()), Arrays.asList(5));
		assertEquals(2, huy.size());
		assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(ngay(30)), huy.get(n.getId() + "_5"));

		// Removing twice returns 1, then 0, and m keeps one row.
		assertEquals(1, manager.removeTrangThaiCongTy(m5.getId()));
		assertEquals(0, manager.removeTrangThaiCongTy(m5.getId()));
		assertEquals(1, manager.search(m.getId(), null, null, 0, 10).getNumberOfRows());
	}

}
