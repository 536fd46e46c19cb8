/*
 * Turns one FixtureItem into up to six display strings and writes them into a match row view. init
 * builds an instance from the item, gives it the view's context, then calls build, which fills
 * TextViews d1 to d5 and extra and shows or hides separator views l2, l3 and l5 depending on which
 * strings are non-null. The constructor picks the strings: one league id gets a short path, while
 * every other fixture checks the status text against fixed words before falling back to the
 * numeric status id.
 */
package com.obmemex.nowsports.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.ui.MatchCenterActivity;

import euro.pccw.view.R;

public class MatchStatus {

    /**
     * Each label stays null unless the constructor assigns it, and build treats null as "hide this
     * slot".
     */
    private String detailLabel1 , detailLabel2 , detailLabel3 ,detailLabel4 ,detailLabel5, showExtraLabel ;
    /**
     * is_PSO only affects build's colour choice for d5; is_playing is exposed through isPlaying.
     */
    private boolean is_playing, is_PSO = false;

    /**
     * These ids are compared with item.getMatchStatusId().
     */
    private static final int MatchPending = 1;
    private static final int MatchPlaying = 2;
    private static final int MatchEnded = 3;

    private Context context;


    /**
     * The context must be set before build, because build's colour step reads it; with no context
     * the instanceof check fails and the colour step is skipped.
     */
    public static void init(View v,FixtureItem item,boolean showFullDate){

        MatchStatus matchStatus = new MatchStatus(item,showFullDate);
        matchStatus.setContext(v.getContext());
        matchStatus.build(v);

    }

