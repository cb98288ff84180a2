/*
 * Serializable accessor contract for one record with an int id, a primitive long giaTriVonThayDoi,
 * nullable Integer phuongThucThayDoi and lanThayDoi, two dates and a nullable Integer
 * cTDCThongTinCoSoId.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCThayDoiVon extends Serializable {

	int getId();

	void setId(int id);

	long getGiaTriVonThayDoi();

	void setGiaTriVonThayDoi(long giaTriVonThayDoi);

	Integer getPhuongThucThayDoi();

	void setPhuongThucThayDoi(Integer phuongThucThayDoi);

	Date getNgayThayDoi();

	void setNgayThayDoi(Date ngayThayDoi);

	Integer getLanThayDoi();

	void setLanThayDoi(Integer lanThayDoi);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
