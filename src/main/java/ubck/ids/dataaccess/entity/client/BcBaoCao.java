/*
 * Declares a Serializable contract for a report record as getter and setter pairs. Several links
 * appear twice, as an Integer id and as the linked object (BmBaoCao, CTDCThongTinCoSo,
 * BmBaoCaoDinhKy), and the implementation decides how each pair stays in step.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BcBaoCao extends Serializable {

	/**
	 * Primitive id, so an unsaved instance reads 0, not null.
	 */
	int getId();

	void setId(int id);

	Integer getBmBaoCaoId();

	void setBmBaoCaoId(Integer bmBaoCaoId);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

	Integer getCtdcThongTinCoSoId();

	void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId);

	CTDCThongTinCoSo getCtdcThongTinCoSo();

	void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo);

	String getSoCongVan();

	void setSoCongVan(String soCongVan);

	/**
	 * Unlike the Integer fields that follow, this status is a primitive int, so it always has a
	 * value.
	 */
	int getTrangThai();

	void setTrangThai(int trangThai);

	Integer getBmBaoCaoDinhKyId();

	void setBmBaoCaoDinhKyId(Integer bmBaoCaoDinhKyId);

	BmBaoCaoDinhKy getBmBaoCaoDinhKy();

	void setBmBaoCaoDinhKy(BmBaoCaoDinhKy bmBaoCaoDinhKy);

	Date getNgaySoLieu();

	void setNgaySoLieu(Date ngaySoLieu);

	Integer getTrangThaiKiemToan();

	void setTrangThaiKiemToan(Integer trangThaiKiemToan);

	Integer getyKienKiemToan();

	void setyKienKiemToan(Integer yKienKiemToan);

	Date getThoiGianGui();

	void setThoiGianGui(Date thoiGianGui);

	Integer getSoNgayNopMuon();

	void setSoNgayNopMuon(Integer soNgayNopMuon);

	Integer getLoaiBaoCaoTaiChinh();

	void setLoaiBaoCaoTaiChinh(Integer loaiBaoCaoTaiChinh);

	Integer getLoaiBaoCao();

	void setLoaiBaoCao(Integer loaiBaoCao);

	/**
	 * Integer flags like this may hold null as well as values, and unboxing one without a check
	 * throws NullPointerException.
	 */
	Integer getIsLatest();

	void setIsLatest(Integer isLatest);

	Integer getIsCbnv();

	void setIsCbnv(Integer isCbnv);

	Integer getDinhChinh();

	void setDinhChinh(Integer dinhChinh);

	Integer getValid();

	void setValid(Integer valid);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
