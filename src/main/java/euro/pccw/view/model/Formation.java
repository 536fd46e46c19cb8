/*
 * Team line-up for one fixture: a formation label plus a single player list that getSubstitute
 * filters.
 */
package euro.pccw.view.model;

import java.util.ArrayList;

public final class Formation {

    public String formation; //442, 433

	/**
	 * contain main and substitute player in one list.
	 */
	public ArrayList<Player> players;
    public String fixtureId;
	public String teamId;

	public Formation() {
		players = new ArrayList<Player>();
	}

	/**
	 * Returns a new list of the players flagged isSubstitute, in their list order.
	 */
	public ArrayList<Player> getSubstitute() {
		ArrayList<Player> temp = new ArrayList<Player>();
		for (Player p : players) {
			if (p.isSubstitute) {
				temp.add(p);
			}
		}
		return temp;
	}

}
