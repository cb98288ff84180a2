/*
 * Remote EJB contract for DmQuocGia records: paged search by code and name with a caller-chosen
 * sort, lookup by id, insert, update, removal and an existence check.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.DmQuocGia;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface DmQuocGiaManager {

	PagingContainer search(String maQuocGia, String tenQuocGia, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	DmQuocGia getById(int quocGiaId);

	boolean insert(DmQuocGia quocGia);

	boolean update(DmQuocGia quocGia);

	int removeQuocGia(int quocGiaId);

	boolean exist(String maQuocGia, String tenQuocGia, int quocGiaId);

}
