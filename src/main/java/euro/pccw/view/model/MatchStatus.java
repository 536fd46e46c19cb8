/*
 * Turns a raw status string into a display string resource by comparing it with a set of static
 * status strings. The constructor stores the string and resolves the resource id once, so getResId
 * returns that cached value even if the static strings change later. isInComplete reports whether
 * the status equals the pending one.
 */
package euro.pccw.view.model;

import euro.pccw.view.R;

public final class MatchStatus {

    public static String match_pending;     //未開始
    public static String match_finish;      //完場
    public static String match_halftime;    //半場
    public static String match_cutoff;      //放棄
    public static String match_cancel;
    public static String match_defer;       //延期
    public static String match_90finish;     //完場
    public static String match_pause;
    public static String match_dateChanged;  //改期
    public static String match_finish_extra;
    public static String match_finish_penalty_api;
    public static String away_goals_with_extra_time; //2nd leg
    public static String away_goals; //2nd leg

    private String mStatus;

    private int mResId = 0;

    public MatchStatus(String s) {
        mStatus = s;
        mResId = checkResId();
    }

    public int getResId() {
        return mResId;
    }

    /**
     * Checks in fixed order and the first equal field wins; match_90finish and match_finish share
     * one resource, and a status matching none of them falls back to image_content_desc_empty.
     */
    private int checkResId() {
        if (mStatus.equals(match_halftime)) {
            return R.string.match_halftime;
        } else if (mStatus.equals(match_pause)) {
            return R.string.match_pause;
        } else if (mStatus.equals(match_dateChanged)) {
            return R.string.match_dateChanged;
        } else if (mStatus.equals(match_defer)) {
            return R.string.match_defer;
        } else if (mStatus.equals(match_cancel)) {
            return R.string.match_cancel;
        } else if (mStatus.equals(match_cutoff)) {
            return R.string.match_cutoff;
        } else if (mStatus.equals(match_90finish) || mStatus.equals(match_finish)) {
            return R.string.match_finish;
        } else if (mStatus.equals(match_finish_extra)) {
            return R.string.match_finish_extra;
        } else if (mStatus.equals(match_finish_penalty_api)) {
            return R.string.match_finish_penalty_api;
        } else if (mStatus.equals(away_goals_with_extra_time)) {
            return R.string.away_goals_with_extra_time;
        } else if (mStatus.equals(away_goals)) {
            return R.string.away_goals;
        }
        return R.string.image_content_desc_empty;
    }

    /**
     * True only for the pending status; every other value, known or not, counts as not pending.
     */
    public boolean isInComplete() {
        return mStatus.equals(match_pending);
    }

}
