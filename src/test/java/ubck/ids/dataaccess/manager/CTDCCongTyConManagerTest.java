/*
 * Runs CTDCCongTyConManager through insert, a name-sorted search, listing by parent id, the
 * name-or-website duplicate check, update and removal for two rows under one parent.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCCongTyConImpl;
import ubck.ids.dataaccess.entity.client.CTDCCongTyCon;
import ubck.ids.dataaccess.manager.client.CTDCCongTyConManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCCongTyConManagerTest {

	private final CTDCCongTyConManager manager = IdsContainer.lookup("CTDCCongTyConManagerImpl", CTDCCongTyConManager.class);

	/**
	 * Fills name, website, parent id and the current time, and asserts that insert succeeded.
	 */
	private void congTyCon(int ctdcId, String ten, String website) {
		CTDCCongTyCon con = new CTDCCongTyConImpl();
		con.setTenCongTy(ten);
		con.setWebsite(website);
		con.setcTDCThongTinCoSoId(ctdcId);
		con.setNgayCapNhat(new Date());
		assertTrue(manager.insert(con));
	}

	@Test
	public void congTyConRoundTrip() {
		int ctdc = TestData.congTy("J44CON").getId();
		congTyCon(ctdc, "J44 Con A", "j44a.vn");
		congTyCon(ctdc, "J44 Con B", "j44b.vn");

		// Descending tenCongTy order puts "J44 Con B" at index 0.
		PagingContainer page = manager.search(ctdc, "tenCongTy", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCCongTyCon b = (CTDCCongTyCon) page.getItems().get(0);
		assertEquals("J44 Con B", b.getTenCongTy());
		assertEquals(2, manager.getCongTyConByCTDCId(ctdc).size());

		// exist is true if either the name or the website matches another row of the same parent;
		// here A's name matches.
		assertTrue(manager.exist("J44 Con A", "other.vn", ctdc, b.getId()));
		// The website match ignores case and surrounding spaces, so " J44A.VN " finds A.
		assertTrue(manager.exist("other", " J44A.VN ", ctdc, b.getId()));
		// Both values belong only to the excluded row B, so nothing else matches.
		assertFalse(manager.exist("J44 Con B", "j44b.vn", ctdc, b.getId()));

		b.setWebsite("j44c.vn");
		assertTrue(manager.update(b));
		assertEquals("j44c.vn", manager.getById(b.getId()).getWebsite());
		assertEquals(1, manager.removeCongTyCon(b.getId()));
		// Only A remains, and both search and the parent-id listing find it.
		assertEquals(1, manager.search(ctdc, null, null, 0, 10).getNumberOfRows());
		assertEquals("J44 Con A", manager.getCongTyConByCTDCId(ctdc).get(0).getTenCongTy());
	}

}
