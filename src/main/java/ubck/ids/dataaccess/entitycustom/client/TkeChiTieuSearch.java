/*
 * Marker type with no members; any implementation is Serializable through it.
 */
package ubck.ids.dataaccess.entitycustom.client;

import java.io.Serializable;

public interface TkeChiTieuSearch extends Serializable {

}
