/*
 * Mutable PagingContainer: the setters fill items, numberOfRows and countCompany, which callers
 * read back through the interface getters.
 */
package ubck.ids.dataaccess.utils;

import java.util.List;

import ubck.ids.dataaccess.utils.client.PagingContainer;

public class PagingContainerImpl implements PagingContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until setItems is called.
	 */
	private List<?> items;

	/**
	 * Held apart from items, so it need not equal items.size().
	 */
	private long numberOfRows;

	private int countCompany;

	public List<?> getItems() {
		return items;
	}

	public void setItems(List<?> items) {
		this.items = items;
	}

	public long getNumberOfRows() {
		return numberOfRows;
	}

	public void setNumberOfRows(long numberOfRows) {
		this.numberOfRows = numberOfRows;
	}

	public int getCountCompany() {
		return countCompany;
	}

	public void setCountCompany(int countCompany) {
		this.countCompany = countCompany;
	}

}
