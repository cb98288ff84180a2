/*
 * Saves one report and attaches two BcBaoCaoXuLy records with status 3, dated 15/01/2024 and
 * 15/01/2023, through BcBaoCaoManager.insertListBcBaoCaoXuLy. It checks search by report id,
 * lookup together with the report, the per-company statistics by date range, and the same-report
 * list. It finally writes nulls through a direct JDBC connection and checks that getById reads
 * them back as null.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ubck.ids.dataaccess.manager.TestData.day;
import static ubck.ids.dataaccess.manager.TestData.list;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcBaoCaoXuLyImpl;
import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcBaoCaoXuLy;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.BcBaoCaoManager;
import ubck.ids.dataaccess.manager.client.BcBaoCaoXuLyManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BcBaoCaoXuLyManagerTest {

	private final BcBaoCaoXuLyManager manager = IdsContainer.lookup("BcBaoCaoXuLyManagerImpl", BcBaoCaoXuLyManager.class);

	/**
	 * Sets trangThai 3 and uses ngayXuLy as ngayCapNhat too.
	 */
	private BcBaoCaoXuLy xuLy(int bcBaoCaoId, String ngayXuLy) {
		BcBaoCaoXuLy xl = new BcBaoCaoXuLyImpl();
		xl.setBcBaoCaoId(bcBaoCaoId);
		xl.setTrangThai(3);
		xl.setNgayXuLy(day(ngayXuLy));
		xl.setNgayCapNhat(day(ngayXuLy));
		return xl;
	}

	@Test
	public void processingRecordsOfAReport() throws Exception {
		CTDCThongTinCoSo ct = TestData.congTy("J34XL");
		BmBaoCaoDinhKy dk = TestData.dinhKy(TestData.bieuMau("J34BM", 1, 1, null));
		BcBaoCao bc = TestData.baoCao(ct, dk, "31/12/2023", 3);
		bc.setSoCongVan("J34CV");
		BcBaoCaoManager reports = IdsContainer.lookup("BcBaoCaoManagerImpl", BcBaoCaoManager.class);
		int id = reports.insert(bc, null, null, list(1));
		assertTrue(reports.insertListBcBaoCaoXuLy(list(reports.getById(id)), list(xuLy(id, "15/01/2024"), xuLy(id, "15/01/2023"))));

		// The search finds both records, and the one dated 15/01/2024 is expected first.
		PagingContainer page = manager.search(id, null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		BcBaoCaoXuLy latest = (BcBaoCaoXuLy) page.getItems().get(0);
		assertEquals(day("15/01/2024"), latest.getNgayXuLy());
		assertEquals(id, manager.getById(latest.getId()).getBcBaoCao().getId());

		// The 2024 range keeps only the 15/01/2024 record; without dates both records count.
		page = manager.getBcBaoCaoXuLyForThongKeDV(ct.getId(), 3, "01/01/2024", "31/12/2024", null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(latest.getId(), ((BcBaoCaoXuLy) page.getItems().get(0)).getId());
		assertEquals(2, manager.getBcBaoCaoXuLyForThongKeDV(ct.getId(), 3, null, null, null, null, 0, 10).getNumberOfRows());

		// Both records belong to the report with soCongVan J34CV, so two come back.
		assertEquals(2, manager.getBcBaoCaoXuLySameBaoCao(ct.getId(), dk.getBmBaoCaoId(), dk.getId(), day("31/12/2023"), 1, 1, null, null, null, null, 3,
				0, "J34CV").size());

		// Opens the same named in-memory H2 database. DB_CLOSE_DELAY=-1 keeps it alive across
		// connections, so the bean sees this change.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:ids;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "")) {
			c.createStatement().executeUpdate("update BC_BAO_CAO_XU_LY set SEND_MAIL = null, TRANG_THAI = null where ID = " + latest.getId());
		}
		// Null SEND_MAIL and TRANG_THAI columns must read back as null rather than as a default.
		assertNull(manager.getById(latest.getId()).getSendMail());
		assertNull(manager.getById(latest.getId()).getTrangThai());
	}

}
