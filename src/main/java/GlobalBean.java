/*
 * Session-wide state shared between the main page and the change-request window: the selected
 * price account group, the change-request key and the visible tab. Link listeners update this
 * state and ask McpController to show the splash page. They then use push rendering and client
 * scripts to refresh or open windows.
 */
import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpSession;

import org.icefaces.application.PushRenderer;
import org.icefaces.util.JavaScriptRunner;

@ManagedBean
@SessionScoped
public class GlobalBean implements Serializable {
	
	private long idPriceAcctGrp;
	private long nbrCrKey;
	private int visibleTab=0;
	String homePagePush;
	String changeRequestPagePush;
	
	public GlobalBean(){

	}
	
	@PostConstruct
	public void init(){
		String sessionId = ((HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false)).getId();
		// Both push group names carry the session id, so each session gets its own names.
		homePagePush = "home" + sessionId;
		changeRequestPagePush = "changeRequest" + sessionId;
		
	}
	
	public void visibleTabChanged(ValueChangeEvent vce){
				
	}
	
	public void launchChangeRequestBrowserWindow(){
		launchChangeRequestWindow(new Long(0));		
	}

	public void launchChangeRequestWindow(Long crId){
        setNbrCrKey(crId);
        // A key of 0, which launchChangeRequestBrowserWindow passes, runs the browser-window
        // script, and any other key runs launchChangeRequestWindow(). The key is stored before
        // either script runs.
        if(crId.longValue() == 0)
        	JavaScriptRunner.runScript(FacesContext.getCurrentInstance(), "launchChangeRequestBrowserWindow();");
        else
        	JavaScriptRunner.runScript(FacesContext.getCurrentInstance(), "launchChangeRequestWindow();");
	}

	public void pagNbrLinkListener(String pagNbr) {
		setVisibleTab(1);
		// Long.parseLong throws NumberFormatException for text that is not a whole number, and by
		// then the visible tab is already set to 1.
		setIdPriceAcctGrp(Long.parseLong(pagNbr));
		McpController mcpController = (McpController) FacesUtils.getManagedBean("mcpController");
		mcpController.pagNbrLinkListener();
	}

	public void pagNbrLinkCRListener(String pagNbr) {		
		pagNbrLinkListener(pagNbr);
		PushRenderer.render(homePagePush);
		JavaScriptRunner.runScript(FacesContext.getCurrentInstance(), "opener.focus();");
	}
		
	public long getIdPriceAcctGrp() {
		return idPriceAcctGrp;
	}

	public void setIdPriceAcctGrp(long idPriceAcctGrp) {
		this.idPriceAcctGrp = idPriceAcctGrp;
	}
	public long getNbrCrKey() {
		return nbrCrKey;
	}

	public void setNbrCrKey(long nbrCrKey) {
		this.nbrCrKey = nbrCrKey;
	}
	
	public int getVisibleTab() {
		return visibleTab;
	}

	public void setVisibleTab(int visibleTab) {
		this.visibleTab = visibleTab;
	}
	
	public String getHomePagePush() {
		return homePagePush;
	}

	public String getChangeRequestPagePush() {
		return changeRequestPagePush;
	}

}
