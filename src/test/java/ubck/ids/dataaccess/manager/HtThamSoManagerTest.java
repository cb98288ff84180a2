/*
 * Two tests. One creates two system parameters and checks pattern-filtered lookups, list update
 * and removal. The other checks checkRequire, which tells whether a listing record belongs to the
 * user's own company, and getIdCtdcThongTinCS, which runs a given SQL query for a company id.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCNiemYetImpl;
import ubck.ids.dataaccess.entity.HtThamSoImpl;
import ubck.ids.dataaccess.entity.client.CTDCNiemYet;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.CTDCNiemYetManager;
import ubck.ids.dataaccess.manager.client.HtThamSoManager;

public class HtThamSoManagerTest {

	private final HtThamSoManager manager = IdsContainer.lookup("HtThamSoManagerIml", HtThamSoManager.class);

	/**
	 * Inserts a parameter with order 1 and status 1 and the given code, value and data type. Its
	 * description 'Tham so <ma>' is matched by pattern below.
	 */
	private void thamSo(String ma, String giaTri, int kieuDuLieu) {
		HtThamSo thamSo = new HtThamSoImpl();
		thamSo.setMaThamSo(ma);
		thamSo.setGiaTri(giaTri);
		thamSo.setStt(1);
		thamSo.setTrangThai(1);
		thamSo.setKieuDuLieu(kieuDuLieu);
		thamSo.setMoTa("Tham so " + ma);
		thamSo.setNgayCapNhat(new Date());
		assertTrue(manager.insert(thamSo));
	}

	/**
	 * Inserts a listing record for congTy and returns its id, read back by searching that company.
	 */
	private int niemYet(CTDCNiemYetManager niemYet, int congTy) throws Exception {
		CTDCNiemYet ny = TestData.fill(new CTDCNiemYetImpl(), "HTTS");
		ny.setcTDCThongTinCoSoId(congTy);
		assertTrue(niemYet.insert(ny));
		return ((CTDCNiemYet) niemYet.search(congTy, null, null, 0, 1).getItems().get(0)).getId();
	}

	@Test
	public void thamSoRoundTrip() {
		thamSo("HTTS_A", "10", 1);
		thamSo("HTTS_B", "20", 2);

		// Both parameters match the code pattern, the two values of 1 and the description pattern.
		assertEquals(2, manager.getHeThongThamSo("HTTS_%", null, 1, 1, null, "Tham so %").size());
		// With only the value 2 set besides the code pattern, just HTTS_B matches; it was created
		// with data type 2.
		List<HtThamSo> list = manager.getHeThongThamSo("HTTS_%", null, null, null, 2, null);
		assertEquals(1, list.size());
		assertEquals("20", list.get(0).getGiaTri());
		// With 1, the status it was stored with, HTTS_A is found; with 0 the result is null.
		HtThamSo a = manager.getHeThongThamSo("HTTS_A", 1);
		assertNull(manager.getHeThongThamSo("HTTS_A", 0));

		a.setGiaTri("11");
		// update takes a list of parameters and reports success as a boolean.
		assertTrue(manager.update(Arrays.asList(a)));
		assertEquals("11", manager.getById(a.getId()).getGiaTri());
		assertEquals(1, manager.removeHtThamSo(a.getId()));
		assertNull(manager.getById(a.getId()));
	}

	@Test
	public void checkRequireOwnCompanyOnly() throws Exception {
		int congTy = TestData.congTy("TSCT1").getId();
		SysUser user = TestData.user("ts_u", congTy, null);
		CTDCNiemYetManager niemYet = IdsContainer.lookup("CTDCNiemYetManagerImpl", CTDCNiemYetManager.class);
		int own = niemYet(niemYet, congTy);
		int other = niemYet(niemYet, TestData.congTy("TSCT2").getId());

		// True for the listing of the user's own company, false for a listing of another company.
		assertTrue(manager.checkRequire(own, user, CTDCNiemYetImpl.class));
		assertFalse(manager.checkRequire(other, user, CTDCNiemYetImpl.class));
		// The query must select a single company id column; the result is compared as an Integer.
		assertEquals(Integer.valueOf(congTy), manager.getIdCtdcThongTinCS("SELECT CTDC_THONG_TIN_CO_SO_ID FROM SYS_USER WHERE USERNAME = 'ts_u'"));
	}

}
