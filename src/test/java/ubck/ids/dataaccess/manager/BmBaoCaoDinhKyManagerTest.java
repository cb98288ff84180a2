/*
 * Tests the reporting-period records of one template. Two periods, 251 and 252, are inserted with
 * increasing update dates. The test checks listing, lookup, filters by template list and period,
 * the template-by-period lookup, the duplicate check, update and removal. It ends by reading a
 * period set to null over raw JDBC.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BmBaoCaoDinhKyImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.manager.client.BmBaoCaoDinhKyManager;

public class BmBaoCaoDinhKyManagerTest {

	private final BmBaoCaoDinhKyManager manager = IdsContainer.lookup("BmBaoCaoDinhKyManagerImpl", BmBaoCaoDinhKyManager.class);

	/**
	 * Every record gets a thoiGian of 10, and the ngay argument sets the update date in epoch
	 * milliseconds.
	 */
	private void dinhKy(int bmBaoCaoId, int ky, long ngay) {
		BmBaoCaoDinhKy dk = new BmBaoCaoDinhKyImpl();
		dk.setBmBaoCaoId(bmBaoCaoId);
		dk.setKyBaoCao(ky);
		dk.setThoiGian(10);
		dk.setNgayCapNhat(new Date(ngay));
		assertTrue(manager.insert(dk));
	}

	@Test
	public void periodsOfTemplate() throws Exception {
		int bm = TestData.bieuMau("J25", 0, 1, null).getId();
		List<Integer> bms = Arrays.asList(bm);
		dinhKy(bm, 251, 1000L);
		dinhKy(bm, 252, 2000L);

		// getAll returns period 251 first and 252 second, as the lookups below confirm.
		List<BmBaoCaoDinhKy> all = manager.getAll(bm);
		assertEquals(2, all.size());
		BmBaoCaoDinhKy ky1 = all.get(0), ky2 = all.get(1);
		assertEquals(Integer.valueOf(252), manager.getById(ky2.getId()).getKyBaoCao());
		assertTrue(manager.getAllBmDinhKy().containsAll(all));

		// getByListIdAndKyBaoCao returns ids, and a null period in getDkyByListIdAndKyBaoCao
		// returns every record of the listed templates. getBmBaoCaoIdList maps periods back to
		// template ids.
		assertEquals(Arrays.asList(ky2.getId()), manager.getByListIdAndKyBaoCao(bms, 252));
		assertEquals(all, manager.getDkyByListIdAndKyBaoCao(bms, null));
		assertEquals(Arrays.asList(ky1), manager.getBmBaoCaoDKyByListIdAndKyBaoCao(bm, 251));
		assertEquals(bms, manager.getBmBaoCaoIdList(Arrays.asList(251)));

		// With ky2 excluded, period 251 still matches ky1, but excluding ky1 leaves no match.
		assertTrue(manager.exist(251, bm, ky2.getId()));
		assertFalse(manager.exist(251, bm, ky1.getId()));

		ky1.setThoiGian(15);
		assertTrue(manager.update(ky1));
		assertEquals(Integer.valueOf(15), manager.getById(ky1.getId()).getThoiGian());
		assertEquals(1, manager.remove(ky2.getId()));
		assertEquals(0, manager.remove(ky2.getId()));

		// A separate connection to the same named in-memory H2 database, kept alive by
		// DB_CLOSE_DELAY=-1, writes the null directly.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:ids;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "")) {
			c.createStatement().executeUpdate("update BM_BAO_CAO_DINH_KY set KY_BAO_CAO = null where ID = " + ky1.getId());
		}
		// A null KY_BAO_CAO column loads as a null Integer.
		assertNull(manager.getById(ky1.getId()).getKyBaoCao());
	}

}
