/*
 * Remote EJB contract for HtThamSo rows. One overloaded name covers a filtered list and a single
 * lookup by maThamSo and trangThai, and the contract also has batch update, insert and removal,
 * checkRequire, and a lookup that takes a raw SQL string.
 */
package ubck.ids.dataaccess.manager.client;

import java.util.List;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.HtThamSo;
import ubck.ids.dataaccess.entity.client.SysUser;

@Remote
public interface HtThamSoManager {

	List<HtThamSo> getHeThongThamSo(String maThamSo, String giaTri, Integer stt, Integer trangThai, Integer kieuDulieu, String moTa);

	boolean update(List<HtThamSo> heThongThamSoList);

	HtThamSo getById(int httsId);

	int removeHtThamSo(int httsId);

	boolean insert(HtThamSo htThamSo);

	Boolean checkRequire(Integer idClass, SysUser sysU, Class entityClass);

	Integer getIdCtdcThongTinCS(String sql);

	HtThamSo getHeThongThamSo(String maThamSo, Integer trangThai);

}
