/*
 * Creates the step-one form binding from an inflated root in two stages. The public constructor
 * has mapBindings gather the 23 mapped views into one array in a single walk of the tree. The
 * private constructor then casts each slot to the type the parent expects and passes the slots in
 * order. Tagging the root afterwards lets the binding be found again from the view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_step_one_v2, as its mapper constructs it: the views of ActivityStepOneBinding by id
 * (slot 0 is the root); no variables, nothing bound.
 */
public class StepOneV2Binding extends ActivityStepOneBinding {
    /**
     * Each slot number is also the view's argument position in the super call, so this map and
     * that call must stay in step.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outlet_name_et, 1);
        sViewsWithIds.put(R.id.outlet_name_error, 2);
        sViewsWithIds.put(R.id.phone_number_et, 3);
        sViewsWithIds.put(R.id.phone_error, 4);
        sViewsWithIds.put(R.id.email_et, 5);
        sViewsWithIds.put(R.id.email_error, 6);
        sViewsWithIds.put(R.id.address_line_et, 7);
        sViewsWithIds.put(R.id.address_error, 8);
        sViewsWithIds.put(R.id.city_et, 9);
        sViewsWithIds.put(R.id.city_change_btn, 10);
        sViewsWithIds.put(R.id.state_et, 11);
        sViewsWithIds.put(R.id.state_select_btn, 12);
        sViewsWithIds.put(R.id.pincode_et, 13);
        sViewsWithIds.put(R.id.pincode_error, 14);
        // Example: pincode_tooltip_view goes to slot 15, which the super call casts to a plain
        // View and passes as the fifteenth view argument.
        sViewsWithIds.put(R.id.pincode_tooltip_view, 15);
        sViewsWithIds.put(R.id.delivery_time_et, 16);
        sViewsWithIds.put(R.id.referral_button, 17);
        sViewsWithIds.put(R.id.referral_input_hint, 18);
        sViewsWithIds.put(R.id.referral_code_layout, 19);
        sViewsWithIds.put(R.id.referral_code_et, 20);
        sViewsWithIds.put(R.id.referral_applied_view, 21);
        sViewsWithIds.put(R.id.referral_error, 22);
        sViewsWithIds.put(R.id.submit_btn, 23);
    }

    public StepOneV2Binding(DataBindingComponent bindingComponent, View root) {
        // An array of length 24 covers slots 0 through 23; an id mapped to 24 or higher would fall
        // outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private StepOneV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mapped view of another class throws ClassCastException at its cast. A view missing
        // from the layout leaves its slot null, which casts without error and reaches the parent
        // as null.
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[9]
            , (TextView) bindings[10]
            , (EditText) bindings[11]
            , (TextView) bindings[12]
            , (EditText) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (EditText) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (View) bindings[19]
            , (EditText) bindings[20]
            , (View) bindings[21]
            , (TextView) bindings[22]
            , (Button) bindings[23]
            );
        setRootTag(root);
    }
}
