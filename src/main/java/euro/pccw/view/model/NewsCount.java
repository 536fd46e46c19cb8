/*
 * Pairs a player id and a team id with a nullable Integer value, set together by the
 * three-argument constructor.
 */
package euro.pccw.view.model;

public final class NewsCount {

	public String playerId;
	public String teamId;
	public Integer value;
	
	public NewsCount() {}
	
	public NewsCount(String playerId, String teamId, Integer value) {
		
		this.playerId = playerId;
		this.teamId = teamId;
		this.value = value;
		
	}
	
}
