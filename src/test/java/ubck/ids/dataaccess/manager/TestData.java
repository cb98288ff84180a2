package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcBaoCaoImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoCTImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoCotImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoDinhKyImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoHangImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoImpl;
import ubck.ids.dataaccess.entity.BmSheetImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTDCTrangThaiCongTyImpl;
import ubck.ids.dataaccess.entity.DmChiTieuImpl;
import ubck.ids.dataaccess.entity.DmDonViImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacCongTyImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.SysUserImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCot;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.BmBaoCaoHang;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCTManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCotManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoDinhKyManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoHangManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoManager;
import ubck.ids.dataaccess.manager.client.BmSheetManager;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoManager;
import ubck.ids.dataaccess.manager.client.DmChiTieuManager;
import ubck.ids.dataaccess.manager.client.DmDonViManager;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;
import ubck.ids.dataaccess.manager.client.SysUserManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/**
 * The parent rows that the job tests share (catalog rows, companies, users, units, templates, reports), stored through
 * their beans; an instance is one small template with a sheet, row, column, indicator and cell.
 */
final class TestData {

	static final BmBaoCaoManager BM = IdsContainer.lookup("BmBaoCaoManagerImpl", BmBaoCaoManager.class);
	static final BmBaoCaoHangManager HANG = IdsContainer.lookup("BmBaoCaoHangManagerImpl", BmBaoCaoHangManager.class);
	static final BmBaoCaoCTManager BM_CT = IdsContainer.lookup("BmBaoCaoCTManagerImpl", BmBaoCaoCTManager.class);
	static final CTDCThongTinCoSoManager CTDC = IdsContainer.lookup("CTDCThongTinCoSoManagerImpl", CTDCThongTinCoSoManager.class);
	static final SysUserManager USER = IdsContainer.lookup("SysUserManagerImpl", SysUserManager.class);
	/**
	 * Field names of a company's catalog keys, in the order of danhMuc's index; noiCap reuses
	 * index 0.
	 */
	private static final List<String> DM = Arrays.asList("dmTinhThanhId", "dmNganhNgheKtId", "cbttDmChucDanhId", "cbttDmQuocTichId", "nhomBaoCaoCongTy");
	/**
	 * Filled once by danhMuc, under its lock.
	 */
	private static int[] dm;

	final BmBaoCao bm;
	final BmSheet sheet;
	final BmBaoCaoHang hang;
	final BmBaoCaoCot cot;
	final DmChiTieu chiTieu;
	final BmBaoCaoCT ct;

