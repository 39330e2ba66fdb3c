import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.BrowserVersion;
import com.gargoylesoftware.htmlunit.NicelyResynchronizingAjaxController;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * Drives the running app (started by the jetty plugin around failsafe) as a user would.
 */
public class CustomerPricingIT {

	WebClient browser;
	HtmlPage home;

	@Before
	public void openHomePage() throws IOException {
		browser = new WebClient(BrowserVersion.FIREFOX);
		browser.getOptions().setCssEnabled(false);
		home = browser.getPage(System.getProperty("app.url", "http://localhost:8080/"));
	}

	@After
	public void close() {
		browser.close();
	}

	HtmlPage waitFor(HtmlPage page, Predicate<String> text) {
		for (int i = 0; i < 100 && !text.test(page.asNormalizedText()); i++) {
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
		assertEquals(3, home.getByXPath("//a[span='Change Request List']").size());
		assertTrue(text, text.contains("Choose an item"));
	}

	HtmlPage openList(int item) throws IOException {
		((HtmlElement) home.getByXPath("//a[span='Change Request List']").get(item)).click();
		return waitFor(home, text -> text.contains("Brightwave Labs"));
	}

	@Test
	public void eachChangeRequestListItemShowsTheList() throws IOException {
		for (int item = 0; item < 3; item++) {
			close();
			openHomePage();
			String text = openList(item).asNormalizedText();
			assertTrue(text, text.contains("12345") && text.contains("Northfield Clinic") && text.contains("96357"));
		}
	}
}
