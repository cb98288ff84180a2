/*
 * Tests CTDCCongTyMeManager, whose search and exist take no parent id and filter by name and
 * website across all rows; the "J46" prefix keeps these rows apart from others in the store.
 * Covers insert, search, the duplicate check, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.CTDCCongTyMeImpl;
import ubck.ids.dataaccess.entity.client.CTDCCongTyMe;
import ubck.ids.dataaccess.manager.client.CTDCCongTyMeManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class CTDCCongTyMeManagerTest {

	private final CTDCCongTyMeManager manager = IdsContainer.lookup("CTDCCongTyMeManagerImpl", CTDCCongTyMeManager.class);

	private void congTyMe(int ctdcId, String ten, String website) {
		CTDCCongTyMe me = new CTDCCongTyMeImpl();
		me.setTenCongTy(ten);
		me.setWebsite(website);
		me.setcTDCThongTinCoSoId(ctdcId);
		me.setNgayCapNhat(new Date());
		assertTrue(manager.insert(me));
	}

	@Test
	public void congTyMeRoundTrip() {
		int ctdc = TestData.congTy("J46ME").getId();
		congTyMe(ctdc, "J46 Me Mot", "j46-1.vn");
		congTyMe(ctdc, "J46 Me Hai", "j46-2.vn");

		// The arguments are name, website, sort field, direction, start and size. " j46 me "
		// matches both names as a trimmed, case-insensitive fragment, and descending website order
		// puts j46-2.vn, the Hai row, first.
		PagingContainer page = manager.search(" j46 me ", null, "website", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		CTDCCongTyMe hai = (CTDCCongTyMe) page.getItems().get(0);
		assertEquals("J46 Me Hai", hai.getTenCongTy());
		// The parent id set on insert comes back as an Integer.
		assertEquals(ctdc, hai.getcTDCThongTinCoSoId().intValue());
		// Adding the website fragment "J46-1" narrows the match to the Mot row.
		assertEquals(1, manager.search("j46", "J46-1", null, null, 0, 10).getNumberOfRows());

		// True when another row has the name or the website, with the name check ignoring case;
		// the last argument is the id to skip.
		assertTrue(manager.exist("J46 ME MOT", "other.vn", hai.getId()));
		assertTrue(manager.exist("other", "j46-1.vn", hai.getId()));
		// Only the skipped row has these values.
		assertFalse(manager.exist("J46 Me Hai", "j46-2.vn", hai.getId()));

		hai.setTenCongTy("J46 Me Ba");
		assertTrue(manager.update(hai));
		assertEquals("J46 Me Ba", manager.getById(hai.getId()).getTenCongTy());
		assertEquals(1, manager.removeCongTyMe(hai.getId()));
		// After Hai is removed, the name filter finds the one remaining row.
		assertEquals(1, manager.search("j46 me", null, null, null, 0, 10).getNumberOfRows());
	}

}
