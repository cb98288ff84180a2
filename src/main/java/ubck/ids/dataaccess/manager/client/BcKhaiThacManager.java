/*
 * Declares remote access to BcKhaiThac records, with a paged search over a bmBaoCaoId and two date
 * ranges. insert returns a BcKhaiThac rather than a flag. Because remote calls pass by value,
 * fields the implementation sets are visible only on that returned object, not on the argument.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcKhaiThac;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BcKhaiThacManager {

	PagingContainer search(Integer bmBaoCaoId, Date tuNgayTH, Date denNgayTH, Date tuNgayDL, Date denNgayDL, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	BcKhaiThac getById(int Id);

	List<BcKhaiThac> getAll();

	BcKhaiThac insert(BcKhaiThac KhaiThac);

	boolean update(BcKhaiThac KhaiThac);

	int remove(int Id);

	boolean exist(Date tuNgay, Date denNgay, int bmBaoCaoId, int Id);

}
