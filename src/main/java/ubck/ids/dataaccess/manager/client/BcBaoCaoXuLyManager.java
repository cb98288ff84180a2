/*
 * Declares the remote EJB contract for BcBaoCaoXuLy records. It offers a paged search by
 * bcBaoCaoId, a lookup by id, a paged statistics query by base id and state, and an unpaged list
 * over the report's identifying fields.
 */
package ubck.ids.dataaccess.manager.client;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcBaoCaoXuLy;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BcBaoCaoXuLyManager {

	PagingContainer search(int bcBaoCaoId, String orderName, String orderType, int firstRowIndex, int rowsInPage) throws ParseException;

	BcBaoCaoXuLy getById(int bcBaoCaoXuLyId);

	PagingContainer getBcBaoCaoXuLyForThongKeDV(Integer ctdcThongTinCoSoId, int trangThai, String ngayBatDau, String ngayKetThuc, String orderName, String orderType, int firstRowIndex, int rowsInPage) throws Exception;

	/**
	 * Here firstRowIndex and rowsInPage are nullable Integer and the result is a plain List, not a
	 * PagingContainer, unlike the other paged calls. Callers must handle the declared checked
	 * Exception.
	 */
	List<BcBaoCaoXuLy> getBcBaoCaoXuLySameBaoCao(Integer ctdcThongTinCoSoId, Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Date ngaySoLieu, Integer trangThaiKiemToan, Integer loaiBaoCaoTaiChinh, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage, Integer trangThai, Integer isCBNV, String soVanBan) throws Exception;

}
