/*
 * Tests the auditor-history manager. Helpers create a firm history row for a fixed firm id, read
 * its id back and attach auditor history rows to it. auditorHistory then checks filtered paged
 * search, list search with LIKE patterns, duplicate checks, update and removal. The firm ids are
 * fixed numbers written straight into the history rows.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTKTKiemToanVienLsImpl;
import ubck.ids.dataaccess.entity.CTKTThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSoLs;
import ubck.ids.dataaccess.manager.client.CTKTKiemToanVienLsManager;
import ubck.ids.dataaccess.manager.client.CTKTThongTinCoSoLsManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTKTKiemToanVienLsManagerTest {

	private final CTKTKiemToanVienLsManager manager = IdsContainer.lookup("CTKTKiemToanVienLsManagerImpl", CTKTKiemToanVienLsManager.class);
	private final CTKTThongTinCoSoLsManager congTyLs = IdsContainer.lookup("CTKTThongTinCoSoLsManagerImpl", CTKTThongTinCoSoLsManager.class);

	/**
	 * Inserts a history row for congTyId and returns the id of the first row
	 * searchListCTKTThongTinCoSoLs gives for that firm. Each firm id is used once here, so that
	 * row is the one just inserted.
	 */
	private int congTyLs(int congTyId) {
		CTKTThongTinCoSoLs ls = new CTKTThongTinCoSoLsImpl();
		ls.setcTKTThongTinCoSoId(congTyId);
		ls.setTenVietTat("KTVLS");
		ls.setTenTiengViet("Cong ty kiem toan KTVLS");
		ls.setTenTiengAnh("KTVLS Audit");
		ls.setDiaChi("Ha Noi");
		ls.setDienThoai("024");
		ls.setFax("024");
		ls.setEmail("ktvls@example.com");
		ls.setWebsite("example.com");
		ls.setGiayDKKD("DKKD");
		ls.setQuyetDinhChapThuan("QD");
		ls.setTrangThai(1);
		ls.setNgayCapNhat(new Date());
		assertTrue(congTyLs.insert(ls));
		return congTyLs.searchListCTKTThongTinCoSoLs(congTyId).get(0).getId();
	}

	private void ktvLs(int congTyId, int lsId, int ktvId, String hoTen, String soChungChi) {
		CTKTKiemToanVienLs k = new CTKTKiemToanVienLsImpl();
		k.setcTKTThongTinCoSoId(congTyId);
		k.setcTKTThongTinCoSoLsId(lsId);
		k.setcTKTKiemToanVienId(ktvId);
		k.setHoTen(hoTen);
		k.setSoChungChi(soChungChi);
		k.setTrangThai(1);
		k.setNgayCapNhat(new Date());
		assertTrue(manager.insert(k));
	}

	@Test
	public void auditorHistory() {
		int ls1 = congTyLs(957001);
		int ls2 = congTyLs(957002);
		// Firm 957001 gets two auditors on ls1 and firm 957002 gets one on ls2; auditor 1 appears
		// under both firms.
		ktvLs(957001, ls1, 1, "KTVLS Nguyen A", "KTVLS-CC-1");
		ktvLs(957001, ls1, 2, "KTVLS Tran B", "KTVLS-CC-2");
		ktvLs(957002, ls2, 1, "KTVLS Nguyen A", "KTVLS-CC-1");

		// The name and certificate filters are expected to be trimmed and case-insensitive.
		// Limited to ls1 and sorted by soChungChi descending, CC-2 comes first out of two rows.
		PagingContainer page = manager.search(" ktvls ", "ktvls-cc-", ls1, "soChungChi", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTKTKiemToanVienLs b = (CTKTKiemToanVienLs) page.getItems().get(0);
		assertEquals("KTVLS-CC-2", b.getSoChungChi());
		// Without an ls filter, nguyen a matches both rows for auditor 1.
		assertEquals(2, manager.search("nguyen a", "ktvls", null, null, null, 0, 10).getNumberOfRows());
		// The first argument is passed as a pattern with %, and it matches both rows of firm
		// 957001.
		assertEquals(2, manager.kiemToanVienLsSearchList("KTVLS%", null, 957001).size());
		assertEquals(2, manager.kiemToanVienLsSearchList(null, "KTVLS-CC-1", null).size());
		// A duplicate certificate is found when id 0 is excluded, but not when b's own id is the
		// one excluded.
		assertTrue(manager.exist(null, " ktvls-cc-2", 0));
		assertFalse(manager.exist(null, "KTVLS-CC-2", b.getId()));

		b.setHoTen("KTVLS Tran Van B");
		assertTrue(manager.update(b));
		assertEquals("KTVLS Tran Van B", manager.getById(b.getId()).getHoTen());
		// One row is deleted; getById then gives null and firm 957001 keeps one row.
		assertEquals(1, manager.removeCTKTKiemToanVienLs(b.getId()));
		assertNull(manager.getById(b.getId()));
		assertEquals(1, manager.kiemToanVienLsSearchList(null, null, 957001).size());
	}

}
