/*
 * Base for session tabs: after injection it builds the menu through the subclass's buildMenu and
 * keeps a cache mode string, which starts at staticAuto.
 */
import java.io.Serializable;

import javax.annotation.PostConstruct;

import org.icefaces.ace.model.MenuModel;

public abstract class Tab implements Serializable {
    private static final long serialVersionUID = 1;
    protected MenuModel menu;
    private int tabNo;
    public static final String CACHE_MODE_STATIC_AUTO = "staticAuto";
    /**
     * McpController.pagNbrLinkListener sets this mode; nothing here switches it back.
     */
    public static final String CACHE_MODE_DYNAMIC_REVERT = "dynamicRevertStaticAuto";
    private String cacheMode = CACHE_MODE_STATIC_AUTO;

    @PostConstruct
    public void init(){
    	buildMenu();
    }
    
    protected abstract void buildMenu();

	public int getTabNo() {
		return tabNo;
	}

	public void setTabNo(int tabNo) {
		this.tabNo = tabNo;
	}
  
    public MenuModel getMenu() {
        return menu;
    }

    public void setMenu(MenuModel menu) {
        this.menu = menu;
    }

    public String getCacheMode() {
		return cacheMode;
	}

	public void setCacheMode(String cacheMode) {
		this.cacheMode = cacheMode;
	}
}
