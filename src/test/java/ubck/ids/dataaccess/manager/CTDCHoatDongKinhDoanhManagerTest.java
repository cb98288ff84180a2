/*
 * Tests CTDCHoatDongKinhDoanhManager with fixed parent ids, two rows under 951001 and one under
 * 951120: default and sorted search, lookups by one parent and by a list of parents, the duplicate
 * check on code or name, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCHoatDongKinhDoanhImpl;
import ubck.ids.dataaccess.entity.client.CTDCHoatDongKinhDoanh;
import ubck.ids.dataaccess.manager.client.CTDCHoatDongKinhDoanhManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCHoatDongKinhDoanhManagerTest {

	private final CTDCHoatDongKinhDoanhManager manager = IdsContainer.lookup("CTDCHoatDongKinhDoanhManagerImpl", CTDCHoatDongKinhDoanhManager.class);

	/**
	 * ngayCapNhat is a fixed base instant plus ngay whole days; ngay * 86400000L is computed in
	 * long, so it cannot overflow int.
	 */
	private void nganh(int congTyId, int ma, String ten, int ngay) {
		CTDCHoatDongKinhDoanh h = new CTDCHoatDongKinhDoanhImpl();
		h.setcTDCThongTinCoSoId(congTyId);
		h.setMaNganh(ma);
		h.setTenNganh(ten);
		h.setNgayCapNhat(new Date(1600000000000L + ngay * 86400000L));
		assertTrue(manager.insert(h));
	}

	@Test
	public void businessLinesOfCompany() {
		nganh(951001, 6419, "Ngan hang", 1);
		nganh(951001, 6612, "Moi gioi", 2);
		nganh(951120, 6419, "Ngan hang", 3);

		// With no sort, rows come newest ngayCapNhat first: "Moi gioi" (day 2) before "Ngan hang"
		// (day 1).
		PagingContainer page = manager.search(951001, null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCHoatDongKinhDoanh moi = (CTDCHoatDongKinhDoanh) page.getItems().get(0);
		CTDCHoatDongKinhDoanh cu = (CTDCHoatDongKinhDoanh) page.getItems().get(1);
		assertEquals("Moi gioi", moi.getTenNganh());
		// Ascending maNganh with page size 1 returns 6419 rather than 6612.
		assertEquals(6419, ((CTDCHoatDongKinhDoanh) manager.search(951001, "maNganh", "asc", 0, 1).getItems().get(0)).getMaNganh().intValue());
		assertEquals(2, manager.getByIdCTDCThongTinCoSo(951001).size());
		// The 150 ids from 951000 to 951149 include both parents used here, so all three rows come
		// back.
		List<Integer> congTy = new ArrayList<>();
		for (int i = 0; i < 150; i++) {
			congTy.add(951000 + i);
		}
		assertEquals(3, manager.getByListCtdcThongTinCd(congTy).size());

		// The code is passed as a string; "6419" matches the other row cu while moi is excluded.
		assertTrue(manager.exist("6419", "other", 951001, moi.getId()));
		// "0" matches no code, but " MOI GIOI" matches moi's name ignoring case and spaces, so
		// either field is enough.
		assertTrue(manager.exist("0", " MOI GIOI", 951001, cu.getId()));
		// This code and name belong only to cu, which is excluded.
		assertFalse(manager.exist("6419", "ngan hang", 951001, cu.getId()));
		// 6612 exists only under 951001, so the check is scoped by parent.
		assertFalse(manager.exist("6612", "other", 951120, 0));

		cu.setTenNganh("Ngan hang thuong mai");
		assertTrue(manager.update(cu));
		assertEquals("Ngan hang thuong mai", manager.getById(cu.getId()).getTenNganh());
		assertEquals(1, manager.removeHoatDongKinhDoanh(cu.getId()));
		assertEquals(1, manager.getByIdCTDCThongTinCoSo(951001).size());
	}

}
