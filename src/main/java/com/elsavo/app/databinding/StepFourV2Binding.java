/*
 * Builds the step-four binding from an inflated root. mapBindings walks the view tree once and
 * fills a four-slot array by id, then the private constructor casts slots 1 to 3 into the parent's
 * text view, checkbox and button and tags the root.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_step_four_v2, as its mapper constructs it: the views of ActivityStepFourV2Binding by
 * id (slot 0 is the root); no variables, nothing bound.
 */
public class StepFourV2Binding extends ActivityStepFourV2Binding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_terms, 1);
        sViewsWithIds.put(R.id.cb_agree, 2);
        sViewsWithIds.put(R.id.btn_continue, 3);
    }

    public StepFourV2Binding(DataBindingComponent bindingComponent, View root) {
        // The slot count 4 must be larger than the highest index in sViewsWithIds; giving a new id
        // index 4 means raising this count to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StepFourV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (CheckBox) bindings[2], (Button) bindings[3]);
        setRootTag(root);
    }
}
