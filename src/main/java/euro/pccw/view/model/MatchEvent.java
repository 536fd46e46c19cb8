package euro.pccw.view.model;

/**
 * One match may have many event
 * like goal, red card, yellow card, sub player, assist, offside
 * which one time cause one event.
 *
 */
public class MatchEvent {

	//basic information
	public String statisticType;
	public String statisticSubType;
	public int awayGoal;
	public int homeGoal;

	//player
	public String playerId;
	public String playerShortName;
	public String teamId;
	
	public String eventTime;
	
	/**
	 * Links to another event of the same type, and stays null unless set.
	 */
	public MatchEvent relatedMatchEvent;
	
}
