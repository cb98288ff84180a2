/*
 * Read-only Serializable result returned by the paged search methods.
 */
package ubck.ids.dataaccess.utils.client;

import java.io.Serializable;
import java.util.List;

public interface PagingContainer extends Serializable {

	List<?> getItems();

	long getNumberOfRows();

	int getCountCompany();

}
