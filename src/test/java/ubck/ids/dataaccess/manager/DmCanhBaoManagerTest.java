/*
 * Checks the warning catalog manager against the store reached through IdsContainer. The test
 * first builds a report, a sheet, an indicator and a report-indicator row, each taking the id of
 * the one before. It then inserts two warnings on that report: one linked to the report-indicator
 * with a previous value, and one with neither. The assertions cover search filters and ordering,
 * lookups by indicator and date, existence checks, update and removal. Helpers hand back rows read
 * back from the manager, so their ids are populated.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BmBaoCaoCTImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoImpl;
import ubck.ids.dataaccess.entity.BmSheetImpl;
import ubck.ids.dataaccess.entity.DmCanhBaoImpl;
import ubck.ids.dataaccess.entity.DmChiTieuImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.entity.client.DmCanhBao;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCTManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoManager;
import ubck.ids.dataaccess.manager.client.BmSheetManager;
import ubck.ids.dataaccess.manager.client.DmCanhBaoManager;
import ubck.ids.dataaccess.manager.client.DmChiTieuManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmCanhBaoManagerTest {

	/**
	 * Looked up by name once per test instance; ctManager is a field because chiTieuBaoCao inserts
	 * through it and the test later reads the report-indicator back to see its warning link.
	 */
	private final DmCanhBaoManager manager = IdsContainer.lookup("DmCanhBaoManagerImpl", DmCanhBaoManager.class);
	private final BmBaoCaoCTManager ctManager = IdsContainer.lookup("BmBaoCaoCTManagerImpl", BmBaoCaoCTManager.class);

	/**
	 * Order matters: the sheet and the report-indicator need the report id, and the
	 * report-indicator also needs the sheet and indicator ids. Sheet and indicator inserts return
	 * only a boolean, so their ids are recovered by reading back.
	 */
	private BmBaoCaoCT chiTieuBaoCao() throws Exception {
		BmBaoCao bc = new BmBaoCaoImpl();
		bc.setMaBaoCao("J01BC");
		bc.setTenBaoCao("J01 Bao cao");
		// The report insert returns the stored entity, so bc.getId() is usable at once, unlike the
		// sheet insert below.
		bc = IdsContainer.lookup("BmBaoCaoManagerImpl", BmBaoCaoManager.class).insert(bc);
		BmSheetManager sheetManager = IdsContainer.lookup("BmSheetManagerImpl", BmSheetManager.class);
		BmSheet sheet = new BmSheetImpl();
		sheet.setBmBaoCaoId(bc.getId());
		sheet.setMaSheet("J01S");
		sheet.setTenSheet("J01 Sheet");
		sheet.setTieuDeChinh("J01");
		sheet.setNgayCapNhat(new Date());
		assertTrue(sheetManager.insert(sheet));
		DmChiTieuManager dmManager = IdsContainer.lookup("DmChiTieuManagerImpl", DmChiTieuManager.class);
		DmChiTieu dm = new DmChiTieuImpl();
		dm.setMaChiTieu("J01CT");
		dm.setTenChiTieu("J01 Chi tieu");
		dm.setNgayCapNhat(new Date());
		assertTrue(dmManager.insert(dm));
		BmBaoCaoCT ct = new BmBaoCaoCTImpl();
		ct.setBmBaoCaoId(bc.getId());
		// Takes the first sheet of the report; the report was just created, so the sheet inserted
		// above is the one expected here.
		ct.setBmSheetId(sheetManager.getAll(bc.getId()).get(0).getId());
		// Searches by code "J01CT" with page size 1 and takes the first hit as the new indicator.
		ct.setDmChiTieuId(((DmChiTieu) dmManager.search("J01CT", null, null, null, null, 0, 1).getItems().get(0)).getId());
		ct.setNgayCapNhat(new Date());
		return ctManager.insert(ct);
	}

	/**
	 * A null giaTri leaves the warning without a report-indicator link, so only warnings given a
	 * previous value are tied to ct. The start date is one day back (86400000 ms), so the warning
	 * is already active when queried with the current time. The id is read back by code because
	 * insert returns only a boolean.
	 */
	private DmCanhBao canhBao(String ma, BmBaoCaoCT ct, String giaTri, int userId) {
		DmCanhBao cb = new DmCanhBaoImpl();
		cb.setMaCanhBao(ma);
		cb.setTenCanhBao("J01 Canh bao " + ma);
		cb.setBmBaoCaoId(ct.getBmBaoCaoId());
		cb.setBmBaoCaoCTId(giaTri == null ? null : ct.getId());
		cb.setGiaTriTruoc(giaTri);
		cb.setNgayBatDau(new Timestamp(System.currentTimeMillis() - 86400000L));
		cb.setSysUserId(userId);
		cb.setNgayCapNhat(new Timestamp(System.currentTimeMillis()));
		assertTrue(manager.insert(cb));
		return (DmCanhBao) manager.search(ma, null, null, null, null, 0, 1).getItems().get(0);
	}

	@Test
	public void warningRoundTrip() throws Exception {
		BmBaoCaoCT ct = chiTieuBaoCao();
		SysUser user = TestData.user("j01user", null, null);
		DmCanhBao a = canhBao("J01A", ct, "10", user.getId());
		DmCanhBao b = canhBao("J01B", ct, null, user.getId());

		// The code filter "j01" and the padded name " j01 canh " must match J01A and J01B ignoring
		// case and outer spaces. Sorting maCanhBao descending puts J01B first.
		PagingContainer page = manager.search("j01", " j01 canh ", null, "maCanhBao", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(b.getId(), ((DmCanhBao) page.getItems().get(0)).getId());
		// The third filter "J01 Chi" matches the indicator name; only a is linked to an indicator,
		// so only a comes back.
		page = manager.search("j01", null, "J01 Chi", null, null, 0, 10);
		assertEquals(1, page.getNumberOfRows());
		assertEquals(a.getId(), ((DmCanhBao) page.getItems().get(0)).getId());
		// A null code and an empty name are expected to filter nothing; the check uses >= 2
		// because other rows may exist.
		assertTrue(manager.search(null, "", null, null, null, 0, 100).getNumberOfRows() >= 2);

		// With the date set to now, a (started a day ago) is returned and b is not, since b has no
		// indicator link.
		List<DmCanhBao> list = manager.getDmCanhBaoByBmChiTieu(ct.getId(), new Date());
		assertEquals(1, list.size());
		assertEquals(a.getId(), list.get(0).getId());
		// Two days back is before a's start date of one day back, so no warning applies.
		assertTrue(manager.getDmCanhBaoByBmChiTieu(ct.getId(), new Date(System.currentTimeMillis() - 2 * 86400000L)).isEmpty());
		// Looked up by report id: b shares the report but has no previous value or link, and the
		// test expects only a.
		list = manager.getDmCanhBaoByBmChiTieuRequice(ct.getBmBaoCaoId());
		assertEquals(1, list.size());
		assertEquals(a.getId(), list.get(0).getId());

		// exist compares the code ignoring case; id 0 excludes no row, so J01A is found, while
		// passing a's own id excludes it and gives false.
		assertTrue(manager.exist("j01a", 0));
		assertFalse(manager.exist("j01a", a.getId()));

		a.setTenCanhBao("J01 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J01 Doi Ten", manager.getById(a.getId()).getTenCanhBao());
		// The report-indicator row is expected to carry a's id by this point, so the warning link
		// is written back onto it.
		assertEquals(Integer.valueOf(a.getId()), ctManager.getById(ct.getId()).getDmCanhBaoId());
		// removeCanhBao returns the number of rows removed; afterwards only a still matches "j01".
		assertEquals(1, manager.removeCanhBao(b.getId()));
		assertEquals(1, manager.search("j01", null, null, null, null, 0, 10).getNumberOfRows());
	}

}
