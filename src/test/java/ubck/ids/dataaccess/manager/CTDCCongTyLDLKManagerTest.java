/*
 * Exercises CTDCCongTyLDLKManager on two rows under one parent: a descending name sort, listing by
 * parent id, a duplicate check on name or website, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCCongTyLDLKImpl;
import ubck.ids.dataaccess.entity.client.CTDCCongTyLDLK;
import ubck.ids.dataaccess.manager.client.CTDCCongTyLDLKManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCCongTyLDLKManagerTest {

	private final CTDCCongTyLDLKManager manager = IdsContainer.lookup("CTDCCongTyLDLKManagerImpl", CTDCCongTyLDLKManager.class);

	/**
	 * Adds one row with name, website, parent id and the current time; a false result from insert
	 * fails the test.
	 */
	private void congTyLDLK(int ctdcId, String ten, String website) {
		CTDCCongTyLDLK ldlk = new CTDCCongTyLDLKImpl();
		ldlk.setTenCongTy(ten);
		ldlk.setWebsite(website);
		ldlk.setcTDCThongTinCoSoId(ctdcId);
		ldlk.setNgayCapNhat(new Date());
		assertTrue(manager.insert(ldlk));
	}

	@Test
	public void congTyLDLKRoundTrip() {
		int ctdc = TestData.congTy("J45LDLK").getId();
		congTyLDLK(ctdc, "J45 Lien ket A", "j45a.vn");
		congTyLDLK(ctdc, "J45 Lien ket B", "j45b.vn");

		// "J45 Lien ket B" sorts after "J45 Lien ket A", so descending order puts B first.
		PagingContainer page = manager.search(ctdc, "tenCongTy", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCCongTyLDLK b = (CTDCCongTyLDLK) page.getItems().get(0);
		assertEquals("J45 Lien ket B", b.getTenCongTy());
		assertEquals(2, manager.getCongTyLDLKByCTDCId(ctdc).size());

		// A name match on another row of the parent is enough, whatever the website.
		assertTrue(manager.exist("J45 Lien ket A", "other.vn", ctdc, b.getId()));
		// A website match alone is also enough, with case and surrounding spaces ignored.
		assertTrue(manager.exist("other", " J45A.VN ", ctdc, b.getId()));
		// When the only matching row is the excluded one, the result is false.
		assertFalse(manager.exist("J45 Lien ket B", "j45b.vn", ctdc, b.getId()));

		b.setWebsite("j45c.vn");
		assertTrue(manager.update(b));
		assertEquals("j45c.vn", manager.getById(b.getId()).getWebsite());
		// removeCongTyLDLK returns how many rows it deleted.
		assertEquals(1, manager.removeCongTyLDLK(b.getId()));
		assertEquals(1, manager.search(ctdc, null, null, 0, 10).getNumberOfRows());
		// The remaining row is A.
		assertEquals("J45 Lien ket A", manager.getCongTyLDLKByCTDCId(ctdc).get(0).getTenCongTy());
	}

}
