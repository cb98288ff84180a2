/*
 * Runs as a plain main program that fetches the EntityFactory and DmVungMienKinhTeManager beans
 * through IdsContainer, whose first lookup starts the embedded container. It fills each new entity
 * from one pair of strings and prints every insert result. It then prints the count and rows of
 * one paged search.
 */
package ubck.ids.dataaccess;

import java.util.Date;

import ubck.ids.dataaccess.entity.client.DmVungMienKinhTe;
import ubck.ids.dataaccess.manager.client.DmVungMienKinhTeManager;
import ubck.ids.dataaccess.manager.client.EntityFactory;
import ubck.ids.dataaccess.utils.client.PagingContainer;

/** Starts the module in the container, builds two records through EntityFactory, writes them through a bean and reads them back. */
public class Example {

	public static void main(String[] args) {
		EntityFactory factory = IdsContainer.lookup("EntityFactoryImpl", EntityFactory.class);
		DmVungMienKinhTeManager manager = IdsContainer.lookup("DmVungMienKinhTeManagerImpl", DmVungMienKinhTeManager.class);
		for (String[] row : new String[][] { { "MB", "Mien Bac" }, { "MN", "Mien Nam" } }) {
			DmVungMienKinhTe vung = factory.createDmVungMienKinhTe();
			vung.setMaVung(row[0]);
			vung.setTenVung(row[1]);
			vung.setNgayCapNhat(new Date());
			System.out.println("insert " + row[0] + ": " + manager.insert(vung));
		}
		// The last four arguments follow the sort field, sort direction, first row and rows per
		// page order used by the manager interfaces.
		PagingContainer page = manager.search(null, "mien", "maVung", "asc", 0, 10);
		System.out.println("found " + page.getNumberOfRows() + " rows");
		for (Object item : page.getItems()) {
			DmVungMienKinhTe vung = (DmVungMienKinhTe) item;
			System.out.println(vung.getId() + " " + vung.getMaVung() + " " + vung.getTenVung());
		}
		// Exiting runs the shutdown hook registered in IdsContainer.get, which closes the embedded
		// container.
		System.exit(0);
	}

}
