/*
 * Drives CTDCChungThuSoManager through two rows under one parent: token presence, filtered and
 * date-bounded searches, the duplicate-serial check, lookup by serial, root and status, a batch
 * update, and removal. Rows A and B differ in validity window and trangThai, so each filter below
 * picks exactly one of them.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCChungThuSoImpl;
import ubck.ids.dataaccess.entity.client.CTDCChungThuSo;
import ubck.ids.dataaccess.manager.client.CTDCChungThuSoManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCChungThuSoManagerTest {

	private final CTDCChungThuSoManager manager = IdsContainer.lookup("CTDCChungThuSoManagerImpl", CTDCChungThuSoManager.class);

	/**
	 * Parses "dd/MM/yyyy HH:mm" in the JVM default time zone; a string that does not parse throws
	 * ParseException and fails the test.
	 */
	private static Timestamp ts(String date) throws ParseException {
		return new Timestamp(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(date).getTime());
	}

	/**
	 * Starts from TestData.fill with the "J42" prefix, then overrides the fields the assertions
	 * read; subject is "CN=" plus the serial so the subject filter can match both rows.
	 */
	private void chungThu(int ctdcId, String serial, String validFrom, String validTo, int trangThai) throws ParseException {
		CTDCChungThuSo chungThu = TestData.fill(new CTDCChungThuSoImpl(), "J42");
		chungThu.setSerialNumber(serial);
		chungThu.setSubject("CN=" + serial);
		chungThu.setRootCer("J42 Root CA");
		chungThu.setValidForm(ts(validFrom));
		chungThu.setValidTo(ts(validTo));
		chungThu.setTrangThai(trangThai);
		chungThu.setcTDCThongTinCoSoId(ctdcId);
		assertTrue(manager.insert(chungThu));
	}

	/**
	 * Asserts that exactly one row matched and returns its serial, so a wrong filter fails on the
	 * count before the serials are compared.
	 */
	private String onlySerial(PagingContainer page) {
		assertEquals(1, page.getNumberOfRows());
		return ((CTDCChungThuSo) page.getItems().get(0)).getSerialNumber();
	}

	@Test
	public void chungThuSoRoundTrip() throws ParseException {
		int ctdc = TestData.congTy("J42CTS").getId();
		// Before any insert the parent has no row, so checkExistToken must be false.
		assertFalse(manager.checkExistToken(ctdc));
		chungThu(ctdc, "J42-SN-A", "10/01/2024 15:00", "10/01/2025 00:00", 1);
		chungThu(ctdc, "J42-SN-B", "20/03/2024 00:00", "20/03/2026 00:00", 0);
		assertTrue(manager.checkExistToken(ctdc));

		// Serial and subject are matched as substrings ignoring case and surrounding spaces: "
		// j42-sn " hits both serials and "cn=j42" hits both subjects. Ascending serial order puts
		// A first, and the four nulls leave the date ranges open.
		PagingContainer page = manager.search(" j42-sn ", "cn=j42", null, null, null, null, ctdc, "serialNumber", "asc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCChungThuSo a = (CTDCChungThuSo) page.getItems().get(0);
		CTDCChungThuSo b = (CTDCChungThuSo) page.getItems().get(1);
		// The third and fourth arguments bound validFrom. A starts 10/01/2024 15:00 and is still
		// found with an upper bound of 10/01/2024, so that bound covers the whole day; B starts in
		// March and falls outside.
		assertEquals("J42-SN-A", onlySerial(manager.search(null, null, "01/01/2024", "10/01/2024", null, null, ctdc, null, null, 0, 10)));
		// A lower bound of 11/01/2024 leaves only B, which starts 20/03/2024.
		assertEquals("J42-SN-B", onlySerial(manager.search(null, null, "11/01/2024", null, null, null, ctdc, null, null, 0, 10)));
		// The fifth and sixth arguments bound validTo; A ends 10/01/2025 00:00, inside an upper
		// bound of that day, while B ends in 2026.
		assertEquals("J42-SN-A", onlySerial(manager.search(null, null, null, null, null, "10/01/2025", ctdc, null, null, 0, 10)));
		// From 11/01/2025 onward, only B's end date qualifies.
		assertEquals("J42-SN-B", onlySerial(manager.search(null, null, null, null, "11/01/2025", null, ctdc, null, null, 0, 10)));

		// The serial check ignores case and spaces and excludes the row whose id is given last.
		assertTrue(manager.exist(" j42-sn-a ", ctdc, b.getId()));
		assertFalse(manager.exist("J42-SN-B", ctdc, b.getId()));

		// With status 1, A matches serial, root and status and is returned.
		assertEquals(a.getId(), manager.checkSign(ctdc, "J42-SN-A", "J42 Root CA", 1).getId());
		// A has status 1, so asking for status 0 with A's serial returns null.
		assertNull(manager.checkSign(ctdc, "J42-SN-A", "J42 Root CA", 0));
		a.setTrangThai(0);
		b.setTrangThai(1);
		assertTrue(manager.updateList(Arrays.asList(a, b)));
		// After the statuses swap, a null serial no longer filters by serial, and the only
		// status-1 row with this root is B.
		assertEquals("J42-SN-B", manager.checkSign(ctdc, null, "J42 Root CA", 1).getSerialNumber());

		b.setSubject("CN=J42 moi");
		assertTrue(manager.update(b));
		assertEquals("CN=J42 moi", manager.getById(b.getId()).getSubject());
		// Returns the deleted row count: 1, then 0 for an id already gone.
		assertEquals(1, manager.removeChungThuSo(a.getId()));
		assertEquals(0, manager.removeChungThuSo(a.getId()));
		assertEquals(1, manager.search(null, null, null, null, null, null, ctdc, null, null, 0, 10).getNumberOfRows());
	}

}
