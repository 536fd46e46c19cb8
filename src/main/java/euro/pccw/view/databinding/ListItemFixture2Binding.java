package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * <p>
 * This class contains static methods to bind and inflate views from a variety of sources. For
 * sources like an Activity, a View, or binding an existing view hierarchy, the bind static method
 * can be used. For creating new views from a layout resource file, one of the inflate methods
 * should be used according to the source of the parent ViewGroup passed in.
 * </p><p>
 * For RecyclerView Adapters, the adapter can inflate the view directly and then bind can be used
 * if needed later. The root view can be passed to RecyclerView.ViewHolder.
 * </p>
 */
public final class ListItemFixture2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView teamName;

  /**
   * Only bind calls this, after all five lookups succeed, which keeps every field non-null.
   */
  private ListItemFixture2Binding(@NonNull LinearLayout rootView, @NonNull TextView channelName,
      @NonNull TextView leagueName, @NonNull TextView matchDate, @NonNull TextView statusName,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.leagueName = leagueName;
    this.matchDate = matchDate;
    this.statusName = statusName;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFixture2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFixture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params without attaching. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_fixture_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFixture2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first miss, in this order. If channel_name and status_name are both
    // missing, only channel_name is named.
    missingId: {
      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.league_name;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.match_date;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new ListItemFixture2Binding((LinearLayout) rootView, channelName, leagueName,
          matchDate, statusName, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
