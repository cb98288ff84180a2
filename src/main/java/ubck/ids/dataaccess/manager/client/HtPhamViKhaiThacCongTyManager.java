/*
 * Remote EJB contract for HtPhamViKhaiThacCongTy rows tied to HtPhamViKhaiThac and
 * CTDCThongTinCoSo ids. insert and removePhamViKhaiThacCongTy work on whole lists, so one call
 * covers many rows; the other methods check or list rows by company, user or chuyen vien id and
 * fetch ThongTinLienHe for a list of ids.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entitycustom.client.ThongTinLienHe;

@Remote
public interface HtPhamViKhaiThacCongTyManager {

	List<HtPhamViKhaiThacCongTy> getByHtPhamViKhaiThacId(Integer htPhamViKhaiThacId, List<Integer> ctdcId);

	boolean insert(List<HtPhamViKhaiThacCongTy> lstHtPhamViKhaiThacCongTy);

	int removePhamViKhaiThacCongTy(List<Integer> phamViKhaiThacCongTyId);

	boolean exist(Integer ctdcThongTinCoSoId);

	List<Integer> getCTDCThongTinCSPhamViKhaiThac();

	List<ThongTinLienHe> getThongTinChuyenVien(List<Integer> idCtdcThongTinCsList);

	Boolean getCTDCThongTinCoSoIdList(Integer userId, Integer cTDCThongTinCoSoId);

	List<HtPhamViKhaiThacCongTy> getCountOfCtdcByCvQuanLy(Integer idChuyenVien, String orderType);

}
