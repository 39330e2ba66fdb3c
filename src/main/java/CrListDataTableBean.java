import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.CustomScoped;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.icefaces.ace.component.datatable.DataTable;
import org.icefaces.ace.model.table.SortCriteria;

@ManagedBean
@CustomScoped(value = "#{window}")
public class CrListDataTableBean extends DataTableBaseViewBean<CrListBean> {

	private String selectedStatus = "";

	@Override
	public void init() {

	}
	
	/**
	 * Returning null from an action method keeps the user on the current view.
	 */
	public String crIdLinkListener(String crId) {
		GlobalBean globalBean = (GlobalBean) FacesUtils.getManagedBean("globalBean");
		globalBean.launchChangeRequestWindow(new Long(crId));
		return null;
	}
	
	public DataTable crListTable;
	public String searchQuery = "";
	
	public String[] searchColumns = {"crNumber", "pagNumber", "pagName"};
	/**
	 * Minus one means no match yet, so the next search starts at row 0.
	 */
	public int lastFoundIndex = -1;
	
	
	@ManagedProperty("#{crListService}")
	private CrListService crListService;
	
	/**
	 * Searches forward from the row after the last hit; a miss leaves lastFoundIndex unchanged, so
	 * repeating the search retries from the same start.
	 */
	@Override
	public void search(ActionEvent e) {
		int newFoundIndex = crListService.fetchCrListSearchIndex(searchQuery, searchColumns, selectedStatus, lastFoundIndex + 1);
		
		// Called even on a miss, when the index is negative.
		crListTable.navigateToRow(newFoundIndex, DataTable.SearchEffect.HIGHLIGHT);
		
		if (newFoundIndex < 0) {
			FacesContext context = FacesContext.getCurrentInstance();
		    context.addMessage(crListTable.getClientId(context),	new FacesMessage("Search starting at index " + (lastFoundIndex + 1) + " for \"" + searchQuery + "\" did not return a result."));
		    
		} else {
			lastFoundIndex = newFoundIndex;
		}
		
	}
	
	/**
	 * Only clears the search position; unlike the base class it does not move the table back to
	 * row 0.
	 */
	@Override
	public void reset(ActionEvent e) {
		lastFoundIndex = -1;
	}


	public String getSelectedStatus() {
		return selectedStatus;
	}

	public void setSelectedStatus(String selectedStatus) {
		boolean changed = !selectedStatus.equals(this.selectedStatus);
		this.selectedStatus = selectedStatus;
		// The model counts its rows once when built, so a new status needs a new model; an unchanged
		// one keeps the model, whose loaded page the row links of the same request read.
		if (changed) {
			rows = new OnePageDataModel();
		}
	}

	public CrListService getCrListService() {
		return crListService;
	}

	public void setCrListService(CrListService crListService) {
		this.crListService = crListService;
	}

	@Override
	public String getSearchQuery() {
		return searchQuery;
	}

	@Override
	public void setSearchQuery(String searchQuery) {
		this.searchQuery = searchQuery;
	}

	public DataTable getCrListTable() {
		// A table that left the view when the content area showed another page still carries the
		// view's deletion mark; handing it back would drop the table again, so a new one is built.
		if (crListTable != null && crListTable.getParent() == null) {
			return null;
		}
		return crListTable;
	}

	public void setCrListTable(DataTable crListTable) {
		this.crListTable = crListTable;
	}

	@Override
	protected List<CrListBean> retrieveRows(int cnt, int first, int pageSize, SortCriteria[] sortCriteria, Map filters) {
		// A count of zero or less returns null, not an empty list.
		if (cnt > 0) {
			if(sortCriteria.length > 0){
				// The fourth argument is first+pageSize-1, the last row index inclusive; with
				// first 10 and pageSize 10 it passes 19.
				return crListService.findPageCustomers(sortCriteria[0].getPropertyName(), sortCriteria[0].isAscending(), first, first+pageSize-1, selectedStatus);
			}else{
				return crListService.findPageCustomers("crNumber", true, first, first+pageSize-1, selectedStatus);
			}
			
		}else{
			return null;
		}
	}

	@Override
	protected String[] getSearchColumns() {
		return new String[]{"crNumber", "pagNumber", "pagName"};
	}
	@Override
	protected int retrieveSearchIndex(String searchQuery,
			String[] searchColumns, int startIndex) {
		return 0;
	}
	@Override
	protected int retrieveRowsCount() {
		return crListService.findPageCustomers("crNumber", true, 0, Integer.MAX_VALUE, selectedStatus).size();
	}

}
