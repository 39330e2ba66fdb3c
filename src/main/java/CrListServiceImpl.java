import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

/**
 * Registered as crListService, the name the list table bean injects.
 */
@ManagedBean(name="crListService")
@ApplicationScoped
public class CrListServiceImpl implements CrListService {

	@Override
	public List<CrListBean> findPageCustomers(String sortColumnName, boolean sortAscending, int first, int maxResults, String selectedStatus) {
		// Ignores the sort, range and status arguments and returns the same two rows each call,
		// with dates set to the time of the call.
		List<CrListBean> crList = new ArrayList<CrListBean>(Arrays.asList(new CrListBean(new Long(12345),new Long(963582),"Northfield Clinic","J Rep","D Manager","A. Carver",5000.00,1000D,true,new Date(),1,0,"K Ostrand","A. Carver",2.0f,26.0f,"IE Expiration","Active",new Date(),"D.Manager"),new CrListBean(new Long(96357),new Long(365412),"Brightwave Labs","P Lund","D Boss","M. Pell",63000D,12600D,true,new Date(),1,6,"T Brook","N. Varden",1.0f,42.0f,"Change Request","Draft",new Date(),"")));
		return crList;
	}

	@Override
	public int fetchCrListSearchIndex(String searchQuery, String[] searchColumns, String selectedStatus, int startingSearchIndex) {
		// Always reports a match at row 0.
		return  0;
	}


}
