/*
 * Holds no fields, methods or persistence annotations, so no table is mapped for it.
 */
package ubck.ids.dataaccess.entity;

import ubck.ids.dataaccess.entity.client.ThongBao;

public class ThongBaoImpl implements ThongBao {

	private static final long serialVersionUID = 1L;
}
