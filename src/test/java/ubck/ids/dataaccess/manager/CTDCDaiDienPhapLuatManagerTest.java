/*
 * Checks CTDCDaiDienPhapLuatManager with two rows under one parent: a name-sorted search, lookups
 * by parent id and by a list of parents, a duplicate check on name or phone, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCDaiDienPhapLuatImpl;
import ubck.ids.dataaccess.entity.client.CTDCDaiDienPhapLuat;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.manager.client.CTDCDaiDienPhapLuatManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCDaiDienPhapLuatManagerTest {

	private final CTDCDaiDienPhapLuatManager manager = IdsContainer.lookup("CTDCDaiDienPhapLuatManagerImpl", CTDCDaiDienPhapLuatManager.class);

	/**
	 * Fills name, phone, parent id and the current time; the test stops if insert reports false.
	 */
	private void daiDien(int ctdcId, String hoTen, String dienThoai) {
		CTDCDaiDienPhapLuat daiDien = new CTDCDaiDienPhapLuatImpl();
		daiDien.setHoTen(hoTen);
		daiDien.setDienThoai(dienThoai);
		daiDien.setcTDCThongTinCoSoId(ctdcId);
		daiDien.setNgayCapNhat(new Date());
		assertTrue(manager.insert(daiDien));
	}

	@Test
	public void daiDienPhapLuatRoundTrip() {
		CTDCThongTinCoSo congTy = TestData.congTy("J47DD");
		int ctdc = congTy.getId();
		daiDien(ctdc, "J47 Nguyen An", "0470001");
		daiDien(ctdc, "J47 Tran Binh", "0470002");

		// Ascending hoTen puts "J47 Nguyen An" before "J47 Tran Binh", since N precedes T.
		PagingContainer page = manager.search(ctdc, "hoTen", "asc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCDaiDienPhapLuat an = (CTDCDaiDienPhapLuat) page.getItems().get(0);
		assertEquals("0470001", an.getDienThoai());
		assertEquals(2, manager.getDaiDienPhapLuatByCTDCId(ctdc).size());
		// Both lookups return the two rows; one takes the parent id, the other a list of parent
		// records.
		assertEquals(2, manager.getDaiDienPhapLuatByCTDC(Collections.singletonList(congTy)).size());

		// The name match ignores case and finds Tran Binh while An's id is excluded.
		assertTrue(manager.exist("j47 tran binh", "x", ctdc, an.getId()));
		// A phone match alone also counts.
		assertTrue(manager.exist("x", "0470002", ctdc, an.getId()));
		// An's name and phone exist only on An, which is excluded.
		assertFalse(manager.exist("J47 Nguyen An", "0470001", ctdc, an.getId()));

		an.setDienThoai("0470009");
		assertTrue(manager.update(an));
		assertEquals("0470009", manager.getById(an.getId()).getDienThoai());
		// Returns 1 for the single deleted row, leaving Tran Binh.
		assertEquals(1, manager.removeDaiDienPhapLuat(an.getId()));
		assertEquals(1, manager.search(ctdc, null, null, 0, 10).getNumberOfRows());
	}

}
