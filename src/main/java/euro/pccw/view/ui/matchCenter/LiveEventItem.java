/*
 * Renders one match event as a row with its minute in the middle and a card on the home (left) or
 * away (right) side. After inflation, init caches the two side containers and the time label.
 * setMatchEvent picks a side by comparing team ids, inflates a single or double card depending on
 * whether a related event exists, fills it through updateLabel, and adds it to that container.
 * Each call adds another card and does not replace earlier ones.
 */
package euro.pccw.view.ui.matchCenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import euro.pccw.view.R;
import euro.pccw.view.model.MatchEvent;

public class LiveEventItem extends RelativeLayout {

    public static final String TAG = "LiveEventItem";

    /**
     * Containers for home-side and away-side cards; a container is made visible only once a card
     * is added to it.
     */
    private FrameLayout mLeft;
    private FrameLayout mRight;
    private TextView mTime;

    public LiveEventItem(Context context) {
        super(context);
    }

    public LiveEventItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEventItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById only finds children after inflation finishes, so the lookups run here
        // rather than in the constructors.
        init();
    }

    private void init() {
        mLeft = (FrameLayout) findViewById(R.id.left);
        mRight = (FrameLayout) findViewById(R.id.right);
        mTime = (TextView) findViewById(R.id.time);
    }

    public void setMatchEvent(MatchEvent matchEvent, String homeTeamId) {
        Boolean isHomeTeam;

        FrameLayout container;
        // Any team id other than homeTeamId, including an away team's, goes to the right; teamId
        // must be non-null.
        if(matchEvent.teamId.equals(homeTeamId)) {
            container   = mLeft;
            isHomeTeam  = true;
        } else {
            container   = mRight;
            isHomeTeam  = false;
        }

        int layout;
        if(isHomeTeam) {
            // A related event, such as the second player in a paired event, needs the two-row
            // layout.
            layout  = (matchEvent.relatedMatchEvent != null)?
                        R.layout.live_event_double_item_left :
                        R.layout.live_event_item_left;
        } else {
            layout  = (matchEvent.relatedMatchEvent != null)?
                        R.layout.live_event_double_item_right :
                        R.layout.live_event_item_right;
        }

        // The attachToRoot argument is false, so the container only supplies layout params; the
        // view is attached explicitly after its labels are filled.
        RelativeLayout content = (RelativeLayout) LayoutInflater.from(getContext())
                                                                .inflate(layout, container, false);

        updateLabel(content, matchEvent, isHomeTeam);

        // The apostrophe marks minutes, so an eventTime of 45 shows as 45'.
        mTime.setText(matchEvent.eventTime + "\'");

        container.addView(content);

        container.setVisibility(VISIBLE);
    }

    /**
     * Fills the inflated card; the second-row views exist only in the double layouts, so they are
     * looked up only when a related event is present.
     */
    private void updateLabel(RelativeLayout content, MatchEvent matchEvent, boolean isHomeTeam) {

        boolean isDouble    = matchEvent.relatedMatchEvent != null;

        TextView name;
        TextView name2      = null;
        ImageView icon;
        ImageView icon2     = null;
        ImageView bg;
        ImageView bg2       = null;

        name    = (TextView)  content.findViewById(R.id.name);
        icon    = (ImageView) content.findViewById(R.id.icon);
        bg      = (ImageView) content.findViewById(R.id.bg);

        if(isDouble) {
            name2   = (TextView)  content.findViewById(R.id.name2);
            icon2   = (ImageView) content.findViewById(R.id.icon2);
            bg2     = (ImageView) content.findViewById(R.id.bg2);
        }

        if(matchEvent.playerShortName != null)
            name.setText(matchEvent.playerShortName);

        // A single card uses the side's full background; a double card swaps in the top half and
        // gives bg2 the bottom half.
        int bgResource      = isHomeTeam ? R.drawable.live_iconbg_green_left : R.drawable.live_iconbg_green_right;
        name.setTextColor(getResources().getColor(android.R.color.white));

        if(isDouble) {
            bgResource      = isHomeTeam ? R.drawable.live_iconbg_green_lef_top : R.drawable.live_iconbg_green_right_top;
            bg2.setImageResource((isHomeTeam)? R.drawable.live_iconbg_green_lef_bottom : R.drawable.live_iconbg_green_right_bottom);
            name2.setTextColor(getResources().getColor(android.R.color.white));
        }

        if(bgResource != 0) {
            bg.setImageResource(bgResource);
        }

        // Related
        if(isDouble) {
            // The second row shows the related event's player, and a null name leaves the layout's
            // text as inflated.
            if(matchEvent.relatedMatchEvent.playerShortName != null)
                name2.setText(matchEvent.relatedMatchEvent.playerShortName);
        }
    }
}
