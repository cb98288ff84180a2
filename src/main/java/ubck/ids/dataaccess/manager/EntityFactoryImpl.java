/*
 * Supplies callers with new, empty instances of the data-access entity types, each returned
 * through its interface from a client package so callers never name the concrete implementation
 * class. Every method runs a no-argument constructor and hands the object back; nothing is set on
 * it, stored or written to a database here. The class has no fields, so calls share no state and
 * may come in any order, and two calls to the same method give two distinct objects. Filling in
 * and persisting the returned objects is left to the code that receives them.
 */
package ubck.ids.dataaccess.manager;

import javax.ejb.Stateless;

import ubck.ids.dataaccess.entity.BcBaoCaoGiaHanImpl;
import ubck.ids.dataaccess.entity.BcBaoCaoGtImpl;
import ubck.ids.dataaccess.entity.BcBaoCaoImpl;
import ubck.ids.dataaccess.entity.BcBaoCaoLichSuImpl;
import ubck.ids.dataaccess.entity.BcBaoCaoXuLyImpl;
import ubck.ids.dataaccess.entity.BcKhaiThacGtImpl;
import ubck.ids.dataaccess.entity.BcKhaiThacImpl;
import ubck.ids.dataaccess.entity.BcViPhamImpl;
import ubck.ids.dataaccess.entity.BcViPhamLoaiVPImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoCTImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoCotImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoDinhKyImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoHangImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoMapExcelImpl;
import ubck.ids.dataaccess.entity.BmSheetImpl;
import ubck.ids.dataaccess.entity.CTDCCDChucVuImpl;
import ubck.ids.dataaccess.entity.CTDCCDGiayToImpl;
import ubck.ids.dataaccess.entity.CTDCChiNhanhImpl;
import ubck.ids.dataaccess.entity.CTDCChungThuSoImpl;
import ubck.ids.dataaccess.entity.CTDCCoDongImpl;
import ubck.ids.dataaccess.entity.CTDCCongTyConImpl;
import ubck.ids.dataaccess.entity.CTDCCongTyLDLKImpl;
import ubck.ids.dataaccess.entity.CTDCCongTyMeImpl;
import ubck.ids.dataaccess.entity.CTDCDaiDienPhapLuatImpl;
import ubck.ids.dataaccess.entity.CTDCDieuLeImpl;
import ubck.ids.dataaccess.entity.CTDCHoatDongKinhDoanhImpl;
import ubck.ids.dataaccess.entity.CTDCNiemYetImpl;
import ubck.ids.dataaccess.entity.CTDCPhatHanhImpl;
import ubck.ids.dataaccess.entity.CTDCThayDoiTenImpl;
import ubck.ids.dataaccess.entity.CTDCThayDoiVonImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTDCThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.CTDCTrangThaiCongTyImpl;
import ubck.ids.dataaccess.entity.CTKTKiemToanVienImpl;
import ubck.ids.dataaccess.entity.CTKTKiemToanVienLsImpl;
import ubck.ids.dataaccess.entity.CTKTNamChapThuanImpl;
import ubck.ids.dataaccess.entity.CTKTThongTinCoSoImpl;
import ubck.ids.dataaccess.entity.CTKTThongTinCoSoLsImpl;
import ubck.ids.dataaccess.entity.DmCanhBaoImpl;
import ubck.ids.dataaccess.entity.DmChiTieuImpl;
import ubck.ids.dataaccess.entity.DmChucDanhImpl;
import ubck.ids.dataaccess.entity.DmDonViImpl;
import ubck.ids.dataaccess.entity.DmHuongDanSuDungImpl;
import ubck.ids.dataaccess.entity.DmLoaiHinhDonViImpl;
import ubck.ids.dataaccess.entity.DmLoaiViPhamImpl;
import ubck.ids.dataaccess.entity.DmNganhNgheKinhTeImpl;
import ubck.ids.dataaccess.entity.DmQuocGiaImpl;
import ubck.ids.dataaccess.entity.DmTinhThanhImpl;
import ubck.ids.dataaccess.entity.DmTrinhDoImpl;
import ubck.ids.dataaccess.entity.DmVanBanPhapLyImpl;
import ubck.ids.dataaccess.entity.DmVungMienKinhTeImpl;
import ubck.ids.dataaccess.entity.HtNhatKyImpl;
import ubck.ids.dataaccess.entity.HtNhomNguoiDungImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacBaoCaoImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacCongTyImpl;
import ubck.ids.dataaccess.entity.HtPhamViKhaiThacImpl;
import ubck.ids.dataaccess.entity.HtThamSoImpl;
import ubck.ids.dataaccess.entity.SysFunctionImpl;
import ubck.ids.dataaccess.entity.SysUserFunctionImpl;
import ubck.ids.dataaccess.entity.SysUserImpl;
import ubck.ids.dataaccess.entity.ThongBaoImpl;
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
import ubck.ids.dataaccess.entitycustom.ThongKeChiTieuTaiChinhImpl;
import ubck.ids.dataaccess.entitycustom.ThongKeSuDungIDSImpl;
import ubck.ids.dataaccess.entitycustom.ThongKeTrangChuChuaGuiBCImpl;
import ubck.ids.dataaccess.entitycustom.client.ThongKeChiTieuTaiChinh;
import ubck.ids.dataaccess.entitycustom.client.ThongKeSuDungIDS;
import ubck.ids.dataaccess.entitycustom.client.ThongKeTrangChuChuaGuiBC;
import ubck.ids.dataaccess.manager.client.EntityFactory;

