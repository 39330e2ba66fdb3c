import javax.faces.context.FacesContext;

/**
 * Helpers over the current faces context.
 */
public class FacesUtils {

	/**
	 * Returns the managed bean of that name, creating it in its scope when it does not exist yet.
	 */
	public static Object getManagedBean(String beanName) {
		FacesContext context = FacesContext.getCurrentInstance();
		// A null base makes the resolver treat beanName as a top-level EL name, as #{beanName}
		// would.
		return context.getApplication().getELResolver().getValue(context.getELContext(), null, beanName);
	}
}