    public MatchStatus(FixtureItem item,boolean ShowFullDate ){

		// On this path only labels 1 and 2 are set, so build hides l3, d5, l5 and extra and makes
		// d4 invisible.
		if("777622002".equals(item.getLeagueId())){
			// The level name is dropped when it equals "常規賽", which leaves label 1 null and hides
			// separator l2.
			this.detailLabel1 = !"常規賽".equals(item.getLevelNameChi())? item.getLevelNameChi():null;
            //完場 1為未開賽 3為完場

            if(MatchEnded == item.getMatchStatusId()){
                this.detailLabel2 = "完場";
            }else if(MatchPending == item.getMatchStatusId() || "未".equals(item.getMatchStatus()) || "未開".equals(item.getMatchStatus())){
                this.detailLabel2 = item.getStartTime();
            }else{
                this.detailLabel2 = item.getMatchStatus();
            }
		} else {
                // With ShowFullDate the league short name is shown, except for league id "47",
                // which gets null; otherwise the start date is shown.
                if(ShowFullDate){
                    this.detailLabel1 = !item.getLeagueId().equals("47") ? item.getLeagueShortnameChi():null;
                }
                else{
                    this.detailLabel1 = "" + item.getStartDate();
                }

            if(item.getAllChannelName() != null){
                this.detailLabel3 =  item.getAllChannelName();
            }

            is_PSO = false;
			// Status words are checked before the numeric id, so a fixture with id 1 and status
			// "改期" shows "改期" instead of its start time.
			if ("比賽改期".equals(item.getMatchStatus()) || "改期".equals(item.getMatchStatus())) {
				this.detailLabel2 = "改期";
			} else if ("比賽延期".equals(item.getMatchStatus()) || "延期".equals(item.getMatchStatus())) {
				// Whichever of the two postponement wordings arrived is shown as is.
				this.detailLabel2 = item.getMatchStatus();
			} else if ("取消".equals(item.getMatchStatus())) {
				this.detailLabel2 = "取消";
			} else if ("暫停".equals(item.getMatchStatus())) {
				this.detailLabel2 = "暫停";
			} else if ("腰斬".equals(item.getMatchStatus())) {
				this.detailLabel2 = "腰斬";
			} else if ("待定".equals(item.getMatchStatus())) {
				this.detailLabel2 = "待定";
			} else if (item.getMatchStatusId() == MatchPending) {
				this.detailLabel2 = item.getStartTime();
			} else if (item.getMatchStatusId() == MatchPlaying) {
				is_playing = true;
				if ("半場".equals(item.getMatchStatus())) {
					this.detailLabel2 = "半場";
				} else if ("加時".equals(item.getMatchStatus())) {
					this.detailLabel2 = item.getRtime();
					// With total scores 1 and 1 this gives "加時 1 : 1" in d4.
					this.detailLabel4 = String.format("加時 %d : %d", item.getT1TotalScore(), item.getT2TotalScore());
				} else if("十二碼".equals(item.getMatchStatus())) {
					this.detailLabel2 = item.getRtime();
					this.detailLabel4 = String.format("加時完 %d : %d", item.getT1TotalScore(), item.getT2TotalScore());
					this.detailLabel5 = String.format("互射12碼 %s : %s", item.getT1PenScore(), item.getT2PenScore());
					// This is the only place is_PSO becomes true, so only a live shoot-out turns
					// d5 yellow in MatchCenterActivity.
					is_PSO = true;
				}else{
                    this.detailLabel2 = item.getRtime();
                }
			}else {            	
				/*double leg*/
				this.detailLabel2 = "完場";
                is_playing = false;
                // The two-leg layout needs isSecondLeg "1" and both aggregate strings non-empty;
                // otherwise the single-match branch below runs.
                if("1".equals(item.isSecondLeg()) && !"".equals(item.getT1AggregateScore()) && !"".equals(item.getT2AggregateScore())){
					if ("加時完".equals(item.getMatchStatus()) ) {
						this.detailLabel4 = String.format("加時完 %d : %d", item.getT1TotalScore(), item.getT2TotalScore());
						this.detailLabel5 = String.format("兩回合 %d : %d", item.getT1AggregateScoreFull(), item.getT2AggregateScoreFull());
					}else if ("十二碼完".equals(item.getMatchStatus())) {
						this.detailLabel4 = String.format("加時完 %d : %d", item.getT1TotalScore(), item.getT2TotalScore());
						this.detailLabel5 = String.format("兩回合 %d : %d", item.getT1AggregateScoreFull(), item.getT2AggregateScoreFull());
						// After two legs, d4 and d5 already hold the extra-time and aggregate
						// lines, so the penalty line goes into the extra label.
						this.showExtraLabel = String.format("互射12碼 %s : %s", item.getT1PenScore(), item.getT2PenScore());						
					}else if("AwayGoalsWithExtraTime".equals(item.getMatchStatus())){
						this.detailLabel4 = String.format("加時完 %d : %d", item.getT1TotalScore(), item.getT2TotalScore());
						this.detailLabel5 = String.format("兩回合 %d : %d", item.getT1AggregateScoreFull(), item.getT2AggregateScoreFull());
						// isHomeTeamWinLeg "1" credits team 1; any other value credits team 2.
						if("1".equals(item.isHomeTeamWinLeg())){
							this.showExtraLabel = String.format("%s憑作客入球優惠晉級",item.getTeam1ShortnameChi());
						} else{
							this.showExtraLabel = String.format("%s憑作客入球優惠晉級",item.getTeam2ShortnameChi());
						}					
					}else if("AwayGoals".equals(item.getMatchStatus())){
						// Without extra time the aggregate moves up into d4 and d5 stays null, so
						// d5 and l5 are hidden.
						this.detailLabel4 = String.format("兩回合 %d : %d", item.getT1AggregateScoreFull(), item.getT2AggregateScoreFull());
						if("1".equals(item.isHomeTeamWinLeg())){
							this.showExtraLabel = String.format("%s憑作客入球優惠晉級",item.getTeam1ShortnameChi());
						} else{
							this.showExtraLabel = String.format("%s憑作客入球優惠晉級",item.getTeam2ShortnameChi());
						}						
					}else{
						this.detailLabel4 = String.format("兩回合 %d : %d", item.getT1AggregateScoreFull(), item.getT2AggregateScoreFull());
					}
                }else {
    				if ("加時完".equals(item.getMatchStatus())) {
    					this.detailLabel4 = String.format("加時完 %d : %d", item.getT1TotalScore(), item.getT2TotalScore());
    				} else if ("十二碼完".equals(item.getMatchStatus())) {
    					this.detailLabel4 = String.format("加時完 %d : %d", item.getT1TotalScore(), item.getT2TotalScore());
    					this.detailLabel5 = String.format("互射12碼 %s : %s", item.getT1PenScore(), item.getT2PenScore());					
    				}else if (item.getK1PenScore() > 0 || item.getK2PenScore() > 0) {
    					this.detailLabel4 = String.format("加時完 %d : %d", item.getT1TotalScore(), item.getT2TotalScore());
    					this.detailLabel5 = String.format("互射12碼 %s : %s", item.getT1PenScore(), item.getT2PenScore());
    				}
    			}
			}
		}

    }

