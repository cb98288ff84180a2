/*
 * Declares a Serializable contract for one String value linked by Integer ids to a BcKhaiThac
 * record, a BmBaoCaoCt entry, a row id and a DmChiTieu id. Any of these ids may be null.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

public interface BcKhaiThacGt extends Serializable {

	int getId();

	void setId(int id);

	Integer getBcKhaiThacId();

	void setBcKhaiThacId(Integer bcKhaiThacId);

	Integer getBmBaoCaoCtId();

	void setBmBaoCaoCtId(Integer bmBaoCaoCtId);

	String getGiaTri();

	void setGiaTri(String giaTri);

	Integer getRowId();

	void setRowId(Integer rowId);

	Integer getDmChiTieuId();

	void setDmChiTieuId(Integer dmChiTieuId);

}
