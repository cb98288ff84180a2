/*
 * Declares remote access to DmDonVi rows. It has a paged search, lookups by id and by maPhanCap
 * values, writes, and an exist check.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmDonVi;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmDonViManager {

	PagingContainer search(String maDonVi, String tenDonVi, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	List<DmDonVi> getByMaPhanCap(String maPhanCap);

	DmDonVi getById(int donViId);

	/**
	 * insert returns an int here, where the sibling managers' inserts mostly return boolean.
	 */
	int insert(DmDonVi donVi);

	boolean update(DmDonVi donVi);

	int removeDonVi(int donViId);

	boolean exist(String maDonVi, String tenDonVi, int donViId);

	/**
	 * getByMaPC returns one entity while getByMaPhanCap returns a List for the same kind of key.
	 */
	DmDonVi getByMaPC(String maPhanCap);

	DmDonVi getByMaPhanCapCha(String maPhanCapCha);

	List<DmDonVi> getByMaPhanCap_NotNhanh(String maPhanCap);

}
