/*
 * Remote EJB contract for HtNhomNguoiDung records: paged search by tenNhom, id lookup, insert,
 * update, removal, an existence check, and reading or updating the SysUserFunction list of one
 * group.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.HtNhomNguoiDung;
import ubck.ids.dataaccess.entity.client.SysUserFunction;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface HtNhomNguoiDungManager {

	PagingContainer search(String tenNhom, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	HtNhomNguoiDung getById(int htNhomNguoiDungId);

	boolean insert(HtNhomNguoiDung htNhomNguoiDung);

	boolean update(HtNhomNguoiDung htNhomNguoiDung);

	int removeHtNhomNguoiDung(int htNhomNguoiDungId);

	boolean exist(String tenNhom, int htNhomNguoiDungId);

	/**
	 * Takes the group id as a String, while every other method here takes it as int.
	 */
	List<SysUserFunction> getQuyenByNhomNguoiDung(String htNhomNguoiDungId);

	boolean updateRole(List<SysUserFunction> lstSysUserFunction, int htNhomNguoiDungId);

}
