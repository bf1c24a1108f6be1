/*
 * Holds the views of the first sign-up step, which a subclass finds and passes in; the constructor
 * only stores each one in a public final field. Outlet name, phone, email, address and pincode
 * each come as an EditText followed by its error TextView. City and state are instead followed by
 * the TextViews that change or select them. Delivery time stands alone, and the referral views
 * form a group of their own.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding of layout/activity_step_one_v2 (sign-up step 1), as the screen and its watchers read it: the outlet,
 * contact, address, pincode, delivery-time and referral fields with their error texts, and the submit button.
 */
public abstract class ActivityStepOneBinding extends EmptyBindingBase {
    /**
     * Input and error text for the outlet name; the phone, email and address pairs keep the same
     * field-then-error order.
     */
    public final EditText outletNameEt;
    public final TextView outletNameError;
    public final EditText phoneNumberEt;
    public final TextView phoneError;
    public final EditText emailEt;
    public final TextView emailError;
    public final EditText addressLineEt;
    public final TextView addressError;
    public final EditText cityEt;
    public final TextView cityChangeBtn;
    public final EditText stateEt;
    public final TextView stateSelectBtn;
    public final EditText pincodeEt;
    public final TextView pincodeError;
    public final View pincodeTooltipView;
    public final EditText deliveryTimeEt;
    /**
     * The referral views run from the TextView button and its hint, through the code layout and
     * its EditText, to the applied view and the error text.
     */
    public final TextView referralButton;
    public final TextView referralInputHint;
    public final View referralCodeLayout;
    public final EditText referralCodeEt;
    public final View referralAppliedView;
    public final TextView referralError;
    public final Button submitBtn;

    /**
     * Parameters come in field order. Many neighbours share a type (outletNameError, phoneError,
     * emailError and addressError are all TextView), so two swapped arguments still compile and
     * land in the wrong fields.
     */
    protected ActivityStepOneBinding(Object bindingComponent, View root,
            EditText outletNameEt,
            TextView outletNameError,
            EditText phoneNumberEt,
            TextView phoneError,
            EditText emailEt,
            TextView emailError,
            EditText addressLineEt,
            TextView addressError,
            EditText cityEt,
            TextView cityChangeBtn,
            EditText stateEt,
            TextView stateSelectBtn,
            EditText pincodeEt,
            TextView pincodeError,
            View pincodeTooltipView,
            EditText deliveryTimeEt,
            TextView referralButton,
            TextView referralInputHint,
            View referralCodeLayout,
            EditText referralCodeEt,
            View referralAppliedView,
            TextView referralError,
            Button submitBtn) {
        // The base constructor runs with VERSION before any field is set. Each final field is
        // assigned exactly once, and no argument is checked, so a null view is stored as null.
        super(bindingComponent, root, VERSION);
        this.outletNameEt = outletNameEt;
        this.outletNameError = outletNameError;
        this.phoneNumberEt = phoneNumberEt;
        this.phoneError = phoneError;
        this.emailEt = emailEt;
        this.emailError = emailError;
        this.addressLineEt = addressLineEt;
        this.addressError = addressError;
        this.cityEt = cityEt;
        this.cityChangeBtn = cityChangeBtn;
        this.stateEt = stateEt;
        this.stateSelectBtn = stateSelectBtn;
        this.pincodeEt = pincodeEt;
        this.pincodeError = pincodeError;
        this.pincodeTooltipView = pincodeTooltipView;
        this.deliveryTimeEt = deliveryTimeEt;
        this.referralButton = referralButton;
        this.referralInputHint = referralInputHint;
        this.referralCodeLayout = referralCodeLayout;
        this.referralCodeEt = referralCodeEt;
        this.referralAppliedView = referralAppliedView;
        this.referralError = referralError;
        this.submitBtn = submitBtn;
    }
}
