/*
 * Tests the audit-firm manager. auditFirms creates firms with and without a history row, then adds
 * and edits firms in one batch call built from maps. It attaches an auditor and approval years,
 * then checks search by many filters, duplicate checks on the licence number, a status batch
 * update, LIKE listing, update with auditor history, and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.fill;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTKTKiemToanVienImpl;
import ubck.ids.dataaccess.entity.CTKTKiemToanVienLsImpl;
import ubck.ids.dataaccess.entity.CTKTNamChapThuanImpl;
import ubck.ids.dataaccess.entity.CTKTThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTKTThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVien;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;
import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSo;
import ubck.ids.dataaccess.manager.client.CTKTKiemToanVienManager;
import ubck.ids.dataaccess.manager.client.CTKTThongTinCoSoManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTKTThongTinCoSoManagerTest {

	private final CTKTThongTinCoSoManager manager = IdsContainer.lookup("CTKTThongTinCoSoManagerImpl", CTKTThongTinCoSoManager.class);

	/**
	 * An approval year filled by TestData.fill with a null code, then given year n.
	 */
	private static CTKTNamChapThuan nam(int n) {
		CTKTNamChapThuan c = fill(new CTKTNamChapThuanImpl(), null);
		c.setNamChapThuan(n);
		return c;
	}

	/**
	 * Packs a firm, its history row (which may be null) and its approval years under the keys
	 * CTKT, CTKTLS and CTKTNamCT_LIST, the map shape passed to updateDanhSachCTKT.
	 */
	private static Map<String, Object> danhSach(CTKTThongTinCoSo congTy, Object ls, CTKTNamChapThuan... nam) {
		Map<String, Object> m = new HashMap<>();
		m.put("CTKT", congTy);
		m.put("CTKTLS", ls);
		m.put("CTKTNamCT_LIST", Arrays.asList(nam));
		return m;
	}

	@Test
	public void auditFirms() {
		// A firm saved with a null history row is still stored and found by its own prefix.
		int e = manager.insert(fill(new CTKTThongTinCoSoImpl(), "KTRONG-E"), null);
		PagingContainer firmE = manager.search("ktrong-e", null, null, null, null, null, null, null, null, 0, 10);
		assertEquals(1, firmE.getNumberOfRows());
		assertEquals(e, ((CTKTThongTinCoSo) firmE.getItems().get(0)).getId());
		int a = manager.insert(fill(new CTKTThongTinCoSoImpl(), "KTCS-A"), fill(new CTKTThongTinCoSoLsImpl(), "KTCS-A"));
		int b = manager.insert(fill(new CTKTThongTinCoSoImpl(), "KTCS-B"), null);
		// A padded lowercase value is expected to find a.
		CTKTThongTinCoSo sua = manager.searchCTKTByGiayDKKD(" ktcs-a ");
		assertEquals(a, sua.getId());
		// The first list adds new firm C with a history row and year 2021. The second edits a with
		// years 2019 and 2020, after which a has exactly two years.
		assertTrue(manager.updateDanhSachCTKT(Arrays.asList(danhSach(fill(new CTKTThongTinCoSoImpl(), "KTCS-C"), fill(new CTKTThongTinCoSoLsImpl(), "KTCS-C"), nam(2021))),
				Arrays.asList(danhSach(sua, null, nam(2019), nam(2020)))));
		int c = manager.searchCTKTByGiayDKKD("KTCS-C").getId();
		assertEquals(2, manager.getById(a).getLstCTKTNamChapThuan().size());
		CTKTKiemToanVien ktv = fill(new CTKTKiemToanVienImpl(), "KTCS-K");
		ktv.setcTKTThongTinCoSoId(a);
		assertTrue(IdsContainer.lookup("CTKTKiemToanVienManagerImpl", CTKTKiemToanVienManager.class).insert(ktv));

		// The prefix ktcs- matches a, b and c; KTRONG-E does not match.
		assertEquals(3, manager.search("ktcs-", null, null, null, null, null, null, "tenVietTat", "desc", 0, 10).getNumberOfRows());
		// tenVietTat descending with a page size of 1 puts KTCS-C first.
		assertEquals(c, ((CTKTThongTinCoSo) manager.search(null, "ktcs-", "ktcs-", "ktcs-", null, null, null, "tenVietTat", "desc", 0, 1).getItems().get(0)).getId());
		// The auditor filters, one padded, together with year 2020 find a, the firm that has
		// auditor KTCS-K and year 2020.
		assertEquals(a, ((CTKTThongTinCoSo) manager.search(null, null, null, null, " ktcs-k", "ktcs-k", 2020, null, null, 0, 10).getItems().get(0)).getId());
		// Only c has year 2021.
		assertEquals(1, manager.search(null, "ktcs-", null, null, null, null, 2021, null, null, 0, 10).getNumberOfRows());

		// A clash on a's licence number is reported when b is the excluded id. There is no clash
		// for a itself, and an unknown number with id 0 gives none.
		assertTrue(manager.exist(" ktcs-a ", b));
		assertFalse(manager.exist("KTCS-A", a));
		assertFalse(manager.exist("KTCS-X", 0));

		CTKTThongTinCoSo firmB = manager.searchCTKTByGiayDKKD("KTCS-B");
		firmB.setTrangThai(2);
		// Updates b and also accepts a new, unsaved firm D in the same list; four KTCS- firms are
		// then listed.
		assertTrue(manager.updateCongTyKiemToanChapThuan(Arrays.asList(firmB, fill(new CTKTThongTinCoSoImpl(), "KTCS-D"))));
		assertEquals(2, manager.getById(b).getTrangThai().intValue());
		assertEquals(4, manager.searchListCTKTThongTinCoSo("KTCS-%").size());

		CTKTThongTinCoSo firmA = manager.getById(a);
		firmA.setTenVietTat("KTCS-A2");
		CTKTKiemToanVienLs ktvLs = fill(new CTKTKiemToanVienLsImpl(), "KTCS-K");
		ktvLs.setcTKTThongTinCoSoId(a);
		// update takes the edited firm, a list of auditor history rows and a new history row.
		assertTrue(manager.update(firmA, Arrays.asList(ktvLs), fill(new CTKTThongTinCoSoLsImpl(), "KTCS-A2")));
		assertEquals("KTCS-A2", manager.getById(a).getTenVietTat());

		// Returns 1 and then 0 on the repeat, and getById gives null once the firm is removed.
		assertEquals(1, manager.removeCTKTThongTinCoSo(a));
		assertNull(manager.getById(a));
		assertEquals(0, manager.removeCTKTThongTinCoSo(a));
	}

}
