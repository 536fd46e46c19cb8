/*
 * Wraps the inflated ott_livelist_item_v2 layout, a LinearLayout root with twenty named children:
 * seven TextViews, five LinearLayouts, four ImageViews and four plain Views. Both inflate
 * overloads end in bind, which resolves every child in a fixed order and constructs the binding
 * only if all twenty are found. Each child is a public final field assigned once in the private
 * constructor. The references therefore stay tied to the tree that was bound, and a new view tree
 * needs its own inflate or bind call.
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

/**
 * A view binding wrapper for the layout ott_livelist_item_v2.xml
 */
public final class OttLivelistItemV2Binding implements ViewBinding {
  /**
   * This is the view that bind received and that getRoot returns; it is the container the twenty
   * lookups search under, not one of the children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkoutimage;

  @NonNull
  public final ImageView dot;

  /**
   * This field is typed only as View, so only base View methods are reachable without a cast; the
   * same holds for livelistMatchItemDivider and both timeheader divider fields.
   */
  @NonNull
  public final View lastitemDividerBottom;

  @NonNull
  public final LinearLayout listitem;

  @NonNull
  public final View livelistMatchItemDivider;

  @NonNull
  public final TextView matchStatus;

  /**
   * OttLivelistItemRoundnumBinding uses the same R.id.myroundheader, but each binding resolves it
   * only within the tree it was given.
   */
  @NonNull
  public final TextView myroundheader;

  @NonNull
  public final TextView mytimeheader;

  @NonNull
  public final LinearLayout playarea;

  @NonNull
  public final TextView showtime;

  @NonNull
  public final LinearLayout teamlist;

  @NonNull
  public final LinearLayout teamonelist;

  @NonNull
  public final ImageView teamonelogo;

  @NonNull
  public final TextView teamonename;

  @NonNull
  public final LinearLayout teamtwolist;

  @NonNull
  public final ImageView teamtwologo;

  @NonNull
  public final TextView teamtwoname;

  @NonNull
  public final View timeheaderDividerBottom;

  @NonNull
  public final View timeheaderDividerTop;

