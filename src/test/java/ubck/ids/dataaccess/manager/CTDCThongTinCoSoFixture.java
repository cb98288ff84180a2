package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTDCTrangThaiCongTyImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacCongTyImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.SysUserImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoManager;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;
import ubck.ids.dataaccess.manager.client.SysUserManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/** Companies (their catalog keys, officers and scopes) for the tests of the company beans; every company column is NOT NULL. */
final class CTDCThongTinCoSoFixture {

	static final CTDCThongTinCoSoManager CTDC = IdsContainer.lookup("CTDCThongTinCoSoManagerImpl", CTDCThongTinCoSoManager.class);
	private static int[] dm;

	/** Inserts a row coded TTCSDM into catalog Dm<x> through its bean and returns its id. */
	private static int dm(String x) throws ReflectiveOperationException {
		Class<?> manager = Class.forName("ubck.ids.dataaccess.manager.client.Dm" + x + "Manager");
		Object bean = IdsContainer.lookup("Dm" + x + "ManagerImpl", manager);
		Object row = fill(Class.forName("ubck.ids.dataaccess.entity.Dm" + x + "Impl").newInstance(), "TTCSDM");
		Method search = null;
		for (Method m : manager.getMethods()) {
			if (m.getName().equals("insert")) {
				assertEquals(true, m.invoke(bean, row));
			} else if (m.getName().equals("search")) {
				search = m;
			}
		}
		Object found = ((PagingContainer) search.invoke(bean, "TTCSDM", null, null, null, 0, 1)).getItems().get(0);
		return (Integer) found.getClass().getMethod("getId").invoke(found);
	}

	/** Ids of the catalog rows that the NOT NULL foreign keys of a company need: province, industry, title, country, company type. */
	static synchronized int danhMuc(int i) {
		if (dm == null) {
			try {
				dm = new int[] { dm("TinhThanh"), dm("NganhNgheKinhTe"), dm("ChucDanh"), dm("QuocGia"), dm("LoaiHinhDonVi") };
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return dm[i];
	}

	/** Sets every String/Integer/Date/Double field of a new entity (their columns are NOT NULL), with the catalog keys of a company. */
	static <T> T fill(T o, String ten) {
		try {
			for (Field f : o.getClass().getDeclaredFields()) {
				Class<?> t = f.getType();
				Object v = t == String.class ? ten : t == Date.class ? new Date() : t == Double.class ? (Object) 0d : t == Integer.class ? (Object) 1 : null;
				switch (f.getName()) {
				case "tenDayDu": v = "Cong ty " + ten; break;
				case "soGpkd": v = "GP-" + ten; break;
				case "dmTinhThanhId": case "noiCap": v = danhMuc(0); break;
				case "dmNganhNgheKtId": v = danhMuc(1); break;
				case "cbttDmChucDanhId": v = danhMuc(2); break;
				case "cbttDmQuocTichId": v = danhMuc(3); break;
				case "nhomBaoCaoCongTy": v = danhMuc(4); break;
				}
				if (v != null) {
					f.setAccessible(true);
					f.set(o, t == String.class ? v.toString() : v);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return o;
	}

	/** A new company coded ma (at most 9 characters, the shortest text column), named "Cong ty " + ma, licence "GP-" + ma. */
	static CTDCThongTinCoSo moi(String ma, int dangKy) {
		CTDCThongTinCoSo c = fill(new CTDCThongTinCoSoImpl(), ma);
		c.setTrangThaiDangKy(dangKy);
		return c;
	}

	/** Inserts the company with a status row (when trangThaiCty is given) inside the given scopes. */
	static CTDCThongTinCoSo luu(CTDCThongTinCoSo c, Integer trangThaiCty, int... phamVi) {
		List<HtPhamViKhaiThacCongTy> pv = new ArrayList<>();
		for (int id : phamVi) {
			HtPhamViKhaiThacCongTy p = new HtPhamViKhaiThacCongTyImpl();
			p.setHtPhamViKhaiThacId(id);
			pv.add(p);
		}
		CTDCTrangThaiCongTy tt = null;
		if (trangThaiCty != null) {
			tt = fill(new CTDCTrangThaiCongTyImpl(), "x");
			tt.setTrangThai(trangThaiCty);
		}
		assertTrue(CTDC.insert(c, pv, tt));
		return CTDC.getByData(c.getMaCongTy());
	}

	/** An officer (SysUser) and his scope: {userId, scopeId}. */
	static int[] chuyenVien(String username) {
		SysUser u = new SysUserImpl();
		u.setUsername(username);
		u = IdsContainer.lookup("SysUserManagerImpl", SysUserManager.class).insert(u);
		HtPhamViKhaiThac pv = new HtPhamViKhaiThacImpl();
		pv.setSysUserId(u.getId());
		return new int[] { u.getId(), IdsContainer.lookup("HtPhamViKhaiThacManagerIml", HtPhamViKhaiThacManager.class).insert(pv, null, null) };
	}

	static List<Integer> ids(List<?> list) {
		List<Integer> ids = new ArrayList<>();
		for (Object o : list) {
			ids.add(o instanceof CTDCThongTinCoSo ? ((CTDCThongTinCoSo) o).getId() : ((CTDCThongTinCoSoLs) o).getId());
		}
		Collections.sort(ids);
		return ids;
	}

	private CTDCThongTinCoSoFixture() {
	}

}
