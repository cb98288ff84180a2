/*
 * Tests the template manager across its scope filters. The setup has a company with a report
 * group, template A in that group with a period record, and template B with no group and a
 * different third argument. A user is given an access scope that lists only A. Search and each
 * lookup by user, company, group, period and report type are checked by whether they return A, B
 * or both, followed by the duplicate check, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacBaoCaoImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.manager.client.BmBaoCaoManager;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BmBaoCaoManagerTest {

	private final BmBaoCaoManager manager = TestData.BM;

	@Test
	public void templatesOfUserScope() throws Exception {
		CTDCThongTinCoSo cty = TestData.congTy("J27K");
		int nhom = cty.getNhomBaoCaoCongTy();
		BmBaoCao a = TestData.bieuMau("J27A", 0, 1, nhom), b = TestData.bieuMau("J27B", 0, 2, null);
		List<BmBaoCao> onlyA = Arrays.asList(a);
		List<Integer> ab = Arrays.asList(a.getId(), b.getId());
		TestData.dinhKy(a);
		// The user is created with only a code, and its id is used by the user-based lookups.
		int u = TestData.user("J27U", null, null).getId();
		List<Integer> us = Arrays.asList(u);
		HtPhamViKhaiThac pv = new HtPhamViKhaiThacImpl();
		pv.setSysUserId(u);
		pv.setNgayCapNhat(new Timestamp(System.currentTimeMillis()));
		HtPhamViKhaiThacBaoCao pvbc = new HtPhamViKhaiThacBaoCaoImpl();
		pvbc.setBmBaoCaoId(a.getId());
		// The manager name is looked up exactly as written. The scope id returned by insert
		// becomes a string, the form search takes as its last argument.
		String pvId = "" + IdsContainer.lookup("HtPhamViKhaiThacManagerIml", HtPhamViKhaiThacManager.class).insert(pv, null,
				Collections.singletonList(pvbc));

		// With both flags false, the scope is not applied, and both templates match j27 and " bao
		// cao " despite case and spaces. Sorting on maBaoCao descending puts B first.
		PagingContainer page = manager.search("j27", " bao cao ", 0, null, null, "maBaoCao", "desc", 0, 10, false, false, null);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(b, page.getItems().get(0));
		// With the first flag true and the scope id given, only A, the template in the scope, is
		// returned. With both flags true, the first item is B instead.
		assertEquals(onlyA, manager.search("j27", null, null, null, null, null, null, 0, 10, true, false, pvId).getItems());
		assertEquals(b, manager.search("j27", null, null, null, null, null, null, 0, 10, true, true, pvId).getItems().get(0));
		// Sorting on maBaoCao with no direction puts A first.
		assertEquals(a, manager.search("j27", null, null, null, null, "maBaoCao", null, 0, 10, false, false, null).getItems().get(0));
		assertEquals("J27A", manager.getById(a.getId()).getMaBaoCao());
		assertTrue(manager.getAll().containsAll(Arrays.asList(a, b)));
		// " J27A" matches A's code while B is excluded, but excluding A leaves no match for A's
		// code or name.
		assertTrue(manager.exist(" J27A", "other", b.getId()));
		assertFalse(manager.exist("j27a", "bao cao j27a", a.getId()));

		// These lookups filter by group nhom, so they return A but never B.
		assertEquals(onlyA, manager.getBmBaoCaoBySysUserId_LoaiBaoCao(u, Arrays.asList(0), nhom));
		assertEquals(Arrays.asList(a.getId()), manager.getBmBaoCaoByNhomBaoCaoCongTy(ab, nhom));
		assertEquals(onlyA, manager.getBmBaoCaoByID(ab, nhom));
		// with no template list: every template of the group
		List<Integer> ofGroup = manager.getBmBaoCaoByNhomBaoCaoCongTy(null, nhom);
		assertTrue(ofGroup.contains(a.getId()) && !ofGroup.contains(b.getId()));
		List<BmBaoCao> templatesOfGroup = manager.getBmBaoCaoByID(null, nhom);
		assertTrue(templatesOfGroup.contains(a) && !templatesOfGroup.contains(b));
		// Lookups by user, company or user list with period 1 return A alone, or at least include
		// it.
		assertEquals(onlyA, manager.getBmBaoCaoByCtdcThongTinCoSoId(null, u, 0, 1, null));
		assertTrue(manager.getBmBaoCaoByCtdcThongTinCoSoId(cty.getId(), null, 0, 1, null).contains(a));
		assertEquals(onlyA, manager.getBmBaoCaoByCtdcThongTinCoSoId(us, Arrays.asList(0), Arrays.asList(1)));
		assertEquals(onlyA, manager.getBmBaoCaoByNhomBaoCao(u, 1, nhom, 1));
		assertEquals(onlyA, manager.getBmBaoCaoByCtdcThongTinCoSoIdNhomBaoCao(us, 1));
		assertEquals(onlyA, manager.getBmBaoCaoByListNhomBaoCao(us, Arrays.asList(1)));
		assertEquals(1, manager.getBmBaoCaoByNhom_QuyMoCongTy("j27", null, 0, null, nhom, false, false, pvId, "id", null, 0, 10)
				.getNumberOfRows());

		// Report type 0 with period list [1] returns A but not B.
		List<BmBaoCao> ky1 = manager.getBmBaoCaoByLoaiBaoCao(0, new Date(0), null, Arrays.asList(1), 1);
		assertTrue(ky1.contains(a) && !ky1.contains(b));
		assertTrue(manager.getBmBaoCaoByNhomBaoCao(1, 1).contains(a));
		assertTrue(manager.getListBmBaoCaoByLoaiBaoCao(0, false, nhom).contains(a));
		// with no report type: the group and period conditions alone
		List<BmBaoCao> noType = manager.getListBmBaoCaoByLoaiBaoCao(null, false, nhom);
		assertTrue(noType.contains(a) && !noType.contains(b));
		assertTrue(manager.getListBmBaoCaoByLoaiBaoCao(null, false, null).contains(a));
		// With the flag true, B is returned alongside A.
		assertTrue(manager.getListBmBaoCaoByLoaiBaoCao(null, true, nhom).containsAll(Arrays.asList(a, b)));
		// Report type 0 alone returns the ids of both templates.
		assertTrue(manager.getBmBaoCaoByLoaiBaoCao(0).containsAll(ab));

		a.setTuDongDuyet(1);
		assertTrue(manager.update(a));
		assertEquals(Integer.valueOf(1), manager.getById(a.getId()).getTuDongDuyet());
		// remove returns the deleted row count: 1 for B, then 0.
		assertEquals(1, manager.remove(b.getId()));
		assertEquals(0, manager.remove(b.getId()));
	}

}
