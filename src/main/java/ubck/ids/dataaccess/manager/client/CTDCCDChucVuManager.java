/*
 * Declares remote access to CTDCCDChucVu rows. It offers a paged search under one cTDCCoDongId,
 * lookup by id, writes, and an exist check over dmChucDanhId, ngayBoNhiem, the parent id and the
 * row id.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCCDChucVu;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCCDChucVuManager {

	PagingContainer search(Integer cTDCCoDongId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	boolean insert(CTDCCDChucVu cTDCCDChucVu);

	boolean update(CTDCCDChucVu cTDCCDChucVu);

	int removeCoDongChucVu(int cTDCCDChucVuId);

	boolean exist(Integer dmChucDanhId, Date ngayBoNhiem, Integer cTDCCoDongId, int cTDCCDChucVuId);

	CTDCCDChucVu getById(int cTDCCDChucVuId);

	/**
	 * Both filters are id lists, so one call covers many chucDanh and coDong ids.
	 */
	List<CTDCCDChucVu> getCTDCCDChucVuByDmChucDanh_TTCS(List<Integer> idDmChucDanhList, List<Integer> idCoDongList);

}
