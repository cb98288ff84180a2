/*
 * Declares a serializable record tied to a BcBaoCao, both as an object and as an Integer id, with
 * a user id, two java.util.Date values, two Strings and two Integer flags.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

public interface BcBaoCaoXuLy extends Serializable {

	/**
	 * The id is a primitive int and can never be null, unlike the Integer fields below.
	 */
	int getId();

	void setId(int id);

	Integer getBcBaoCaoId();

	void setBcBaoCaoId(Integer bcBaoCaoId);

	BcBaoCao getBcBaoCao();

	void setBcBaoCao(BcBaoCao bcBaoCao);

	Integer getSysUserId();

	void setSysUserId(Integer sysUserId);

	java.util.Date getNgayXuLy();

	void setNgayXuLy(java.util.Date ngayXuLy);

	String getLyDo();

	void setLyDo(String lyDo);

	String getFileDinhKem();

	void setFileDinhKem(String fileDinhKem);

	Integer getSendMail();

	void setSendMail(Integer sendMail);

	Integer getTrangThai();

	void setTrangThai(Integer trangThai);

	java.util.Date getNgayCapNhat();

	void setNgayCapNhat(java.util.Date ngayCapNhat);

}