	/**
	 * Sets every column still null (many are NOT NULL) so that a test sets only what it checks: String to text (a company's
	 * tenDayDu to "Cong ty " + text, soGpkd to "GP-" + text), Integer to 1, Double to 0, Date to now, and the catalog keys
	 * of a company (noiCap too) to the shared catalog rows.
	 */
	static <T> T fill(T o, String text) {
		try {
			for (Field f : o.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				// Skips fields that are not mapped columns and fields already set, so values given
				// before fill are kept.
				if (f.getAnnotation(Column.class) == null || f.get(o) != null) {
					continue;
				}
				String n = f.getName();
				// -1 for fields that are not catalog keys.
				int k = n.equals("noiCap") ? 0 : DM.indexOf(n);
				Class<?> t = f.getType();
				Object v = k >= 0 ? (Object) danhMuc(k) : n.equals("tenDayDu") ? "Cong ty " + text : n.equals("soGpkd") ? "GP-" + text
						: t == String.class ? text : t == Integer.class ? (Object) 1 : t == Double.class ? (Object) 0d : t == Date.class ? new Date() : null;
				// A catalog key held in a String column gets the id as text.
				f.set(o, t == String.class && v != null ? v.toString() : v);
			}
			return o;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Id of the catalog row i (0 province, 1 industry, 2 title, 3 country, 4 company type) that a company's keys point at. */
	static synchronized int danhMuc(int i) {
		// The catalog rows are inserted once per JVM and shared by every company.
		if (dm == null) {
			String[] names = { "TinhThanh", "NganhNgheKinhTe", "ChucDanh", "QuocGia", "LoaiHinhDonVi" };
			int[] ids = new int[5];
			try {
				for (int k = 0; k < 5; k++) {
					// Manager and entity classes are found by name as Dm<name>Manager and
					// Dm<name>Impl.
					Class<?> type = Class.forName("ubck.ids.dataaccess.manager.client.Dm" + names[k] + "Manager");
					Object bean = IdsContainer.lookup("Dm" + names[k] + "ManagerImpl", type);
					Object row = fill(Class.forName("ubck.ids.dataaccess.entity.Dm" + names[k] + "Impl").newInstance(), "TESTDATA");
					// insert is looked up with the entity's first interface as its parameter type.
					assertEquals(true, type.getMethod("insert", row.getClass().getInterfaces()[0]).invoke(bean, row));
					// insert returns only a flag, so the row is read back through search on its
					// text, called with six arguments.
					for (Method m : type.getMethods()) {
						if (m.getName().equals("search")) {
							row = ((PagingContainer) m.invoke(bean, "TESTDATA", null, null, null, 0, 1)).getItems().get(0);
						}
					}
					ids[k] = (Integer) row.getClass().getMethod("getId").invoke(row);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			dm = ids;
		}
		return dm[i];
	}

	/** A company coded ma (at most 9 characters: the shortest text column), named "Cong ty " + ma, licence "GP-" + ma. */
	static CTDCThongTinCoSo congTy(String ma) {
		// No status row and no scopes.
		return congTy(fill(new CTDCThongTinCoSoImpl(), ma), null);
	}

	/** Inserts company c through its bean, with a status row trangThai (when given), inside the scopes phamVi, and reads it back by code. */
	static CTDCThongTinCoSo congTy(CTDCThongTinCoSo c, Integer trangThai, int... phamVi) {
		List<HtPhamViKhaiThacCongTy> pv = new ArrayList<>();
		for (int id : phamVi) {
			HtPhamViKhaiThacCongTy p = new HtPhamViKhaiThacCongTyImpl();
			p.setHtPhamViKhaiThacId(id);
			pv.add(p);
		}
		CTDCTrangThaiCongTy tt = null;
		if (trangThai != null) {
			tt = fill(new CTDCTrangThaiCongTyImpl(), "x");
			tt.setTrangThai(trangThai);
		}
		assertTrue(CTDC.insert(c, pv, tt));
		// Read back by code, so company codes must be unique across tests that share the database.
		return CTDC.getByData(c.getMaCongTy());
	}

	/** A user named "Ho Ten " + username, mail username + "@ht.vn", of a company or a unit (or neither). */
	static SysUser user(String username, Integer congTyId, Integer donViId) {
		SysUser u = new SysUserImpl();
		u.setUsername(username);
		u.setFullname("Ho Ten " + username);
		u.setEmail(username + "@ht.vn");
		u.setPhone("0900");
		u.setcTDCThongTinCoSoId(congTyId);
		u.setDmDonViId(donViId);
		u.setDateModified(new Date());
		// insert returns the stored user with its id, or null.
		u = USER.insert(u);
		assertNotNull(u);
		return u;
	}

	/** An officer (a user) and his scope: {userId, scopeId}. */
	static int[] chuyenVien(String username) {
		HtPhamViKhaiThac pv = new HtPhamViKhaiThacImpl();
		pv.setSysUserId(user(username, null, null).getId());
		// The scope is inserted with no company or template rows.
		return new int[] { pv.getSysUserId(), IdsContainer.lookup("HtPhamViKhaiThacManagerIml", HtPhamViKhaiThacManager.class).insert(pv, null, null) };
	}

	static int donVi(String ma) {
		// insert returns the new id.
		int id = IdsContainer.lookup("DmDonViManagerImpl", DmDonViManager.class).insert(fill(new DmDonViImpl(), ma));
		assertTrue(id > 0);
		return id;
	}

	/** A template in use coded ma, named "Bao cao " + ma, counted in the periodic statistics. */
	static BmBaoCao bieuMau(String ma, int loaiBaoCao, int nhomBaoCao, Integer nhomBaoCaoCongTy) throws UnsupportedEncodingException {
		BmBaoCao b = new BmBaoCaoImpl();
		b.setMaBaoCao(ma);
		b.setTenBaoCao("Bao cao " + ma);
		b.setLoaiBaoCao(loaiBaoCao);
		b.setNhomBaoCao(nhomBaoCao);
		b.setNhomBaoCaoCongTy(nhomBaoCaoCongTy);
		b.setSuDung(1);
		b.setBcDinhKyThongKe(1);
		b.setNgayCapNhat(new Date());
		b = BM.insert(b);
		assertNotNull(b);
		return b;
	}

	/** A period of kind 1 of the template. */
	static BmBaoCaoDinhKy dinhKy(BmBaoCao bm) {
		BmBaoCaoDinhKy dk = new BmBaoCaoDinhKyImpl();
		dk.setBmBaoCaoId(bm.getId());
		dk.setKyBaoCao(1);
		dk.setNgayCapNhat(new Date());
		BmBaoCaoDinhKyManager periods = IdsContainer.lookup("BmBaoCaoDinhKyManagerImpl", BmBaoCaoDinhKyManager.class);
		assertTrue(periods.insert(dk));
		// The template is new, so its only period is the one just inserted.
		return periods.getAll(bm.getId()).get(0);
	}

	/** A valid, latest report of the company for the period (not stored), sent and updated on its data date. */
	static BcBaoCao baoCao(CTDCThongTinCoSo ct, BmBaoCaoDinhKy dk, String ngaySoLieu, int trangThai) {
		BcBaoCao bc = new BcBaoCaoImpl();
		bc.setCtdcThongTinCoSoId(ct.getId());
		bc.setBmBaoCaoId(dk.getBmBaoCaoId());
		bc.setBmBaoCaoDinhKyId(dk.getId());
		bc.setNgaySoLieu(day(ngaySoLieu));
		bc.setThoiGianGui(day(ngaySoLieu));
		bc.setNgayCapNhat(day(ngaySoLieu));
		bc.setTrangThai(trangThai);
		bc.setTrangThaiKiemToan(1);
		bc.setLoaiBaoCaoTaiChinh(1);
		bc.setyKienKiemToan(1);
		bc.setSoNgayNopMuon(0);
		bc.setIsCbnv(0);
		bc.setIsLatest(1);
		bc.setValid(1);
		return bc;
	}

	static Date day(String ddMMyyyy) {
		try {
			// SimpleDateFormat is lenient by default, so a day out of range rolls over:
			// "31/02/2030" becomes 3 March 2030.
			return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy);
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	@SafeVarargs
	static <T> List<T> list(T... items) {
		return Arrays.asList(items);
	}

	/** Sorted ids of companies or of their history rows. */
	static List<Integer> ids(List<?> list) {
		List<Integer> ids = new ArrayList<>();
		for (Object o : list) {
			// Anything that is not a company is cast as a history row; any other type throws
			// ClassCastException.
			ids.add(o instanceof CTDCThongTinCoSo ? ((CTDCThongTinCoSo) o).getId() : ((CTDCThongTinCoSoLs) o).getId());
		}
		Collections.sort(ids);
		return ids;
	}

	/** One small template (sheet, row, column, indicator, cell), codes prefixed by ma. */
	TestData(String ma) throws UnsupportedEncodingException {
		// Kind 0, group 1, no company group.
		bm = bieuMau(ma, 0, 1, null);
		BmSheet s = new BmSheetImpl();
		s.setBmBaoCaoId(bm.getId());
		s.setMaSheet(ma + "S");
		s.setTenSheet("Sheet " + ma);
		s.setTieuDeChinh("Tieu de");
		s.setNgayCapNhat(new Date());
		BmSheetManager sheets = IdsContainer.lookup("BmSheetManagerImpl", BmSheetManager.class);
		assertTrue(sheets.insert(s));
		// The template is new, so its only sheet is this one.
		sheet = sheets.getAll(bm.getId()).get(0);
		hang = hang(ma + "H", 1);
		BmBaoCaoCot c = new BmBaoCaoCotImpl();
		c.setBmBaoCaoId(bm.getId());
		c.setBmSheetId(sheet.getId());
		c.setMaCot(ma + "C");
		c.setTenCot("Cot " + ma);
		c.setNgayCapNhat(new Date());
		BmBaoCaoCotManager cots = IdsContainer.lookup("BmBaoCaoCotManagerImpl", BmBaoCaoCotManager.class);
		assertTrue(cots.insert(c));
		cot = cots.getAll(sheet.getId()).get(0);
		DmChiTieu t = new DmChiTieuImpl();
		t.setMaChiTieu(ma + "T");
		t.setTenChiTieu("Chi tieu " + ma);
		t.setIsLap(1);
		t.setNgayCapNhat(new Date());
		DmChiTieuManager chiTieus = IdsContainer.lookup("DmChiTieuManagerImpl", DmChiTieuManager.class);
		assertTrue(chiTieus.insert(t));
		chiTieu = (DmChiTieu) chiTieus.search(ma + "T", null, null, null, null, 0, 1).getItems().get(0);
		// The first cell sits on row hang with no default value.
		ct = ct(hang.getId(), null);
	}

	BmBaoCaoHang hang(String maHang, int sapXep) {
		BmBaoCaoHang h = new BmBaoCaoHangImpl();
		h.setBmBaoCaoId(bm.getId());
		h.setBmSheetId(sheet.getId());
		h.setMaHang(maHang);
		h.setTenHang("Hang " + maHang);
		h.setSapXep(sapXep);
		h.setNgayCapNhat(new Date());
		assertTrue(HANG.insert(h));
		// Read back by row code, so the codes must be unique.
		return (BmBaoCaoHang) HANG.search(maHang, null, null, null, 0, 1).getItems().get(0);
	}

	BmBaoCaoCT ct(Integer hangId, String giaTriMacDinh) {
		BmBaoCaoCT c = new BmBaoCaoCTImpl();
		c.setBmBaoCaoId(bm.getId());
		c.setBmSheetId(sheet.getId());
		c.setBmBaoCaoHangId(hangId);
		c.setBmBaoCaoCotId(cot.getId());
		c.setDmChiTieuId(chiTieu.getId());
		c.setGiaTriMacDinh(giaTriMacDinh);
		c.setNgayCapNhat(new Date());
		// insert returns the stored cell, or null.
		BmBaoCaoCT saved = BM_CT.insert(c);
		assertNotNull(saved);
		return saved;
	}

}
