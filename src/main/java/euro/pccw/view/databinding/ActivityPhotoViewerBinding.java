/*
 * Gives typed access to the six child views of the photo viewer layout, either by inflating it or
 * by binding an existing root. Both inflate overloads end in bind, which checks btn_next,
 * btn_prev, caption_text, iv_close, publish_date and viewPager2 in that order and leaves at the
 * first absent one. A binding is returned only once all six are found and the root is a
 * FrameLayout, so every public field is non-null.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import euro.pccw.view.R;

/**
 * Binds R.layout.activity_photo_viewer: the photo pager with its close and previous/next
 * buttons, date and caption over it.
 */
public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityPhotoViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrev, @NonNull TextView captionText, @NonNull ImageView ivClose,
      @NonNull TextView publishDate, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.captionText = captionText;
    this.ivClose = ivClose;
    this.publishDate = publishDate;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the root as a FrameLayout, the type it was cast to in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets it shape the root's layout params. The
   * addView call below then attaches the root only when asked, and needs a non-null parent in that
   * case.
   */
  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.btn_next;
      // A view found under this id that is not an ImageView fails the assignment with
      // ClassCastException rather than being reported as missing.
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast only after every child is found.
      return new ActivityPhotoViewerBinding((FrameLayout) rootView, btnNext, btnPrev, captionText,
          ivClose, publishDate, viewPager2);
    }
    // If caption_text is missing, the two button lookups succeed, id holds R.id.caption_text, and
    // the exception names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
