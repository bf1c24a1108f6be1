/*
 * Builds the success page binding by having mapBindings walk the root once and fill a four-slot
 * array, then hands the three text views to the parent constructor.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_onboarding_success_v2, as its mapper constructs it: the views of
 * OnboardingSuccessV2Binding by id (slot 0 is the root); no variables, nothing bound.
 */
public class OnboardingSuccessV2Binding2 extends OnboardingSuccessV2Binding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these ids take
     * slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_promotion_title, 1);
        sViewsWithIds.put(R.id.tv_promotion_sub_title, 2);
        sViewsWithIds.put(R.id.tv_welcome, 3);
    }

    public OnboardingSuccessV2Binding2(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root plus the highest slot in sViewsWithIds; adding a view means
        // growing it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OnboardingSuccessV2Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require each id to resolve to a TextView; a slot whose id is absent from the
        // layout stays null.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
    }
}
