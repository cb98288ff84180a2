/*
 * Declares remote access to CTDCCoDong rows. It has a paged search with list filters for
 * loaiCoDong and dmChucDanh ids, and an insert that returns an Integer. It also carries a
 * parameter lookup by maThamSo and queries over lists of CTDCThongTinCoSo.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCCoDong;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCCoDongManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, List<String> loaiCoDongList, String hoTen, List<Integer> dmChucDanhListId, Integer tinhTrang, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCCoDong getById(int cTDCCoDongId);

	Integer insert(CTDCCoDong cTDCCoDong);

	boolean update(CTDCCoDong cTDCCoDong);

	int removeCoDong(int cTDCCoDongId);

	boolean exist(String hoTen, Integer cTDCThongTinCoSoId, int cTDCCoDongId);

	HtThamSo thamSo(String maThamSo);

	/**
	 * This narrows the passed ctdcThongTinCoSoList by tenCoDong, ngaySinh and socmt, and returns
	 * CTDCThongTinCoSo entities rather than CTDCCoDong rows.
	 */
	List<CTDCThongTinCoSo> getCTDCThongTinCSTkeCtyDaiChung(String tenCoDong, Date ngaySinh, String socmt, List<CTDCThongTinCoSo> ctdcThongTinCoSoList);

	List<Integer> getByListTTCS(List<CTDCThongTinCoSo> ctdcThongTinCoSoList);

}
