/*
 * Exercises the auditor manager on two firms created through the firm manager. The insert helper
 * stores an auditor, then reads it back by certificate number to get its id. auditorsOfFirm checks
 * search with the deleted flag, list lookups by pattern, firm and ids, duplicate checks, single
 * and batch updates, and batch removal. Auditor b is stored with deleted set to 1, which the first
 * search filters out.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTKTKiemToanVienImpl;
import ubck.ids.dataaccess.entity.CTKTThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVien;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSo;
import ubck.ids.dataaccess.manager.client.CTKTKiemToanVienManager;
import ubck.ids.dataaccess.manager.client.CTKTThongTinCoSoManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTKTKiemToanVienManagerTest {

	private final CTKTKiemToanVienManager manager = IdsContainer.lookup("CTKTKiemToanVienManagerImpl", CTKTKiemToanVienManager.class);
	private final CTKTThongTinCoSoManager congTy = IdsContainer.lookup("CTKTThongTinCoSoManagerImpl", CTKTThongTinCoSoManager.class);

	/**
	 * Creates a firm that uses ten as its names and licence number, passing null as the second
	 * argument, and returns the id that insert gives back.
	 */
	private int congTy(String ten) {
		CTKTThongTinCoSo c = new CTKTThongTinCoSoImpl();
		c.setTenVietTat(ten);
		c.setTenTiengViet(ten);
		c.setTenTiengAnh(ten);
		c.setDiaChi("Ha Noi");
		c.setDienThoai("024");
		c.setFax("024");
		c.setEmail("ktv@example.com");
		c.setWebsite("example.com");
		c.setGiayDKKD(ten);
		c.setQuyetDinhChapThuan("QD");
		c.setTrangThai(1);
		c.setNgayCapNhat(new Date());
		Integer id = congTy.insert(c, null);
		assertNotNull(id);
		return id;
	}

	/**
	 * Builds an unsaved auditor; deleted is set as given, so rows can start out already flagged.
	 */
	private static CTKTKiemToanVien ktv(int congTyId, String hoTen, String soChungChi, int deleted) {
		CTKTKiemToanVien k = new CTKTKiemToanVienImpl();
		k.setcTKTThongTinCoSoId(congTyId);
		k.setHoTen(hoTen);
		k.setSoChungChi(soChungChi);
		k.setDeleted(deleted);
		k.setTrangThai(1);
		k.setNgayCapNhat(new Date());
		return k;
	}

	/**
	 * Inserts, then reads back by soChungChi, so certificate numbers must be unique among the test
	 * rows.
	 */
	private CTKTKiemToanVien insert(int congTyId, String hoTen, String soChungChi, int deleted) {
		assertTrue(manager.insert(ktv(congTyId, hoTen, soChungChi, deleted)));
		return manager.searchKiemToanVienBySoChungChi(soChungChi);
	}

	@Test
	public void auditorsOfFirm() {
		int ct1 = congTy("KTV-CT-1"), ct2 = congTy("KTV-CT-2");
		CTKTKiemToanVien a = insert(ct1, "KTV Nguyen A", "KTV-CC-1", 0);
		CTKTKiemToanVien b = insert(ct1, "KTV Tran B", "KTV-CC-2", 1);
		CTKTKiemToanVien c = insert(ct2, "KTV Le C", "KTV-CC-3", 0);

		// A first argument of 0 with firm ct1 leaves only a; b, flagged deleted, is not counted.
		PagingContainer page = manager.search(0, " ktv ", "ktv-cc", ct1, null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(a.getId(), ((CTKTKiemToanVien) page.getItems().get(0)).getId());
		// With no deleted filter, both rows of ct1 appear, and soChungChi descending puts b (CC-2)
		// first.
		page = manager.search(null, null, null, ct1, "soChungChi", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(b.getId(), ((CTKTKiemToanVien) page.getItems().get(0)).getId());
		assertEquals(2, manager.kiemToanVienSearchList(null, "KTV%", null, ct1).size());
		// Deleted flag 0 with the exact certificate number gives c alone.
		assertEquals(1, manager.kiemToanVienSearchList(0, null, "KTV-CC-3", null).size());
		assertEquals(2, manager.getListKTVById(Arrays.asList(a.getId(), c.getId())).size());
		// Counts both rows of ct1, including b with its deleted flag set.
		assertEquals(2, manager.searchKiemToanVienByCTKTId(ct1).size());

		// CC-1 belongs to a, so excluding b still finds the clash, while excluding a finds none.
		// The input is trimmed and case is ignored.
		assertTrue(manager.exist(null, " ktv-cc-1", b.getId()));
		assertFalse(manager.exist(null, "KTV-CC-1", a.getId()));

		a.setHoTen("KTV Nguyen Van A");
		assertTrue(manager.update(Arrays.asList(a)));
		assertEquals("KTV Nguyen Van A", manager.getById(a.getId()).getHoTen());

		// The new auditor sits in a map under the key KTV. The call takes the new maps, the
		// updated maps (b) and a list of auditors (c) with their deleted flag set.
		Map<String, Object> moi = Collections.singletonMap("KTV", ktv(ct2, "KTV Pham D", "KTV-CC-4", 0));
		b.setTrangThai(2);
		c.setDeleted(1);
		assertTrue(manager.updatedanhsachKtv(Arrays.asList(moi), Arrays.asList(Collections.singletonMap("KTV", b)), Arrays.asList(c)));
		// New auditor D is found by its lowercase certificate number and belongs to ct2.
		assertEquals(ct2, manager.searchKiemToanVienBySoChungChi("ktv-cc-4").getcTKTThongTinCoSoId().intValue());
		assertEquals(2, manager.getById(b.getId()).getTrangThai().intValue());
		assertEquals(1, manager.getById(c.getId()).getDeleted().intValue());

		// Deletes a and b in one call and returns 2; ct2 still has two rows, c and d, even though
		// c is flagged deleted.
		assertEquals(2, manager.removeCTKTKiemToanVien(Arrays.asList(a.getId(), b.getId())));
		assertNull(manager.getById(a.getId()));
		assertEquals(2, manager.searchKiemToanVienByCTKTId(ct2).size());
	}

}
