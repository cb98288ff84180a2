/*
 * Serializable accessor contract pairing a nullable cTKTThongTinCoSoId with a primitive int
 * namChapThuan, plus an int id and ngayCapNhat.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface CTKTNamChapThuan extends Serializable {

	int getId();

	void setId(int id);

	Integer getcTKTThongTinCoSoId();

	void setcTKTThongTinCoSoId(Integer cTKTThongTinCoSoId);

	int getNamChapThuan();

	void setNamChapThuan(int namChapThuan);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

}