    /**
     * Each view is looked up by id, and each helper skips null views, so a layout that lacks some
     * of these ids still works.
     */
    public void build(View view){

		final TextView d1 = (TextView) view.findViewById(R.id.d1);
		final TextView d2 = (TextView) view.findViewById(R.id.d2);
		final TextView d3 = (TextView) view.findViewById(R.id.d3);
		final TextView d4 = (TextView) view.findViewById(R.id.d4);
		final TextView d5 = (TextView) view.findViewById(R.id.d5);
        final TextView extra = (TextView) view.findViewById(R.id.extra);
        

		final View l2 = view.findViewById(R.id.l2);
		final View l3 = view.findViewById(R.id.l3);
        final View l5 = view.findViewById(R.id.l5);
		

		setText(d1, this.getDetailLabel1());
        // Separator l2 shows only when both label 1 and label 2 are non-null.
        if(this.getDetailLabel2() != null){
            setText(d2, this.getDetailLabel2());
            if(this.getDetailLabel1() != null)
                setVisibility(l2,View.VISIBLE);
            else
                setVisibility(l2,View.GONE);
        }
		else
			setVisibility(l2, View.GONE);
		setText(d3, this.getDetailLabel3());
		if(this.getDetailLabel3() != null )
			setVisibility(l3,View.VISIBLE);
		else
			setVisibility(l3,View.GONE);
        // d4 uses INVISIBLE rather than GONE, so its space is kept and the row keeps its height;
        // d5, l5 and extra use GONE and collapse.
        setText(d4, this.getDetailLabel4());
        if (this.getDetailLabel4() != null) {
            setText(d4, this.getDetailLabel4());
            setVisibility(d4,View.VISIBLE);
        }
        else
            setVisibility(d4,View.INVISIBLE);
        if(this.getDetailLabel5() != null){        
            setText(d5, this.getDetailLabel5());
            setVisibility(d5,View.VISIBLE);
            setVisibility(l5,View.VISIBLE);
        }
        else {
            setVisibility(d5,View.GONE);
            setVisibility(l5,View.GONE);
        }

        if(this.getExtraLabel() != null){        
            setText(extra, this.getExtraLabel());
            setVisibility(extra,View.VISIBLE);
        }
        else {
            setVisibility(extra,View.GONE);
        }
		// Text colour is set only inside MatchCenterActivity: yellow during a live shoot-out,
		// black otherwise; other screens keep the layout's colour.
		if(getContext() instanceof MatchCenterActivity){
			if(is_PSO)
                setColor(d5,R.color.yellow);
            else
                setColor(d5,R.color.black);
        }

    }

	private void setVisibility(final View view, final int visibility){
		if(view != null)
			view.setVisibility(visibility);
	}

    /**
     * Resolves the colour resource through the stored context, so setContext must have run first.
     */
    private void setColor(final TextView view, final int color){
        if(view != null)
            view.setTextColor(ContextCompat.getColor(getContext(), color));
    }


    private void setText(final TextView view, final CharSequence text){
		if(view != null)
			view.setText(text);
	}

	private Context getContext() {
		return context;
	}
	private void setContext(Context context) {
		this.context = context;
	}



	public String getDetailLabel1() {
		return detailLabel1;
	}

	public String getDetailLabel2() {
		return detailLabel2;
	}

	public String getDetailLabel3() {
		return detailLabel3;
	}

	public String getDetailLabel4() {
		return detailLabel4;
	}

	public String getDetailLabel5() {
		return detailLabel5;
	}

	public String getExtraLabel() {
		return showExtraLabel;
	}

	/**
	 * True only when the constructor took the live branch for a fixture outside the special
	 * league.
	 */
	public boolean isPlaying() {
		return is_playing;
	}

}
