/*
 * Exposes the eleven child views of the binding_not_found_or_need_sub_fragment layout, whose root
 * is a ScrollView, as final typed fields. inflate creates the tree and delegates to bind, which
 * resolves each child by id in declaration order and stops at the first missing one. The
 * constructor is private and takes every field, so a returned instance never lacks a child; a
 * layout without any of the eleven ids yields a NullPointerException naming that id. The fields
 * mix RelativeLayouts, a LinearLayout, a Button and text views, so each id must resolve to a view
 * of its declared type.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class BindingNotFoundOrNeedSubFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout bindButtonLayout;

  @NonNull
  public final TextView bindButtonText;

  @NonNull
  public final TextView bindMessage;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView buyMessage;

  @NonNull
  public final RelativeLayout eyeBindButtonLayout;

  @NonNull
  public final TextView eyeBindButtonText;

  @NonNull
  public final LinearLayout needSubLinearLayout;

  @NonNull
  public final TextView needSubRemark;

  @NonNull
  public final TextView needSubTitle;

  @NonNull
  public final TextView or;

  /**
   * Private, so bind is the only way to build an instance; it stores the views without checks and
   * relies on bind's lookups.
   */
  private BindingNotFoundOrNeedSubFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout bindButtonLayout, @NonNull TextView bindButtonText,
      @NonNull TextView bindMessage, @NonNull Button buyButton, @NonNull TextView buyMessage,
      @NonNull RelativeLayout eyeBindButtonLayout, @NonNull TextView eyeBindButtonText,
      @NonNull LinearLayout needSubLinearLayout, @NonNull TextView needSubRemark,
      @NonNull TextView needSubTitle, @NonNull TextView or) {
    this.rootView = rootView;
    this.bindButtonLayout = bindButtonLayout;
    this.bindButtonText = bindButtonText;
    this.bindMessage = bindMessage;
    this.buyButton = buyButton;
    this.buyMessage = buyMessage;
    this.eyeBindButtonLayout = eyeBindButtonLayout;
    this.eyeBindButtonText = eyeBindButtonText;
    this.needSubLinearLayout = needSubLinearLayout;
    this.needSubRemark = needSubRemark;
    this.needSubTitle = needSubTitle;
    this.or = or;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingNotFoundOrNeedSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingNotFoundOrNeedSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root without attaching it; the addView below
    // attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.binding_not_found_or_need_sub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingNotFoundOrNeedSubFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the value of the failing lookup.
    missingId: {
      id = R.id.bindButtonLayout;
      RelativeLayout bindButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindButtonLayout == null) {
        break missingId;
      }

      id = R.id.bindButtonText;
      TextView bindButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bindButtonText == null) {
        break missingId;
      }

      id = R.id.bindMessage;
      TextView bindMessage = ViewBindings.findChildViewById(rootView, id);
      if (bindMessage == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buyMessage;
      TextView buyMessage = ViewBindings.findChildViewById(rootView, id);
      if (buyMessage == null) {
        break missingId;
      }

      // A failure from here on means the first five lookups succeeded, so the message names one of
      // the remaining six ids.
      id = R.id.eyeBindButtonLayout;
      RelativeLayout eyeBindButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (eyeBindButtonLayout == null) {
        break missingId;
      }

      id = R.id.eyeBindButtonText;
      TextView eyeBindButtonText = ViewBindings.findChildViewById(rootView, id);
      if (eyeBindButtonText == null) {
        break missingId;
      }

      id = R.id.needSubLinearLayout;
      LinearLayout needSubLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (needSubLinearLayout == null) {
        break missingId;
      }

      id = R.id.needSubRemark;
      TextView needSubRemark = ViewBindings.findChildViewById(rootView, id);
      if (needSubRemark == null) {
        break missingId;
      }

      id = R.id.needSubTitle;
      TextView needSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (needSubTitle == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; several arguments share
      // the TextView type, so a swap would still compile and silently bind the wrong views.
      return new BindingNotFoundOrNeedSubFragmentBinding((ScrollView) rootView, bindButtonLayout,
          bindButtonText, bindMessage, buyButton, buyMessage, eyeBindButtonLayout, eyeBindButtonText,
          needSubLinearLayout, needSubRemark, needSubTitle, or);
    }
    // getResourceName converts the int id to package:type/name text; a NullPointerException
    // signals the missing view even though no reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
