/*
 * Binds the fragment_home layout, a ConstraintLayout root, to twelve public view references, among
 * them a DslTabLayout, a ViewPager2, a LoopScrollAvatar, a Group and a FullTopConstraintLayout.
 * inflate creates the tree and delegates to bind, which resolves the twelve children in a fixed
 * nested order. The binding is built only after every lookup succeeds. The first missing child
 * stops the chain and is reported by resource name in a NullPointerException.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.cytalix.toplib.statusbar.FullTopConstraintLayout;
import com.cytalix.toplib.view.GDConstraintLayout;
import com.cytalix.toplib.view.GDView;
import com.cytalix.toplib.view.LoopScrollAvatar;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentHomeBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GDConstraintLayout fhClHunt;

    /**
     * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
     * references in the layout. It still has to be found by id under the root, or bind fails on
     * fh_group_hunt_bottom.
     */
    @NonNull
    public final Group fhGroupHuntBottom;

    @NonNull
    public final ImageView fhIvHuntBottom;

    @NonNull
    public final LoopScrollAvatar fhLsa;

    @NonNull
    public final DslTabLayout fhTl;

    @NonNull
    public final MyTextView fhTvHunt;

    @NonNull
    public final MyTextView fhTvHuntBottom;

    @NonNull
    public final GDView fhViewHuntBottom;

    @NonNull
    public final ImageView ivSearch1;

    @NonNull
    public final FullTopConstraintLayout titleLay;

    @NonNull
    public final MyTextView tvQuickMatch;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Private; bind supplies all twelve views after null-checking each, so no field is ever null
     * on a built instance.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull GDConstraintLayout fhClHunt,
            @NonNull Group fhGroupHuntBottom, @NonNull ImageView fhIvHuntBottom,
            @NonNull LoopScrollAvatar fhLsa, @NonNull DslTabLayout fhTl,
            @NonNull MyTextView fhTvHunt, @NonNull MyTextView fhTvHuntBottom,
            @NonNull GDView fhViewHuntBottom, @NonNull ImageView ivSearch1,
            @NonNull FullTopConstraintLayout titleLay, @NonNull MyTextView tvQuickMatch,
            @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.fhClHunt = fhClHunt;
        this.fhGroupHuntBottom = fhGroupHuntBottom;
        this.fhIvHuntBottom = fhIvHuntBottom;
        this.fhLsa = fhLsa;
        this.fhTl = fhTl;
        this.fhTvHunt = fhTvHunt;
        this.fhTvHuntBottom = fhTvHuntBottom;
        this.fhViewHuntBottom = fhViewHuntBottom;
        this.ivSearch1 = ivSearch1;
        this.titleLay = titleLay;
        this.tvQuickMatch = tvQuickMatch;
        this.vp = vp;
    }

    public static @NonNull FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent only provides layout params. It then attaches
     * via addView when attachToParent is true, which needs a non-null parent. With the
     * one-argument overload, parent is null and attachToParent is false.
     */
    public static @NonNull FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so leaving the labeled block means id names the view that
        // came back null. Worked case: if fh_cl_hunt through fh_tl resolve but fh_tv_hunt is
        // missing, the sixth lookup fails. id stays R.id.fh_tv_hunt, and none of the six later
        // views are looked up.
        missingId: {
            id = R.id.fh_cl_hunt;
            GDConstraintLayout fhClHunt = (GDConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (fhClHunt != null) {
                id = R.id.fh_group_hunt_bottom;
                // The casts assume each id is declared with this class in the layout; a mismatch
                // raises ClassCastException rather than the missing-view exception.
                Group fhGroupHuntBottom = (Group) ViewBindingFinder.findChildViewById(id, rootView);
                if (fhGroupHuntBottom != null) {
                    id = R.id.fh_iv_hunt_bottom;
                    ImageView fhIvHuntBottom = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
                    if (fhIvHuntBottom != null) {
                        id = R.id.fh_lsa;
                        LoopScrollAvatar fhLsa = (LoopScrollAvatar) ViewBindingFinder.findChildViewById(id, rootView);
                        if (fhLsa != null) {
                            id = R.id.fh_tl;
                            DslTabLayout fhTl = (DslTabLayout) ViewBindingFinder.findChildViewById(id, rootView);
                            if (fhTl != null) {
                                id = R.id.fh_tv_hunt;
                                MyTextView fhTvHunt = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
                                if (fhTvHunt != null) {
                                    id = R.id.fh_tv_hunt_bottom;
                                    MyTextView fhTvHuntBottom = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
                                    if (fhTvHuntBottom != null) {
                                        id = R.id.fh_view_hunt_bottom;
                                        GDView fhViewHuntBottom = (GDView) ViewBindingFinder.findChildViewById(id, rootView);
                                        if (fhViewHuntBottom != null) {
                                            id = R.id.iv_search1;
                                            ImageView ivSearch1 = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
                                            if (ivSearch1 != null) {
                                                id = R.id.title_lay;
                                                FullTopConstraintLayout titleLay = (FullTopConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
                                                if (titleLay != null) {
                                                    id = R.id.tvQuickMatch;
                                                    MyTextView tvQuickMatch = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
                                                    if (tvQuickMatch != null) {
                                                        id = R.id.vp;
                                                        ViewPager2 vp = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
                                                        if (vp != null) {
                                                            // Reached only when all twelve lookups returned
                                                            // non-null. The root is cast to ConstraintLayout
                                                            // here, so another root type fails at this point.
                                                            return new FragmentHomeBinding((ConstraintLayout) rootView, fhClHunt, fhGroupHuntBottom, fhIvHuntBottom, fhLsa, fhTl, fhTvHunt, fhTvHuntBottom, fhViewHuntBottom, ivSearch1, titleLay, tvQuickMatch, vp);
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
            }
        }
        // getResourceName yields the package:type/entry form, so the message for a missing vp ends
        // in "id/vp".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, typed as ConstraintLayout.
        return rootView;
    }
}
