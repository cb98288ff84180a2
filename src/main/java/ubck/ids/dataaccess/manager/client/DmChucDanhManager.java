/*
 * Declares remote access to DmChucDanh rows. It provides a paged search by code and name, lookup
 * by id, writes, an exist check, and a lookup that turns a list of maChucDanh codes into ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmChucDanh;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmChucDanhManager {

	PagingContainer search(String maChucDanh, String tenChucDanh, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	DmChucDanh getById(int chucDanhId);

	boolean insert(DmChucDanh chucDanh);

	boolean update(DmChucDanh chucDanh);

	int removeChucDanh(int chucDanhId);

	boolean exist(String maChucDanh, String tenChucDanh, int chucDanhId);

	List<Integer> getDmChucDanhByMa(List<String> maList);

}
