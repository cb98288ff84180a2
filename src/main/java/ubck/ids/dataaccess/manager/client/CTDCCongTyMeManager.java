/*
 * Declares remote access to CTDCCongTyMe rows. Its paged search filters by tenCongTy and website,
 * not by a parent id, and its exist check uses those two fields plus the row id.
 */
package ubck.ids.dataaccess.manager.client;

import javax.ejb.Remote;

import ubck.ids.dataaccess.entity.client.CTDCCongTyMe;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Remote
public interface CTDCCongTyMeManager {

	PagingContainer search(String tenCongTy, String website, String orderName, String orderType, int firstRowIndex, int rowsInPage);

	CTDCCongTyMe getById(int cTDCCongTyMeId);

	boolean insert(CTDCCongTyMe cTDCCongTyMe);

	boolean update(CTDCCongTyMe cTDCCongTyMe);

	int removeCongTyMe(int cTDCCongTyMeId);

	boolean exist(String tenCongTy, String website, int cTDCCongTyMeId);

}
