/*
 * Checks that each public method of EntityFactory, called with no arguments, returns a new object
 * of its declared return type on every call. It then fills a DmChiTieu and a BmBaoCao made by the
 * factory, stores each through its manager, and finds each again by its code.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.manager.client.DmChiTieuManager;
import ubck.ids.dataaccess.manager.client.EntityFactory;

public class EntityFactoryTest {

	private final EntityFactory factory = IdsContainer.lookup("EntityFactoryImpl", EntityFactory.class);

	@Test
	public void createsNewObjectsThatManagersStore() throws Exception {
		// Each method is invoked twice. The result must be an instance of the declared return
		// type, and the two results must be different objects, so a factory method that handed
		// back one cached instance would fail.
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
		// Exactly one row must come back for the code just inserted.
		assertEquals(1, chiTieus.search("J62T", null, null, null, null, 0, 1).getNumberOfRows());

		assertEquals("J62C", TestData.congTy("J62C").getMaCongTy());

		BmBaoCao bm = factory.createBmBaoCao();
		bm.setMaBaoCao("J62B");
		bm.setTenBaoCao("Bieu mau J62");
		// This insert returns an object rather than a boolean, so only a non-null result is
		// checked.
		assertNotNull(TestData.BM.insert(bm));
		assertEquals(1, TestData.BM.search("J62B", null, null, null, null, null, null, 0, 1, false, false, null).getNumberOfRows());
	}

}
