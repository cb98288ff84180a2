/*
 * Moves a unit specialist into group 2 and gives that user an access scope linking two of three
 * companies. It then checks lookups by scope, by company and by specialist, including sorting and
 * contact details, using long id lists in places. It ends by removing one company link.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacCongTyImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.entitycustom.client.ThongTinLienHe;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacCongTyManager;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;

public class HtPhamViKhaiThacCongTyManagerTest {

	private final HtPhamViKhaiThacCongTyManager manager = IdsContainer.lookup("HtPhamViKhaiThacCongTyManagerImpl", HtPhamViKhaiThacCongTyManager.class);

	/**
	 * Builds an unsaved link between a scope and a company.
	 */
	private static HtPhamViKhaiThacCongTy congTy(int phamVi, int congTy) {
		HtPhamViKhaiThacCongTy ct = new HtPhamViKhaiThacCongTyImpl();
		ct.setHtPhamViKhaiThacId(phamVi);
		ct.setCtdcThongTinCoSoId(congTy);
		return ct;
	}

	private static List<Integer> congTyIds(List<HtPhamViKhaiThacCongTy> list) {
		List<Integer> ids = new ArrayList<>();
		for (HtPhamViKhaiThacCongTy ct : list)
			ids.add(ct.getCtdcThongTinCoSoId());
		return ids;
	}

	@Test
	public void congTyRoundTrip() throws Exception {
		int donVi = TestData.donVi("PCDV1");
		SysUser cv = TestData.user("pc_cv", null, donVi);
		// The user is moved to group 2 and saved before any scope is created.
		cv.setHtNhomNguoiDungId(2);
		assertTrue(TestData.USER.update(cv));
		int c1 = TestData.congTy("PCCT1").getId(), c2 = TestData.congTy("PCCT2").getId(), c3 = TestData.congTy("PCCT3").getId();
		HtPhamViKhaiThac pv = new HtPhamViKhaiThacImpl();
		pv.setSysUserId(cv.getId());
		int phamVi = IdsContainer.lookup("HtPhamViKhaiThacManagerIml", HtPhamViKhaiThacManager.class).insert(pv, null, null);
		assertTrue(manager.insert(Arrays.asList(congTy(phamVi, c1), congTy(phamVi, c2))));

		assertEquals(new HashSet<>(Arrays.asList(c1, c2)), new HashSet<>(congTyIds(manager.getByHtPhamViKhaiThacId(phamVi, null))));
		// A filter list of 101 ids, 100 copies of c3 followed by c2. Only c2 is both in the list
		// and linked to the scope.
		List<Integer> ids = new ArrayList<>(Collections.nCopies(100, c3));
		ids.add(c2);
		assertEquals(Arrays.asList(c2), congTyIds(manager.getByHtPhamViKhaiThacId(phamVi, ids)));
		// exist is true for a company linked to some scope; c3 is never linked.
		assertTrue(manager.exist(c1));
		assertFalse(manager.exist(c3));
		assertTrue(manager.getCTDCThongTinCSPhamViKhaiThac().containsAll(Arrays.asList(c1, c2)));
		// True only when the user's scope covers the given company.
		assertTrue(manager.getCTDCThongTinCoSoIdList(cv.getId(), c2));
		assertFalse(manager.getCTDCThongTinCoSoIdList(cv.getId(), c3));
		// Sorted desc, c2 comes before c1, so sorted.get(1) is the c1 link removed at the end.
		List<HtPhamViKhaiThacCongTy> sorted = manager.getCountOfCtdcByCvQuanLy(cv.getId(), "desc");
		assertEquals(Arrays.asList(c2, c1), congTyIds(sorted));

		int found = 0;
		for (ThongTinLienHe lienHe : manager.getThongTinChuyenVien(null))
			if (lienHe.getCtdcThongTinCsId() == c1 && "pc_cv@ht.vn".equals(lienHe.getEmailChuyenVien()))
				found++;
		assertEquals(1, found);
		// The expected size follows the unit id: one row when the unit created here has id 3,
		// otherwise none.
		assertEquals(donVi == 3 ? 1 : 0, manager.getThongTinChuyenVien(Arrays.asList(c1)).size());
		// Swaps the trailing c2 for c1, so the 101-id list now contains c1.
		ids.set(100, c1);
		assertEquals(donVi == 3 ? 1 : 0, manager.getThongTinChuyenVien(ids).size());

		// Removes the c1 link by its row id and expects a count of 1. No other scope links c1, so
		// exist then turns false.
		assertEquals(1, manager.removePhamViKhaiThacCongTy(Arrays.asList(sorted.get(1).getId())));
		assertFalse(manager.exist(c1));
	}

}
