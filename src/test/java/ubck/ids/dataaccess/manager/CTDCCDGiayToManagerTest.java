/*
 * Tests the papers of shareholders. A company gets two shareholders filled by TestData.fill, and
 * three papers share the same issue date and type values. Their update dates fall one, two and
 * three days after a fixed epoch instant. The test checks search order, a sorted page, the
 * duplicate check, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCCDGiayToImpl;
import ubck.ids.dataaccess.entity.CTDCCoDongImpl;
import ubck.ids.dataaccess.entity.client.CTDCCDGiayTo;
import ubck.ids.dataaccess.manager.client.CTDCCDGiayToManager;
import ubck.ids.dataaccess.manager.client.CTDCCoDongManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCCDGiayToManagerTest {

	private static final String MA = "GTCD";
	/**
	 * A single fixed issue date is shared by every paper, so the duplicate check can match on it.
	 */
	private static final Date NGAY_CAP = new Date(1600000000000L);
	private final CTDCCDGiayToManager manager = IdsContainer.lookup("CTDCCDGiayToManagerImpl", CTDCCDGiayToManager.class);

	private static int coDong(int congTyId) {
		CTDCCoDongImpl cd = new CTDCCoDongImpl();
		cd.setcTDCThongTinCoSoId(congTyId);
		return IdsContainer.lookup("CTDCCoDongManagerImpl", CTDCCoDongManager.class).insert(TestData.fill(cd, MA));
	}

	private void giayTo(int coDongId, String so, int ngay) {
		CTDCCDGiayTo g = new CTDCCDGiayToImpl();
		g.setcTDCCoDongId(coDongId);
		g.setLoaiGiayTo(1);
		g.setSoGiayTo(so);
		g.setNgayCap(NGAY_CAP);
		g.setNoiCap("Ha Noi");
		g.setKieu(2);
		// The update date is the fixed instant plus ngay days. The multiplication is done in long
		// through 86400000L, so GT-2 gets 1600000000000 + 172800000.
		g.setNgayCapNhat(new Date(1600000000000L + ngay * 86400000L));
		assertTrue(manager.insert(g));
	}

	@Test
	public void papersOfShareholder() {
		int congTy = TestData.congTy("GTCD-CT").getId(), cd1 = coDong(congTy), cd2 = coDong(congTy);
		giayTo(cd1, "GT-1", 1);
		giayTo(cd1, "GT-2", 2);
		giayTo(cd2, "GT-3", 3);

		// Only cd1's two papers are found, and with no sort given, GT-2, with the later update
		// date, comes first.
		PagingContainer page = manager.search(cd1, null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		List<?> items = page.getItems();
		CTDCCDGiayTo moi = (CTDCCDGiayTo) items.get(0);
		CTDCCDGiayTo cu = (CTDCCDGiayTo) items.get(1);
		assertEquals("GT-2", moi.getSoGiayTo());
		// Sorting on soGiayTo ascending with a page size of 1 yields GT-1.
		assertEquals("GT-1", ((CTDCCDGiayTo) manager.search(cd1, "soGiayTo", "asc", 0, 1).getItems().get(0)).getSoGiayTo());
		// The values 1 and 2 match those set in giayTo, so with moi excluded, cu is still found.
		// Swapped, they match nothing.
		assertTrue(manager.exist(1, NGAY_CAP, 2, cd1, moi.getId()));
		assertFalse(manager.exist(2, NGAY_CAP, 1, cd1, moi.getId()));

		cu.setNoiCap("Hai Phong");
		assertTrue(manager.update(cu));
		assertEquals("Hai Phong", manager.getById(cu.getId()).getNoiCap());
		// After cu is removed, only moi remains, so the duplicate check excluding moi finds
		// nothing.
		assertEquals(1, manager.removeCoDongGiayTo(cu.getId()));
		assertNull(manager.getById(cu.getId()));
		assertEquals(1, manager.search(cd1, null, null, 0, 10).getNumberOfRows());
		assertFalse(manager.exist(1, NGAY_CAP, 2, cd1, moi.getId()));
	}

}
