/*
 * Serializable accessor contract holding only an int id and the maLoaiViPham and tenLoaiViPham
 * strings, with no date.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

public interface DmLoaiViPham extends Serializable {

	int getId();

	void setId(int id);

	String getMaLoaiViPham();

	void setMaLoaiViPham(String maLoaiViPham);

	String getTenLoaiViPham();

	void setTenLoaiViPham(String tenLoaiViPham);

}
