/*
 * Runs the deployed app in HtmlUnit as Firefox and checks the home page, the change request list
 * with its sorting, status filter and search, and the change request windows. Each test begins
 * with a new browser on the home page, opened by openHomePage and closed by close. Because the
 * page changes through background requests, every check goes through waitFor or the polling loops
 * in search and changeRequestWindow, which give up after WAIT_STEPS steps of 100 ms.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.BrowserVersion;
import com.gargoylesoftware.htmlunit.TopLevelWindow;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;
import com.gargoylesoftware.htmlunit.html.HtmlTextInput;

/**
 * Drives the running app (started by the jetty plugin around failsafe) as a user would.
 */
public class CustomerPricingIT {

	WebClient browser;
	/**
	 * The page on which the list, sorting, search and pushed PAG updates are checked.
	 */
	HtmlPage home;

	@Before
	public void openHomePage() throws IOException {
		browser = new WebClient(BrowserVersion.FIREFOX);
		browser.getOptions().setCssEnabled(false);
		// The app.url system property picks the server; without it the local default is used.
		home = browser.getPage(System.getProperty("app.url", "http://localhost:8080/"));
	}

	@After
	public void close() {
		browser.close();
	}

	// Waits of 100 ms, about 30 s in all: HtmlUnit runs ICEpush's long poll on the same script thread
	// as the page's own requests, and a poll may hold it for the 10 s heartbeat, more on a cold start.
	static final int WAIT_STEPS = 300;

	/**
	 * Polls until the text passes, then asserts once more with the page text as the failure
	 * message, so a timeout shows what was rendered.
	 */
	HtmlPage waitFor(HtmlPage page, Predicate<String> text) {
		for (int i = 0; i < WAIT_STEPS && !text.test(page.asNormalizedText()); i++) {
			browser.waitForBackgroundJavaScript(100);
		}
		assertTrue(page.asNormalizedText(), text.test(page.asNormalizedText()));
		return page;
	}

	@Test
	public void homePageShowsTabsMenuAndSplash() {
		String text = home.asNormalizedText();
		assertTrue(text, text.contains("Customer Pricing") && text.contains("Price Account Group"));
		assertTrue(text, text.contains("My Customer Pricing") && text.contains("Create Change Request"));
		// There are three Change Request List links; openList picks one by its index.
		assertEquals(3, home.getByXPath("//a[span='Change Request List']").size());
		assertTrue(text, text.contains("Choose an item"));
	}

	/**
	 * Brightwave Labs appearing shows that the list has loaded.
	 */
	HtmlPage openList(int item) throws IOException {
		((HtmlElement) home.getByXPath("//a[span='Change Request List']").get(item)).click();
		return waitFor(home, text -> text.contains("Brightwave Labs"));
	}

	@Test
	public void eachChangeRequestListItemShowsTheList() throws IOException {
		for (int item = 0; item < 3; item++) {
			// Closing and reopening gives each link a freshly loaded home page, since openList
			// always clicks on home.
			close();
			openHomePage();
			String text = openList(item).asNormalizedText();
			assertTrue(text, text.contains("12345") && text.contains("Northfield Clinic") && text.contains("96357"));
		}
	}

	@Test
	public void headerClickSortsAscendingThenDescending() throws IOException {
		openList(0);
		((HtmlElement) home.getFirstByXPath("//span[@class='ui-header-text' and .='pagName']")).click();
		// The first click sorts by pagName ascending, the second reverses that.
		waitFor(home, text -> text.indexOf("Brightwave Labs") < text.indexOf("Northfield Clinic"));
		((HtmlElement) home.getFirstByXPath("//span[@class='ui-header-text' and .='pagName']")).click();
		waitFor(home, text -> text.indexOf("Northfield Clinic") < text.indexOf("Brightwave Labs"));
	}

	@Test
	public void statusLeavesOnlyItsRows() throws IOException {
		openList(0);
		home.<HtmlSelect>getHtmlElementById("home:status").setSelectedAttribute("Draft", true);
		waitFor(home, text -> !text.contains("Northfield Clinic"));
		assertEquals(1, home.getByXPath("//tbody/tr[contains(., 'Brightwave Labs')]").size());
		// Counting every row by its id prefix shows that nothing else survived the Draft filter.
		assertEquals(1, home.getByXPath("//tbody/tr[starts-with(@id, 'home:dtTbl_row_')]").size());
	}