/**
 * Stateless session bean: the container may pool instances and give any of them to any caller,
 * which is workable because the class keeps nothing between calls. The mappedName value is the
 * container-specific name the bean is bound under, so a lookup by that name reaches this
 * implementation of EntityFactory.
 */
@Stateless(mappedName = "EntityFactory")
public class EntityFactoryImpl implements EntityFactory {

    /**
     * Each create method follows one pattern: one new instance per call via the no-argument
     * constructor, typed as the client interface. For example, two successive calls here return
     * two separate objects, and a change made through one is not seen through the other.
     */
    @Override
    public HtNhomNguoiDung createHtNhomNguoiDung() {
        return new HtNhomNguoiDungImpl();
    }

    /**
     * The returned object is unsaved and unpopulated; any identifier or field values have to be
     * set by the caller before it reaches persistence code.
     */
    @Override
    public SysUser createSysUser() {
        return new SysUserImpl();
    }

    @Override
    public SysFunction createSysFunction() {
        return new SysFunctionImpl();
    }

    /**
     * Created on its own, apart from any SysUser or SysFunction instance; this method wires no
     * references between those objects, so any link is made by the caller.
     */
    @Override
    public SysUserFunction createSysUserFunction() {
        return new SysUserFunctionImpl();
    }

    /**
     * Calling this method alone records nothing; the returned object exists only in memory until
     * other code stores it.
     */
    @Override
    public HtNhatKy createHtNhatKy() {
        return new HtNhatKyImpl();
    }

    @Override
    public DmChucDanh createDmChucDanh() {
        return new DmChucDanhImpl();
    }

    @Override
    public DmChiTieu createDmChiTieu() {
        return new DmChiTieuImpl();
    }

    @Override
    public DmDonVi createDmDonVi() {
        return new DmDonViImpl();
    }

    @Override
    public DmLoaiHinhDonVi createDmLoaiHinhDonVi() {
        return new DmLoaiHinhDonViImpl();
    }

    @Override
    public DmNganhNgheKinhTe createDmNganhNgheKinhTe() {
        return new DmNganhNgheKinhTeImpl();
    }

    @Override
    public DmQuocGia createDmQuocGia() {
        return new DmQuocGiaImpl();
    }

    @Override
    public DmLoaiViPham createDmLoaiViPham() {
        return new DmLoaiViPhamImpl();
    }

    @Override
    public DmCanhBao createDmCanhBao() {
        return new DmCanhBaoImpl();
    }

    @Override
    public DmVungMienKinhTe createDmVungMienKinhTe() {
        return new DmVungMienKinhTeImpl();
    }

    @Override
    public DmTinhThanh createDmTinhThanh() {
        return new DmTinhThanhImpl();
    }

    @Override
    public DmTrinhDo createDmTrinhDo() {
        return new DmTrinhDoImpl();
    }

    /**
     * The Bm-prefixed methods from here build each object separately; no BmSheet, BmBaoCaoCot,
     * BmBaoCaoHang or BmBaoCaoCT instance is attached to the returned BmBaoCao, so any link
     * between them is set up by the caller.
     */
    @Override
    public BmBaoCao createBmBaoCao() {
        return new BmBaoCaoImpl();
    }

    @Override
    public BmSheet createBmSheet() {
        return new BmSheetImpl();
    }

    @Override
    public BmBaoCaoCot createBmBaoCaoCot() {
        return new BmBaoCaoCotImpl();
    }

    @Override
    public BmBaoCaoHang createBmBaoCaoHang() {
        return new BmBaoCaoHangImpl();
    }

