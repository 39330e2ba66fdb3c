/*
 * Checks the change request list service against its two sample rows: paging by inclusive first
 * and last index, sorting by a named property either way, filtering by status, and
 * case-insensitive search from a start index.
 */
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CrListServiceImplTest {

	CrListService service = new CrListServiceImpl();

	/**
	 * Reduces rows to their pagName values so an expected order can be compared as one string.
	 */
	List<String> pagNames(List<CrListBean> rows) {
		List<String> names = new ArrayList<String>();
		for (CrListBean row : rows) {
			names.add(row.getPagName());
		}
		return names;
	}

	@Test
	public void pageIsBoundedByItsFirstAndLastRowInclusive() {
		// Rows 0 to 0 give one row, so the last index is included; ascending by crNumber,
		// Northfield Clinic comes first.
		assertEquals("[Northfield Clinic]", pagNames(service.findPageCustomers("crNumber", true, 0, 0, null)).toString());
		assertEquals("[Brightwave Labs]", pagNames(service.findPageCustomers("crNumber", true, 1, 10, null)).toString());
		assertEquals("[]", pagNames(service.findPageCustomers("crNumber", true, 10, 19, null)).toString());
	}

	@Test
	public void rowsAreOrderedByTheNamedPropertyInBothDirections() {
		// An empty status, like null, keeps both rows.
		assertEquals("[Brightwave Labs, Northfield Clinic]", pagNames(service.findPageCustomers("pagName", true, 0, 9, "")).toString());
		assertEquals("[Northfield Clinic, Brightwave Labs]", pagNames(service.findPageCustomers("pagName", false, 0, 9, "")).toString());
		assertEquals("[Brightwave Labs, Northfield Clinic]", pagNames(service.findPageCustomers("crNumber", false, 0, 9, null)).toString());
	}

	@Test
	public void statusFiltersRowsAndSearches() {
		assertEquals("[Brightwave Labs]", pagNames(service.findPageCustomers("crNumber", true, 0, 9, "Draft")).toString());
		// Search indexes count only rows left by the status, so Brightwave Labs, at 1 unfiltered,
		// is found at 0.
		assertEquals(0, service.fetchCrListSearchIndex("brightwave", new String[] {"pagName"}, "Draft", 0));
	}

	@Test
	public void searchFindsTheFirstMatchAtOrAfterTheStartIgnoringCase() {
		String[] columns = {"crNumber", "pagNumber", "pagName"};
		assertEquals(0, service.fetchCrListSearchIndex("E", columns, null, 0));
		// A start of 1 skips the match at row 0, and the lowercase e in each name matches the
		// capital E.
		assertEquals(1, service.fetchCrListSearchIndex("E", columns, null, 1));
		assertEquals(1, service.fetchCrListSearchIndex("3654", columns, null, 0));
		assertEquals(-1, service.fetchCrListSearchIndex("Northfield", columns, null, 1));
		assertEquals(-1, service.fetchCrListSearchIndex("no such request", columns, null, 0));
	}
}
