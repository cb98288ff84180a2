/*
 * Empty implementation of TkeChiTieuSearch, with no fields or behavior.
 */
package ubck.ids.dataaccess.entitycustom;

import ubck.ids.dataaccess.entitycustom.client.TkeChiTieuSearch;

public class TkeChiTieuSearchImpl implements TkeChiTieuSearch {
	public TkeChiTieuSearchImpl() {
		
	}


}
