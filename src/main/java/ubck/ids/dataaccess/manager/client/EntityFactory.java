/*
 * Remote EJB factory through which callers obtain instances of the entity and statistics types
 * that the manager interfaces take and return, such as DmQuocGia or SysUser, before filling them
 * and handing them to the matching manager's insert or update. Every imported type has exactly one
 * create method. None of them takes an argument, so the factory receives no field values, and
 * everything an object needs is set by the caller after creation.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BcBaoCao;
import ubck.ids.dataaccess.entity.client.BcBaoCaoGiaHan;
import ubck.ids.dataaccess.entity.client.BcBaoCaoGt;
import ubck.ids.dataaccess.entity.client.BcBaoCaoLichSu;
import ubck.ids.dataaccess.entity.client.BcBaoCaoXuLy;
import ubck.ids.dataaccess.entity.client.BcKhaiThac;
import ubck.ids.dataaccess.entity.client.BcKhaiThacGt;
import ubck.ids.dataaccess.entity.client.BcViPham;
import ubck.ids.dataaccess.entity.client.BcViPhamLoaiVP;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCot;
import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;
import ubck.ids.dataaccess.entity.client.BmBaoCaoHang;
import ubck.ids.dataaccess.entity.client.BmBaoCaoMapExcel;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.entity.client.CTDCCDChucVu;
import ubck.ids.dataaccess.entity.client.CTDCCDGiayTo;
import ubck.ids.dataaccess.entity.client.CTDCChiNhanh;
import ubck.ids.dataaccess.entity.client.CTDCChungThuSo;
import ubck.ids.dataaccess.entity.client.CTDCCoDong;
import ubck.ids.dataaccess.entity.client.CTDCCongTyCon;
import ubck.ids.dataaccess.entity.client.CTDCCongTyLDLK;
import ubck.ids.dataaccess.entity.client.CTDCCongTyMe;
import ubck.ids.dataaccess.entity.client.CTDCDaiDienPhapLuat;
import ubck.ids.dataaccess.entity.client.CTDCDieuLe;
import ubck.ids.dataaccess.entity.client.CTDCHoatDongKinhDoanh;
import ubck.ids.dataaccess.entity.client.CTDCNiemYet;
import ubck.ids.dataaccess.entity.client.CTDCPhatHanh;
import ubck.ids.dataaccess.entity.client.CTDCThayDoiTen;
import ubck.ids.dataaccess.entity.client.CTDCThayDoiVon;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSoLs;
import ubck.ids.dataaccess.entity.client.CTDCTrangThaiCongTy;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVien;
import ubck.ids.dataaccess.entity.client.CTKTKiemToanVienLs;
import ubck.ids.dataaccess.entity.client.CTKTNamChapThuan;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSo;
import ubck.ids.dataaccess.entity.client.CTKTThongTinCoSoLs;
import ubck.ids.dataaccess.entity.client.DmCanhBao;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.entity.client.DmChucDanh;
import ubck.ids.dataaccess.entity.client.DmDonVi;
import ubck.ids.dataaccess.entity.client.DmHuongDanSuDung;
import ubck.ids.dataaccess.entity.client.DmLoaiHinhDonVi;
import ubck.ids.dataaccess.entity.client.DmLoaiViPham;
import ubck.ids.dataaccess.entity.client.DmNganhNgheKinhTe;
import ubck.ids.dataaccess.entity.client.DmQuocGia;
import ubck.ids.dataaccess.entity.client.DmTinhThanh;
import ubck.ids.dataaccess.entity.client.DmTrinhDo;
import ubck.ids.dataaccess.entity.client.DmVanBanPhapLy;
import ubck.ids.dataaccess.entity.client.DmVungMienKinhTe;
import ubck.ids.dataaccess.entity.client.HtNhatKy;
import ubck.ids.dataaccess.entity.client.HtNhomNguoiDung;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.entity.client.SysFunction;
import ubck.ids.dataaccess.entity.client.SysUser;
import ubck.ids.dataaccess.entity.client.SysUserFunction;
import ubck.ids.dataaccess.entity.client.ThongBao;
import ubck.ids.dataaccess.entitycustom.client.ThongKeChiTieuTaiChinh;
import ubck.ids.dataaccess.entitycustom.client.ThongKeSuDungIDS;
import ubck.ids.dataaccess.entitycustom.client.ThongKeTrangChuChuaGuiBC;

@Remote
public interface EntityFactory {

	/**
	 * The Ht and Sys types created in this first group are the ones accepted by the insert methods
	 * of HtNhomNguoiDungManager, SysUserManager, SysFunctionManager, SysUserFunctionManager and
	 * HtNhatKyManager.
	 */
	HtNhomNguoiDung createHtNhomNguoiDung();

	SysUser createSysUser();

	SysFunction createSysFunction();

	SysUserFunction createSysUserFunction();

	HtNhatKy createHtNhatKy();

	/**
	 * DmNganhNgheKinhTe, DmQuocGia, DmVungMienKinhTe, DmTinhThanh and DmTrinhDo here, plus
	 * DmVanBanPhapLy further down, are the types taken by the insert and update methods of the
	 * managers with the same names.
	 */
	DmChucDanh createDmChucDanh();

	DmChiTieu createDmChiTieu();

	DmDonVi createDmDonVi();

	DmLoaiHinhDonVi createDmLoaiHinhDonVi();

	DmNganhNgheKinhTe createDmNganhNgheKinhTe();

	DmQuocGia createDmQuocGia();

	DmLoaiViPham createDmLoaiViPham();

	DmCanhBao createDmCanhBao();

	DmVungMienKinhTe createDmVungMienKinhTe();

	DmTinhThanh createDmTinhThanh();

	DmTrinhDo createDmTrinhDo();

	/**
	 * Each Bm object is created on its own with no parent argument, so connecting a BmSheet,
	 * BmBaoCaoCot or BmBaoCaoHang to a BmBaoCao is left to the caller.
	 */
	BmBaoCao createBmBaoCao();

	BmSheet createBmSheet();

	BmBaoCaoCot createBmBaoCaoCot();

	BmBaoCaoHang createBmBaoCaoHang();

	BmBaoCaoCT createBmBaoCaoCT();

	BmBaoCaoDinhKy createBmBaoCaoDinhKy();

	BmBaoCaoMapExcel createBmBaoCaoMapExcel();

	DmVanBanPhapLy createDmVanBanPhapLy();

	DmHuongDanSuDung createDmHuongDanSuDung();

	/**
	 * CTDCThongTinCoSo is the element type of the list that
	 * HtPhamViKhaiThacManager.getByHtPhamViKhaiThacId takes.
	 */
	CTDCThongTinCoSo createCTDCThongTinCoSo();

	CTKTThongTinCoSo createCTKTThongTinCoSo();

	CTKTKiemToanVien createCTKTKiemToanVien();

	/**
	 * These three types match the arguments of HtPhamViKhaiThacManager.insert, which takes one
	 * HtPhamViKhaiThac, one HtPhamViKhaiThacCongTy and a list of HtPhamViKhaiThacBaoCao.
	 */
	HtPhamViKhaiThac createHtPhamViKhaiThac();

	HtPhamViKhaiThacBaoCao createHtPhamViKhaiThacBaoCao();

	HtPhamViKhaiThacCongTy createHtPhamViKhaiThacCongTy();

	CTKTNamChapThuan createCTKTNamChapThuan();

	/**
	 * Each Ls type has a base type of the same stem also created here: CTKTThongTinCoSo,
	 * CTKTKiemToanVien and CTDCThongTinCoSo.
	 */
	CTKTThongTinCoSoLs createCTKTThongTinCoSoLs();

	CTKTKiemToanVienLs createCTKTKiemToanVienLs();

	BcBaoCao createBcBaoCao();

	BcBaoCaoLichSu createBcBaoCaoLichSu();

	BcBaoCaoXuLy createBcBaoCaoXuLy();

	BcBaoCaoGt createBcBaoCaoGt();

	BcKhaiThac createBcKhaiThac();

	BcKhaiThacGt createBcKhaiThacGt();

	BcViPham createBcViPham();

	BcViPhamLoaiVP createBcViPhamLoaiVP();

	CTDCChiNhanh createCTDCChiNhanh();

	CTDCCongTyCon createCTDCCongTyCon();

	CTDCCongTyLDLK createCTDCCongTyLDLK();

	CTDCCongTyMe createCTDCCongTyMe();

	CTDCDaiDienPhapLuat createCTDCDaiDienPhapLuat();

	CTDCHoatDongKinhDoanh createCTDCHoatDongKinhDoanh();

	CTDCNiemYet createCTDCNiemYet();

	CTDCPhatHanh createCTDCPhatHanh();

	CTDCThayDoiTen createCTDCThayDoiTen();

	CTDCThayDoiVon createCTDCThayDoiVon();

	CTDCDieuLe createCTDCDieuLe();

	CTDCTrangThaiCongTy createCTDCTrangThaiCongTy();

	CTDCThongTinCoSoLs createCTDCThongTinCoSoLs();

	/**
	 * ThongKeSuDungIDS, ThongKeTrangChuChuaGuiBC and ThongKeChiTieuTaiChinh come from the
	 * entitycustom package rather than entity, yet are created through this same factory.
	 */
	ThongKeSuDungIDS createThongKeSuDungIDS();

	CTDCCoDong createCTDCCoDong();

	CTDCCDChucVu createCTDCCDChucVu();

	CTDCCDGiayTo createCTDCCDGiayTo();

	CTDCChungThuSo createCTDCChungThuSo();

	ThongKeTrangChuChuaGuiBC createThongKeTrangChuChuaGuiBC();

	ThongKeChiTieuTaiChinh createThongKeChiTieuTaiChinh();

	HtThamSo createHtThamSo();

	BcBaoCaoGiaHan createBcBaoCaoGiaHan();

	ThongBao createThongBao();

}
