/*
 * Declares a Serializable contract for an extension record tied to a report, a CTDCThongTinCoSo
 * and a SysUser. It holds dates, a reference number, a day count and a period name. Each link is
 * offered both as an object and as an Integer id.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BcBaoCaoGiaHan extends Serializable {

	/**
	 * An Integer day count that can be null, so arithmetic on it needs a null check.
	 */
	Integer getSoNgayGiaHan();

	void setSoNgayGiaHan(Integer soNgayGiaHan);

	String getTenKyBaoCao();

	Date getNgayCongVan();

	void setNgayCongVan(Date ngayCongVan);

	void setTenKyBaoCao(String tenKyBaoCao);

	/**
	 * The object getters here have matching Integer id getters below; the interface does not say
	 * which of the two an implementation stores.
	 */
	CTDCThongTinCoSo getCtdcThongTinCoSo();

	void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

	SysUser getSysUser();

	void setSysUser(SysUser sysUser);

	Integer getCtdcThongTinCoSoId();

	void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId);

	Integer getBmBaoCaoId();

	void setBmBaoCaoId(Integer bmBaoCaoId);

	Integer getSysUserId();

	void setSysUserId(Integer sysUserId);

	Date getNgaySoLieu();

	void setNgaySoLieu(Date ngaySoLieu);

	Date getNgayGiaHanDen();

	void setNgayGiaHanDen(Date ngayGiaHanDen);

	Date getNgayTao();

	void setNgayTao(Date ngayTao);

	String getSoCongVan();

	void setSoCongVan(String soCongVan);

	int getId();

	void setId(int id);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
