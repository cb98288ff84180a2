/*
 * Remote EJB contract for HtPhamViKhaiThac records: a paged search over unit, dates, name, company
 * ids and username, list lookups by id with a sysUserId or a CTDCThongTinCoSo list, plus insert,
 * update and removal.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface HtPhamViKhaiThacManager {

	List<HtPhamViKhaiThac> getById(int htPhamViKhaiThacId, int sysUserId);

	int removeHtPhamViKhaiThac(int htPhamViKhaiThacId);

	PagingContainer search(String dmDonVi, String thoiGianBatDau, String thoiGianKetThuc, String hoTen, List<Integer> lstCtdcThongTinCoSoId, String username, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	/**
	 * One call receives the HtPhamViKhaiThac, a single HtPhamViKhaiThacCongTy and a list of
	 * HtPhamViKhaiThacBaoCao, and returns an int rather than the boolean used by update.
	 */
	int insert(HtPhamViKhaiThac htPhamViKhaiThac, HtPhamViKhaiThacCongTy htPhamViKhaiThacCongTy, List<HtPhamViKhaiThacBaoCao> lstHtPhamViKhaiThacBaoCao);

	boolean update(HtPhamViKhaiThac htPhamViKhaiThac);

	List<HtPhamViKhaiThac> getByHtPhamViKhaiThacId(Integer htPhamViKhaiThacId, List<CTDCThongTinCoSo> ctdcList);

	List<HtPhamViKhaiThac> getPVKT(int htPhamViKhaiThacId, int sysUserId);

}
