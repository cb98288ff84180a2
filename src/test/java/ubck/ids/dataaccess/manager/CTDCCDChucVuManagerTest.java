/*
 * Tests shareholder positions. It creates a company, a shareholder and a title category from
 * TestData.danhMuc(2), then two positions a day apart: the older one not current, the newer one
 * current. The test checks search sorted by appointment date, the category and shareholder loaded
 * with each result, lookup by category and shareholder lists, the duplicate check, update and
 * removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCCDChucVuImpl;
import ubck.ids.dataaccess.entity.CTDCCoDongImpl;
import ubck.ids.dataaccess.entity.client.CTDCCDChucVu;
import ubck.ids.dataaccess.manager.client.CTDCCDChucVuManager;
import ubck.ids.dataaccess.manager.client.CTDCCoDongManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCCDChucVuManagerTest {

	private final CTDCCDChucVuManager manager = IdsContainer.lookup("CTDCCDChucVuManagerImpl", CTDCCDChucVuManager.class);

	/**
	 * The appointment and dismissal dates are both set to the same boNhiem date, and hienTai sets
	 * the current-position flag.
	 */
	private void chucVu(int coDongId, int chucDanhId, Date boNhiem, int hienTai) {
		CTDCCDChucVu chucVu = new CTDCCDChucVuImpl();
		chucVu.setcTDCCoDongId(coDongId);
		chucVu.setDmChucDanhId(chucDanhId);
		chucVu.setNgayBoNhiem(boNhiem);
		chucVu.setNgayMienNhiem(boNhiem);
		chucVu.setChucVuHienTai(hienTai);
		chucVu.setNgayCapNhat(new Date());
		assertTrue(manager.insert(chucVu));
	}

	@Test
	public void chucVuRoundTrip() {
		int ctdc = TestData.congTy("J39CV").getId();
		CTDCCoDongImpl coDong = TestData.fill(new CTDCCoDongImpl(), "J39");
		coDong.setHoTen("J39 Co dong");
		coDong.setcTDCThongTinCoSoId(ctdc);
		int coDongId = IdsContainer.lookup("CTDCCoDongManagerImpl", CTDCCoDongManager.class).insert(coDong);
		int chucDanh = TestData.danhMuc(2);
		// 86400000 ms is one day, so cu is a day before moi.
		Date cu = new Date(System.currentTimeMillis() - 86400000L);
		Date moi = new Date();
		chucVu(coDongId, chucDanh, cu, 0);
		chucVu(coDongId, chucDanh, moi, 1);

		// Sorting on ngayBoNhiem descending puts the newer, current position first.
		PagingContainer page = manager.search(coDongId, "ngayBoNhiem", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCCDChucVu hienTai = (CTDCCDChucVu) page.getItems().get(0);
		assertEquals(1, hienTai.getChucVuHienTai().intValue());
		// Search results carry the loaded category and shareholder objects, not only their ids.
		assertEquals(chucDanh, hienTai.getDmChucDanh().getId());
		assertEquals("J39 Co dong", hienTai.getCtdcCoDong().getHoTen());
		// Both positions match the one category and one shareholder.
		assertEquals(2, manager.getCTDCCDChucVuByDmChucDanh_TTCS(Collections.singletonList(chucDanh), Collections.singletonList(coDongId)).size());

		// With the current position excluded, category plus date cu still matches the older one.
		// The date moi matches only the excluded record.
		assertTrue(manager.exist(chucDanh, cu, coDongId, hienTai.getId()));
		assertFalse(manager.exist(chucDanh, moi, coDongId, hienTai.getId()));

		hienTai.setChucVuHienTai(0);
		assertTrue(manager.update(hienTai));
		assertEquals(0, manager.getById(hienTai.getId()).getChucVuHienTai().intValue());
		// removeCoDongChucVu returns the deleted row count, which leaves one position for the
		// shareholder.
		assertEquals(1, manager.removeCoDongChucVu(hienTai.getId()));
		assertEquals(1, manager.search(coDongId, null, null, 0, 10).getNumberOfRows());
	}

}
