/*
 * Gives typed access to the views of the list_item_world_cup_match_center layout, a LinearLayout
 * root with fifteen required children. These include team logos and names, a score, a live button,
 * ad logo and content views, and plain views l3 and l5. Inflation always passes through bind,
 * which looks each child up by id in a fixed order. bind stops at the first missing one and throws
 * a NullPointerException naming it, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListItemWorldCupMatchCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView d3;

  @NonNull
  public final TextView d4;

  @NonNull
  public final TextView d5;

  @NonNull
  public final TextView extra;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final View l3;

  @NonNull
  public final View l5;

  @NonNull
  public final TextView liveBtn;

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

  @NonNull
  public final TextView tvAdContent;

  /**
   * Private, with one argument per field in declaration order. bind supplies all sixteen views
   * only after every lookup has returned non-null.
   */
  private ListItemWorldCupMatchCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView d2,
      @NonNull TextView d3, @NonNull TextView d4, @NonNull TextView d5, @NonNull TextView extra,
      @NonNull ImageView ivAdLogo, @NonNull View l3, @NonNull View l5, @NonNull TextView liveBtn,
      @NonNull TextView score, @NonNull ImageView teamLogo1, @NonNull ImageView teamLogo2,
      @NonNull TextView teamName1, @NonNull TextView teamName2, @NonNull TextView tvAdContent) {
    this.rootView = rootView;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.extra = extra;
    this.ivAdLogo = ivAdLogo;
    this.l3 = l3;
    this.l5 = l5;
    this.liveBtn = liveBtn;
    this.score = score;
    this.teamLogo1 = teamLogo1;
    this.teamLogo2 = teamLogo2;
    this.teamName1 = teamName1;
    this.teamName2 = teamName2;
    this.tvAdContent = tvAdContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorldCupMatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorldCupMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_world_cup_match_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorldCupMatchCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step stores the id before searching, so when a lookup returns null, id still names that
    // view for the exception. The generic lookup's result is assigned to the declared type, so a
    // view found under an id but of another type throws a ClassCastException instead of being
    // bound.
    missingId: {
      id = R.id.d2;
      TextView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      TextView d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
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

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.l3;
      // As with l5, the plain View type accepts whatever view carries this id.
      View l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l5;
      // Trace: if only l5 is missing, the seven lookups before it succeed and the block exits here
      // with id holding l5's id. The message names l5, and the seven lookups from live_btn to
      // tv_ad_content never run.
      View l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.live_btn;
      TextView liveBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveBtn == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The two logo lookups use separate ids, team_logo1 and team_logo2, so each team's image
      // resolves to its own view.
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

      // Last check: reaching the constructor below means all fifteen children were found.
      id = R.id.tv_ad_content;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the given view is not a LinearLayout.
      return new ListItemWorldCupMatchCenterBinding((LinearLayout) rootView, d2, d3, d4, d5, extra,
          ivAdLogo, l3, l5, liveBtn, score, teamLogo1, teamLogo2, teamName1, teamName2, tvAdContent);
    }
    // Reached only by a break, with id still holding the id of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
