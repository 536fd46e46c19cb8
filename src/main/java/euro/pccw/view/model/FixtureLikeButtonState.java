/*
 * Bundles a fixture id, a side label, a reference to the opposite Button and a count, all set by
 * the four-argument constructor.
 */
package euro.pccw.view.model;

import android.widget.Button;

public final class FixtureLikeButtonState {

	public String fixtureId;
	public String side;
	public Button oppositeButton;
	public int count;
	
	public FixtureLikeButtonState() {}
	
	public FixtureLikeButtonState(String id, String side, Button button, int aCount) {
		this.fixtureId = id;
		this.side = side;
		this.oppositeButton = button;
		this.count = aCount;
	}
	
}
