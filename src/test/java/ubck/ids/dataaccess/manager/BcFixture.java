package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcBaoCaoImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoDinhKyImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.DmChucDanhImpl;
import ubck.ids.dataaccess.entity.DmLoaiHinhDonViImpl;
import ubck.ids.dataaccess.entity.DmNganhNgheKinhTeImpl;
import ubck.ids.dataaccess.entity.DmQuocGiaImpl;
import ubck.ids.dataaccess.entity.DmTinhThanhImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.BmBaoCaoDinhKyManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoManager;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoManager;
import ubck.ids.dataaccess.manager.client.DmChucDanhManager;
import ubck.ids.dataaccess.manager.client.DmLoaiHinhDonViManager;
import ubck.ids.dataaccess.manager.client.DmNganhNgheKinhTeManager;
import ubck.ids.dataaccess.manager.client.DmQuocGiaManager;
import ubck.ids.dataaccess.manager.client.DmTinhThanhManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/** Parent rows of the report tests: a company (with its five catalog rows), a template and its period, a report. */
final class BcFixture {

	private BcFixture() {
	}

	static Date day(String ddMMyyyy) {
		try {
			return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy);
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	@SafeVarargs
	static <T> List<T> list(T... items) {
		return Arrays.asList(items);
	}

	/** Gives every String, Date, Integer and Double property a plain value (many columns are NOT NULL). */
	private static <T> T fill(T o, String tag) throws Exception {
		for (Method m : o.getClass().getMethods()) {
			Class<?>[] p = m.getParameterTypes();
			if (m.getName().startsWith("set") && p.length == 1 && !m.getName().equals("setId")) {
				Object v = p[0] == String.class ? tag : p[0] == Date.class ? new Date() : p[0] == Integer.class ? (Object) 1 : p[0] == Double.class ? (Object) 1d : null;
				if (v != null) {
					m.invoke(o, v);
				}
			}
		}
		return o;
	}

	private static int firstId(PagingContainer page) throws Exception {
		Object o = page.getItems().get(0);
		return (Integer) o.getClass().getMethod("getId").invoke(o);
	}

	/** A company and its five catalog rows; tag: at most 9 characters, unique to the calling test. */
	static CTDCThongTinCoSo company(String tag) throws Exception {
		DmTinhThanhManager tinhs = IdsContainer.lookup("DmTinhThanhManagerImpl", DmTinhThanhManager.class);
		DmNganhNgheKinhTeManager nganhs = IdsContainer.lookup("DmNganhNgheKinhTeManagerImpl", DmNganhNgheKinhTeManager.class);
		DmChucDanhManager chucDanhs = IdsContainer.lookup("DmChucDanhManagerImpl", DmChucDanhManager.class);
		DmQuocGiaManager quocGias = IdsContainer.lookup("DmQuocGiaManagerImpl", DmQuocGiaManager.class);
		DmLoaiHinhDonViManager loaiHinhs = IdsContainer.lookup("DmLoaiHinhDonViManagerImpl", DmLoaiHinhDonViManager.class);
		assertTrue(tinhs.insert(fill(new DmTinhThanhImpl(), tag)));
		assertTrue(nganhs.insert(fill(new DmNganhNgheKinhTeImpl(), tag)));
		assertTrue(chucDanhs.insert(fill(new DmChucDanhImpl(), tag)));
		assertTrue(quocGias.insert(fill(new DmQuocGiaImpl(), tag)));
		assertTrue(loaiHinhs.insert(fill(new DmLoaiHinhDonViImpl(), tag)));
		CTDCThongTinCoSo ct = fill(new CTDCThongTinCoSoImpl(), tag);
		ct.setTenDayDu("Cong ty " + tag);
		ct.setDmTinhThanhId(firstId(tinhs.search(tag, null, null, null, 0, 1)));
		ct.setNoiCap(ct.getDmTinhThanhId());
		ct.setDmNganhNgheKtId(firstId(nganhs.search(tag, null, null, null, 0, 1)));
		ct.setCbttDmChucDanhId(firstId(chucDanhs.search(tag, null, null, null, 0, 1)));
		ct.setCbttDmQuocTichId(firstId(quocGias.search(tag, null, null, null, 0, 1)));
		ct.setNhomBaoCaoCongTy(firstId(loaiHinhs.search(tag, null, null, null, 0, 1)));
		CTDCThongTinCoSoManager companies = IdsContainer.lookup("CTDCThongTinCoSoManagerImpl", CTDCThongTinCoSoManager.class);
		assertTrue(companies.insert(ct, null, null));
		return companies.getByData(tag);
	}

	/** A template (report group 1) with one period of kind kyBaoCao. */
	static BmBaoCaoDinhKy period(String tag, int kyBaoCao) throws Exception {
		BmBaoCao bm = new BmBaoCaoImpl();
		bm.setMaBaoCao(tag);
		bm.setTenBaoCao("Bao cao " + tag);
		bm.setLoaiBaoCao(1);
		bm.setSuDung(1);
		bm.setNhomBaoCao(1);
		bm.setNgayCapNhat(new Date());
		bm = IdsContainer.lookup("BmBaoCaoManagerImpl", BmBaoCaoManager.class).insert(bm);
		BmBaoCaoDinhKy dk = new BmBaoCaoDinhKyImpl();
		dk.setBmBaoCaoId(bm.getId());
		dk.setKyBaoCao(kyBaoCao);
		dk.setNgayCapNhat(new Date());
		BmBaoCaoDinhKyManager periods = IdsContainer.lookup("BmBaoCaoDinhKyManagerImpl", BmBaoCaoDinhKyManager.class);
		assertTrue(periods.insert(dk));
		return periods.getAll(bm.getId()).get(0);
	}

	/** A valid, latest report of the period, sent and updated on its data date. */
	static BcBaoCao report(CTDCThongTinCoSo ct, BmBaoCaoDinhKy dk, String ngaySoLieu, int trangThai) {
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

}
