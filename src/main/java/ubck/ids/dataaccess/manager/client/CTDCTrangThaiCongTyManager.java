/*
 * Declares remote access to CTDCTrangThaiCongTy rows. Alongside the paged search and writes,
 * several queries work over date ranges and id lists. Some return CTDCThongTinCoSo entities rather
 * than status rows, so callers can filter bases by status history.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCTrangThaiCongTyManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCTrangThaiCongTy getById(int cTDCTrangThaiCongTyId);

	boolean insert(CTDCTrangThaiCongTy cTDCTrangThaiCongTy);

	boolean update(CTDCTrangThaiCongTy cTDCTrangThaiCongTy);

	int removeTrangThaiCongTy(int cTDCTrangThaiCongTyId);

	boolean exist(Integer trangThai, Date ngayQuyetDinh, Integer cTDCThongTinCoSoId, int cTDCTrangThaiCongTyId);

	List<CTDCThongTinCoSo> getThongTinCSByNgayBDAndNgayKT(Date ngayBD, Date ngayKT);

	/**
	 * This narrows a passed list of CTDCThongTinCoSo by a trangThaiCty list and the ngayBD to
	 * ngayKT range.
	 */
	List<CTDCThongTinCoSo> getThongTinCSTkeCtyDaiChung(List<Integer> trangThaiCty, Date ngayBD, Date ngayKT, List<CTDCThongTinCoSo> ctdcThongTinCSList);

	/**
	 * The result is keyed and valued by String, so callers must convert to read an id or a date
	 * from it.
	 */
	HashMap<String, String> getMapNgayHuyDaiChungLan1(List<Integer> idCTDCList, List<Integer> trangThaiList);

	CTDCTrangThaiCongTy getTrangThaiByCTDCId(Integer cTDCThongTinCoSoId);

	/**
	 * Returns a List although it takes a single base id and a single trangThai, so several rows
	 * can come back.
	 */
	List<CTDCTrangThaiCongTy> getHuyDaiChungLan2(Integer cTDCThongTinCoSoId, Integer trangThai);

	List<CTDCTrangThaiCongTy> getTrangThaiCty(List<Integer> idCtdcLst);

}
