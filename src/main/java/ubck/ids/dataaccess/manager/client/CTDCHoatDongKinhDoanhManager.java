/*
 * Declares remote access to CTDCHoatDongKinhDoanh rows: a paged search under one
 * cTDCThongTinCoSoId, lookup by id, writes, and an exist check over maNganh, tenNganh and the two
 * ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCHoatDongKinhDoanh;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCHoatDongKinhDoanhManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCHoatDongKinhDoanh getById(int cTDCHoatDongKinhDoanhId);

	boolean insert(CTDCHoatDongKinhDoanh cTDCHoatDongKinhDoanh);

	boolean update(CTDCHoatDongKinhDoanh cTDCHoatDongKinhDoanh);

	int removeHoatDongKinhDoanh(int cTDCHoatDongKinhDoanhId);

	boolean exist(String maNganh, String tenNganh, Integer cTDCThongTinCoSoId, int cTDCHoatDongKinhDoanhId);

	List<CTDCHoatDongKinhDoanh> getByIdCTDCThongTinCoSo(Integer cTDCThongTinCoSoId);

	/**
	 * This is the list form of getByIdCTDCThongTinCoSo; it takes plain Integer ids, not entities,
	 * so one call covers many bases.
	 */
	List<CTDCHoatDongKinhDoanh> getByListCtdcThongTinCd(List<Integer> idCtdcThongTincsList);

}
