/*
 * Declares a serializable record holding a String giaTri and an Integer rowId, linked to a
 * BmSheet, a DmChiTieu, a BcBaoCao and a BmBaoCaoCT, each exposed both as an object and as a
 * separate Integer id.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

public interface BcBaoCaoGt extends Serializable {

	BmSheet getBmSheet();

	void setBmSheet(BmSheet bmSheet);

	Integer getBmSheetId();

	void setBmSheetId(Integer bmSheetId);

	DmChiTieu getDmChiTieu();

	void setDmChiTieu(DmChiTieu dmChiTieu);

	int getId();

	void setId(int id);

	Integer getBcBaoCaoId();

	void setBcBaoCaoId(Integer bcBaoCaoId);

	Integer getBmBaoCaoCtId();

	void setBmBaoCaoCtId(Integer bmBaoCaoCtId);

	String getGiaTri();

	void setGiaTri(String giaTri);

	Integer getRowId();

	void setRowId(Integer rowId);

	Integer getDmChiTieuId();

	void setDmChiTieuId(Integer dmChiTieuId);

	BcBaoCao getBcBaoCao();

	void setBcBaoCao(BcBaoCao bcBaoCao);

	BmBaoCaoCT getBmBaoCaoCt();

	void setBmBaoCaoCt(BmBaoCaoCT bmBaoCaoCt);

}
