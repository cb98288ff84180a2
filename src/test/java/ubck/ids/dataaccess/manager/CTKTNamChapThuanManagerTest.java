/*
 * Tests the approval-year manager on two fixed firm ids. Years are inserted out of order, then the
 * default paged search, ascending sort, list size, duplicate checks, update and batch removal are
 * verified.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTKTNamChapThuanImpl;
import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;
import ubck.ids.dataaccess.manager.client.CTKTNamChapThuanManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTKTNamChapThuanManagerTest {

	private final CTKTNamChapThuanManager manager = IdsContainer.lookup("CTKTNamChapThuanManagerImpl", CTKTNamChapThuanManager.class);

	/**
	 * Inserts one approval year for congTyId, using the current time as the update date.
	 */
	private void nam(int congTyId, int nam) {
		CTKTNamChapThuan n = new CTKTNamChapThuanImpl();
		n.setcTKTThongTinCoSoId(congTyId);
		n.setNamChapThuan(nam);
		n.setNgayCapNhat(new Date());
		assertTrue(manager.insert(n));
	}

	@Test
	public void approvalYearsOfFirm() {
		nam(958001, 2019);
		nam(958001, 2021);
		nam(958001, 2020);
		nam(958002, 2019);

		// With no sort field, the newest year is expected first. A page size of 2 shows 2021 and
		// 2020 while the row count stays 3.
		PagingContainer page = manager.search(958001, null, null, 0, 2);
		assertEquals(3, page.getNumberOfRows());
		CTKTNamChapThuan n2021 = (CTKTNamChapThuan) page.getItems().get(0);
		CTKTNamChapThuan n2020 = (CTKTNamChapThuan) page.getItems().get(1);
		assertEquals(2021, n2021.getNamChapThuan());
		assertEquals(2019, ((CTKTNamChapThuan) manager.search(958001, "namChapThuan", "asc", 0, 1).getItems().get(0)).getNamChapThuan());
		assertEquals(3, manager.cTKTNamChapThuanSearchList(958001).size());

		// 2021 already exists for the firm, so excluding another row reports a duplicate.
		// Excluding the 2021 row itself does not, and the other firm has no 2021.
		assertTrue(manager.exist(958001, 2021, n2020.getId()));
		assertFalse(manager.exist(958001, 2021, n2021.getId()));
		assertFalse(manager.exist(958002, 2021, 0));

		n2020.setNamChapThuan(2022);
		assertTrue(manager.update(n2020));
		assertEquals(2022, manager.getById(n2020.getId()).getNamChapThuan());
		// Returns 2 for the two ids removed, leaving only the 2019 row.
		assertEquals(2, manager.removeCTKTNamChapThuan(Arrays.asList(n2021.getId(), n2020.getId())));
		assertNull(manager.getById(n2021.getId()));
		assertEquals(1, manager.cTKTNamChapThuanSearchList(958001).size());
	}

}
