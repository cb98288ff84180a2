/*
 * Checks the unit catalog manager, including its hierarchy, which is held in a hierarchy code
 * (maPhanCap) and a parent code (maPhanCapCha). A parent "J04" and a child "J04.01" are inserted.
 * The test then checks search, the hierarchy lookups, existence checks, update and removal.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.DmDonViImpl;
import ubck.ids.dataaccess.entity.client.DmDonVi;
import ubck.ids.dataaccess.manager.client.DmDonViManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class DmDonViManagerTest {

	private final DmDonViManager manager = IdsContainer.lookup("DmDonViManagerImpl", DmDonViManager.class);

	/**
	 * Unlike the other catalog managers, insert returns the new id itself; a value above 0 means
	 * success.
	 */
	private int donVi(String ma, String ten, String maPhanCap, String maPhanCapCha) {
		DmDonVi dv = new DmDonViImpl();
		dv.setMaDonVi(ma);
		dv.setTenDonVi(ten);
		dv.setMaPhanCap(maPhanCap);
		dv.setMaPhanCapCha(maPhanCapCha);
		dv.setNgayCapNhat(new Date());
		int id = manager.insert(dv);
		assertTrue(id > 0);
		return id;
	}

	private List<Integer> ids(List<DmDonVi> list) {
		return list.stream().map(DmDonVi::getId).collect(Collectors.toList());
	}

	@Test
	public void catalogAndHierarchy() {
		int cha = donVi("J04A", "J04 Don vi A", "J04", null);
		// The child's hierarchy code extends the parent's code "J04" with ".01", and its parent
		// code is "J04".
		int con = donVi("J04B", "J04 Don vi B", "J04.01", "J04");

		PagingContainer page = manager.search("j04", " j04 don ", "maDonVi", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(con, ((DmDonVi) page.getItems().get(0)).getId());
		assertTrue(manager.search(null, "", null, null, 0, 100).getNumberOfRows() >= 2);

		// Looking up "J04" must return the parent and then the child, so the lookup matches the
		// child through the shared "J04" prefix.
		assertEquals(Arrays.asList(cha, con), ids(manager.getByMaPhanCap("J04")));
		// getByMaPC matches the exact hierarchy code, so "J04.01" yields the child.
		assertEquals(con, manager.getByMaPC("J04.01").getId());
		// The single unit whose parent code is "J04" is the child.
		assertEquals(con, manager.getByMaPhanCapCha("J04").getId());
		// With "J04." the child J04.01 falls inside that branch and is left out, while J04 itself
		// is kept.
		List<Integer> ngoaiNhanh = ids(manager.getByMaPhanCap_NotNhanh("J04."));
		assertTrue(ngoaiNhanh.contains(cha));
		assertFalse(ngoaiNhanh.contains(con));

		assertTrue(manager.exist("j04a", "other", 0));
		assertFalse(manager.exist("j04a", "j04 don vi a", cha));

		// The unit is re-read by id because donVi returns only the id, and update needs a full
		// entity.
		DmDonVi a = manager.getById(cha);
		a.setTenDonVi("J04 Doi Ten");
		assertTrue(manager.update(a));
		assertEquals("J04 Doi Ten", manager.getById(cha).getTenDonVi());
		// Removing the child leaves only the parent matching "j04".
		assertEquals(1, manager.removeDonVi(con));
		assertEquals(1, manager.search("j04", null, null, null, 0, 10).getNumberOfRows());
	}

}