    /**
     * Same pattern as its Bm neighbours: a bare instance with no relation to any existing
     * BmBaoCao.
     */
    @Override
    public BmBaoCaoCT createBmBaoCaoCT() {
        return new BmBaoCaoCTImpl();
    }

    @Override
    public BmBaoCaoDinhKy createBmBaoCaoDinhKy() {
        return new BmBaoCaoDinhKyImpl();
    }

    @Override
    public BmBaoCaoMapExcel createBmBaoCaoMapExcel() {
        return new BmBaoCaoMapExcelImpl();
    }

    /**
     * Dm-prefixed methods also appear here, after the Bm group, so methods are not ordered
     * strictly by prefix; find one by name rather than by position when editing.
     */
    @Override
    public DmVanBanPhapLy createDmVanBanPhapLy() {
        return new DmVanBanPhapLyImpl();
    }

    @Override
    public DmHuongDanSuDung createDmHuongDanSuDung() {
        return new DmHuongDanSuDungImpl();
    }

    /**
     * CTDCThongTinCoSo and CTKTThongTinCoSo are distinct interfaces with distinct implementation
     * classes, and this factory creates each without reference to the other.
     */
    @Override
    public CTDCThongTinCoSo createCTDCThongTinCoSo() {
        return new CTDCThongTinCoSoImpl();
    }

    @Override
    public CTKTThongTinCoSo createCTKTThongTinCoSo() {
        return new CTKTThongTinCoSoImpl();
    }
    
    @Override
    public CTKTKiemToanVien createCTKTKiemToanVien() {
        return new CTKTKiemToanVienImpl();
    }
    
    /**
     * The three HtPhamViKhaiThac methods create objects independently; a HtPhamViKhaiThacBaoCao or
     * HtPhamViKhaiThacCongTy from this factory has no parent HtPhamViKhaiThac set on it.
     */
    @Override
    public HtPhamViKhaiThac createHtPhamViKhaiThac() {
        return new HtPhamViKhaiThacImpl();
    }

    @Override
    public HtPhamViKhaiThacBaoCao createHtPhamViKhaiThacBaoCao() {
        return new HtPhamViKhaiThacBaoCaoImpl();
    }

    @Override
    public HtPhamViKhaiThacCongTy createHtPhamViKhaiThacCongTy() {
        return new HtPhamViKhaiThacCongTyImpl();
    }
    
    @Override
    public CTKTNamChapThuan createCTKTNamChapThuan() {
        return new CTKTNamChapThuanImpl();
    }

    /**
     * The Ls-suffixed types are separate from their base types, each with its own implementation
     * class; this factory copies no fields from a CTKTThongTinCoSo or CTKTKiemToanVien into them,
     * so any copying happens in the caller.
     */
    @Override
    public CTKTThongTinCoSoLs createCTKTThongTinCoSoLs() {
        return new CTKTThongTinCoSoLsImpl();
    }

    @Override
    public CTKTKiemToanVienLs createCTKTKiemToanVienLs() {
        return new CTKTKiemToanVienLsImpl();
    }

    /**
     * The Bc-prefixed methods from here through createBcViPhamLoaiVP again return bare instances;
     * a BcBaoCaoLichSu, BcBaoCaoXuLy or BcBaoCaoGt made here carries no reference to a BcBaoCao
     * until the caller adds one.
     */
    @Override
    public BcBaoCao createBcBaoCao() {
        return new BcBaoCaoImpl();
    }

    @Override
    public BcBaoCaoLichSu createBcBaoCaoLichSu() {
        return new BcBaoCaoLichSuImpl();
    }

    @Override
    public BcBaoCaoXuLy createBcBaoCaoXuLy() {
        return new BcBaoCaoXuLyImpl();
    }
    
    @Override
    public BcBaoCaoGt createBcBaoCaoGt() {
        return new BcBaoCaoGtImpl();
    }
    
    @Override
    public BcKhaiThac createBcKhaiThac() {
        return new BcKhaiThacImpl();
    }
    
    @Override
    public BcKhaiThacGt createBcKhaiThacGt() {
        return new BcKhaiThacGtImpl();
    }

    /**
     * BcViPham and BcViPhamLoaiVP are created separately, so a BcViPhamLoaiVP starts with no
     * BcViPham attached.
     */
    @Override
    public BcViPham createBcViPham() {
        return new BcViPhamImpl();
    }

    @Override
    public BcViPhamLoaiVP createBcViPhamLoaiVP() {
        return new BcViPhamLoaiVPImpl();
    }

