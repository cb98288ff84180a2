package ubck.ids.dataaccess.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

public class Utils {

	public static void close(EntityManager em) {
		if (em != null && em.isOpen()) {
			// Rolls back a transaction still active before closing, so an exception path never
			// leaves work pending.
			rollback(em.getTransaction());
			em.close();
		}
	}

	public static void rollback(EntityTransaction et) {
		if (et != null && et.isActive()) {
			et.rollback();
		}
	}

	// Only plain property paths and asc/desc are accepted in the order by clause
	public static boolean isValidOrder(String orderName, String orderType) {
		return orderName.matches("[A-Za-z0-9_.]+")
				&& (orderType == null || orderType.isEmpty() || orderType.trim().matches("(?i)asc|desc"));
	}

	/** Reads a dd/MM/yyyy date; null when the text is not such a date. */
	public static Timestamp convertStringToTimestamp(String date) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			format.setLenient(false);
			// date must not be null, since only ParseException is caught. The full-match regex
			// rejects trailing text that parse would ignore, and the non-lenient format rejects
			// dates like 31/02/2024.
			return date.trim().matches("\\d{1,2}/\\d{1,2}/\\d{4}") ? new Timestamp(format.parse(date.trim()).getTime()) : null;
		} catch (ParseException e) {
			return null;
		}
	}

}
