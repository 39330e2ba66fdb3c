/*
 * Session-scoped controller for a tab's content area: it builds the tab's menu and holds
 * includePath, the page shown in that area. Menu items are wired to EL action expressions.
 * Choosing Change Request List calls changeIncludePath, and Create Change Request calls
 * GlobalBean. GlobalBean in turn calls pagNbrLinkListener to return to the splash page.
 */
import javax.el.MethodExpression;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import org.icefaces.ace.component.ajax.AjaxBehavior;
import org.icefaces.ace.component.menuitem.MenuItem;
import org.icefaces.ace.component.submenu.Submenu;
import org.icefaces.ace.model.DefaultMenuModel;

@ManagedBean
@SessionScoped
public class McpController extends Tab {
	private static final long serialVersionUID = 4786149942741233392L;
	/**
	 * The content area shows the splash page until an action changes this path.
	 */
	private String includePath = "splash.xhtml";
	
	@Override
	protected void buildMenu(){
		menu = new DefaultMenuModel();
		Submenu myCustomerPricing = new Submenu();
		myCustomerPricing.setLabel("My Customer Pricing");
		// One behavior instance is attached to every item; executing and rendering @all means each
		// activation processes and redraws the whole view.
		AjaxBehavior ajaxBehavior = new AjaxBehavior();
        ajaxBehavior.setExecute("@all");
        ajaxBehavior.setRender("@all");
        FacesContext facesContext = FacesContext.getCurrentInstance(); 
        // create change request item
        MenuItem createChangeRequestMenu = new MenuItem();
        createChangeRequestMenu.setId("menu_mcp_ccr");
    	createChangeRequestMenu.setValue("Create Change Request");
    	// EL resolves globalBean when the item is activated, so the current session's GlobalBean
    	// handles the click.
    	MethodExpression ccrAction = facesContext.getApplication().getExpressionFactory().createMethodExpression(facesContext.getELContext(), "#{globalBean.launchChangeRequestBrowserWindow}", String.class, new Class[0]);
    	createChangeRequestMenu.setActionExpression(ccrAction);
    	createChangeRequestMenu.addClientBehavior("activate", ajaxBehavior);
    	myCustomerPricing.getChildren().add(createChangeRequestMenu);
    	// change request list item
    	MenuItem changeRequestList = new MenuItem();
    	changeRequestList.setId("chngRqstLst1");
    	changeRequestList.setValue("Change Request List");
    	MethodExpression changeRequestListAction = facesContext.getApplication().getExpressionFactory().createMethodExpression(facesContext.getELContext(), "#{mcpController.changeIncludePath('change_request_list.xhtml')}", String.class, new Class[0]);
    	changeRequestList.setActionExpression(changeRequestListAction);
    	changeRequestList.addClientBehavior("activate", ajaxBehavior);
    	myCustomerPricing.getChildren().add(changeRequestList);
    	
    	// The variable is reused, but the earlier item is already in the submenu, so each item and
    	// expression stays separate. The three list items differ only by id and all run the same
    	// action.
    	changeRequestList = new MenuItem();
    	changeRequestList.setId("chngRqstLst2");
    	changeRequestList.setValue("Change Request List");
    	changeRequestListAction = facesContext.getApplication().getExpressionFactory().createMethodExpression(facesContext.getELContext(), "#{mcpController.changeIncludePath('change_request_list.xhtml')}", String.class, new Class[0]);
    	changeRequestList.setActionExpression(changeRequestListAction);
    	changeRequestList.addClientBehavior("activate", ajaxBehavior);
    	myCustomerPricing.getChildren().add(changeRequestList);
    	
    	changeRequestList = new MenuItem();
    	changeRequestList.setId("chngRqstLst3");
    	changeRequestList.setValue("Change Request List");
    	changeRequestListAction = facesContext.getApplication().getExpressionFactory().createMethodExpression(facesContext.getELContext(), "#{mcpController.changeIncludePath('change_request_list.xhtml')}", String.class, new Class[0]);
    	changeRequestList.setActionExpression(changeRequestListAction);
    	changeRequestList.addClientBehavior("activate", ajaxBehavior);
    	myCustomerPricing.getChildren().add(changeRequestList);
    	
		menu.addSubmenu(myCustomerPricing);
		
	}
	
	public void pagNbrLinkListener() {
		changeIncludePath("splash.xhtml");
		// The tab is cached in the browser; render it once more, also when another window asks.
		setCacheMode(CACHE_MODE_DYNAMIC_REVERT);
	}
	
	public String changeIncludePath(String newPath) {
		// A null path leaves the current page in place, and the null return keeps JSF on the same
		// view.
		if(newPath != null){
			setIncludePath(newPath);
		}
		return null;
	}
	
	public String getIncludePath() {
		return includePath;
	}

	public void setIncludePath(String includePath) {
		this.includePath = includePath;
	}



}
