/*
 * Declares remote create, read, update and remove for BcKhaiThacGt rows. It adds insertList for
 * batches, an exist check over bcKhaiThacId, bmBaoCaoCtId and Id, and a fetch of the rows for one
 * bcKhaiThac id.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcKhaiThacGt;

@Remote
public interface BcKhaiThacGtManager {

	BcKhaiThacGt getById(int Id);

	List<BcKhaiThacGt> getAll();

	boolean insert(BcKhaiThacGt KhaiThacGt);

	boolean insertList(List<BcKhaiThacGt> lstKhaiThacGt);

	boolean update(BcKhaiThacGt KhaiThacGt);

	int remove(int Id);

	boolean exist(int bcKhaiThacId, int bmBaoCaoCtId, int Id);

	List<BcKhaiThacGt> getByBcKhaiThacGt(int bcKhaiThacID);

}
