/*
 * Saves three BcKhaiThacGt values for one BcKhaiThac built by BcKhaiThacManagerTest.khaiThac, one
 * singly and two as a list. It then checks the lookups, the existence rule, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcKhaiThacGtImpl;
import ubck.ids.dataaccess.entity.client.BcKhaiThacGt;
import ubck.ids.dataaccess.manager.client.BcKhaiThacGtManager;

public class BcKhaiThacGtManagerTest {

	private final BcKhaiThacGtManager manager = IdsContainer.lookup("BcKhaiThacGtManagerImpl", BcKhaiThacGtManager.class);

	private BcKhaiThacGt giaTri(int khaiThacId, int ctId, String giaTri) {
		BcKhaiThacGt gt = new BcKhaiThacGtImpl();
		gt.setBcKhaiThacId(khaiThacId);
		gt.setBmBaoCaoCtId(ctId);
		gt.setGiaTri(giaTri);
		return gt;
	}

	@Test
	public void valuesOfSavedQuery() throws Exception {
		int k = BcKhaiThacManagerTest.khaiThac(TestData.bieuMau("J35", 0, 1, null).getId(), 5000L, 6000L).getId();
		assertTrue(manager.insert(giaTri(k, 1, "10")));
		assertTrue(manager.insertList(Arrays.asList(giaTri(k, 2, "20"), giaTri(k, 3, "30"))));

		List<BcKhaiThacGt> values = manager.getByBcKhaiThacGt(k);
		assertEquals(3, values.size());
		BcKhaiThacGt first = values.get(0);
		assertEquals(first.getGiaTri(), manager.getById(first.getId()).getGiaTri());
		// getAll covers the rows of every test in the shared database, so only rows of k are
		// counted.
		int mine = 0;
		for (BcKhaiThacGt gt : manager.getAll()) {
			mine += k == gt.getBcKhaiThacId() ? 1 : 0;
		}
		assertEquals(3, mine);

		// exist ignores the row whose id is passed. With another row's id it finds the first
		// value, and with that value's own id it does not.
		assertTrue(manager.exist(k, first.getBmBaoCaoCtId(), values.get(1).getId()));
		assertFalse(manager.exist(k, first.getBmBaoCaoCtId(), first.getId()));

		first.setGiaTri("11");
		assertTrue(manager.update(first));
		assertEquals("11", manager.getById(first.getId()).getGiaTri());
		// Removal returns 1, then 0 once the row is gone.
		assertEquals(1, manager.remove(first.getId()));
		assertEquals(0, manager.remove(first.getId()));
	}

}
