/*
 * Creates two access scopes, one for a unit specialist in March 2030 with a company and a report
 * linked, and one for a company user in April 2030 with nothing linked. It checks lookups by scope
 * and user id, filtered and paged search, and lookup by company. It ends with an end-date update
 * and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacBaoCaoImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacCongTyImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;

public class HtPhamViKhaiThacManagerTest {

	private final HtPhamViKhaiThacManager manager = IdsContainer.lookup("HtPhamViKhaiThacManagerIml", HtPhamViKhaiThacManager.class);

	/**
	 * Builds an unsaved scope for userId. Timestamp.valueOf needs text in the form yyyy-mm-dd
	 * hh:mm:ss.
	 */
	private static HtPhamViKhaiThac phamVi(int userId, String batDau, String ketThuc) {
		HtPhamViKhaiThac phamVi = new HtPhamViKhaiThacImpl();
		phamVi.setSysUserId(userId);
		phamVi.setNgayBatDau(Timestamp.valueOf(batDau));
		phamVi.setNgayKetThuc(Timestamp.valueOf(ketThuc));
		phamVi.setNgayCapNhat(new Timestamp(System.currentTimeMillis()));
		return phamVi;
	}

	/**
	 * Collects ids by casting each element to HtPhamViKhaiThac, so it serves both plain lists and
	 * PagingContainer items.
	 */
	private List<Integer> ids(List<?> list) {
		List<Integer> ids = new ArrayList<>();
		for (Object o : list)
			ids.add(((HtPhamViKhaiThac) o).getId());
		return ids;
	}

	@Test
	public void phamViRoundTrip() throws Exception {
		int donVi = TestData.donVi("PVDV1");
		int congTy = TestData.congTy("PVCT1").getId();
		int cv = TestData.user("htpvcv", null, donVi).getId();
		int dn = TestData.user("htpvdn", congTy, null).getId();
		HtPhamViKhaiThacCongTy ct = new HtPhamViKhaiThacCongTyImpl();
		ct.setCtdcThongTinCoSoId(congTy);
		HtPhamViKhaiThacBaoCao bc = new HtPhamViKhaiThacBaoCaoImpl();
		bc.setBmBaoCaoId(TestData.bieuMau("PVBC1", 1, 1, null).getId());
		// insert saves the scope together with its optional company link and report list, and
		// returns the new id. The test expects ids to grow in insertion order.
		int a = manager.insert(phamVi(cv, "2030-03-01 00:00:00", "2030-03-31 00:00:00"), ct, Arrays.asList(bc));
		int b = manager.insert(phamVi(dn, "2030-04-01 00:00:00", "2030-04-30 10:00:00"), null, null);
		assertTrue(a > 0 && b > a);

		// getById takes a scope id and a user id. As the calls with (a, 0) and (0, dn) show, 0
		// leaves that filter off.
		assertEquals("htpvcv", manager.getById(a, 0).get(0).getSysUser().getUsername());
		assertEquals(Arrays.asList(b), ids(manager.getById(0, dn)));
		assertEquals(Arrays.asList(a), ids(manager.getPVKT(a, cv)));
		// When the scope does not belong to the given user, getPVKT returns null, not an empty
		// list.
		assertNull(manager.getPVKT(a, dn));

		// Filtering by the unit id, passed as a string, finds only the specialist's scope.
		assertEquals(Arrays.asList(a), ids(manager.search(String.valueOf(donVi), null, null, null, null, null, null, null, 0, 10).getItems()));
		// Dates are given as dd/MM/yyyy. From 01/03 to 30/04 both scopes match the trimmed,
		// case-insensitive name and username filters, sorted by id asc.
		assertEquals(Arrays.asList(a, b), ids(manager.search(null, "01/03/2030", "30/04/2030", " HO TEN htpv", null, "HTPV", "id", "asc", 0, 10).getItems()));
		// Ending the range at 29/04/2030 drops b, whose end is 30 April 10:00, so one row remains.
		assertEquals(1, manager.search(null, "01/03/2030", "29/04/2030", null, null, "htpv", null, null, 0, 10).getNumberOfRows());
		// Filtering by a list of company ids finds b, owned by the company user.
		assertEquals(Arrays.asList(b), ids(manager.search(null, null, null, null, Arrays.asList(congTy), null, null, null, 0, 10).getItems()));

		CTDCThongTinCoSo company = new CTDCThongTinCoSoImpl();
		company.setId(congTy);
		// a is linked to congTy through ct at insert, so the lookup by scope id and company list
		// finds it.
		assertEquals(Arrays.asList(a), ids(manager.getByHtPhamViKhaiThacId(a, Arrays.asList(company))));

		HtPhamViKhaiThac phamViB = manager.getById(b, 0).get(0);
		phamViB.setNgayKetThuc(Timestamp.valueOf("2030-05-31 00:00:00"));
		assertTrue(manager.update(phamViB));
		assertEquals(Timestamp.valueOf("2030-05-31 00:00:00"), manager.getPVKT(b, 0).get(0).getNgayKetThuc());
		// Returns the number of deleted scopes, after which getById gives null.
		assertEquals(1, manager.removeHtPhamViKhaiThac(b));
		assertNull(manager.getById(b, 0));
	}

}
