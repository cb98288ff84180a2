/*
 * Declares a serializable record bound to a BmBaoCao, held both as an object and as a primitive
 * int id that cannot be null, plus a Date and several Integer values that may be null.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface BmBaoCaoDinhKy extends Serializable {

	Integer gettKiemToan();

	void settKiemToan(Integer tKiemToan);

	int getId();

	void setId(int id);

	int getBmBaoCaoId();

	void setBmBaoCaoId(int bmBaoCaoId);

	Integer getKyBaoCao();

	void setKyBaoCao(Integer kyBaoCao);

	Integer getT();

	void setT(Integer t);

	Integer getThoiGian();

	void setThoiGian(Integer thoiGian);

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

}
