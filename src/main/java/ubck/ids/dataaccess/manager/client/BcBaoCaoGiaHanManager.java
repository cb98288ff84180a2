/*
 * Declares the remote EJB operations on BcBaoCaoGiaHan: a paged search, lookup by id, batch
 * insert, update, removal by id, and two queries keyed by ids and a ngaySoLieu date.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcBaoCaoGiaHan;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BcBaoCaoGiaHanManager {

	/**
	 * Paging comes from firstRowIndex and rowsInPage and sorting from the orderName and orderType
	 * strings; both date bounds arrive as Strings, and callers must handle the declared checked
	 * Exception.
	 */
	PagingContainer search(SysUser sysUser, List<Integer> lstCtdcId, List<String> lstBmBaoCao, String soCongVan, Integer sanNiemyet, String tgGiahanTu, String tgGiaHanDen, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage) throws Exception;

	BcBaoCaoGiaHan getById(int baoCaoGiaHanId);

	boolean insert(List<BcBaoCaoGiaHan> lstBcGiaHan);

	boolean update(BcBaoCaoGiaHan baoCaoGiaHan);

	int removeBaoCaoGiaHan(int baoCaoGiaHanId);

	List<BcBaoCaoGiaHan> getThongTinCSByQuyMoAndSan(Integer idTTCS, Integer idBieuMau, Date ngaySoLieu);

	/**
	 * Returns a BcBaoCaoGiaHan rather than a boolean, so the caller tests the result itself.
	 */
	BcBaoCaoGiaHan exsistGiaHanBc(Integer ctdcThongTinCoSoId, Integer bmBaoCaoId, Date ngaySoLieu);

}
