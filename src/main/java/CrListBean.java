/*
 * Holds one change-request list row as plain get/set properties. The long constructor fills twenty
 * fields; summary, pagManagerName, pagManagerRole and highlightStyleClass are set only through
 * their setters. CrListServiceImpl reads these properties by name through a PropertyDescriptor, so
 * each getter name defines a column name that can be sorted and searched, and renaming a getter
 * breaks any sort or search that uses the old name. Every property type is Comparable or boxes to
 * one, and the service's sort relies on that.
 */
import java.util.Date;

public class CrListBean {

	/**
	 * Fields are package-private, so classes in the same package can read or write them without
	 * the accessors.
	 */
	Long crNumber;
	Long pagNumber;
	String pagName;
	String requestor;
	String routedToGenl;
	String routedToSafs;
	Double ltmSales;
	Double percentageSales;
	Boolean isFinance;
	Date submittedDate;
	/**
	 * With the no-argument constructor the two int fields start at 0 and every other field starts
	 * as null, which the service's sort places first in ascending order.
	 */
	int numberOfTabs;
	int llw;
	String highestGenlApprover;
	String highestSafsApprover;
	Float currentIndexChange;
	Float diffFromRecommended;
	String type; 
	String status;
	Date completedDate;
	String editUser;

	/**
	 * These four are not among the constructor's parameters, so rows built with it keep them null
	 * until a setter runs.
	 */
	String summary;
	String pagManagerName;
	String pagManagerRole;
	String highlightStyleClass;

	public CrListBean(){
		
	}
	
	/**
	 * Arguments are stored in the order given, with no checks: nulls, negative numbers and empty
	 * strings are kept as they are. The Date arguments are stored as the references passed in, so
	 * later changes to those Date objects show through the getters.
	 */
	public CrListBean(Long crNumber, Long pagNumber, String pagName,
			String requestor, String routedToGenl, String routedToSafs,
			Double ltmSales, Double percentageSales, Boolean isFinance,
			Date submittedDate, int numberOfTabs, int llw,
			String highestGenlApprover, String highestSafsApprover,
			Float currentIndexChange, Float diffFromRecommended, String type,
			String status, Date completedDate, String editUser) {
		super();
		this.crNumber = crNumber;
		this.pagNumber = pagNumber;
		this.pagName = pagName;
		this.requestor = requestor;
		this.routedToGenl = routedToGenl;
		this.routedToSafs = routedToSafs;
		this.ltmSales = ltmSales;
		this.percentageSales = percentageSales;
		this.isFinance = isFinance;
		this.submittedDate = submittedDate;
		this.numberOfTabs = numberOfTabs;
		this.llw = llw;
		this.highestGenlApprover = highestGenlApprover;
		this.highestSafsApprover = highestSafsApprover;
		this.currentIndexChange = currentIndexChange;
		this.diffFromRecommended = diffFromRecommended;
		this.type = type;
		this.status = status;
		this.completedDate = completedDate;
		this.editUser = editUser;
	}

	public Long getCrNumber() {
		return crNumber;
	}

	public void setCrNumber(Long crNumber) {
		this.crNumber = crNumber;
	}

	public Long getPagNumber() {
		return pagNumber;
	}

	public void setPagNumber(Long pagNumber) {
		this.pagNumber = pagNumber;
	}

	public String getPagName() {
		return pagName;
	}

	public void setPagName(String pagName) {
		this.pagName = pagName;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public String getRoutedToGenl() {
		return routedToGenl;
	}

	public void setRoutedToGenl(String routedToGenl) {
		this.routedToGenl = routedToGenl;
	}

	public String getRoutedToSafs() {
		return routedToSafs;
	}

	public void setRoutedToSafs(String routedToSafs) {
		this.routedToSafs = routedToSafs;
	}

	public Double getLtmSales() {
		return ltmSales;
	}

	public void setLtmSales(Double ltmSales) {
		this.ltmSales = ltmSales;
	}

	public Double getPercentageSales() {
		return percentageSales;
	}

	public void setPercentageSales(Double percentageSales) {
		this.percentageSales = percentageSales;
	}

	/**
	 * Reflection reads this as property isFinance because the getter is named getIsFinance; the
	 * Boolean it returns may be null.
	 */
	public Boolean getIsFinance() {
		return isFinance;
	}

	public void setIsFinance(Boolean isFinance) {
		this.isFinance = isFinance;
	}

	public Date getSubmittedDate() {
		return submittedDate;
	}

	public void setSubmittedDate(Date submittedDate) {
		this.submittedDate = submittedDate;
	}

	/**
	 * Reflection returns this int boxed as an Integer, so it sorts like the boxed fields.
	 */
	public int getNumberOfTabs() {
		return numberOfTabs;
	}

	public void setNumberOfTabs(int numberOfTabs) {
		this.numberOfTabs = numberOfTabs;
	}

	public int getLlw() {
		return llw;
	}

	public void setLlw(int llw) {
		this.llw = llw;
	}

	public String getHighestGenlApprover() {
		return highestGenlApprover;
	}

	public void setHighestGenlApprover(String highestGenlApprover) {
		this.highestGenlApprover = highestGenlApprover;
	}

	public String getHighestSafsApprover() {
		return highestSafsApprover;
	}

	public void setHighestSafsApprover(String highestSafsApprover) {
		this.highestSafsApprover = highestSafsApprover;
	}

	public Float getCurrentIndexChange() {
		return currentIndexChange;
	}

	public void setCurrentIndexChange(Float currentIndexChange) {
		this.currentIndexChange = currentIndexChange;
	}

	public Float getDiffFromRecommended() {
		return diffFromRecommended;
	}

	public void setDiffFromRecommended(Float diffFromRecommended) {
		this.diffFromRecommended = diffFromRecommended;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The service keeps a row only when this value equals the selected status exactly, case
	 * included, so a null status never matches a non-empty selection.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCompletedDate() {
		return completedDate;
	}

	public void setCompletedDate(Date completedDate) {
		this.completedDate = completedDate;
	}

	public String getEditUser() {
		return editUser;
	}

	public void setEditUser(String editUser) {
		this.editUser = editUser;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public String getPagManagerName() {
		return pagManagerName;
	}

	public void setPagManagerName(String pagManagerName) {
		this.pagManagerName = pagManagerName;
	}

	public String getPagManagerRole() {
		return pagManagerRole;
	}

	public void setPagManagerRole(String pagManagerRole) {
		this.pagManagerRole = pagManagerRole;
	}
	
	public String getHighlightStyleClass() {
		return highlightStyleClass;
	}

	public void setHighlightStyleClass(String highlightStyleClass) {
		this.highlightStyleClass = highlightStyleClass;
	}

}
