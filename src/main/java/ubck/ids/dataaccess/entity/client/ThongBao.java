package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;

/**
 * Declares no members; it only names a Serializable type.
 */
public interface ThongBao extends Serializable {

}
