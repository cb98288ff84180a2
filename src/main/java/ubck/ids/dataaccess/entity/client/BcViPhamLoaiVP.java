/*
 * Declares a serializable link between a BcViPham object and an Integer dmLoaiViPham value.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

public interface BcViPhamLoaiVP extends Serializable {

	BcViPham getBcViPham();

	void setBcViPham(BcViPham bcViPham);

	int getId();

	void setId(int id);

	void setDmLoaiViPham(Integer dmLoaiViPham);

	Integer getDmLoaiViPham();

}
