/*
 * Tests the audit-firm history manager together with the auditor-history and approval-year
 * managers. historyOfAuditFirm inserts three history rows for two fixed firm ids on known days,
 * then attaches auditor history and approval years. It checks list order, filtered search,
 * duplicate checks, batch and single updates, the full getById with its child lists, and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTKTKiemToanVienLsImpl;
import ubck.ids.dataaccess.entity.CTKTNamChapThuanImpl;
import ubck.ids.dataaccess.entity.CTKTThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;
import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.CTKTKiemToanVienLsManager;
import ubck.ids.dataaccess.manager.client.CTKTNamChapThuanManager;
import ubck.ids.dataaccess.manager.client.CTKTThongTinCoSoLsManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTKTThongTinCoSoLsManagerTest {

	private final CTKTThongTinCoSoLsManager manager = IdsContainer.lookup("CTKTThongTinCoSoLsManagerImpl", CTKTThongTinCoSoLsManager.class);
	private final CTKTKiemToanVienLsManager ktvLs = IdsContainer.lookup("CTKTKiemToanVienLsManagerImpl", CTKTKiemToanVienLsManager.class);
	private final CTKTNamChapThuanManager namChapThuan = IdsContainer.lookup("CTKTNamChapThuanManagerImpl", CTKTNamChapThuanManager.class);

	/**
	 * Adds a history row whose names derive from tenVietTat. ngay sets the update date in whole
	 * days after a fixed base, and that date decides the list order.
	 */
	private void congTyLs(int congTyId, String tenVietTat, int ngay) {
		CTKTThongTinCoSoLs ls = new CTKTThongTinCoSoLsImpl();
		ls.setcTKTThongTinCoSoId(congTyId);
		ls.setTenVietTat(tenVietTat);
		ls.setTenTiengViet("Cong ty kiem toan " + tenVietTat);
		ls.setTenTiengAnh(tenVietTat + " Audit");
		ls.setDiaChi("Ha Noi");
		ls.setDienThoai("024");
		ls.setFax("024");
		ls.setEmail("ttcsls@example.com");
		ls.setWebsite("example.com");
		ls.setGiayDKKD("DKKD");
		ls.setQuyetDinhChapThuan("QD");
		ls.setTrangThai(1);
		ls.setNgayCapNhat(new Date(1600000000000L + ngay * 86400000L));
		assertTrue(manager.insert(ls));
	}

	/**
	 * Attaches an auditor history row with a fixed name to history row lsId.
	 */
	private void ktvLs(int congTyId, int lsId, String soChungChi) {
		CTKTKiemToanVienLs k = new CTKTKiemToanVienLsImpl();
		k.setcTKTThongTinCoSoId(congTyId);
		k.setcTKTThongTinCoSoLsId(lsId);
		k.setHoTen("TTCSLS KTV");
		k.setSoChungChi(soChungChi);
		k.setTrangThai(1);
		k.setNgayCapNhat(new Date());
		assertTrue(ktvLs.insert(k));
	}

	private void nam(int congTyId, int nam) {
		CTKTNamChapThuan n = new CTKTNamChapThuanImpl();
		n.setcTKTThongTinCoSoId(congTyId);
		n.setNamChapThuan(nam);
		n.setNgayCapNhat(new Date());
		assertTrue(namChapThuan.insert(n));
	}

	@Test
	public void historyOfAuditFirm() {
		congTyLs(959001, "TTCSLS-1", 1);
		congTyLs(959001, "TTCSLS-2", 2);
		congTyLs(959002, "TTCSLS-3", 3);

		// Only firm 959001's two rows are returned, newest first: TTCSLS-2 (day 2), then TTCSLS-1.
		List<CTKTThongTinCoSoLs> history = manager.searchListCTKTThongTinCoSoLs(959001);
		assertEquals(2, history.size());
		CTKTThongTinCoSoLs moi = history.get(0);
		CTKTThongTinCoSoLs cu = history.get(1);
		assertEquals("TTCSLS-2", moi.getTenVietTat());
		ktvLs(959001, moi.getId(), "TTCSLS-CC-1");
		ktvLs(959001, moi.getId(), "TTCSLS-CC-2");
		// Tied to moi's history id but to firm 959002, yet still counted among moi's three
		// auditors below.
		ktvLs(959002, moi.getId(), "TTCSLS-CC-3");
		nam(959001, 2020);
		nam(959001, 2021);
		// Two years for 959001 and one for 959002. The expected child counts for moi (three
		// auditors, two years) match auditors by history id and years by firm id.
		nam(959002, 2021);

		// The leading space is dropped, so all three rows match; tenVietTat ascending puts
		// TTCSLS-1 (cu) first.
		PagingContainer page = manager.search(" TTCSLS", null, null, null, null, null, "tenVietTat", "asc", 0, 10);
		assertEquals(3, page.getNumberOfRows());
		assertEquals(cu.getId(), ((CTKTThongTinCoSoLs) page.getItems().get(0)).getId());
		// The second filter matches tenTiengViet text. With the auditor name and certificate
		// filters added, only moi, the row the auditors were attached to, remains.
		page = manager.search(null, "kiem toan ttcsls", null, null, "ttcsls ktv", "ttcsls-cc-", null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(moi.getId(), ((CTKTThongTinCoSoLs) page.getItems().get(0)).getId());
		// The third value matches TTCSLS-3's tenTiengAnh, ignoring case and outer spaces; since
		// that row is not moi, a clash is reported.
		assertTrue(manager.exist("x", "y", "ttcsls-3 audit ", moi.getId()));
		// moi's own short name does not clash with moi itself.
		assertFalse(manager.exist(" ttcsls-2", "y", "z", moi.getId()));

		moi.setTrangThai(2);
		cu.setTrangThai(2);
		// Batch update of both rows; only cu's status is read back.
		assertTrue(manager.updateCongTyKiemToanChapThuanLs(Arrays.asList(moi, cu)));
		assertEquals(2, manager.getById(cu.getId()).getTrangThai().intValue());

		CTKTThongTinCoSoLs full = manager.getById(moi.getId());
		assertEquals(3, full.getLstCTKTKiemToanVienLs().size());
		assertEquals(2, full.getLstCTKTNamChapThuan().size());
		// An unknown id gives null.
		assertNull(manager.getById(-1));

		cu.setTenVietTat("TTCSLS-1B");
		assertTrue(manager.update(cu));
		assertEquals("TTCSLS-1B", manager.getById(cu.getId()).getTenVietTat());
		// Returns 1 deleted row, leaving one history row for 959001.
		assertEquals(1, manager.removeCTKTThongTinCoSoLs(cu.getId()));
		assertEquals(1, manager.searchListCTKTThongTinCoSoLs(959001).size());
	}

}
