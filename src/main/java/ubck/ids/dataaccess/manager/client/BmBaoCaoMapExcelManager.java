/*
 * Declares remote access to BmBaoCaoMapExcel rows: lookup by id, by bmSheetId or by bmBaoCaoCtId,
 * plus insert, update and remove.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BmBaoCaoMapExcel;

@Remote
public interface BmBaoCaoMapExcelManager {

	BmBaoCaoMapExcel getById(int bmBaoCaoMapExcelId);

	List<BmBaoCaoMapExcel> getAllBySheet(int bmSheetId);

	BmBaoCaoMapExcel getByChiTieuId(int bmBaoCaoCtId);

	boolean insert(BmBaoCaoMapExcel bmBaoCaoMapExcel);

	boolean update(BmBaoCaoMapExcel bmBaoCaoMapExcel);

	int remove(int bmBaoCaoMapExcelId);

}
