package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

/**
 * Serializable accessor contract holding just an int id and tenNhom.
 */
public interface HtNhomNguoiDung extends Serializable {

	int getId();

	void setId(int id);

	String getTenNhom();

	void setTenNhom(String tenNhom);

}
