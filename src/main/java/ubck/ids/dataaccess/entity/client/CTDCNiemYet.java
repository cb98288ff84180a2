/*
 * Serializable accessor contract for one record: an int id, a primitive long soLuong that cannot
 * be null, a nullable Double tyLe, two dates, a lyDo string and a nullable Integer
 * cTDCThongTinCoSoId.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTDCNiemYet extends Serializable {

	int getId();

	void setId(int id);

	long getSoLuong();

	void setSoLuong(long soLuong);

	Double getTyLe();

	void setTyLe(Double tyLe);

	Date getNgayThayDoi();

	void setNgayThayDoi(Date ngayThayDoi);

	String getLyDo();

	void setLyDo(String lyDo);

	Integer getcTDCThongTinCoSoId();

	void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
