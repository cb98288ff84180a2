package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

/**
 * Serializable accessor contract joining an HtPhamViKhaiThac to a CTDCThongTinCoSo, each held both
 * as nullable Integer id and as object; these accessors use the lower-case ctdc spelling, not
 * cTDC.
 */
public interface HtPhamViKhaiThacCongTy extends Serializable {

	int getId();

	void setId(int id);

	void setHtPhamViKhaiThac(HtPhamViKhaiThac htPhamViKhaiThac);

	HtPhamViKhaiThac getHtPhamViKhaiThac();

	Integer getHtPhamViKhaiThacId();

	void setHtPhamViKhaiThacId(Integer htPhamViKhaiThacId);

	Integer getCtdcThongTinCoSoId();

	void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId);

	CTDCThongTinCoSo getCtdcThongTinCoSo();

	void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo);

}
