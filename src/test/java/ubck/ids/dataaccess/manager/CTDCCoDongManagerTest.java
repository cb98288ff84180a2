/*
 * Exercises CTDCCoDongManager: insert returning the new id, a multi-filter search, a CTDCCDChucVu
 * row linked through CTDCCDChucVuManager, update, company lookups built on the stored rows, the
 * thamSo lookup, and removal. The two rows, an and binh, differ in loaiCoDong, tinhTrang and
 * ngaySinh, so each filter separates them.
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
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCCDChucVuImpl;
import ubck.ids.dataaccess.entity.CTDCCoDongImpl;
import ubck.ids.dataaccess.entity.HtThamSoImpl;
import ubck.ids.dataaccess.entity.client.CTDCCoDong;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.CTDCCDChucVuManager;
import ubck.ids.dataaccess.manager.client.CTDCCoDongManager;
import ubck.ids.dataaccess.manager.client.HtThamSoManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCCoDongManagerTest {

	private final CTDCCoDongManager manager = IdsContainer.lookup("CTDCCoDongManagerImpl", CTDCCoDongManager.class);
	/**
	 * Adds the CTDCCDChucVu row for an, and later checks that removing an leaves no such rows.
	 */
	private final CTDCCDChucVuManager chucVuManager = IdsContainer.lookup("CTDCCDChucVuManagerImpl", CTDCCDChucVuManager.class);

	/**
	 * insert returns the generated id, or null on failure; the helper asserts non-null before
	 * unboxing, so a failed insert shows as an assertion failure rather than a
	 * NullPointerException.
	 */
	private int coDong(int ctdcId, String hoTen, String cmnd, String loai, int tinhTrang, Date ngaySinh) {
		CTDCCoDong coDong = TestData.fill(new CTDCCoDongImpl(), "J43");
		coDong.setcTDCThongTinCoSoId(ctdcId);
		coDong.setHoTen(hoTen);
		coDong.setSoCMND(cmnd);
		coDong.setLoaiCoDong(loai);
		coDong.setTinhTrang(tinhTrang);
		coDong.setNgaySinh(ngaySinh);
		Integer id = manager.insert(coDong);
		assertNotNull(id);
		return id;
	}

	private int onlyId(PagingContainer page) {
		assertEquals(1, page.getNumberOfRows());
		return ((CTDCCoDong) page.getItems().get(0)).getId();
	}

	@Test
	public void coDongRoundTrip() {
		CTDCThongTinCoSo congTy = TestData.congTy("J43CD");
		int ctdc = congTy.getId();
		// 86400000 ms × 365 × 20 is 7,300 days after the epoch, and the long literal keeps the
		// product from overflowing int. The same instance is passed to the lookup below, so the
		// birth dates match exactly.
		Date sinh = new Date(86400000L * 365 * 20);
		int an = coDong(ctdc, "J43 Nguyen An", "J43CMND01", "Ca nhan", 1, sinh);
		int binh = coDong(ctdc, "J43 Tran Binh", "J43CMND02", "To chuc", 2, new Date());
		CTDCCoDong khongTen = TestData.fill(new CTDCCoDongImpl(), "J43");
		khongTen.setcTDCThongTinCoSoId(ctdc);
		khongTen.setHoTen(null);
		// With hoTen null, insert returns null instead of an id.
		assertNull(manager.insert(khongTen));

		assertEquals(2, manager.search(ctdc, null, null, null, null, null, null, 0, 10).getNumberOfRows());
		// The arguments are parent id, loaiCoDong list, name, chucDanh id list, tinhTrang, sort
		// field, direction, start and size. " CA NHAN " matches "Ca nhan" ignoring case and
		// spaces, and tinhTrang 1 leaves only an.
		assertEquals(an, onlyId(manager.search(ctdc, Arrays.asList(" CA NHAN "), " j43 ", null, 1, "hoTen", "asc", 0, 10)));
		// The name "j43" matches both rows; tinhTrang 2 keeps binh.
		assertEquals(binh, onlyId(manager.search(ctdc, null, "j43", null, 2, null, null, 0, 10)));
		int chucDanh = TestData.danhMuc(2);
		CTDCCDChucVuImpl chucVu = TestData.fill(new CTDCCDChucVuImpl(), "J43");
		chucVu.setcTDCCoDongId(an);
		chucVu.setDmChucDanhId(chucDanh);
		assertTrue(chucVuManager.insert(chucVu));
		// Filtering by a chucDanh id returns only rows with a linked CTDCCDChucVu row carrying
		// that id, which here is an.
		assertEquals(an, onlyId(manager.search(ctdc, null, null, Collections.singletonList(chucDanh), null, null, null, 0, 10)));

		CTDCCoDong coDongAn = manager.getById(an);
		// getById loads the linked CTDCCDChucVu rows along with the row itself.
		assertEquals(1, coDongAn.getLstCTDCCDChucVu().size());
		// The name check ignores case and spaces and skips the id given last.
		assertTrue(manager.exist(" j43 TRAN binh ", ctdc, an));
		assertFalse(manager.exist("J43 Nguyen An", ctdc, an));
		coDongAn.setHoTen("J43 Nguyen Van An");
		assertTrue(manager.update(coDongAn));
		assertEquals("J43 Nguyen Van An", manager.getById(an).getHoTen());

		List<CTDCThongTinCoSo> congTyList = Collections.singletonList(congTy);
		// Ids for the given companies come back in insertion order, an then binh.
		assertEquals(Arrays.asList(an, binh), manager.getByListTTCS(congTyList));
		// A matching name fragment, birth date and CMND fragment ("cmnd01" against "J43CMND01",
		// ignoring case) return the parent company once.
		List<CTDCThongTinCoSo> found = manager.getCTDCThongTinCSTkeCtyDaiChung("j43 nguyen", sinh, "cmnd01", congTyList);
		assertEquals(1, found.size());
		assertEquals(ctdc, found.get(0).getId());
		// A birth date that no row has gives an empty list, even with a matching name.
		assertTrue(manager.getCTDCThongTinCSTkeCtyDaiChung("j43 nguyen", new Date(), null, congTyList).isEmpty());

		HtThamSoImpl thamSo = TestData.fill(new HtThamSoImpl(), "J43TS");
		thamSo.setGiaTri("43");
		// Stores the value through HtThamSoManager under "J43TS" so thamSo can read it back; an
		// unknown code gives null.
		assertTrue(IdsContainer.lookup("HtThamSoManagerIml", HtThamSoManager.class).insert(thamSo));
		assertEquals("43", manager.thamSo("J43TS").getGiaTri());
		assertNull(manager.thamSo("J43-none"));

		assertEquals(1, manager.removeCoDong(an));
		assertEquals(0, manager.removeCoDong(an));
		// After an is removed, no CTDCCDChucVu rows remain for that id.
		assertEquals(0, chucVuManager.search(an, null, null, 0, 10).getNumberOfRows());
		assertEquals(binh, onlyId(manager.search(ctdc, null, null, null, null, null, null, 0, 10)));
	}

}
