/*
 * Serves change-request rows from a fixed two-row list. Each call rebuilds the list, keeps the
 * rows of the selected status and sorts them by a named bean property. It then either slices out
 * an inclusive index range or scans forward for a text match. Search and paging share sortedRows,
 * so an index found by the search points into the crNumber-ascending order.
 */
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

@ManagedBean(name="crListService")
@ApplicationScoped
public class CrListServiceImpl implements CrListService {

	@Override
	public List<CrListBean> findPageCustomers(String sortColumnName, boolean sortAscending, int first, int last, String selectedStatus) {
		List<CrListBean> crList = sortedRows(sortColumnName, sortAscending, selectedStatus);
		// last is the last row's index, inclusive.
		return new ArrayList<CrListBean>(crList.subList(Math.min(first, crList.size()), Math.min(last, crList.size() - 1) + 1));
	}

	@Override
	public int fetchCrListSearchIndex(String searchQuery, String[] searchColumns, String selectedStatus, int startingSearchIndex) {
		List<CrListBean> crList = sortedRows("crNumber", true, selectedStatus);
		for (int index = startingSearchIndex; index < crList.size(); index++) {
			for (String column : searchColumns) {
				// String.valueOf turns a null property into the text null. An empty query matches
				// any row, so it returns the row at startingSearchIndex.
				if (String.valueOf(property(crList.get(index), column)).toLowerCase().contains(searchQuery.toLowerCase())) {
					return index;
				}
			}
		}
		return -1;
	}

	/**
	 * The rows of that status (all rows for a null or empty status), ordered by the named CrListBean
	 * property; dates are set to the time of the call.
	 */
	private List<CrListBean> sortedRows(String sortColumnName, boolean sortAscending, String selectedStatus) {
		List<CrListBean> crList = new ArrayList<CrListBean>(Arrays.asList(new CrListBean(new Long(12345),new Long(963582),"Northfield Clinic","J Rep","D Manager","A. Carver",5000.00,1000D,true,new Date(),1,0,"K Ostrand","A. Carver",2.0f,26.0f,"IE Expiration","Active",new Date(),"D.Manager"),new CrListBean(new Long(96357),new Long(365412),"Brightwave Labs","P Lund","D Boss","M. Pell",63000D,12600D,true,new Date(),1,6,"T Brook","N. Varden",1.0f,42.0f,"Change Request","Draft",new Date(),"")));
		List<CrListBean> rows = new ArrayList<CrListBean>();
		for (CrListBean row : crList) {
			// A null or empty selected status keeps every row.
			if (selectedStatus == null || selectedStatus.isEmpty() || selectedStatus.equals(row.getStatus())) {
				rows.add(row);
			}
		}
		final Comparator<Comparable<Object>> values = Comparator.nullsFirst(Comparator.<Comparable<Object>>naturalOrder());
		Collections.sort(rows, new Comparator<CrListBean>() {
			@Override
			public int compare(CrListBean a, CrListBean b) {
				int order = values.compare(property(a, sortColumnName), property(b, sortColumnName));
				// Negating the order also moves null values to the end when sorting descending.
				return sortAscending ? order : -order;
			}
		});
		return rows;
	}

	@SuppressWarnings("unchecked")
	private static Comparable<Object> property(CrListBean row, String propertyName) {
		try {
			return (Comparable<Object>) new PropertyDescriptor(propertyName, CrListBean.class).getReadMethod().invoke(row);
		} catch (Exception e) {
			throw new IllegalArgumentException("CrListBean has no readable property " + propertyName, e);
		}
	}

}
