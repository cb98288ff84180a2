/*
 * Serializable accessor contract for one record whose dates are java.sql.Timestamp rather than
 * java.util.Date, and which links to BmBaoCao, BmBaoCaoCT and SysUser both by nullable Integer id
 * and by object.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.sql.Timestamp;

public interface DmCanhBao extends Serializable {

	int getId();

	void setId(int id);

	String getMaCanhBao();

	void setMaCanhBao(String maCanhBao);

	String getTenCanhBao();

	void setTenCanhBao(String tenCanhBao);

	Integer getBmBaoCaoId();

	void setBmBaoCaoId(Integer bmBaoCaoId);

	Integer getBmBaoCaoCTId();

	void setBmBaoCaoCTId(Integer bmBaoCaoCTId);

	/**
	 * dieuKien is a nullable Integer code, while giaTriTruoc and giaTriSau below are Strings
	 * whatever they hold, so callers parse them before comparing numerically.
	 */
	Integer getDieuKien();

	void setDieuKien(Integer dieuKien);

	String getGiaTriTruoc();

	void setGiaTriTruoc(String giaTriTruoc);

	String getGiaTriSau();

	void setGiaTriSau(String giaTriSau);

	/**
	 * Nothing in the contract requires ngayBatDau to precede ngayKetThuc, and either may be null.
	 */
	Timestamp getNgayBatDau();

	void setNgayBatDau(Timestamp ngayBatDau);

	Timestamp getNgayKetThuc();

	void setNgayKetThuc(Timestamp ngayKetThuc);

	String getMoTa();

	void setMoTa(String moTa);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	Integer getSysUserId();

	void setSysUserId(Integer sysUserId);

	Timestamp getNgayCapNhat();

	void setNgayCapNhat(Timestamp ngayCapNhat);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

	BmBaoCaoCT getBmBaoCaoCT();

	void setBmBaoCaoCT(BmBaoCaoCT bmBaoCaoCT);

	SysUser getSysUser();

	void setSysUser(SysUser sysUser);

}
