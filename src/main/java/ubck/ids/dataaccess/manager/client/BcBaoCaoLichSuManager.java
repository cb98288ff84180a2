/*
 * Declares the remote EJB contract for BcBaoCaoLichSu records: a paged search, an unpaged list
 * over nearly the same filters, and a lookup by id. As a remote interface, its arguments and
 * results are passed by value.
 */
package ubck.ids.dataaccess.manager.client;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcBaoCaoLichSu;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BcBaoCaoLichSuManager {

	PagingContainer search(Integer bcBaoCaoId, Integer ctdcThongTinCoSoId, Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Date ngaySoLieu, Integer trangThaiKiemToan, String orderName, String orderType, int firstRowIndex, int rowsInPage) throws ParseException;

	/**
	 * This takes the search filters minus bcBaoCaoId and paging, and returns a plain List. It
	 * declares the broad checked Exception, where search declares only ParseException.
	 */
	List<BcBaoCaoLichSu> getBcBaoCaoLichSuSameBaoCao(Integer ctdcThongTinCoSoId, Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Date ngaySoLieu, Integer trangThaiKiemToan, String orderName, String orderType) throws Exception;

	BcBaoCaoLichSu getById(int bcBaoCaoLichSuId);

}
