package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmChucDanhImpl;
import ubck.ids.dataaccess.entity.DmLoaiHinhDonViImpl;
import ubck.ids.dataaccess.entity.DmNganhNgheKinhTeImpl;
import ubck.ids.dataaccess.entity.DmQuocGiaImpl;
import ubck.ids.dataaccess.entity.DmTinhThanhImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.manager.client.CTDCThongTinCoSoManager;
import ubck.ids.dataaccess.manager.client.DmChiTieuManager;
import ubck.ids.dataaccess.manager.client.EntityFactory;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class EntityFactoryTest {

	private final EntityFactory factory = IdsContainer.lookup("EntityFactoryImpl", EntityFactory.class);

	/** Sets every plain String, Date and number property, so that an entity with many NOT NULL columns can be stored. */
	static <T> T fill(T entity, String text) throws Exception {
		for (Method m : entity.getClass().getMethods()) {
			Class<?> t = m.getParameterCount() == 1 ? m.getParameterTypes()[0] : null;
			if (t == null || !m.getName().startsWith("set") || m.getName().equals("setId")) {
				continue;
			}
			Object v = t == String.class ? text : t == Date.class ? new Date() : t == Integer.class || t == int.class ? (Object) 1
					: t == Long.class || t == long.class ? (Object) 1L : t == Double.class ? (Object) 1.0 : null;
			if (v != null) {
				m.invoke(entity, v);
			}
		}
		return entity;
	}

	/** Stores a catalog row through its bean (insert, then search by code) and gives back its id. */
	static int danhMuc(Object entity, String ma) throws Exception {
		String name = entity.getClass().getSimpleName().replace("Impl", "");
		Class<?> type = Class.forName("ubck.ids.dataaccess.manager.client." + name + "Manager");
		Object manager = IdsContainer.lookup(name + "ManagerImpl", type);
		fill(entity, ma);
		Object found = null;
		for (Method m : type.getMethods()) {
			if (m.getName().equals("insert")) {
				m.invoke(manager, entity);
			}
		}
		for (Method m : type.getMethods()) {
			if (m.getName().equals("search") && m.getParameterCount() == 6) {
				found = ((PagingContainer) m.invoke(manager, ma, null, null, null, 0, 1)).getItems().get(0);
			}
		}
		return (Integer) found.getClass().getMethod("getId").invoke(found);
	}

	/** A listed company, with the catalog rows its NOT NULL foreign keys need; nhomBaoCaoCongTy is a DmLoaiHinhDonVi. */
	static CTDCThongTinCoSo congTy(String ma) throws Exception {
		CTDCThongTinCoSo cty = fill(IdsContainer.lookup("EntityFactoryImpl", EntityFactory.class).createCTDCThongTinCoSo(), ma);
		int tinh = danhMuc(new DmTinhThanhImpl(), ma + "TT");
		cty.setDmTinhThanhId(tinh);
		cty.setNoiCap(tinh);
		cty.setDmNganhNgheKtId(danhMuc(new DmNganhNgheKinhTeImpl(), ma + "NN"));
		cty.setCbttDmChucDanhId(danhMuc(new DmChucDanhImpl(), ma + "CD"));
		cty.setCbttDmQuocTichId(danhMuc(new DmQuocGiaImpl(), ma + "QG"));
		cty.setNhomBaoCaoCongTy(danhMuc(new DmLoaiHinhDonViImpl(), ma + "LH"));
		CTDCThongTinCoSoManager manager = IdsContainer.lookup("CTDCThongTinCoSoManagerImpl", CTDCThongTinCoSoManager.class);
		assertTrue(manager.insert(cty, null, null));
		return manager.getByData(ma);
	}

	@Test
	public void createsNewObjectsThatManagersStore() throws Exception {
		for (Method m : EntityFactory.class.getMethods()) {
			Object first = m.invoke(factory), second = m.invoke(factory);
			assertTrue(m.getName(), m.getReturnType().isInstance(first));
			assertNotSame(m.getName(), first, second);
		}

		DmChiTieu chiTieu = factory.createDmChiTieu();
		chiTieu.setMaChiTieu("J62T");
		chiTieu.setTenChiTieu("Chi tieu J62");
		chiTieu.setNgayCapNhat(new Date());
		DmChiTieuManager chiTieus = IdsContainer.lookup("DmChiTieuManagerImpl", DmChiTieuManager.class);
		assertTrue(chiTieus.insert(chiTieu));
		assertEquals(1, chiTieus.search("J62T", null, null, null, null, 0, 1).getNumberOfRows());

		assertEquals("J62C", congTy("J62C").getMaCongTy());

		BmBaoCao bm = factory.createBmBaoCao();
		bm.setMaBaoCao("J62B");
		bm.setTenBaoCao("Bieu mau J62");
		assertNotNull(BmMau.BM.insert(bm));
		assertEquals(1, BmMau.BM.search("J62B", null, null, null, null, null, null, 0, 1, false, false, null).getNumberOfRows());
	}

}
