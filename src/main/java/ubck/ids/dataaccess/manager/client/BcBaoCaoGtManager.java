/*
 * Declares the remote EJB queries over BcBaoCaoGt values, returning plain lists, a single
 * BcBaoCaoGt, or, for getTkeChiTieuTaiChinh, a PagingContainer.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcBaoCaoGt;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BcBaoCaoGtManager {

	List<BcBaoCaoGt> GetListByListBaoCaoId(List<Integer> lstBaoCaoId);

	/**
	 * Takes five id lists plus begin and end row bounds, all boxed types that a caller may pass as
	 * null.
	 */
	List<BcBaoCaoGt> getListByListBcBaoCaoIdAndListBmChiTieu(List<Integer> lstBieuMauId, List<Integer> yKienKiemToanList, List<Integer> ctdcList, List<Integer> chiTieuList, List<Integer> loaiBcLst, Integer begin, Integer end);

	List<BcBaoCaoGt> getListBcBaoCaoGtByIdBaoCao(Integer idBcBaoCao);

	BcBaoCaoGt getBcBaoCaoGiaTri(Integer bcBaoCaoId, Integer bmBaoCaoCtId);

	/**
	 * The three maps match ThongKeChiTieuTaiChinh's BmBaoCaoCT, CTDCThongTinCoSo and
	 * loaiBaoCaoTaiChinh members by type, while idCtdcSelect and idChiTieuSelect arrive as single
	 * Strings rather than id lists.
	 */
	PagingContainer getTkeChiTieuTaiChinh(String idCtdcSelect, String idChiTieuSelect, Date ngayBD, Date ngayKT, Integer begin, Integer end, Map<Integer, BmBaoCaoCT> chiTieuMap, Map<Integer, CTDCThongTinCoSo> ttcsMap, Map<String, String> loaiBcTaiChinhMap);

}
