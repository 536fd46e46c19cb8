/*
 * Node in a menu tree: a titled section with id, season, display and date strings, and child
 * sections.
 */
package euro.pccw.view.model;

import java.util.ArrayList;

public class MenuSection {

	public String title;
	public String id;
	public String seasonId;
	public ArrayList<MenuSection> childs;
	public boolean isDefault = false;
	
	public String display;
	public String fromDate;
	public String toDate;

	/**
	 * Every other constructor chains here, so childs is always a non-null list, empty at first.
	 */
	public MenuSection() {
		childs = new ArrayList<MenuSection>();
	}

	public MenuSection(String title, String id) {

		this();

		this.title = title;
		this.id = id;

	}

	public MenuSection(String title, String id, String seasonId) {

		this();

		this.title = title;
		this.id = id;
		this.seasonId = seasonId;

	}
	
	/**
	 * The argument order differs from the three-argument form: display comes before seasonId.
	 */
	public MenuSection(String title, String id,
			String display, String seasonId, String fromDate, String toDate) {
		
		this();
		
		this.title = title;
		this.id = id;
		this.display = display;
		this.seasonId = seasonId;
		this.fromDate = fromDate;
		this.toDate = toDate;

	}
	
	public void setIsDefault(boolean flag) {
		this.isDefault = flag;
	}
}
