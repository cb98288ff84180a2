package ubck.ids.dataaccess.entitycustom.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable accessor contract for one row mixing ids, names, contact strings and a fileToanVan
 * string; id and trangThai are primitive int, while bmBaoCaoId and ctdcThongTinCoSoId are
 * nullable.
 */
public interface BcBaoCaoCus extends Serializable {

	int getId();

	void setId(int id);

	Integer getBmBaoCaoId();

	void setBmBaoCaoId(Integer bmBaoCaoId);

	String getTenBaoCao();

	void setTenBaoCao(String tenBaoCao);

	String getMaBaoCao();

	void setMaBaoCao(String maBaoCao);

	Integer getCtdcThongTinCoSoId();

	void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId);

	String getTenCongTy();

	void setTenCongTy(String tenCongTy);

	/**
	 * thoiDiemGui is a String while thoiGianGui below is a Date; they are separate members and
	 * nothing here converts between them.
	 */
	String getThoiDiemGui();

	void setThoiDiemGui(String thoiDiemGui);

	String getTenNguoiGui();

	void setTenNguoiGui(String tenNguoiGui);

	String getDienThoai();

	void setDienThoai(String dienThoai);

	String getEmail();

	void setEmail(String email);

	Date getThoiGianGui();

	void setThoiGianGui(Date thoiGianGui);

	int getTrangThai();

	void setTrangThai(int trangThai);

	String getFileToanVan();

	void setFileToanVan(String fileToanVan);

}
