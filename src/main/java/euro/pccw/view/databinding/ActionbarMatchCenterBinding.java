/*
 * View binding for the actionbar_match_center layout, a ConstraintLayout root holding team names
 * and logos, red-card icons, a score, a league title, two LikeButtons and other children. inflate
 * creates the tree and passes it to bind. bind looks up all nineteen child ids in a fixed order
 * and either builds the holder with every reference set or throws, naming the first missing id.
 * Callers read the public final fields directly; nothing here sets text or images.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.ui.widget.LikeButton;

import euro.pccw.view.R;

public final class ActionbarMatchCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView d4;

  @NonNull
  public final TextView d5;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView half;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final View l5;

  @NonNull
  public final TextView leagueTitle;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the project's LikeButton widget, so the layout must declare that class for this id or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final LikeButton linkButton1;

  @NonNull
  public final LikeButton linkButton2;

  @NonNull
  public final TextView liveBtn;

  @NonNull
  public final ImageView redCard1;

  @NonNull
  public final ImageView redCard2;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView teamLogo1;

  @NonNull
  public final ImageView teamLogo2;

  @NonNull
  public final TextView teamName1;

  @NonNull
  public final TextView teamName2;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActionbarMatchCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView d2,
      @NonNull TextView d4, @NonNull TextView d5, @NonNull TextView extra, @NonNull TextView half,
      @NonNull ImageView ivTime, @NonNull View l5, @NonNull TextView leagueTitle,
      @NonNull LinearLayout linearLayout, @NonNull LikeButton linkButton1,
      @NonNull LikeButton linkButton2, @NonNull TextView liveBtn, @NonNull ImageView redCard1,
      @NonNull ImageView redCard2, @NonNull TextView score, @NonNull ImageView teamLogo1,
      @NonNull ImageView teamLogo2, @NonNull TextView teamName1, @NonNull TextView teamName2) {
    this.rootView = rootView;
    this.d2 = d2;
    this.d4 = d4;
    this.d5 = d5;
    this.extra = extra;
    this.half = half;
    this.ivTime = ivTime;
    this.l5 = l5;
    this.leagueTitle = leagueTitle;
    this.linearLayout = linearLayout;
    this.linkButton1 = linkButton1;
    this.linkButton2 = linkButton2;
    this.liveBtn = liveBtn;
    this.redCard1 = redCard1;
    this.redCard2 = redCard2;
    this.score = score;
    this.teamLogo1 = teamLogo1;
    this.teamLogo2 = teamLogo2;
    this.teamName1 = teamName1;
    this.teamName2 = teamName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarMatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so inflate returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.actionbar_match_center, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarMatchCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first is
      // reported; e.g. with both score and team_name1 absent, the message names score.
      id = R.id.d2;
      TextView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.half;
      TextView half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      // Resource ids are snake_case while fields are camelCase, e.g. iv_time is held in ivTime.
      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.l5;
      View l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.league_title;
      TextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.link_button1;
      LikeButton linkButton1 = ViewBindings.findChildViewById(rootView, id);
      if (linkButton1 == null) {
        break missingId;
      }

      id = R.id.link_button2;
      LikeButton linkButton2 = ViewBindings.findChildViewById(rootView, id);
      if (linkButton2 == null) {
        break missingId;
      }

      id = R.id.live_btn;
      TextView liveBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveBtn == null) {
        break missingId;
      }

      id = R.id.red_card1;
      ImageView redCard1 = ViewBindings.findChildViewById(rootView, id);
      if (redCard1 == null) {
        break missingId;
      }

      id = R.id.red_card2;
      ImageView redCard2 = ViewBindings.findChildViewById(rootView, id);
      if (redCard2 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.team_logo1;
      ImageView teamLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo1 == null) {
        break missingId;
      }

      id = R.id.team_logo2;
      ImageView teamLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo2 == null) {
        break missingId;
      }

      id = R.id.team_name1;
      TextView teamName1 = ViewBindings.findChildViewById(rootView, id);
      if (teamName1 == null) {
        break missingId;
      }

      id = R.id.team_name2;
      TextView teamName2 = ViewBindings.findChildViewById(rootView, id);
      if (teamName2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; most share the types TextView or
      // ImageView, so swapping two of them would still compile.
      return new ActionbarMatchCenterBinding((ConstraintLayout) rootView, d2, d4, d5, extra, half,
          ivTime, l5, leagueTitle, linearLayout, linkButton1, linkButton2, liveBtn, redCard1,
          redCard2, score, teamLogo1, teamLogo2, teamName1, teamName2);
    }
    // getResourceName turns the failed id into its qualified resource name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
