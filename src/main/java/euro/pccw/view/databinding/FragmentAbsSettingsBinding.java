/*
 * Holds typed references to the views of the fragment_abs_settings layout, so callers read its
 * switches and text views as fields instead of searching the tree themselves. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and hands every result to the private constructor. If the layout
 * lacks any of the looked-up ids, no binding is made and bind throws a NullPointerException naming
 * the first absent id. Every field is final and set once, so a binding stays tied to the one tree
 * it was built from.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentAbsSettingsBinding implements ViewBinding {
  /**
   * cl is not found by an id lookup: bind casts the root itself into it, so cl and getRoot()
   * return the same ConstraintLayout. The layout's root element must therefore be a
   * ConstraintLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView copyright;

  /**
   * Each Switch field, like each TextView field below, is found by the id of the same name. It is
   * non-null whenever a binding exists, because bind throws before construction if any lookup
   * returns null.
   */
  @NonNull
  public final Switch switchAllow3G;

  @NonNull
  public final Switch switchDarkMode;

  @NonNull
  public final Switch switchFocusNews;

  @NonNull
  public final Switch switchNotificationEuroFormation;

  @NonNull
  public final Switch switchNotificationEuroMatch;

  @NonNull
  public final Switch switchNotificationOlympicNews;

  @NonNull
  public final Switch switchNotificationWorldFormation;

  @NonNull
  public final Switch switchNotificationWorldMatch;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewNotificationEuro;

  @NonNull
  public final TextView textViewNotificationEuroFormation;

  @NonNull
  public final TextView textViewNotificationEuroMatch;

  @NonNull
  public final TextView textViewNotificationOlympicNews;

  @NonNull
  public final TextView textViewNotificationWorld;

  @NonNull
  public final TextView textViewNotificationWorldFormation;

  @NonNull
  public final TextView textViewNotificationWorldMatch;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLiveTabSummary;

  @NonNull
  public final TextView tvLiveTabTitle;

  @NonNull
  public final TextView tvNewsTabSummary;

  @NonNull
  public final TextView tvNewsTabTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView umpAgreement;

  @NonNull
  public final TextView version;

  /**
   * Backs getRoot() and holds the same reference as cl, since both come from the single rootView
   * passed to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind. Most parameters share the type TextView, so
   * arguments passed in the wrong order still compile but wire fields to the wrong views; the call
   * in bind must keep this parameter order.
   */
  private FragmentAbsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView copyright, @NonNull Switch switchAllow3G,
      @NonNull Switch switchDarkMode, @NonNull Switch switchFocusNews,
      @NonNull Switch switchNotificationEuroFormation,
      @NonNull Switch switchNotificationEuroMatch,
      @NonNull Switch switchNotificationOlympicNews,
      @NonNull Switch switchNotificationWorldFormation,
      @NonNull Switch switchNotificationWorldMatch, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textViewNotificationEuro,
      @NonNull TextView textViewNotificationEuroFormation,
      @NonNull TextView textViewNotificationEuroMatch,
      @NonNull TextView textViewNotificationOlympicNews,
      @NonNull TextView textViewNotificationWorld,
      @NonNull TextView textViewNotificationWorldFormation,
      @NonNull TextView textViewNotificationWorldMatch, @NonNull TextView tvCopyright,
      @NonNull TextView tvLiveTabSummary, @NonNull TextView tvLiveTabTitle,
      @NonNull TextView tvNewsTabSummary, @NonNull TextView tvNewsTabTitle,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTnc, @NonNull TextView umpAgreement,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.cl = cl;
    this.copyright = copyright;
    this.switchAllow3G = switchAllow3G;
    this.switchDarkMode = switchDarkMode;
    this.switchFocusNews = switchFocusNews;
    this.switchNotificationEuroFormation = switchNotificationEuroFormation;
    this.switchNotificationEuroMatch = switchNotificationEuroMatch;
    this.switchNotificationOlympicNews = switchNotificationOlympicNews;
    this.switchNotificationWorldFormation = switchNotificationWorldFormation;
    this.switchNotificationWorldMatch = switchNotificationWorldMatch;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textViewNotificationEuro = textViewNotificationEuro;
    this.textViewNotificationEuroFormation = textViewNotificationEuroFormation;
    this.textViewNotificationEuroMatch = textViewNotificationEuroMatch;
    this.textViewNotificationOlympicNews = textViewNotificationOlympicNews;
    this.textViewNotificationWorld = textViewNotificationWorld;
    this.textViewNotificationWorldFormation = textViewNotificationWorldFormation;
    this.textViewNotificationWorldMatch = textViewNotificationWorldMatch;
    this.tvCopyright = tvCopyright;
    this.tvLiveTabSummary = tvLiveTabSummary;
    this.tvLiveTabTitle = tvLiveTabTitle;
    this.tvNewsTabSummary = tvNewsTabSummary;
    this.tvNewsTabTitle = tvNewsTabTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvTnc = tvTnc;
    this.umpAgreement = umpAgreement;
    this.version = version;
  }

  /**
   * Returns the root of the bound tree, which is the same object held in cl. The return type is
   * narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentAbsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while false keeps
    // the root detached for now; attachment, if requested, happens on the next line. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_abs_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, a root that addView already added stays in
    // the parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. rootView must be a ConstraintLayout containing every id looked
   * up below.
   */
  @NonNull
  public static FragmentAbsSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found. The String declared after the block reuses the name missingId, which
    // Java allows because labels and local variables are kept apart.
    missingId: {
      // The root is used as cl with no id check, so the root element needs no particular id. A
      // root of another type fails here, before any lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, and only the first absent id is reported. If several are
      // missing, restoring one view can surface the next on the following call.
      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.switchAllow3G;
      Switch switchAllow3G = ViewBindings.findChildViewById(rootView, id);
      if (switchAllow3G == null) {
        break missingId;
      }

      id = R.id.switchDarkMode;
      Switch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.switchFocusNews;
      Switch switchFocusNews = ViewBindings.findChildViewById(rootView, id);
      if (switchFocusNews == null) {
        break missingId;
      }

      id = R.id.switchNotificationEuroFormation;
      Switch switchNotificationEuroFormation = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationEuroFormation == null) {
        break missingId;
      }

      id = R.id.switchNotificationEuroMatch;
      Switch switchNotificationEuroMatch = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationEuroMatch == null) {
        break missingId;
      }

      id = R.id.switchNotificationOlympicNews;
      Switch switchNotificationOlympicNews = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationOlympicNews == null) {
        break missingId;
      }

      id = R.id.switchNotificationWorldFormation;
      Switch switchNotificationWorldFormation = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationWorldFormation == null) {
        break missingId;
      }

      id = R.id.switchNotificationWorldMatch;
      Switch switchNotificationWorldMatch = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationWorldMatch == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewNotificationEuro;
      TextView textViewNotificationEuro = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationEuro == null) {
        break missingId;
      }

      id = R.id.textViewNotificationEuroFormation;
      TextView textViewNotificationEuroFormation = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationEuroFormation == null) {
        break missingId;
      }

      id = R.id.textViewNotificationEuroMatch;
      TextView textViewNotificationEuroMatch = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationEuroMatch == null) {
        break missingId;
      }

      id = R.id.textViewNotificationOlympicNews;
      TextView textViewNotificationOlympicNews = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationOlympicNews == null) {
        break missingId;
      }

      id = R.id.textViewNotificationWorld;
      TextView textViewNotificationWorld = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationWorld == null) {
        break missingId;
      }

      id = R.id.textViewNotificationWorldFormation;
      TextView textViewNotificationWorldFormation = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationWorldFormation == null) {
        break missingId;
      }

      id = R.id.textViewNotificationWorldMatch;
      TextView textViewNotificationWorldMatch = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationWorldMatch == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvLiveTabSummary;
      TextView tvLiveTabSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTabSummary == null) {
        break missingId;
      }

      id = R.id.tvLiveTabTitle;
      TextView tvLiveTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTabTitle == null) {
        break missingId;
      }

      id = R.id.tvNewsTabSummary;
      TextView tvNewsTabSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTabSummary == null) {
        break missingId;
      }

      id = R.id.tvNewsTabTitle;
      TextView tvNewsTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTabTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.umpAgreement;
      TextView umpAgreement = ViewBindings.findChildViewById(rootView, id);
      if (umpAgreement == null) {
        break missingId;
      }

      // version is the last required view, so reaching the return below means every lookup
      // succeeded.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast again for the root field while cl already holds the same reference, so
      // the two fields always agree.
      return new FragmentAbsSettingsBinding((ConstraintLayout) rootView, cl, copyright,
          switchAllow3G, switchDarkMode, switchFocusNews, switchNotificationEuroFormation,
          switchNotificationEuroMatch, switchNotificationOlympicNews,
          switchNotificationWorldFormation, switchNotificationWorldMatch, textView10, textView11,
          textView5, textView6, textView7, textView8, textViewNotificationEuro,
          textViewNotificationEuroFormation, textViewNotificationEuroMatch,
          textViewNotificationOlympicNews, textViewNotificationWorld,
          textViewNotificationWorldFormation, textViewNotificationWorldMatch, tvCopyright,
          tvLiveTabSummary, tvLiveTabTitle, tvNewsTabSummary, tvNewsTabTitle, tvPrivacy, tvTnc,
          umpAgreement, version);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, if switchDarkMode were absent, id would equal R.id.switchDarkMode and the message
    // would end in id/switchDarkMode.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, which keeps the @NonNull contract of
    // bind; both inflate overloads let it propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
