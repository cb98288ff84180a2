/*
 * Declares a Serializable contract for a violation record that links a CTDCThongTinCoSo, a SysUser
 * and a BcBaoCao. Each link comes as an id and as an object, alongside a reason, dates and a list
 * of BcViPhamLoaiVP entries.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface BcViPham extends Serializable {

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Integer getSysUserId();

	void setSysUserId(Integer sysUserId);

	int getId();

	void setId(int id);

	String getLyDoViPham();

	void setLyDoViPham(String lyDoViPham);

	Date getNgayViPham();

	void setNgayViPham(Date ngayViPham);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	CTDCThongTinCoSo getcTDCThongTinCoSo();

	void setcTDCThongTinCoSo(CTDCThongTinCoSo cTDCThongTinCoSo);

	void setSysUser(SysUser sysUser);

	SysUser getSysUser();

	/**
	 * The object getter is named baoCaoViPham, but its id counterpart is getBcBaoCaoId.
	 */
	BcBaoCao getBaoCaoViPham();

	void setBaoCaoViPham(BcBaoCao baoCaoViPham);

	Integer getBcBaoCaoId();

	void setBcBaoCaoId(Integer bcBaoCaoId);

	/**
	 * The interface sets no rule on a null list versus an empty one, so callers should handle
	 * both.
	 */
	List<BcViPhamLoaiVP> getBcViPhamLoaiVPList();

	void setBcViPhamLoaiVPList(List<BcViPhamLoaiVP> bcViPhamLoaiVPList);

}
