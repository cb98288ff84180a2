/*
 * Declares remote access to CTDCCDGiayTo rows: a paged search under one cTDCCoDongId, lookup by
 * id, writes, and an exist check over loaiGiayTo, ngayCap, kieu, the parent id and the row id.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCCDGiayTo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCCDGiayToManager {

	PagingContainer search(Integer cTDCCoDongId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	boolean insert(CTDCCDGiayTo cTDCCDGiayTo);

	boolean update(CTDCCDGiayTo cTDCCDGiayTo);

	int removeCoDongGiayTo(int cTDCCDGiayToId);

	boolean exist(Integer loaiGiayTo, Date ngayCap, Integer kieu, Integer cTDCCoDongId, int cTDCCDGiayToId);

	CTDCCDGiayTo getById(int cTDCCDGiayToId);

}
