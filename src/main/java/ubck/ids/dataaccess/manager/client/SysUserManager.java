/*
 * Remote EJB contract for SysUser records: lookups by username, id or id list, two paged searches
 * with identical arguments, insert returning a SysUser, update, removal, and user lists tied to
 * CTDCThongTinCoSo ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface SysUserManager {

	SysUser findByUsername(String username);

	List<SysUser> getUserList(List<Integer> idList);

	SysUser getById(int id);

	int removeUser(int userId);

	PagingContainer search(String username, String fullName, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	SysUser insert(SysUser user);

	boolean update(SysUser user);

	boolean exist(String username, int id);

	/**
	 * id is a boxed Integer here but int in exist, so this check admits null.
	 */
	boolean checkEmail(String email, Integer id);

	List<Integer> getListUserByCTDCThongTinCS(Integer ctdcThongTinCS);

	PagingContainer searchForPhamViKhaiThac(String username, String fullName, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	List<SysUser> getListUserByListCTDC(List<Integer> cTDCThongTinCoSoId);

}
