/*
 * Carries a list position, a tag object or a team id; each constructor sets one.
 */
package euro.pccw.view.model;

public class ListItemParams {
	
	public int position;
	public Object tag;
	public String teamId;

	public ListItemParams(int index) {
		this.position = index;
	}

	public ListItemParams(Object o) {
		this.tag = o;
	}
	
	public ListItemParams() {}
}
