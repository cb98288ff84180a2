/*
 * Builds an access scope for a company user that holds two report forms with different action
 * flags. It also builds a scope for a unit specialist that links the same company. The test then
 * checks the manager's lookups: by scope, form or row id, by paged keyword search, by user, and by
 * the managing specialist. It ends with an action update and a bulk removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacBaoCaoImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacCongTyImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacBaoCaoManager;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class HtPhamViKhaiThacBaoCaoManagerTest {

	private final HtPhamViKhaiThacBaoCaoManager manager = IdsContainer.lookup("HtPhamViKhaiThacBaoCaoManagerImpl", HtPhamViKhaiThacBaoCaoManager.class);

	/**
	 * Creates an access scope for userId through HtPhamViKhaiThacManager and returns the new scope
	 * id. When congTy is given, the scope is also linked to that company.
	 */
	private static int phamVi(int userId, HtPhamViKhaiThacCongTy congTy) {
		HtPhamViKhaiThac pv = new HtPhamViKhaiThacImpl();
		pv.setSysUserId(userId);
		return IdsContainer.lookup("HtPhamViKhaiThacManagerIml", HtPhamViKhaiThacManager.class).insert(pv, congTy, null);
	}

	/**
	 * Makes a report form with code ma, passing loai for both numeric arguments of
	 * TestData.bieuMau, and runs it through TestData.dinhKy. It then attaches the form to the
	 * scope with the given action flag and returns the form id.
	 */
	private int baoCao(int phamVi, String ma, int loai, int action) throws Exception {
		int bm = TestData.dinhKy(TestData.bieuMau(ma, loai, loai, null)).getBmBaoCaoId();
		HtPhamViKhaiThacBaoCao bc = new HtPhamViKhaiThacBaoCaoImpl();
		bc.setHtPhamViKhaiThacId(phamVi);
		bc.setBmBaoCaoId(bm);
		bc.setAction(action);
		bc.setNgayCapNhat(new Date());
		assertTrue(manager.insert(bc));
		return bm;
	}

	/**
	 * Maps rows to their form codes through getBmBaoCao, so the manager must fill that association
	 * on each row it returns.
	 */
	private static List<String> ma(List<?> list) {
		List<String> ma = new ArrayList<>();
		for (Object o : list)
			ma.add(((HtPhamViKhaiThacBaoCao) o).getBmBaoCao().getMaBaoCao());
		return ma;
	}

	@Test
	public void baoCaoRoundTrip() throws Exception {
		int congTy = TestData.congTy("PBCT1").getId();
		int cv = TestData.user("pb_cv", null, TestData.donVi("PBDV1")).getId();
		int dn = TestData.user("pb_dn", congTy, null).getId();
		HtPhamViKhaiThacCongTy quanLy = new HtPhamViKhaiThacCongTyImpl();
		quanLy.setCtdcThongTinCoSoId(congTy);
		phamVi(cv, quanLy);
		int pv = phamVi(dn, null);
		// PBBC1 is attached with action 1 and PBBC2 with action 0. The user-based lookups further
		// down depend on this difference.
		int bm1 = baoCao(pv, "PBBC1", 1, 1);
		int bm2 = baoCao(pv, "PBBC2", 2, 0);

		List<HtPhamViKhaiThacBaoCao> rows = manager.getByHtPhamViKhaiThacId(pv, null, null);
		assertEquals(new HashSet<>(Arrays.asList("PBBC1", "PBBC2")), new HashSet<>(ma(rows)));
		assertEquals(Arrays.asList("PBBC2"), ma(manager.getByHtPhamViKhaiThacId(pv, Arrays.asList(bm2), null)));
		// The scope lookup gives no fixed row order. The index of bm2's row is therefore found
		// first, and the other row is fetched by its own row id with scope id 0.
		int i = rows.get(0).getBmBaoCaoId() == bm2 ? 0 : 1;
		HtPhamViKhaiThacBaoCao row2 = rows.get(i);
		HtPhamViKhaiThacBaoCao row1 = manager.getByHtPhamViKhaiThacId(0, null, Arrays.asList(rows.get(1 - i).getId())).get(0);
		assertEquals(bm1, (int) row1.getBmBaoCaoId());
		// Paged lookup with the scope id given as a string, sorted by maBaoCao desc, so PBBC2
		// comes first.
		PagingContainer page = manager.getByHtPhamViKhaiThacId(null, null, null, null, null, String.valueOf(pv), "maBaoCao", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(Arrays.asList("PBBC2", "PBBC1"), ma(page.getItems()));
		// With the direction left null, the order is ascending.
		assertEquals(Arrays.asList("PBBC1", "PBBC2"), ma(manager.getByHtPhamViKhaiThacId(null, null, null, null, null, String.valueOf(pv), "maBaoCao", null, 0, 10).getItems()));
		// The keyword ' pbbc' and the name fragment 'bao CAO' match case-insensitively after
		// trimming. Adding the two numeric filters of 1 leaves only PBBC1, the form made with type
		// 1 and action 1.
		assertEquals(Arrays.asList("PBBC1"), ma(manager.getByHtPhamViKhaiThacId(" pbbc", "bao CAO", 1, 1, null, String.valueOf(pv), null, null, 0, 10).getItems()));

		assertEquals(Arrays.asList("PBBC1"), ma(manager.getPVKTBCByCtdcThongTinCoSoId(Arrays.asList(dn), Arrays.asList(1), Arrays.asList(1))));
		// Only rows with action 1 count for the user: 1 at first, and 2 once PBBC2's action is
		// raised to 1.
		assertEquals(1, manager.getListBmBaoCaoBySysUser(dn).size());
		row2.setAction(1);
		assertTrue(manager.update(row2));
		assertEquals(2, manager.getListBmBaoCaoBySysUser(dn).size());
		assertEquals(bm1, manager.getById(row1.getId()).getBmBaoCao().getId());

		// The map is keyed by company id; for this company it holds both form ids.
		assertEquals(new HashSet<>(Arrays.asList(bm1, bm2)), new HashSet<>(manager.getMapUserPhanQuyen().get(congTy)));
		assertEquals(new HashSet<>(Arrays.asList(bm1, bm2)), new HashSet<>(manager.getBieuMauIdByPvkt(pv)));
		// cv manages the company through the quanLy link. The second argument is a parenthesised
		// id list: a list without the company gives no rows, and one that contains it gives both
		// forms.
		assertEquals(2, manager.getListBmBaoCaoByCtyDoChuyenVienQLy(cv, null, "asc", null).size());
		assertEquals(2, manager.getListBmBaoCaoByCtyDoChuyenVienQLy(cv, null, "asc", "pbct").size());
		assertEquals(0, manager.getListBmBaoCaoByCtyDoChuyenVienQLy(cv, "(" + (congTy + 1000) + ")", "asc", null).size());
		assertEquals(2, manager.getListBmBaoCaoByCtyDoChuyenVienQLy(cv, "(" + congTy + ", " + (congTy + 1000) + ")", null, null).size());

		// Returns the number of deleted rows. Afterwards the scope lookup returns null rather than
		// an empty list.
		assertEquals(2, manager.removePhamViKhaiThacBaoCao(Arrays.asList(row1.getId(), row2.getId())));
		assertNull(manager.getByHtPhamViKhaiThacId(pv, null, null));
	}

}
