/*
 * Remote EJB contract for BmBaoCaoCT records, fetched by id, sheet, column and row ids, BmBaoCao
 * ids or id lists, with insert, update, remove and an existence check.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface BmBaoCaoCTManager {

	BmBaoCaoCT getById(int id);

	List<BmBaoCaoCT> getAll(int bmSheetId);

	/**
	 * insert returns a BmBaoCaoCT rather than a flag; under remote call-by-value the argument is a
	 * copy, so server-assigned values reach the caller only through this return.
	 */
	BmBaoCaoCT insert(BmBaoCaoCT bmBaoCaoCT);

	boolean update(BmBaoCaoCT bmBaoCaoCT);

	int remove(int id);

	boolean exist(Integer bmBaoCaoCotId, Integer bmBaoCaoHangId, int id);

	List<Integer> getByListId(List<Integer> idList);

	BmBaoCaoCT getByIdHangCotBieuMauSheet(Integer bmBaoCaoCotId, Integer bmBaoCaoHangId, Integer bmSheetId);

	List<BmBaoCaoCT> getBmBaoCaoCTByIdBmBaoCao(Integer idBmBaoCao);

	List<BmBaoCaoCT> getBmBaoCaoCTLap();

	List<BmBaoCaoCT> searchChiTieuBaoCaoByListBaoCao(List<Integer> bmBaoCaoListId);

	PagingContainer getBmBaoCaoCTByListBmBaoCaoId(List<Integer> bmBaoCaoListId, List<Integer> idSheetList, List<Integer> idHangList, List<Integer> idCotList, Integer begin, Integer end);

	List<BmBaoCaoCT> getListBaoCaoCTByListId(List<Integer> idBaoCaoCTList);

}
