/*
 * Base for a bean that backs an ICEfaces ACE data table with lazy paging and forward text search.
 * After construction it builds a OnePageDataModel, which counts the rows once through
 * retrieveRowsCount. On each load the model asks retrieveRows for one page and passes it that
 * stored count. lastFoundIndex lets each search resume after the previous hit, and reset returns
 * to row 0 and starts the search over.
 */
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.icefaces.ace.component.datatable.DataTable;
import org.icefaces.ace.event.SelectEvent;
import org.icefaces.ace.model.table.LazyDataModel;
import org.icefaces.ace.model.table.RowStateMap;
import org.icefaces.ace.model.table.SortCriteria;

public abstract class DataTableBaseViewBean<T> implements Serializable {

	protected OnePageDataModel rows;
	protected RowStateMap rowStateMap = new RowStateMap();
	protected T selectedRow;

	protected int pageSize = 10;

	private String searchQuery = "";
	private int lastFoundIndex = -1;

	protected abstract int retrieveRowsCount();

	protected abstract List<T> retrieveRows(int cnt, int first, int pageSize,
			SortCriteria[] sortCriteria, Map filters);
	
	protected abstract int retrieveSearchIndex(String searchQuery,
			String[] searchColumns, int startIndex);
	
	protected abstract String[] getSearchColumns();
	
	protected void loadLazyDataModelHook(List<T> retrieved) {
		// do nothing
	}

	protected abstract void init();

	@PostConstruct
	public void DataTableBaseViewBeanInit() {
		// The model is built before init runs, and its constructor already calls
		// retrieveRowsCount, so a subclass must be able to count its rows at post-construct time.
		rows = new OnePageDataModel();
		init();
	}

	public void search(ActionEvent e) {
		
		int newFoundIndex = retrieveSearchIndex(searchQuery, getSearchColumns(), lastFoundIndex + 1);
		
		// The table is looked up by the id dtTbl, relative to the component that fired the event.
		DataTable datatable = 
			    (DataTable) e.getComponent().findComponent("dtTbl");
		
		datatable.navigateToRow(newFoundIndex, DataTable.SearchEffect.HIGHLIGHT);
		
		if (newFoundIndex < 0) {
			
			FacesContext context = FacesContext.getCurrentInstance();
			context.addMessage(e.getComponent().getClientId(),	new FacesMessage("Search starting at index " + (lastFoundIndex + 1) + " for \"" + searchQuery + "\" did not return a result."));
			
		} else {
			
			// Only a hit moves the start; after a miss the next search retries from the same
			// index.
			lastFoundIndex = newFoundIndex;
			
		}
		
	}
	
	
	public void reset(ActionEvent e) {
		
		DataTable datatable = 
			    (DataTable) e.getComponent().findComponent("dtTbl");
		
		datatable.navigateToRow(0);
		lastFoundIndex = -1;
		
	}

	/* model class */

	public class OnePageDataModel extends LazyDataModel<T> {

		int rowsCount;

		public OnePageDataModel() {
			super();
			// The count is taken once, so rows added or removed later are not seen until a new
			// model replaces this one.
			rowsCount = retrieveRowsCount();
			this.setRowCount(rowsCount);
		}

		@Override
		public List<T> load(int first, int pageSize,
				SortCriteria[] sortCriteria, Map filters) {

			List<T> retrieved = retrieveRows(rowsCount, first, pageSize,
					sortCriteria, filters);

			loadLazyDataModelHook(retrieved);

			return retrieved;
		}

	}

	// implement selection listener

	public void rowSelectListener(SelectEvent selectEvent) {

	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public OnePageDataModel getRows() {
		return rows;
	}

	public void setRows(OnePageDataModel rows) {
		this.rows = rows;
	}

	public String getSearchQuery() {
		return searchQuery;
	}

	public void setSearchQuery(String searchQuery) {
		this.searchQuery = searchQuery;
	}

	public RowStateMap getRowStateMap() {
		return rowStateMap;
	}

	public void setRowStateMap(RowStateMap rowStateMap) {
		this.rowStateMap = rowStateMap;
	}
}
