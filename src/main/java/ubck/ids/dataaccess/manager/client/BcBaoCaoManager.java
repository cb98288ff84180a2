/*
 * Declares the remote EJB contract for BcBaoCao records and their BcBaoCaoLichSu, BcBaoCaoXuLy and
 * BcBaoCaoGt companions. It covers paged searches that return PagingContainer, lookups by id or id
 * list, writes that take a record with its new and old history rows, deletions, and list queries
 * keyed on date ranges and status lists. Because the interface is @Remote, every argument and
 * result is passed by value. An implementation's changes to a passed BcBaoCao therefore do not
 * reach the caller unless they come back in the return value.
 */
package ubck.ids.dataaccess.manager.client;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcBaoCaoGt;
import ubck.ids.dataaccess.entity.client.BcBaoCaoLichSu;
import ubck.ids.dataaccess.entity.client.BcBaoCaoXuLy;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BcBaoCaoManager {

	/**
	 * firstRowIndex and rowsInPage pick the page, and orderName with orderType the sort. Several
	 * range filters arrive as Strings rather than Date, and the declared checked ParseException
	 * must be caught or rethrown by every caller.
	 */
	PagingContainer search(int sysUserId, Integer nhomBaoCaoId, List<Integer> lstBaoCaoId, List<String> lstMaBaoCao, List<Integer> lstCtdcThongTinCoSoId, String thoiGianGuiTu, String thoiGianGuiDen, Integer trangThai, Integer kyBaoCao, String dNgaySoLieuBatDau, String dNgaySoLieuKetThuc, List<Integer> lstBcBaoCaoId, List<Integer> lstTrangThaiBaoCao_NotIn, Integer isCBNV, String orderName, String orderType, int firstRowIndex, int rowsInPage, boolean isXuLyBc) throws ParseException;

	/**
	 * searchNew's signature differs from search in three ways. It takes the inclusion list
	 * lstTrangThaiBaoCao_In in place of the _NotIn list, and a trangThaiKiemToan filter where
	 * search has isCBNV. It also takes the extra flag isTiepNhanBc.
	 */
	PagingContainer searchNew(int sysUserId, Integer nhomBaoCaoId, List<Integer> lstBaoCaoId, List<String> lstMaBaoCao, List<Integer> lstCtdcThongTinCoSoId, String thoiGianGuiTu, String thoiGianGuiDen, Integer trangThai, Integer kyBaoCao, String dNgaySoLieuBatDau, String dNgaySoLieuKetThuc, List<Integer> lstBcBaoCaoId, List<Integer> lstTrangThaiBaoCao_In, Integer trangThaiKiemToan, String orderName, String orderType, int firstRowIndex, int rowsInPage, boolean isXuLyBc, boolean isTiepNhanBc) throws ParseException;

	BcBaoCao getById(int bcBaoCaoId);

	/**
	 * insert returns an Integer while update returns a boolean; both take the record, the new and
	 * the old BcBaoCaoLichSu, and a trangThaiList. A null Integer result would throw
	 * NullPointerException if a caller unboxes it to int.
	 */
	Integer insert(BcBaoCao bcBaoCao, BcBaoCaoLichSu bcBaoCaoLichSu, BcBaoCaoLichSu bcBaoCaoLichSuOld, List<Integer> trangThaiList);

	boolean update(BcBaoCao bcBaoCao, BcBaoCaoLichSu bcBaoCaoLichSu, BcBaoCaoLichSu bcBaoCaoLichSuOld, List<Integer> trangThaiList);

	int removeBcBaoCao(List<BcBaoCao> lstBcBaoCao);

	List<BcBaoCao> getByListId(List<Integer> lstBcBaoCaoId);

	boolean insertListBcBaoCaoXuLy(List<BcBaoCao> lstBcBaoCao, List<BcBaoCaoXuLy> lstBcBaoCaoXuLy);

	List<BcBaoCao> getListByKhoangThoiGian(Date ngayBD, Date ngayKT, Boolean isNopDungHan, List<CTDCThongTinCoSo> ctdcTTCSList, List<Integer> trangThaiList, List<Integer> idBieuMauList, String thoiGianGuiTu, String thoiGianGuiDen);

	List<Integer> getListIdCTDCTTCSInBcBaoCao(Date ngayBD, Date ngayKT, List<Integer> trangThaiDaGuiList);

	List<BcBaoCao> getByLoaiBCaoAndNSL(Integer loaiBaoCao, Date ngayBD, Date ngayKT);

	HtThamSo thamSo(String maThamSo);

	List<Integer> getThongKeChiTieu(Integer loaiBaoCao, Integer yKienKiemToan, List<Integer> idCtdcThongTinCSList, List<Integer> idBmBaoCaoList, List<Integer> idBmBaoCaoDinhKyList, Date ngayBD, Date ngayKT);

	PagingContainer getListBaoCaoForThongKeDonVi(Integer ctdcThongTinCoSoId, int trangThai, String ngayBatDau, String ngayKetThuc, String orderName, String orderType, int firstRowIndex, int rowsInPage) throws Exception;

	/**
	 * exist takes bcBaoCaoId as a primitive int, so it can never be null, while the other keys are
	 * nullable objects. getListBCBaoCaoOld takes the same keys, with bcBaoCaoId as Integer, and
	 * returns the matching records instead of a flag.
	 */
	boolean exist(Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Integer ctdcThongTinCoSoId, Date ngaySoLieu, List<Integer> trangThaiList, int bcBaoCaoId, String soCongVan, Integer trangThaiKiemToan, Integer loaiBcTaiChinh);

	List<BcBaoCao> getListBCBaoCaoOld(Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Integer ctdcThongTinCoSoId, Date ngaySoLieu, List<Integer> trangThaiList, Integer bcBaoCaoId, Integer trangThaiKiemToan, String soCongVan, Integer loaiBcTaiChinh);

	Integer updateBcTaiChinh(BcBaoCao bcBaoCao, List<BcBaoCaoGt> baoCaoGtList, List<BcBaoCaoLichSu> bcBaoCaoLichSuList);

	/**
	 * Boolean wrapper results, like this one and those of deleteBcBaoCao and updateBcBaoCao, can
	 * be null. Testing them with Boolean.TRUE.equals avoids a NullPointerException from unboxing.
	 */
	Boolean updateBanGhiBiGhiDe(List<BcBaoCao> bcBaoCaoList);

	List<BcBaoCao> searchlstBcBaoCao(List<Integer> bmBaoCaoId, List<Integer> ctdcThongTinCoSoId, String dNgaySoLieuBatDau, String dNgaySoLieuKetThuc, List<Integer> trangThaiDuyet);

	List<BcBaoCao> getAllBcBaoCaoDinhChinhSameBaoCao(Integer bcBaoCaoId, Integer ctdcThongTinCoSoId, Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Date ngaySoLieu, Integer trangThaiKiemToan, boolean isgetAllDinhChinh, int isCBNV);

	/**
	 * isXoa selects the mode for the whole list. The broad checked Exception declared here must be
	 * handled by callers.
	 */
	int xoa_KhoiPhucBaoCaoLogic(List<BcBaoCao> lstBcBaoCao, boolean isXoa) throws Exception;

	/**
	 * This variant of getListBCBaoCaoOld takes a list of bmBaoCaoId values instead of one, and
	 * drops the soCongVan and loaiBcTaiChinh keys.
	 */
	List<BcBaoCao> getListBCBaoCaoOldByListBmBaoCao(List<Integer> bmBaoCaoId, Integer bmBaoCaoDinhKyId, Integer ctdcThongTinCoSoId, Date ngaySoLieu, List<Integer> trangThaiList, Integer bcBaoCaoId, Integer trangThaiKiemToan);

	/**
	 * Unlike search, this takes no sysUserId, trangThai, status lists or isXuLyBc flag. The
	 * ParseException is still declared.
	 */
	PagingContainer searchForCBTT(Integer nhomBaoCaoId, List<String> lstMaBaoCao, List<Integer> lstCtdcThongTinCoSoId, String thoiGianGuiTu, String thoiGianGuiDen, Integer kyBaoCao, String dNgaySoLieuBatDau, String dNgaySoLieuKetThuc, String orderName, String orderType, int firstRowIndex, int rowsInPage) throws ParseException;

	List<BcBaoCao> getListBcBaoCaoInHistory(Integer bcBaoCaoId, Integer ctdcThongTinCoSoId, Integer bmBaoCaoId, Integer bmBaoCaoDinhKyId, Date ngaySoLieu, Integer trangThaiKiemToan, int isCBNV, boolean allGroup, Integer loaiBcTaiChinh, String soVanBan);

	List<BcBaoCao> getListBcBaoCaoForGiaHan(Integer ctdcThongTinCoSoId, Integer bmBaoCaoId, Date ngaySoLieu);

	boolean updateListBcBcBaoCao(List<BcBaoCao> lstBcBaoCao);

	/**
	 * sysUserId is a nullable Integer here, although search takes it as a primitive int; year is
	 * an int and strDsCty a single String.
	 */
	List<BcBaoCao> getListBcBaoCaoDaGui(Integer sysUserId, String strDsCty, int year, String tenCongTy);

	PagingContainer searchBcBaoCaoXoa(List<String> lstMaBaoCao, List<Integer> lstCtdcThongTinCoSoId, String thoiGianGuiTu, String thoiGianGuiDen, String orderName, String orderType, int firstRowIndex, int rowsInPage) throws ParseException;

	Boolean deleteBcBaoCao(BcBaoCao bcBaoCao);

	Boolean updateBcBaoCao(BcBaoCao bcBaoCao, BcBaoCaoLichSu bcBaoCaoLichSu, BcBaoCaoXuLy bcBaoCaoXuLy);

	PagingContainer getDsBaoCaoForTKTC_DV(Integer ctdcThongTinCoSoId, int trangThai, String ngayBatDau, String ngayKetThuc, String orderName, String orderType, int firstRowIndex, int rowsInPage) throws ParseException;

	List<CTDCThongTinCoSo> getThongTinCS(List<Integer> idBmList);

}
