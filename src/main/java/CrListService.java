/*
 * Declares paged, sorted, status-filtered reads of CrListBean rows and a forward text search that
 * returns a row index.
 */
import java.util.List;

public interface CrListService {

	public List<CrListBean> findPageCustomers(String sortColumnName, boolean sortAscending, int first, int last, String selectedStatus);
	
	public int fetchCrListSearchIndex(String searchQuery, String[] searchColumns, String selectedStatus, int startingSearchIndex);

}
