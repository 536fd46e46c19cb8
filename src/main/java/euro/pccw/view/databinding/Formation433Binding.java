/*
 * Ties the formation_433 layout to a typed object. inflate builds the layout and passes its root
 * to bind, and bind finds the eleven FormationView slots by their player1 to player11 IDs. The
 * private constructor stores the root FrameLayout and the eleven views once, in final fields. A
 * missing slot ends bind with a NullPointerException naming its ID, so a returned binding has all
 * views.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.ui.widget.FormationView;

import euro.pccw.view.R;

public final class Formation433Binding implements ViewBinding {
    /**
     * The FrameLayout that bind received; getRoot exposes it so callers can attach it.
     */
    private final FrameLayout rootView;
    /**
     * Fields sit in text order of their names (1, 10, 11, 2 … 9). Each is the FormationView with
     * the matching player ID in the layout.
     */
    public final FormationView player1;
    public final FormationView player10;
    public final FormationView player11;
    public final FormationView player2;
    public final FormationView player3;
    public final FormationView player4;
    public final FormationView player5;
    public final FormationView player6;
    public final FormationView player7;
    public final FormationView player8;
    public final FormationView player9;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order equals field order, so the third FormationView argument fills player11 and
     * the fourth fills player2.
     */
    private Formation433Binding(FrameLayout frameLayout, FormationView formationView, FormationView formationView2, FormationView formationView3, FormationView formationView4, FormationView formationView5, FormationView formationView6, FormationView formationView7, FormationView formationView8, FormationView formationView9, FormationView formationView10, FormationView formationView11) {
        this.rootView = frameLayout;
        this.player1 = formationView;
        this.player10 = formationView2;
        this.player11 = formationView3;
        this.player2 = formationView4;
        this.player3 = formationView5;
        this.player4 = formationView6;
        this.player5 = formationView7;
        this.player6 = formationView8;
        this.player7 = formationView9;
        this.player8 = formationView10;
        this.player9 = formationView11;
    }

    public static Formation433Binding inflate(LayoutInflater layoutInflater) {
        // Shortcut with null parent and false, leaving the new root detached and without
        // parent-derived LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    public static Formation433Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the return value is the layout root, which bind needs.
        // viewGroup still supplies the LayoutParams type, and the z branch does the attaching.
        View inflate = layoutInflater.inflate(R.layout.formation_433, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static Formation433Binding bind(View view) {
        // i names the ID under test at each step, so the throw at the end reports the one that
        // failed.
        int i = R.id.player1;
        // Lookups run player1, player10, player11, player2 … player9 and end at the first null.
        // With player11 absent, for example, only two lookups succeed before i is reported.
        FormationView formationView = (FormationView) ViewBindings.findChildViewById(view, R.id.player1);
        if (formationView != null) {
            i = R.id.player10;
            FormationView formationView2 = (FormationView) ViewBindings.findChildViewById(view, R.id.player10);
            if (formationView2 != null) {
                i = R.id.player11;
                FormationView formationView3 = (FormationView) ViewBindings.findChildViewById(view, R.id.player11);
                if (formationView3 != null) {
                    i = R.id.player2;
                    FormationView formationView4 = (FormationView) ViewBindings.findChildViewById(view, R.id.player2);
                    if (formationView4 != null) {
                        i = R.id.player3;
                        FormationView formationView5 = (FormationView) ViewBindings.findChildViewById(view, R.id.player3);
                        if (formationView5 != null) {
                            i = R.id.player4;
                            FormationView formationView6 = (FormationView) ViewBindings.findChildViewById(view, R.id.player4);
                            if (formationView6 != null) {
                                i = R.id.player5;
                                FormationView formationView7 = (FormationView) ViewBindings.findChildViewById(view, R.id.player5);
                                if (formationView7 != null) {
                                    i = R.id.player6;
                                    FormationView formationView8 = (FormationView) ViewBindings.findChildViewById(view, R.id.player6);
                                    if (formationView8 != null) {
                                        i = R.id.player7;
                                        FormationView formationView9 = (FormationView) ViewBindings.findChildViewById(view, R.id.player7);
                                        if (formationView9 != null) {
                                            i = R.id.player8;
                                            FormationView formationView10 = (FormationView) ViewBindings.findChildViewById(view, R.id.player8);
                                            if (formationView10 != null) {
                                                i = R.id.player9;
                                                FormationView formationView11 = (FormationView) ViewBindings.findChildViewById(view, R.id.player9);
                                                if (formationView11 != null) {
                                                    // Only reached after eleven non-null lookups. The
                                                    // cast of view requires the layout root to be a
                                                    // FrameLayout.
                                                    return new Formation433Binding((FrameLayout) view, formationView, formationView2, formationView3, formationView4, formationView5, formationView6, formationView7, formationView8, formationView9, formationView10, formationView11);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falls here on any null lookup. getResourceName gives the full resource name of i, so the
        // message shows which player ID is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
