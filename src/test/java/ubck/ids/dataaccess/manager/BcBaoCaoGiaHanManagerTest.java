/*
 * Tests the BcBaoCaoGiaHan bean against the shared in-memory database. TestData builds a company,
 * a periodic report form and a user, and an HtPhamViKhaiThac scope links that user to the company.
 * The test inserts two records and then exercises search, the lookup by company and form, the
 * lookup by ngaySoLieu, update, removal and getById. Its J30 codes differ from those of the other
 * tests, which share the same database.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.day;
import static ubck.ids.dataaccess.manager.TestData.list;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcBaoCaoGiaHanImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacCongTyImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCaoGiaHan;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.BcBaoCaoGiaHanManager;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;

public class BcBaoCaoGiaHanManagerTest {

	private final BcBaoCaoGiaHanManager manager = IdsContainer.lookup("BcBaoCaoGiaHanManagerImpl", BcBaoCaoGiaHanManager.class);

	/**
	 * Builds an unsaved record whose ngayCongVan and ngayTao equal ngaySoLieu and whose
	 * soNgayGiaHan is 15. The dates are dd/MM/yyyy strings parsed by TestData.day.
	 */
	private BcBaoCaoGiaHan giaHan(CTDCThongTinCoSo ct, int bmId, int userId, String ngaySoLieu, String den, String soCongVan) {
		BcBaoCaoGiaHan gh = new BcBaoCaoGiaHanImpl();
		gh.setCtdcThongTinCoSoId(ct.getId());
		gh.setBmBaoCaoId(bmId);
		gh.setSysUserId(userId);
		gh.setNgaySoLieu(day(ngaySoLieu));
		gh.setNgayGiaHanDen(day(den));
		gh.setSoCongVan(soCongVan);
		gh.setNgayCongVan(day(ngaySoLieu));
		gh.setTenKyBaoCao("Nam");
		gh.setSoNgayGiaHan(15);
		gh.setNgayTao(day(ngaySoLieu));
		gh.setNgayCapNhat(new Date());
		return gh;
	}

	@Test
	public void extensionsOfAReportDeadline() throws Exception {
		CTDCThongTinCoSo ct = TestData.congTy("J30GH");
		int bmId = TestData.dinhKy(TestData.bieuMau("J30BM", 1, 1, null)).getBmBaoCaoId();
		SysUser user = TestData.user("j30gh", null, null);
		HtPhamViKhaiThac scope = new HtPhamViKhaiThacImpl();
		scope.setSysUserId(user.getId());
		HtPhamViKhaiThacCongTy scopeCompany = new HtPhamViKhaiThacCongTyImpl();
		scopeCompany.setCtdcThongTinCoSoId(ct.getId());
		// Links the user to the company through a scope row; insert must return a positive number.
		assertTrue(IdsContainer.lookup("HtPhamViKhaiThacManagerIml", HtPhamViKhaiThacManager.class).insert(scope, scopeCompany, null) > 0);
		assertTrue(manager.insert(list(giaHan(ct, bmId, user.getId(), "31/12/2024", "15/02/2025", "J30-CV1"),
				giaHan(ct, bmId, user.getId(), "30/06/2024", "15/08/2024", "J30-CV2"))));

		// With only the user given, both records match.
		assertEquals(2, manager.search(user, null, null, null, null, null, null, null, null, 0, 10).getNumberOfRows());
		// Only J30-CV1 has a date in 2025, its ngayGiaHanDen of 15/02/2025, so one row remains.
		// The lower-case j30-cv still matches, so this text filter ignores case.
		assertEquals(1, manager.search(user, list(ct.getId()), list("Bao cao J30BM"), "j30-cv", 1, "01/01/2025", "31/12/2025", "soCongVan", "asc", 0, 10)
				.getNumberOfRows());
		assertEquals("J30-CV1", manager.getThongTinCSByQuyMoAndSan(ct.getId(), bmId, null).get(0).getSoCongVan());
		// Found by the exact ngaySoLieu 31/12/2024; 31/03/2024 matches neither record and gives
		// null.
		BcBaoCaoGiaHan gh = manager.exsistGiaHanBc(ct.getId(), bmId, day("31/12/2024"));
		assertEquals("J30-CV1", gh.getSoCongVan());
		assertNull(manager.exsistGiaHanBc(ct.getId(), bmId, day("31/03/2024")));

		// Update raises soNgayGiaHan from 15 to 30. Removal then returns the count 1 and leaves
		// only J30-CV2 for this company and form.
		gh.setSoNgayGiaHan(30);
		assertTrue(manager.update(gh));
		assertEquals(Integer.valueOf(30), manager.getById(gh.getId()).getSoNgayGiaHan());
		assertEquals(1, manager.removeBaoCaoGiaHan(gh.getId()));
		assertNull(manager.getById(gh.getId()));
		assertEquals(1, manager.getThongTinCSByQuyMoAndSan(ct.getId(), bmId, null).size());
	}

}
