/*
 * Declares remote access to BmBaoCaoDinhKy rows: lookups by id, by one bmBaoCaoId, or over all
 * rows, writes, an exist check over kyBaoCao and bmBaoCaoId, and lookups by lists of ids and
 * periods.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.BmBaoCaoDinhKy;

@Remote
public interface BmBaoCaoDinhKyManager {

	BmBaoCaoDinhKy getById(int Id);

	List<BmBaoCaoDinhKy> getAll(int bmBaoCaoId);

	boolean insert(BmBaoCaoDinhKy bmBaoCaoDinhKy);

	boolean update(BmBaoCaoDinhKy bmBaoCaoDinhKy);

	int remove(int Id);

	boolean exist(int kyBaoCao, int bmBaoCaoId, int id);

	List<BmBaoCaoDinhKy> getAllBmDinhKy();

	/**
	 * This returns only Integers. getDkyByListIdAndKyBaoCao takes the same arguments and returns
	 * the full BmBaoCaoDinhKy entities.
	 */
	List<Integer> getByListIdAndKyBaoCao(List<Integer> bmBaoCaoList, Integer kyBaoCao);

	List<BmBaoCaoDinhKy> getBmBaoCaoDKyByListIdAndKyBaoCao(Integer bmBaoCaoId, Integer kyBaoCao);

	List<BmBaoCaoDinhKy> getDkyByListIdAndKyBaoCao(List<Integer> bmBaoCaoList, Integer kyBaoCao);

	List<Integer> getBmBaoCaoIdList(List<Integer> kyBaoCaoList);

}
