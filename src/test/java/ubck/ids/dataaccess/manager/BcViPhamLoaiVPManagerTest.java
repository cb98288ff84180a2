/*
 * Tests the links between a violation and its violation types. A violation is inserted through its
 * own manager, and two type links (7 and 8) are added to it. The test checks paged search order,
 * an explicit sort with page size one, and the link list on the reloaded violation. It ends by
 * setting the type column to null over plain JDBC and checking that the loaded type is null.
 */
package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Date;

import org.junit.Test;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BcViPhamImpl;
import ubck.ids.dataaccess.entity.BcViPhamLoaiVPImpl;
import ubck.ids.dataaccess.entity.client.BcViPham;
import ubck.ids.dataaccess.entity.client.BcViPhamLoaiVP;
import ubck.ids.dataaccess.manager.client.BcViPhamLoaiVPManager;
import ubck.ids.dataaccess.manager.client.BcViPhamManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

public class BcViPhamLoaiVPManagerTest {

	private final BcViPhamLoaiVPManager manager = IdsContainer.lookup("BcViPhamLoaiVPManagerImpl", BcViPhamLoaiVPManager.class);

	/**
	 * Builds an unsaved link; the test inserts it.
	 */
	private BcViPhamLoaiVP loai(BcViPham viPham, int dmLoaiViPham) {
		BcViPhamLoaiVP loai = new BcViPhamLoaiVPImpl();
		loai.setBcViPham(viPham);
		loai.setDmLoaiViPham(dmLoaiViPham);
		return loai;
	}

	@Test
	public void typesOfAViolation() throws SQLException {
		BcViPham viPham = new BcViPhamImpl();
		viPham.setLyDoViPham("J37VP");
		viPham.setNgayCapNhat(new Date());
		BcViPhamManager viPhams = IdsContainer.lookup("BcViPhamManagerImpl", BcViPhamManager.class);
		// insert returns the new id, and getById reloads the violation so the links refer to a
		// persisted object with its id.
		viPham = viPhams.getById(viPhams.insert(viPham));
		assertTrue(manager.insert(loai(viPham, 7)));
		assertTrue(manager.insert(loai(viPham, 8)));

		// With no sort field given, type 8 comes ahead of type 7.
		PagingContainer page = manager.search(viPham.getId(), null, null, 0, 10);
		assertEquals(2, page.getNumberOfRows());
		assertEquals(Integer.valueOf(8), ((BcViPhamLoaiVP) page.getItems().get(0)).getDmLoaiViPham());
		// Sorting on dmLoaiViPham ascending with a page size of 1 returns only the first row, type
		// 7, while the row count stays 2.
		page = manager.search(viPham.getId(), "dmLoaiViPham", "asc", 0, 1);
		assertEquals(1, page.getItems().size());
		assertEquals(Integer.valueOf(7), ((BcViPhamLoaiVP) page.getItems().get(0)).getDmLoaiViPham());
		// The reloaded violation exposes both links through its own list.
		assertEquals(2, viPhams.getById(viPham.getId()).getBcViPhamLoaiVPList().size());

		// This opens a separate connection to the same named in-memory H2 database, which
		// DB_CLOSE_DELAY=-1 keeps alive between connections, so the update reaches the rows the
		// manager reads. try-with-resources closes the connection afterwards.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:ids;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "")) {
			c.createStatement().executeUpdate("update BC_VI_PHAM_LOAIVP set DM_LOAI_VI_PHAM_ID = null where BC_VI_PHAM_ID = " + viPham.getId());
		}
		// A null type column must come back as a null Integer rather than a default number.
		assertNull(((BcViPhamLoaiVP) manager.search(viPham.getId(), null, null, 0, 1).getItems().get(0)).getDmLoaiViPham());
	}

}
