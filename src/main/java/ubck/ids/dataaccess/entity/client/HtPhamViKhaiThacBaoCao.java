package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable accessor contract joining one HtPhamViKhaiThac to one BmBaoCao, each held both as
 * nullable Integer id and as object, with an int id, a nullable Integer action and ngayCapNhat.
 */
public interface HtPhamViKhaiThacBaoCao extends Serializable {

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	BmBaoCao getBmBaoCao();

	void setBmBaoCao(BmBaoCao bmBaoCao);

	int getId();

	void setId(int id);

	Integer getHtPhamViKhaiThacId();

	void setHtPhamViKhaiThacId(Integer htPhamViKhaiThacId);

	Integer getBmBaoCaoId();

	void setBmBaoCaoId(Integer bmBaoCaoId);

	void setHtPhamViKhaiThac(HtPhamViKhaiThac htPhamViKhaiThac);

	HtPhamViKhaiThac getHtPhamViKhaiThac();

	Integer getAction();

	void setAction(Integer action);

}
