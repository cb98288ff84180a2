package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BmBaoCaoImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.DmChucDanhImpl;
import ubck.ids.dataaccess.entity.DmDonViImpl;
import ubck.ids.dataaccess.entity.DmLoaiHinhDonViImpl;
import ubck.ids.dataaccess.entity.DmNganhNgheKinhTeImpl;
import ubck.ids.dataaccess.entity.DmQuocGiaImpl;
import ubck.ids.dataaccess.entity.DmTinhThanhImpl;
import ubck.ids.dataaccess.entity.SysUserImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.BmBaoCaoManager;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoManager;
import ubck.ids.dataaccess.manager.client.DmChucDanhManager;
import ubck.ids.dataaccess.manager.client.DmDonViManager;
import ubck.ids.dataaccess.manager.client.DmLoaiHinhDonViManager;
import ubck.ids.dataaccess.manager.client.DmNganhNgheKinhTeManager;
import ubck.ids.dataaccess.manager.client.DmQuocGiaManager;
import ubck.ids.dataaccess.manager.client.DmTinhThanhManager;
import ubck.ids.dataaccess.manager.client.SysUserManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/** Parent rows of the Ht and Sys tests (companies, units, users, templates), stored through their beans. */
final class HtDuLieu {

	static final SysUserManager USER = IdsContainer.lookup("SysUserManagerImpl", SysUserManager.class);
	static final CTDCThongTinCoSoManager CTDC = IdsContainer.lookup("CTDCThongTinCoSoManagerImpl", CTDCThongTinCoSoManager.class);
	private static final Map<String, Integer> DM = new HashMap<>();

	/** Sets every plain field (the NOT NULL columns of the company tables): strings to s, numbers to 1, catalog ids to the shared catalog rows. */
	static <T> T fill(T o, String s) throws Exception {
		for (Method m : o.getClass().getMethods()) {
			Class<?> t = m.getParameterCount() == 1 && m.getName().startsWith("set") && !m.getName().equals("setId") ? m.getParameterTypes()[0] : Void.class;
			Object v = DM.containsKey(m.getName()) ? DM.get(m.getName()) : t == String.class ? s : t == Date.class ? new Date()
					: t == Integer.class || t == int.class ? (Object) 1 : t == Long.class || t == long.class ? (Object) 1L : t == Double.class ? (Object) 1.0 : null;
			if (v != null && t != Void.class)
				m.invoke(o, t == String.class ? String.valueOf(v) : v);
		}
		return o;
	}

	private static int dm(String setter, boolean ok, PagingContainer page) throws Exception {
		assertTrue(ok);
		int id = (Integer) page.getItems().get(0).getClass().getMethod("getId").invoke(page.getItems().get(0));
		DM.put(setter, id);
		return id;
	}

	private static synchronized void catalogs() throws Exception {
		if (!DM.isEmpty())
			return;
		DmTinhThanhManager tt = IdsContainer.lookup("DmTinhThanhManagerImpl", DmTinhThanhManager.class);
		DmNganhNgheKinhTeManager ng = IdsContainer.lookup("DmNganhNgheKinhTeManagerImpl", DmNganhNgheKinhTeManager.class);
		DmChucDanhManager cd = IdsContainer.lookup("DmChucDanhManagerImpl", DmChucDanhManager.class);
		DmQuocGiaManager qg = IdsContainer.lookup("DmQuocGiaManagerImpl", DmQuocGiaManager.class);
		DmLoaiHinhDonViManager lh = IdsContainer.lookup("DmLoaiHinhDonViManagerImpl", DmLoaiHinhDonViManager.class);
		DM.put("setNoiCap", dm("setDmTinhThanhId", tt.insert(fill(new DmTinhThanhImpl(), "HTDLTT")), tt.search("HTDLTT", null, null, null, 0, 1)));
		dm("setDmNganhNgheKtId", ng.insert(fill(new DmNganhNgheKinhTeImpl(), "HTDLNG")), ng.search("HTDLNG", null, null, null, 0, 1));
		dm("setCbttDmChucDanhId", cd.insert(fill(new DmChucDanhImpl(), "HTDLCD")), cd.search("HTDLCD", null, null, null, 0, 1));
		dm("setCbttDmQuocTichId", qg.insert(fill(new DmQuocGiaImpl(), "HTDLQG")), qg.search("HTDLQG", null, null, null, 0, 1));
		dm("setNhomBaoCaoCongTy", lh.insert(fill(new DmLoaiHinhDonViImpl(), "HTDLLH")), lh.search("HTDLLH", null, null, null, 0, 1));
	}

	/** A company whose string fields all hold ma (so tenDayDu = ma), registered (trangThaiDangKy 1). */
	static int congTy(String ma, CTDCTrangThaiCongTy trangThai) throws Exception {
		catalogs();
		assertTrue(CTDC.insert(fill(new CTDCThongTinCoSoImpl(), ma), null, trangThai));
		return CTDC.getByData(ma).getId();
	}

	static int donVi(String ma) throws Exception {
		int id = IdsContainer.lookup("DmDonViManagerImpl", DmDonViManager.class).insert(fill(new DmDonViImpl(), ma));
		assertTrue(id > 0);
		return id;
	}

	static SysUser user(String username, Integer congTyId, Integer donViId) {
		SysUser u = new SysUserImpl();
		u.setUsername(username);
		u.setFullname("Ho Ten " + username);
		u.setEmail(username + "@ht.vn");
		u.setPhone("0900");
		u.setcTDCThongTinCoSoId(congTyId);
		u.setDmDonViId(donViId);
		u.setDateModified(new Date());
		u = USER.insert(u);
		assertNotNull(u);
		return u;
	}

	static BmBaoCao baoCao(String ma, int loai, Integer nhom) throws Exception {
		BmBaoCao b = new BmBaoCaoImpl();
		b.setMaBaoCao(ma);
		b.setTenBaoCao("Bao cao " + ma);
		b.setLoaiBaoCao(loai);
		b.setNhomBaoCao(nhom);
		b.setSuDung(1);
		b.setBcDinhKyThongKe(1);
		b.setNgayCapNhat(new Date());
		b = IdsContainer.lookup("BmBaoCaoManagerImpl", BmBaoCaoManager.class).insert(b);
		assertNotNull(b);
		return b;
	}

}
