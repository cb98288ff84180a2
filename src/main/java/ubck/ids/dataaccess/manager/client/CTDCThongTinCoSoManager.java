/*
 * Remote EJB contract over CTDCThongTinCoSo records: paged searches, lookups by id, user, status,
 * code and id lists, multi-filter list queries, and insert and update calls that carry related
 * lists in the same call. Being remote, every entity and list crosses by value, so server-side
 * changes to arguments are not seen by the caller.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCHoatDongKinhDoanh;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCThongTinCoSoManager {

	PagingContainer search(Integer cTDCThongTinCoSoId, Integer cTDCThongTinCoSoMeId, String tenDayDu, String soGpkd, String maChungKhoan, Integer trangThaiDangKy, Integer trangThaiCongTy, Integer trangThai, Integer maNganhKt, Integer sysUserId, String sanNiemYet, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	/**
	 * insert sends the record, its HtPhamViKhaiThacCongTy list and a CTDCTrangThaiCongTy together
	 * in one remote call and reports one boolean for all of them.
	 */
	boolean insert(CTDCThongTinCoSo cTDCThongTinCoSo, List<HtPhamViKhaiThacCongTy> phamViKhaiThacCtyList, CTDCTrangThaiCongTy cTDCTrangThaiCongTy);

	/**
	 * update takes separate insert and delete lists of HtPhamViKhaiThacBaoCao plus an action
	 * String and a CTDCThongTinCoSoLs, so callers sort the changes into the two lists before
	 * calling.
	 */
	boolean update(CTDCThongTinCoSo cTDCThongTinCoSo, List<CTDCHoatDongKinhDoanh> cTDCHoatDongKinhDoanhList, String action, List<HtPhamViKhaiThacBaoCao> htPhamViKhaiThacBaoCaoInsertList, List<HtPhamViKhaiThacBaoCao> htPhamViKhaiThacBaoCaoDeleteList, CTDCThongTinCoSoLs cTDCThongTinCoSoLs);

	int removeCTDC(int cTDCThongTinCoSoId);

	boolean exist(String tenDayDu, String soGpkd, int cTDCThongTinCoSoId);

	List<CTDCThongTinCoSo> searchListCongTyMe(Integer cTDCThongTinCoSoId);

	List<CTDCThongTinCoSo> getCTDCThongTinCoSoBySysUserId(int sysUserId);

	List<CTDCThongTinCoSo> getCTDCThongTinCoSoBySysUserId_DanhChoChuyenVien(Integer sysUserId);

	List<CTDCThongTinCoSo> getCTDCThongTinCoSoTongHopDlTho(int sysUserId);

	List<CTDCThongTinCoSo> getCTDCThongTinCoSoChuaCoTKBySysUserId(int sysUserId, Integer ctdcId);

	List<CTDCThongTinCoSo> getListCTDCByTrangThai(Integer trangThai);

	/**
	 * Takes a query text as its only argument and returns CTDCThongTinCoSo records.
	 */
	List<CTDCThongTinCoSo> getListCTDCByNagativeQuery(String nativeQuery);

	CTDCThongTinCoSo getByData(String maCongTy);

	PagingContainer getListCongTyForPhamViKhaiThac(String tenTiengViet, String soGPKD, int htPhamViKhaiThacId, boolean isInsertCongTy, String orderName, String orderType, Integer firstRowIndex, Integer rowsInPage, boolean isAdmin);

	List<CTDCThongTinCoSo> getListCTDCThongTinCoSoByTrangThaiDKyAndId(Integer trangThaiDky, Boolean isTinhHinhSD, List<Integer> idList);

	/**
	 * Unlike getThongTinCSByQuyMoAndSan below, this takes idTinhThanh and idNganhNghe as lists and
	 * the vonDieuLe bounds as Double; that one takes single Integers and Long bounds.
	 */
	List<CTDCThongTinCoSo> getThongTinCSThongKeCtyDaiChung(String tenCty, List<Integer> idTinhThanh, List<Integer> idNganhNghe, List<Integer> codeSanChungKhoanList, Double vonDieuLeTu, Double vonDieuLeDen, Boolean isDaPhanQuyenQuanLy, Integer quyMoCty, List<Integer> idCTDCThongTinCSDaPhanQuyenList, List<Integer> idSanUpcomAndKhacList);

	List<CTDCThongTinCoSo> getByListID(List<Integer> idList);

	List<CTDCThongTinCoSo> getTinhHinhSDBcBaoCao(Date ngayBDDKy, Date ngayKTDKy, Integer trangThaiDangKy, Boolean isTinhHinhSuDung, List<Integer> idCTDCSDungList);

	/**
	 * Mirrors search but drops the trangThai filter and takes maNganhKt as a String instead of an
	 * Integer.
	 */
	PagingContainer searchForCBTT(Integer cTDCThongTinCoSoId, Integer cTDCThongTinCoSoMeId, String tenDayDu, String soGpkd, String maChungKhoan, Integer trangThaiDangKy, Integer trangThaiCongTy, String maNganhKt, Integer sysUserId, String sanNiemYet, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	List<CTDCThongTinCoSo> getThongTinCSByQuyMoAndSan(String tenCty, Integer idTinhThanh, Integer idNganhNghe, List<Integer> codeSanChungKhoanList, Long vonDieuLeTu, Long vonDieuLeDen, Boolean isDaPhanQuyenQuanLy, Integer quyMoCty, List<Integer> idCTDCThongTinCSDaPhanQuyenList, List<Integer> idSanHNXAndHoseList);

	List<CTDCThongTinCoSo> getListCtdcForPhamViKhaiThacSearch();

	HtThamSo thamSo(String maThamSo);

	/**
	 * List form of update: several records and CTDCThongTinCoSoLs entries go together with the
	 * HtPhamViKhaiThacBaoCao insert and delete lists in one call.
	 */
	boolean updateList(List<CTDCThongTinCoSo> cTDCThongTinCoSoList, List<CTDCThongTinCoSoLs> cTDCThongTinCoSoLsUpdateList, List<HtPhamViKhaiThacBaoCao> htPhamViKhaiThacBaoCaoInsertList, List<HtPhamViKhaiThacBaoCao> htPhamViKhaiThacBaoCaoDeleteList);

	/**
	 * Takes a primitive int id, so a null Integer argument fails with NullPointerException on
	 * unboxing.
	 */
	CTDCThongTinCoSo getByIdNotJoin(int cTDCThongTinCoSoId);

	Map<Integer, String> getTTCSDKySDung(Integer trangThaiMoiTaoBc, Integer trangThaiSuDungCTDC);

	/**
	 * Pages with boxed begin and end values, unlike the int firstRowIndex and rowsInPage of
	 * search.
	 */
	PagingContainer getListTkeChiTieu(List<Integer> idLst, String tenDayDu, String soGpkd, String sanNiemYet, Integer trangThai, Integer begin, Integer end);

}