    /**
     * The CTDC-prefixed methods from here through createCTDCThongTinCoSoLs follow the same
     * pattern; none of them takes an owning CTDCThongTinCoSo as a parameter, so the owner, if any,
     * is set after creation.
     */
    @Override
    public CTDCChiNhanh createCTDCChiNhanh() {
        return new CTDCChiNhanhImpl();
    }

    @Override
    public CTDCCongTyCon createCTDCCongTyCon() {
        return new CTDCCongTyConImpl();
    }

    @Override
    public CTDCCongTyLDLK createCTDCCongTyLDLK() {
        return new CTDCCongTyLDLKImpl();
    }

    @Override
    public CTDCCongTyMe createCTDCCongTyMe() {
        return new CTDCCongTyMeImpl();
    }

    @Override
    public CTDCDaiDienPhapLuat createCTDCDaiDienPhapLuat() {
        return new CTDCDaiDienPhapLuatImpl();
    }

    @Override
    public CTDCHoatDongKinhDoanh createCTDCHoatDongKinhDoanh() {
        return new CTDCHoatDongKinhDoanhImpl();
    }

    @Override
    public CTDCNiemYet createCTDCNiemYet() {
        return new CTDCNiemYetImpl();
    }

    @Override
    public CTDCPhatHanh createCTDCPhatHanh() {
        return new CTDCPhatHanhImpl();
    }

    @Override
    public CTDCThayDoiTen createCTDCThayDoiTen() {
        return new CTDCThayDoiTenImpl();
    }

    @Override
    public CTDCThayDoiVon createCTDCThayDoiVon() {
        return new CTDCThayDoiVonImpl();
    }

    @Override
    public CTDCDieuLe createCTDCDieuLe() {
        return new CTDCDieuLeImpl();
    }

    @Override
    public CTDCTrangThaiCongTy createCTDCTrangThaiCongTy() {
        return new CTDCTrangThaiCongTyImpl();
    }

    /**
     * CTDCThongTinCoSoLs is built empty rather than copied from a CTDCThongTinCoSo; filling it
     * from current values is left to the caller.
     */
    @Override
    public CTDCThongTinCoSoLs createCTDCThongTinCoSoLs() {
        return new CTDCThongTinCoSoLsImpl();
    }

    /**
     * Comes from the entitycustom package rather than entity, unlike most of its neighbours, yet
     * the factory handles it the same way, returning a fresh instance behind its client interface.
     */
    @Override
    public ThongKeSuDungIDS createThongKeSuDungIDS() {
        return new ThongKeSuDungIDSImpl();
    }

    /**
     * CTDCCoDong, CTDCCDChucVu and CTDCCDGiayTo are created with no links between them; a
     * CTDCCDChucVu or CTDCCDGiayTo from here has no CTDCCoDong set.
     */
    @Override
    public CTDCCoDong createCTDCCoDong() {
        return new CTDCCoDongImpl();
    }
    
    @Override
    public CTDCCDChucVu createCTDCCDChucVu() {
        return new CTDCCDChucVuImpl();
    }

    @Override
    public CTDCCDGiayTo createCTDCCDGiayTo() {
        return new CTDCCDGiayToImpl();
    }

    /**
     * A bare CTDCChungThuSo instance; nothing in this method reads or checks any certificate data.
     */
    @Override
    public CTDCChungThuSo createCTDCChungThuSo() {
        return new CTDCChungThuSoImpl();
    }

    /**
     * Both ThongKe methods here, like createThongKeSuDungIDS, build types from the entitycustom
     * package; the returned objects start empty, and any statistics in them are supplied by the
     * caller.
     */
    @Override
    public ThongKeTrangChuChuaGuiBC createThongKeTrangChuChuaGuiBC() {
        return new ThongKeTrangChuChuaGuiBCImpl();
    }

    @Override
    public ThongKeChiTieuTaiChinh createThongKeChiTieuTaiChinh() {
        return new ThongKeChiTieuTaiChinhImpl();
    }

    /**
     * Returns an empty HtThamSo; no existing row is looked up, so each call gives a new object
     * even when an equal one is already stored.
     */
    @Override
    public HtThamSo createHtThamSo() {
        return new HtThamSoImpl();
    }
    
    /**
     * BcBaoCaoGiaHan starts with no BcBaoCao attached, in line with the other Bc types created
     * above.
     */
    @Override
    public BcBaoCaoGiaHan createBcBaoCaoGiaHan() {
        return new BcBaoCaoGiaHanImpl();
    }
    
    /**
     * Adding a new entity type takes an import pair at the top (implementation class and client
     * interface), a declaration in EntityFactory and a method here in the same form.
     */
    @Override
    public ThongBao createThongBao() {
        return new ThongBaoImpl();
    }
}