	/**
	 * Clears window.highlighted first so a row from an earlier search is not read as this one's;
	 * returns null if no row is highlighted within the wait.
	 */
	String search(String query) throws IOException {
		home.executeJavaScript("window.highlighted = null");
		home.<HtmlTextInput>getHtmlElementById("home:searchQuery").setValueAttribute(query);
		home.<HtmlElement>getHtmlElementById("home:search").click();
		for (int i = 0; i < WAIT_STEPS && home.executeJavaScript("window.highlighted").getJavaScriptResult() == null; i++) {
			browser.waitForBackgroundJavaScript(100);
		}
		return (String) home.executeJavaScript("window.highlighted").getJavaScriptResult();
	}

	@Test
	public void searchStepsThroughMatchesReportsAMissAndRestartsAfterReset() throws IOException {
		openList(0);
		// Records which row the search highlights.
		home.executeJavaScript("ice.ace.jq.fn.effect = function() { window.highlighted = this.selector; return this; }");
		// Repeating a query continues after the last match, moving from row 0 to row 1.
		assertEquals("#home\\:dtTbl_row_0", search("e"));
		assertEquals("#home\\:dtTbl_row_1", search("e"));
		search("no such request");
		// After the match at row 1 the next search starts at index 2, past the last row, so the
		// miss is reported.
		waitFor(home, text -> text.contains("Search starting at index 2 for \"no such request\" did not return a result."));
		// Reset clears the message and the search position, so the next search starts again at row
		// 0.
		home.<HtmlElement>getHtmlElementById("home:reset").click();
		waitFor(home, text -> !text.contains("did not return a result"));
		assertEquals("#home\\:dtTbl_row_0", search("e"));
	}

	@Test
	public void pagLinkShowsThatPagAndTheSplashPage() throws IOException {
		openList(0);
		((HtmlElement) home.getFirstByXPath("//a[.='365412']")).click();
		waitFor(home, text -> text.contains("PAG number: 365412"));
		assertTrue(home.getElementById("splash") != null);
	}

	/**
	 * Clicks the launcher, then on each step scans every top-level window for one of that name
	 * holding an HTML page, failing if none appears within WAIT_STEPS.
	 */
	HtmlPage changeRequestWindow(String name, HtmlElement launcher) throws IOException {
		launcher.click();
		for (int i = 0; i < WAIT_STEPS; i++) {
			for (TopLevelWindow window : browser.getTopLevelWindows()) {
				if (window.getName().equals(name) && window.getEnclosedPage() instanceof HtmlPage) {
					return (HtmlPage) window.getEnclosedPage();
				}
			}
			browser.waitForBackgroundJavaScript(100);
		}
		throw new AssertionError("No window " + name + " opened");
	}

	@Test
	public void crLinkOpensTheWindowForThatChangeRequest() throws IOException {
		HtmlPage window = changeRequestWindow("changeRequest", openList(0).getFirstByXPath("//a[.='12345']"));
		waitFor(window, text -> text.contains("Change request 12345") && text.contains("963582"));
	}

	@Test
	public void createChangeRequestOpensTheWindowForANewRequest() throws IOException {
		HtmlPage window = changeRequestWindow("changeRequestBrowser", home.getFirstByXPath("//a[span='Create Change Request']"));
		waitFor(window, text -> text.contains("Change request 0"));
		// A new request shows no PAG links to follow.
		assertTrue(window.asNormalizedText(), window.getByXPath("//a").isEmpty());
	}

	@Test
	public void pagLinkInTheWindowPushesTheHomePageToThatPag() throws IOException {
		// The PAG link in the window changes the home page, not the window, to that PAG.
		HtmlPage window = changeRequestWindow("changeRequest", openList(0).getFirstByXPath("//a[.='12345']"));
		((HtmlElement) waitFor(window, text -> text.contains("963582")).getFirstByXPath("//a[.='963582']")).click();
		waitFor(home, text -> text.contains("PAG number: 963582"));
		assertTrue(home.getElementById("splash") != null);
	}
}
