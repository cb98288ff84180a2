/*
 * Tests CTDCPhatHanhManager with fixed parent ids, two rows under 953001 and one under 953002:
 * default and sorted search, the duplicate check on dotPhatHanh, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCPhatHanhImpl;
import ubck.ids.dataaccess.entity.client.CTDCPhatHanh;
import ubck.ids.dataaccess.manager.client.CTDCPhatHanhManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCPhatHanhManagerTest {

	private final CTDCPhatHanhManager manager = IdsContainer.lookup("CTDCPhatHanhManagerImpl", CTDCPhatHanhManager.class);

	/**
	 * The amounts scale with dot, so dot 2 gives 2000 for soLuongChungKhoan and 20000 for
	 * tongTien. ngayCapNhat grows by one day per dot, which fixes the default order.
	 */
	private void phatHanh(int congTyId, int dot) {
		CTDCPhatHanh p = new CTDCPhatHanhImpl();
		p.setcTDCThongTinCoSoId(congTyId);
		p.setDotPhatHanh(dot);
		p.setPhuongThuc(1);
		p.setLoaiChungKhoan(1);
		p.setSoLuongChungKhoan(dot * 1000L);
		p.setTongTien(dot * 10000L);
		p.setPhuongAnSuDungVon("Bo sung von");
		p.setNgayKetThuc(new Date());
		p.setNgayCapNhat(new Date(1600000000000L + dot * 86400000L));
		assertTrue(manager.insert(p));
	}

	@Test
	public void issuesOfCompany() {
		phatHanh(953001, 1);
		phatHanh(953001, 2);
		phatHanh(953002, 1);

		// The default order is newest ngayCapNhat first, so dot 2 is at index 0.
		PagingContainer page = manager.search(953001, null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCPhatHanh moi = (CTDCPhatHanh) page.getItems().get(0);
		CTDCPhatHanh cu = (CTDCPhatHanh) page.getItems().get(1);
		assertEquals(2, moi.getDotPhatHanh().intValue());
		assertEquals(1, ((CTDCPhatHanh) manager.search(953001, "dotPhatHanh", "asc", 0, 1).getItems().get(0)).getDotPhatHanh().intValue());
		assertEquals(2, manager.getPhatHanhByCTDCId(953001).size());

		// Dot 1 is held by cu, another row of the same parent.
		assertTrue(manager.exist(1, 953001, moi.getId()));
		// Only the excluded row has dot 1.
		assertFalse(manager.exist(1, 953001, cu.getId()));
		// 953002 has only dot 1, so dot 2 is not found there.
		assertFalse(manager.exist(2, 953002, 0));

		cu.setTongTien(99000L);
		assertTrue(manager.update(cu));
		// tongTien was 10000 for dot 1 and now reads back as 99000.
		assertEquals(99000L, manager.getById(cu.getId()).getTongTien());
		assertEquals(1, manager.removePhatHanh(cu.getId()));
		assertEquals(1, manager.getPhatHanhByCTDCId(953001).size());
	}

}
