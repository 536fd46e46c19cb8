/*
 * Binds the views of the list_item_olympic_match_header layout to typed fields. The layout has a
 * ConstraintLayout root holding two ImageViews, btnNext and btnPrev, and a ViewPager2. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, so any binding it returns has every field set.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import euro.pccw.view.R;

public final class ListItemOlympicMatchHeaderBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; frameLayout2 refers to this same view object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  /**
   * Not looked up by id: bind assigns the cast root view here, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ListItemOlympicMatchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev,
      @NonNull ConstraintLayout frameLayout2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.frameLayout2 = frameLayout2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicMatchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params that suit parent's
    // type. Attaching, if asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.list_item_olympic_match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicMatchHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the last id tried. If btn_next is found but btn_prev is not, the message names
    // btn_prev and viewPager2 is never searched.
    missingId: {
      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ListItemOlympicMatchHeaderBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          frameLayout2, viewPager2);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
