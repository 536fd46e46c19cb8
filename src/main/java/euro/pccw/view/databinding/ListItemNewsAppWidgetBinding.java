/*
 * Binds the list_item_news_app_widget layout: a LinearLayout root holding a play button image, a
 * news image, a FrameLayout with id image2, and two text views. Both inflate methods end in bind,
 * which looks up five children by id and uses the root itself for llItemNewsAppWidget. Binding
 * fails with an exception naming the first child that cannot be found.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * Every view field is final and non-null once constructed, since the private constructor is
 * reached only from bind.
 */
public final class ListItemNewsAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonPlayNewsWidget;

  /**
   * Despite the name, this is typed as a FrameLayout container, and the lookup in bind casts to
   * that type.
   */
  @NonNull
  public final FrameLayout image2;

  @NonNull
  public final ImageView imageNewsWidget;

  /**
   * Refers to the same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout llItemNewsAppWidget;

  @NonNull
  public final TextView text1NewsWidget;

  @NonNull
  public final TextView text2NewsWidget;

  private ListItemNewsAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonPlayNewsWidget, @NonNull FrameLayout image2,
      @NonNull ImageView imageNewsWidget, @NonNull LinearLayout llItemNewsAppWidget,
      @NonNull TextView text1NewsWidget, @NonNull TextView text2NewsWidget) {
    this.rootView = rootView;
    this.buttonPlayNewsWidget = buttonPlayNewsWidget;
    this.image2 = image2;
    this.imageNewsWidget = imageNewsWidget;
    this.llItemNewsAppWidget = llItemNewsAppWidget;
    this.text1NewsWidget = text1NewsWidget;
    this.text2NewsWidget = text2NewsWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root; attaching happens only
    // through addView below.
    View root = inflater.inflate(R.layout.list_item_news_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run button_play_news_widget, image2, image_news_widget, text1_news_widget,
   * text2_news_widget, with the root cast taken between the third and fourth.
   */
  @NonNull
  public static ListItemNewsAppWidgetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_play_news_widget;
      ImageView buttonPlayNewsWidget = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayNewsWidget == null) {
        break missingId;
      }

      id = R.id.image2;
      FrameLayout image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_news_widget;
      ImageView imageNewsWidget = ViewBindings.findChildViewById(rootView, id);
      if (imageNewsWidget == null) {
        break missingId;
      }

      // The root view itself fills this field without a lookup, so no id check runs for it, and a
      // non-LinearLayout root throws ClassCastException here before the text views are checked.
      LinearLayout llItemNewsAppWidget = (LinearLayout) rootView;

      id = R.id.text1_news_widget;
      TextView text1NewsWidget = ViewBindings.findChildViewById(rootView, id);
      if (text1NewsWidget == null) {
        break missingId;
      }

      id = R.id.text2_news_widget;
      TextView text2NewsWidget = ViewBindings.findChildViewById(rootView, id);
      if (text2NewsWidget == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once, through the earlier cast, as
      // llItemNewsAppWidget.
      return new ListItemNewsAppWidgetBinding((LinearLayout) rootView, buttonPlayNewsWidget, image2,
          imageNewsWidget, llItemNewsAppWidget, text1NewsWidget, text2NewsWidget);
    }
    // Reached only by a break, so id holds the lookup that returned null, for example
    // text1_news_widget if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