  @NonNull
  public final TextView vsText;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already been null-checked. The parameter order must match the call in bind: several parameters
   * share a type, so a swap would compile but wire the wrong view.
   */
  private OttLivelistItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkoutimage, @NonNull ImageView dot,
      @NonNull View lastitemDividerBottom, @NonNull LinearLayout listitem,
      @NonNull View livelistMatchItemDivider, @NonNull TextView matchStatus,
      @NonNull TextView myroundheader, @NonNull TextView mytimeheader,
      @NonNull LinearLayout playarea, @NonNull TextView showtime, @NonNull LinearLayout teamlist,
      @NonNull LinearLayout teamonelist, @NonNull ImageView teamonelogo,
      @NonNull TextView teamonename, @NonNull LinearLayout teamtwolist,
      @NonNull ImageView teamtwologo, @NonNull TextView teamtwoname,
      @NonNull View timeheaderDividerBottom, @NonNull View timeheaderDividerTop,
      @NonNull TextView vsText) {
    this.rootView = rootView;
    this.checkoutimage = checkoutimage;
    this.dot = dot;
    this.lastitemDividerBottom = lastitemDividerBottom;
    this.listitem = listitem;
    this.livelistMatchItemDivider = livelistMatchItemDivider;
    this.matchStatus = matchStatus;
    this.myroundheader = myroundheader;
    this.mytimeheader = mytimeheader;
    this.playarea = playarea;
    this.showtime = showtime;
    this.teamlist = teamlist;
    this.teamonelist = teamonelist;
    this.teamonelogo = teamonelogo;
    this.teamonename = teamonename;
    this.teamtwolist = teamtwolist;
    this.teamtwologo = teamtwologo;
    this.teamtwoname = teamtwoname;
    this.timeheaderDividerBottom = timeheaderDividerBottom;
    this.timeheaderDividerTop = timeheaderDividerTop;
    this.vsText = vsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OttLivelistItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttLivelistItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only to build the root's layout parameters; attaching
    // happens afterwards through addView. When attachToParent is true, the parent must therefore
    // be non-null.
    View root = inflater.inflate(R.layout.ott_livelist_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttLivelistItemV2Binding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field declaration order and stop at the first miss, so the exception names
    // only that id. For example, if both dot and vs_text are absent, the message names dot because
    // dot is checked second.
    missingId: {
      id = R.id.checkoutimage;
      ImageView checkoutimage = ViewBindings.findChildViewById(rootView, id);
      if (checkoutimage == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.lastitem_divider_bottom;
      // The ImageView, LinearLayout and TextView lookups fail with ClassCastException at the
      // assignment if a view of another class has the same id. A View-typed lookup like this one
      // accepts any widget with this id.
      View lastitemDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (lastitemDividerBottom == null) {
        break missingId;
      }

      id = R.id.listitem;
      LinearLayout listitem = ViewBindings.findChildViewById(rootView, id);
      if (listitem == null) {
        break missingId;
      }

      id = R.id.livelist_match_item_divider;
      View livelistMatchItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (livelistMatchItemDivider == null) {
        break missingId;
      }

      id = R.id.match_status;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.myroundheader;
      TextView myroundheader = ViewBindings.findChildViewById(rootView, id);
      if (myroundheader == null) {
        break missingId;
      }

      id = R.id.mytimeheader;
      TextView mytimeheader = ViewBindings.findChildViewById(rootView, id);
      if (mytimeheader == null) {
        break missingId;
      }

      id = R.id.playarea;
      LinearLayout playarea = ViewBindings.findChildViewById(rootView, id);
      if (playarea == null) {
        break missingId;
      }

      id = R.id.showtime;
      TextView showtime = ViewBindings.findChildViewById(rootView, id);
      if (showtime == null) {
        break missingId;
      }

      id = R.id.teamlist;
      LinearLayout teamlist = ViewBindings.findChildViewById(rootView, id);
      if (teamlist == null) {
        break missingId;
      }

      id = R.id.teamonelist;
      LinearLayout teamonelist = ViewBindings.findChildViewById(rootView, id);
      if (teamonelist == null) {
        break missingId;
      }

      id = R.id.teamonelogo;
      ImageView teamonelogo = ViewBindings.findChildViewById(rootView, id);
      if (teamonelogo == null) {
        break missingId;
      }

      id = R.id.teamonename;
      TextView teamonename = ViewBindings.findChildViewById(rootView, id);
      if (teamonename == null) {
        break missingId;
      }

      id = R.id.teamtwolist;
      LinearLayout teamtwolist = ViewBindings.findChildViewById(rootView, id);
      if (teamtwolist == null) {
        break missingId;
      }

      id = R.id.teamtwologo;
      ImageView teamtwologo = ViewBindings.findChildViewById(rootView, id);
      if (teamtwologo == null) {
        break missingId;
      }

      id = R.id.teamtwoname;
      TextView teamtwoname = ViewBindings.findChildViewById(rootView, id);
      if (teamtwoname == null) {
        break missingId;
      }

      id = R.id.timeheader_divider_bottom;
      View timeheaderDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (timeheaderDividerBottom == null) {
        break missingId;
      }

      id = R.id.timeheader_divider_top;
      View timeheaderDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (timeheaderDividerTop == null) {
        break missingId;
      }

      id = R.id.vs_text;
      TextView vsText = ViewBindings.findChildViewById(rootView, id);
      if (vsText == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups succeeded. Because the root is cast to
      // LinearLayout, bind must be given the root of this layout and not some other container.
      return new OttLivelistItemV2Binding((LinearLayout) rootView, checkoutimage, dot,
          lastitemDividerBottom, listitem, livelistMatchItemDivider, matchStatus, myroundheader,
          mytimeheader, playarea, showtime, teamlist, teamonelist, teamonelogo, teamonename,
          teamtwolist, teamtwologo, teamtwoname, timeheaderDividerBottom, timeheaderDividerTop,
          vsText);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // :id/vs_text, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
