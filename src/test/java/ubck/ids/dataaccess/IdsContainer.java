package ubck.ids.dataaccess;

import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * Starts this module in OpenEJB embedded, with the DataSource of the unit pointing at H2 in Oracle mode
 * (the stand-in for the Oracle database). The one place that the tests and the example share.
 */
public final class IdsContainer {

	/**
	 * One container per JVM, shared by every test class and Example.
	 */
	private static EJBContainer container;

	private IdsContainer() {
	}

	/**
	 * synchronized, so two first callers cannot start two containers.
	 */
	public static synchronized EJBContainer get() {
		if (container == null) {
			Properties p = new Properties();
			p.put("idsDataSource", "new://Resource?type=DataSource");
			p.put("idsDataSource.JdbcDriver", "org.h2.Driver");
			// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections. The tests
			// open plain JDBC connections to this same URL and see the beans' data.
			p.put("idsDataSource.JdbcUrl", "jdbc:h2:mem:ids;MODE=Oracle;DB_CLOSE_DELAY=-1");
			p.put("idsDataSource.UserName", "sa");
			p.put("idsDataSource.Password", "");
			// Not JTA-managed, in line with the EntityTransaction handling in Utils.
			p.put("idsDataSource.JtaManaged", "false");
			container = EJBContainer.createEJBContainer(p);
			// Closes the container when the JVM exits, including through System.exit.
			Runtime.getRuntime().addShutdownHook(new Thread(container::close));
		}
		return container;
	}

	/** Looks a bean up by its portable JNDI name, as a remote caller does. */
	@SuppressWarnings("unchecked")
	public static <T> T lookup(String beanName, Class<T> type) {
		try {
			// Portable name java:global/idsDataAccess/<bean>!<interface>. A name that does not
			// resolve surfaces as IllegalStateException.
			return (T) get().getContext().lookup("java:global/idsDataAccess/" + beanName + "!" + type.getName());
		} catch (NamingException e) {
			throw new IllegalStateException(e);
		}
	}

}
