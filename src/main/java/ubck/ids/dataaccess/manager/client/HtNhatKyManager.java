/*
 * Remote EJB contract for HtNhatKy records: search and getHTNhatKy take lists of user and function
 * ids plus a date range, paged and unpaged, while getHeNhatKy takes ipClient, moTa, a SysUser, a
 * SysFunction and a date; records are inserted singly and deleted by id.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.HtNhatKy;
import ubck.ids.dataaccess.entity.client.SysFunction;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface HtNhatKyManager {

	PagingContainer search(List<Integer> sysUserList, List<Integer> sysFuncList, Date ngayBatDau, Date ngayKetThuc, Integer firstRowIndex, Integer rowsInPage);

	List<HtNhatKy> getHeNhatKy(String ipClient, String moTa, SysUser sysUser, SysFunction sysFunction, Date ngayCapNhat);

	List<HtNhatKy> getHTNhatKy(List<Integer> sysUserList, List<Integer> sysFuncList, Date ngayBatDau, Date ngayKetThuc);

	boolean insert(HtNhatKy htNhatKy);

	Boolean deleteHTNhatKy(Integer htNhatKyID);

}
