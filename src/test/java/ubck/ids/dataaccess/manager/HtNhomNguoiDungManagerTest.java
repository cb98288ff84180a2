/*
 * Creates two user groups, then checks paged and sorted search, name matching in search and exist,
 * role replacement with updateRole, renaming with update, and deletion with removeHtNhomNguoiDung.
 * The name checks use padded, mixed-case input, so they exercise trimming and case-insensitive
 * comparison.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.HtNhomNguoiDungImpl;
import ubck.ids.dataaccess.entity.SysUserFunctionImpl;
import ubck.ids.dataaccess.entity.client.HtNhomNguoiDung;
import ubck.ids.dataaccess.entity.client.SysUserFunction;
import ubck.ids.dataaccess.manager.client.HtNhomNguoiDungManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class HtNhomNguoiDungManagerTest {

	private final HtNhomNguoiDungManager manager = IdsContainer.lookup("HtNhomNguoiDungManagerImpl", HtNhomNguoiDungManager.class);

	/**
	 * insert only reports success, so the new group is read back through search to obtain its
	 * generated id.
	 */
	private HtNhomNguoiDung nhom(String ten) {
		HtNhomNguoiDung nhom = new HtNhomNguoiDungImpl();
		nhom.setTenNhom(ten);
		assertTrue(manager.insert(nhom));
		return (HtNhomNguoiDung) manager.search(ten, null, null, 0, 1).getItems().get(0);
	}

	private SysUserFunction quyen(int nhomId, int functionId, int role) {
		SysUserFunction quyen = new SysUserFunctionImpl();
		quyen.setHtNhomNguoiDungId(nhomId);
		quyen.setFunctionId(functionId);
		quyen.setUserRole(role);
		return quyen;
	}

	@Test
	public void nhomRoundTrip() {
		HtNhomNguoiDung quanTri = nhom("HTND Quan tri");
		HtNhomNguoiDung chuyenVien = nhom("HTND Chuyen vien");

		// A padded lowercase keyword still matches both groups. Sorting by tenNhom desc puts Quan
		// tri before Chuyen vien.
		PagingContainer page = manager.search(" htnd ", "tenNhom", "desc", 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals("HTND Quan tri", ((HtNhomNguoiDung) page.getItems().get(0)).getTenNhom());
		assertEquals("HTND Chuyen vien", manager.getById(chuyenVien.getId()).getTenNhom());

		// exist reports a clash only with a group other than the given id. The padded mixed-case
		// name matches quanTri when chuyenVien's id is excluded, but not when quanTri's own id is
		// excluded.
		assertTrue(manager.exist(" htnd quan TRI", chuyenVien.getId()));
		assertFalse(manager.exist("htnd quan tri", quanTri.getId()));

		// The second updateRole call replaces the group's rights rather than adding to them:
		// afterwards only function 9003 is left.
		assertTrue(manager.updateRole(Arrays.asList(quyen(quanTri.getId(), 9002, 1), quyen(quanTri.getId(), 9001, 3)), quanTri.getId()));
		assertTrue(manager.updateRole(Arrays.asList(quyen(quanTri.getId(), 9003, 2)), quanTri.getId()));
		// The group id is passed as a padded string, which the lookup must trim.
		List<SysUserFunction> quyenList = manager.getQuyenByNhomNguoiDung(" " + quanTri.getId() + " ");
		assertEquals(1, quyenList.size());
		assertEquals(9003, quyenList.get(0).getFunctionId());

		chuyenVien.setTenNhom("HTND Can bo");
		assertTrue(manager.update(chuyenVien));
		assertEquals("HTND Can bo", manager.getById(chuyenVien.getId()).getTenNhom());
		// Returns the number of deleted groups, 1 here; getById then gives null.
		assertEquals(1, manager.removeHtNhomNguoiDung(chuyenVien.getId()));
		assertNull(manager.getById(chuyenVien.getId()));
	}

}
