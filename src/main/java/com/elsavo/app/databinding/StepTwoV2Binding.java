/*
 * Builds an ActivityStepTwoV2Binding from an inflated view tree. The public constructor has the
 * data-binding runtime collect every view whose id is listed in the static table into an array,
 * indexed by the slot the table gives that id. The private constructor hands those slots, cast one
 * by one, to the base constructor in ascending order. The root view is then tagged with the
 * finished binding. The table, the array length and the order of the casts are one contract, so
 * changing one of them alone shifts views into the wrong fields.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_step_two_v2, as its mapper constructs it: the views of ActivityStepTwoV2Binding by id
 * (slot 0 is the root); no variables, nothing bound.
 */
public class StepTwoV2Binding extends ActivityStepTwoV2Binding {
    /**
     * Maps each view id to its slot in the array mapBindings fills. It is built once in the static
     * block and only read afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.organisation_name_et, 1);
        sViewsWithIds.put(R.id.organisation_name_error_tv, 2);
        sViewsWithIds.put(R.id.pancard_et, 3);
        sViewsWithIds.put(R.id.pan_number_error_tv, 4);
        sViewsWithIds.put(R.id.pan_upload_button, 5);
        sViewsWithIds.put(R.id.pan_uploaded_tv, 6);
        sViewsWithIds.put(R.id.pan_view_button, 7);
        sViewsWithIds.put(R.id.pan_error_tv, 8);
        sViewsWithIds.put(R.id.document_type_group, 9);
        sViewsWithIds.put(R.id.gst_radio_button, 10);
        sViewsWithIds.put(R.id.fssai_radio_button, 11);
        sViewsWithIds.put(R.id.gstin_layout, 12);
        sViewsWithIds.put(R.id.gstin_et, 13);
        sViewsWithIds.put(R.id.gstin_number_error_tv, 14);
        sViewsWithIds.put(R.id.gstin_upload_button, 15);
        sViewsWithIds.put(R.id.gstin_uploaded_tv, 16);
        sViewsWithIds.put(R.id.gstin_view_button, 17);
        sViewsWithIds.put(R.id.gstin_error_tv, 18);
        sViewsWithIds.put(R.id.fssai_layout, 19);
        sViewsWithIds.put(R.id.fssai_et, 20);
        sViewsWithIds.put(R.id.fssai_number_error_tv, 21);
        sViewsWithIds.put(R.id.fssai_upload_button, 22);
        sViewsWithIds.put(R.id.fssai_uploaded_tv, 23);
        sViewsWithIds.put(R.id.fssai_view_button, 24);
        sViewsWithIds.put(R.id.fssai_error_tv, 25);
        // Slots run from 1 to 26 with none skipped, so the array length passed below is 26 + 1 =
        // 27, counting slot 0.
        sViewsWithIds.put(R.id.next_button, 26);
    }

    public StepTwoV2Binding(DataBindingComponent bindingComponent, View root) {
        // Ids missing from the inflated tree leave their slots null. The matching base fields then
        // hold null rather than failing here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private StepTwoV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the slot order. For example, the radio group at slot 9 and its two
        // buttons at 10 and 11 must stay in those positions, or a cast to RadioGroup or
        // RadioButton throws ClassCastException.
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (RadioGroup) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (View) bindings[12]
            , (EditText) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[17]
            , (TextView) bindings[18]
            , (View) bindings[19]
            , (EditText) bindings[20]
            , (TextView) bindings[21]
            , (View) bindings[22]
            , (TextView) bindings[23]
            , (View) bindings[24]
            , (TextView) bindings[25]
            , (Button) bindings[26]
            );
        // Tagging comes last so the binding stored on the root view is already fully built.
        setRootTag(root);
    }
}
