/*
 * Exercises the saved-query manager against records of one template created by TestData. A helper
 * inserts records with fixed millisecond dates, so each date filter's bounds can be traced
 * exactly. The test then checks paged search, the full listing, lookup by id, the duplicate check,
 * update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcKhaiThacImpl;
import ubck.ids.dataaccess.entity.client.BcKhaiThac;
import ubck.ids.dataaccess.manager.client.BcKhaiThacManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BcKhaiThacManagerTest {

	/**
	 * A static field holds the manager, so the static helper and the test share one instance.
	 */
	static final BcKhaiThacManager MANAGER = IdsContainer.lookup("BcKhaiThacManagerImpl", BcKhaiThacManager.class);

	/**
	 * The summary date is set one millisecond after the end date. The helper fails the test if
	 * insert returns null and hands back the saved object, whose id later calls need.
	 */
	static BcKhaiThac khaiThac(int bmBaoCaoId, long tuNgay, long denNgay) {
		BcKhaiThac k = new BcKhaiThacImpl();
		k.setBmBaoCaoId(bmBaoCaoId);
		k.setTuNgay(new Date(tuNgay));
		k.setDenNgay(new Date(denNgay));
		k.setNgayTongHop(new Date(denNgay + 1));
		k.setNguoiTongHop(1);
		k.setKyTongHop(1);
		k.setThoiGian("Q");
		BcKhaiThac saved = MANAGER.insert(k);
		assertNotNull(saved);
		return saved;
	}

	@Test
	public void savedQueries() throws Exception {
		int bm = TestData.bieuMau("J36", 0, 1, null).getId();
		BcKhaiThac q1 = khaiThac(bm, 1000L, 2000L);
		BcKhaiThac q2 = khaiThac(bm, 3000L, 4000L);

		// Sorting on tuNgay descending puts q2 (start 3000) ahead of q1 (start 1000).
		PagingContainer page = MANAGER.search(bm, null, null, null, null, "tuNgay", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(q2.getId(), ((BcKhaiThac) page.getItems().get(0)).getId());
		// A date of 4001 in the second position matches one of the two records. A 3000–4000 range
		// in the fourth and fifth positions also matches one.
		assertEquals(1, MANAGER.search(bm, new Date(4001L), null, null, null, null, null, 0, 10).getNumberOfRows());
		assertEquals(1, MANAGER.search(bm, null, null, new Date(3000L), new Date(4000L), null, null, 0, 10).getNumberOfRows());
		// getAll may also return records of other templates, so only those of template bm are
		// counted.
		int mine = 0;
		for (BcKhaiThac k : MANAGER.getAll()) {
			mine += k.getBmBaoCaoId() == bm ? 1 : 0;
		}
		assertEquals(2, mine);
		assertEquals("Q", MANAGER.getById(q1.getId()).getThoiGian());

		// The last argument is an id to exclude. Excluding q2 still finds q1 with dates 1000–2000,
		// while excluding q1 leaves no match.
		assertTrue(MANAGER.exist(new Date(1000L), new Date(2000L), bm, q2.getId()));
		assertFalse(MANAGER.exist(new Date(1000L), new Date(2000L), bm, q1.getId()));
		// the same dates saved for another template are no duplicate
		assertFalse(MANAGER.exist(new Date(1000L), new Date(2000L), bm + 1000, 0));

		q1.setThoiGian("Q1");
		assertTrue(MANAGER.update(q1));
		assertEquals("Q1", MANAGER.getById(q1.getId()).getThoiGian());
		// remove returns the number of rows deleted, so a second call for the same id gives 0.
		assertEquals(1, MANAGER.remove(q2.getId()));
		assertEquals(0, MANAGER.remove(q2.getId()));
	}

}
