/*
 * Gives typed access to the list_item_match_center layout, whose root is a LinearLayout, and holds
 * sixteen required child views. Most are TextViews and ImageViews. l2, l3, l5 and view_line are
 * kept only as plain Views, so their layout class may change without editing this binding. Both
 * inflate overloads funnel into bind, which checks the children in declaration order and fails on
 * the first one that is absent.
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

public final class ListItemMatchCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView d1;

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

  /**
   * Typed only as View, so callers get just View methods such as visibility, not TextView or
   * layout-specific ones.
   */
  @NonNull
  public final View l2;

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

  /**
   * Also a plain View; it is looked up last, so it is reported only when every other child was
   * found.
   */
  @NonNull
  public final View viewLine;

  private ListItemMatchCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView d1,
      @NonNull TextView d2, @NonNull TextView d3, @NonNull TextView d4, @NonNull TextView d5,
      @NonNull TextView extra, @NonNull View l2, @NonNull View l3, @NonNull View l5,
      @NonNull TextView liveBtn, @NonNull TextView score, @NonNull ImageView teamLogo1,
      @NonNull ImageView teamLogo2, @NonNull TextView teamName1, @NonNull TextView teamName2,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.extra = extra;
    this.l2 = l2;
    this.l3 = l3;
    this.l5 = l5;
    this.liveBtn = liveBtn;
    this.score = score;
    this.teamLogo1 = teamLogo1;
    this.teamLogo2 = teamLogo2;
    this.teamName1 = teamName1;
    this.teamName2 = teamName2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container while
    // this method decides whether to add it.
    View root = inflater.inflate(R.layout.list_item_match_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchCenterBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error message below.
    int id;
    // The labeled block lets each failed lookup exit with id set. Reaching the end of the block is
    // impossible because the last statement returns, so the code after the block runs only after a
    // break.
    missingId: {
      TextView d1 = ViewBindings.findChildViewById(rootView, R.id.d1);
      if (d1 == null) {
        id = R.id.d1;
        break missingId;
      }

      TextView d2 = ViewBindings.findChildViewById(rootView, R.id.d2);
      if (d2 == null) {
        id = R.id.d2;
        break missingId;
      }

      TextView d3 = ViewBindings.findChildViewById(rootView, R.id.d3);
      if (d3 == null) {
        id = R.id.d3;
        break missingId;
      }

      TextView d4 = ViewBindings.findChildViewById(rootView, R.id.d4);
      if (d4 == null) {
        id = R.id.d4;
        break missingId;
      }

      TextView d5 = ViewBindings.findChildViewById(rootView, R.id.d5);
      if (d5 == null) {
        id = R.id.d5;
        break missingId;
      }

      TextView extra = ViewBindings.findChildViewById(rootView, R.id.extra);
      if (extra == null) {
        id = R.id.extra;
        break missingId;
      }

      // Lookups typed as View accept any view class with this id, so no cast can fail here.
      View l2 = ViewBindings.findChildViewById(rootView, R.id.l2);
      if (l2 == null) {
        id = R.id.l2;
        break missingId;
      }

      View l3 = ViewBindings.findChildViewById(rootView, R.id.l3);
      if (l3 == null) {
        id = R.id.l3;
        break missingId;
      }

      View l5 = ViewBindings.findChildViewById(rootView, R.id.l5);
      if (l5 == null) {
        id = R.id.l5;
        break missingId;
      }

      TextView liveBtn = ViewBindings.findChildViewById(rootView, R.id.live_btn);
      if (liveBtn == null) {
        id = R.id.live_btn;
        break missingId;
      }

      TextView score = ViewBindings.findChildViewById(rootView, R.id.score);
      if (score == null) {
        id = R.id.score;
        break missingId;
      }

      ImageView teamLogo1 = ViewBindings.findChildViewById(rootView, R.id.team_logo1);
      if (teamLogo1 == null) {
        id = R.id.team_logo1;
        break missingId;
      }

      ImageView teamLogo2 = ViewBindings.findChildViewById(rootView, R.id.team_logo2);
      if (teamLogo2 == null) {
        id = R.id.team_logo2;
        break missingId;
      }

      TextView teamName1 = ViewBindings.findChildViewById(rootView, R.id.team_name1);
      if (teamName1 == null) {
        id = R.id.team_name1;
        break missingId;
      }

      TextView teamName2 = ViewBindings.findChildViewById(rootView, R.id.team_name2);
      if (teamName2 == null) {
        id = R.id.team_name2;
        break missingId;
      }

      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws a ClassCastException
      // here, after all children were found.
      return new ListItemMatchCenterBinding((LinearLayout) rootView, d1, d2, d3, d4, d5, extra, l2,
          l3, l5, liveBtn, score, teamLogo1, teamLogo2, teamName1, teamName2, viewLine);
    }
    // For example, when d1 through d5 exist and extra does not, the loop-free chain stops at
    // extra. The error names R.id.extra, and l2 onward are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
