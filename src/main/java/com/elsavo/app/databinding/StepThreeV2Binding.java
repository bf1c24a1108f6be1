/*
 * Builds a StepThreeBinding for an already inflated view tree in two steps. The public constructor
 * has the data-binding runtime walk the tree and collect each view whose id is in the id-to-slot
 * table into an array. The private constructor then casts each slot to the type the base
 * constructor expects and passes the views on in slot order. The table, the array length and the
 * cast list must agree: slot n in the table feeds argument n of the super call. Once the fields
 * are set, the binding is recorded on the root view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.elsavo.app.utility.Pinview;
import com.elsavo.app.utility.ResendTimerView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_step_three_v2, as its mapper constructs it: the views of StepThreeBinding by id
 * (slot 0 is the root); no variables, nothing bound.
 */
public class StepThreeV2Binding extends StepThreeBinding {
    /**
     * Id-to-slot table shared by every instance of this class. It is filled once when the class
     * loads, so it is complete before any constructor reads it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username_et, 1);
        sViewsWithIds.put(R.id.username_error_tv, 2);
        sViewsWithIds.put(R.id.phone_number_et, 3);
        sViewsWithIds.put(R.id.phone_number_status_tv, 4);
        sViewsWithIds.put(R.id.edit_phone_number_btn, 5);
        sViewsWithIds.put(R.id.send_otp_btn, 6);
        sViewsWithIds.put(R.id.verify_phone_text, 7);
        sViewsWithIds.put(R.id.verify_phone_progress, 8);
        sViewsWithIds.put(R.id.verify_phone_layout, 9);
        sViewsWithIds.put(R.id.otp_container, 10);
        sViewsWithIds.put(R.id.otp_sent_view, 11);
        sViewsWithIds.put(R.id.resend_otp_tv, 12);
        sViewsWithIds.put(R.id.verify_otp_gp, 13);
        sViewsWithIds.put(R.id.otp_pin_view, 14);
        sViewsWithIds.put(R.id.otp_error_tv, 15);
        sViewsWithIds.put(R.id.email_et, 16);
        sViewsWithIds.put(R.id.email_error_tv, 17);
        sViewsWithIds.put(R.id.set_password_et, 18);
        sViewsWithIds.put(R.id.set_password_error_tv, 19);
        sViewsWithIds.put(R.id.confirm_password_et, 20);
        sViewsWithIds.put(R.id.confirm_password_error_tv, 21);
        sViewsWithIds.put(R.id.designation_et, 22);
        sViewsWithIds.put(R.id.change_option_text, 23);
        sViewsWithIds.put(R.id.terms_tv, 24);
        sViewsWithIds.put(R.id.submit_btn, 25);
        // The highest slot is 26, so the array below needs 27 entries: slot 0 plus 26 views. A new
        // id must take the next free slot, and the count and the cast list must be raised to
        // match.
        sViewsWithIds.put(R.id.resend_timer_view, 26);
    }

    public StepThreeV2Binding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of exactly the given length. A slot whose id is not found
        // in the tree stays null, and the base field set from it is null too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private StepThreeV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the base constructor's parameter at that position. A view of another
        // type under a mapped id throws ClassCastException here, while a null slot passes its cast
        // as null.
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (Group) bindings[12]
            , (Group) bindings[13]
            , (Pinview) bindings[14]
            , (TextView) bindings[15]
            , (EditText) bindings[16]
            , (TextView) bindings[17]
            , (EditText) bindings[18]
            , (TextView) bindings[19]
            , (EditText) bindings[20]
            , (TextView) bindings[21]
            , (EditText) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (Button) bindings[25]
            , (ResendTimerView) bindings[26]
            );
        // Tags the root view with this binding after every field is set, so a later lookup of the
        // binding for that view returns this instance.
        setRootTag(root);
    }
}
