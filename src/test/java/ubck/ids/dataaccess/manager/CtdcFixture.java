package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.DmChucDanhImpl;
import ubck.ids.dataaccess.entity.DmLoaiHinhDonViImpl;
import ubck.ids.dataaccess.entity.DmNganhNgheKinhTeImpl;
import ubck.ids.dataaccess.entity.DmQuocGiaImpl;
import ubck.ids.dataaccess.entity.DmTinhThanhImpl;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.DmChucDanh;
import ubck.ids.dataaccess.entity.client.DmLoaiHinhDonVi;
import ubck.ids.dataaccess.entity.client.DmNganhNgheKinhTe;
import ubck.ids.dataaccess.entity.client.DmQuocGia;
import ubck.ids.dataaccess.entity.client.DmTinhThanh;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoManager;
import ubck.ids.dataaccess.manager.client.DmChucDanhManager;
import ubck.ids.dataaccess.manager.client.DmLoaiHinhDonViManager;
import ubck.ids.dataaccess.manager.client.DmNganhNgheKinhTeManager;
import ubck.ids.dataaccess.manager.client.DmQuocGiaManager;
import ubck.ids.dataaccess.manager.client.DmTinhThanhManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/** Parent rows of the CTDC child-record tests: the catalogs a company points at, and the company itself. */
final class CtdcFixture {

	private static final String MA = "FXCTDC";
	private static int[] dm;

	private CtdcFixture() {
	}

	/** Sets every NOT NULL column still empty to a placeholder (text, 1, 0.0, now), so a test sets only what it checks. */
	static <T> T filled(T entity, String text) {
		try {
			for (Field f : entity.getClass().getDeclaredFields()) {
				Column c = f.getAnnotation(Column.class);
				f.setAccessible(true);
				if (c == null || c.nullable() || f.get(entity) != null) {
					continue;
				}
				Class<?> t = f.getType();
				f.set(entity, t == String.class ? text : t == Integer.class ? (Object) 1 : t == Double.class ? (Object) 0d
						: t == Timestamp.class ? new Timestamp(System.currentTimeMillis()) : t == Date.class ? new Date() : null);
			}
			return entity;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object first(PagingContainer page) {
		return page.getItems().get(0);
	}

	/** Ids of the catalog rows (tinh thanh, nganh nghe, chuc danh, quoc gia, loai hinh don vi) shared by the run. */
	static synchronized int[] dm() {
		if (dm == null) {
			DmTinhThanhManager tinh = IdsContainer.lookup("DmTinhThanhManagerImpl", DmTinhThanhManager.class);
			DmNganhNgheKinhTeManager nganh = IdsContainer.lookup("DmNganhNgheKinhTeManagerImpl", DmNganhNgheKinhTeManager.class);
			DmChucDanhManager chucDanh = IdsContainer.lookup("DmChucDanhManagerImpl", DmChucDanhManager.class);
			DmQuocGiaManager quocGia = IdsContainer.lookup("DmQuocGiaManagerImpl", DmQuocGiaManager.class);
			DmLoaiHinhDonViManager loaiHinh = IdsContainer.lookup("DmLoaiHinhDonViManagerImpl", DmLoaiHinhDonViManager.class);
			assertTrue(tinh.insert(filled(new DmTinhThanhImpl(), MA)) && nganh.insert(filled(new DmNganhNgheKinhTeImpl(), MA))
					&& chucDanh.insert(filled(new DmChucDanhImpl(), MA)) && quocGia.insert(filled(new DmQuocGiaImpl(), MA))
					&& loaiHinh.insert(filled(new DmLoaiHinhDonViImpl(), MA)));
			dm = new int[] { ((DmTinhThanh) first(tinh.search(MA, null, null, null, 0, 1))).getId(),
					((DmNganhNgheKinhTe) first(nganh.search(MA, null, null, null, 0, 1))).getId(),
					((DmChucDanh) first(chucDanh.search(MA, null, null, null, 0, 1))).getId(),
					((DmQuocGia) first(quocGia.search(MA, null, null, null, 0, 1))).getId(),
					((DmLoaiHinhDonVi) first(loaiHinh.search(MA, null, null, null, 0, 1))).getId() };
		}
		return dm;
	}

	/** Inserts a company with code ma (at most 9 characters) and name ten through its bean and reads it back by code. */
	static CTDCThongTinCoSo congTy(String ma, String ten) {
		int[] ids = dm();
		CTDCThongTinCoSoImpl c = filled(new CTDCThongTinCoSoImpl(), ma);
		c.setTenDayDu(ten);
		c.setDmTinhThanhId(ids[0]);
		c.setDmNganhNgheKtId(ids[1]);
		c.setCbttDmChucDanhId(ids[2]);
		c.setCbttDmQuocTichId(ids[3]);
		c.setNhomBaoCaoCongTy(ids[4]);
		CTDCThongTinCoSoManager manager = IdsContainer.lookup("CTDCThongTinCoSoManagerImpl", CTDCThongTinCoSoManager.class);
		assertTrue(manager.insert(c, null, null));
		return manager.getByData(ma);
	}

}
