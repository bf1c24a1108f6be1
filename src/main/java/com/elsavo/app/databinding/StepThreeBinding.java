/*
 * Holds the 26 views of a sign-up step: user name, a phone number with views to send, verify and
 * resend a one-time code, email, password and its confirmation, and designation. Most of these
 * inputs are paired with a text view for an error or status. The constructor stores what a
 * concrete subclass passes and does nothing else. Because this class extends EmptyBindingBase
 * rather than ViewDataBinding directly, the value passed up comes from that base.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.elsavo.app.utility.Pinview;
import com.elsavo.app.utility.ResendTimerView;

/**
 * Binding of layout/activity_step_three_v2 (sign-up step 3), as the screen and its watchers read it: the owner's
 * name, phone with its OTP send/verify/resend views, email, password and confirmation, designation, the terms text
 * and the submit button.
 */
public abstract class StepThreeBinding extends EmptyBindingBase {
    public final EditText usernameEt;
    public final TextView usernameErrorTv;
    public final EditText phoneNumberEt;
    public final TextView phoneNumberStatusTv;
    public final View editPhoneNumberBtn;
    public final View sendOtpBtn;
    public final TextView verifyPhoneText;
    public final ProgressBar verifyPhoneProgress;
    public final View verifyPhoneLayout;
    public final View otpContainer;
    public final View otpSentView;
    /**
     * Typed as a ConstraintLayout Group, so changing its visibility applies to every view the
     * group references, not to one text.
     */
    public final Group resendOtpTv;
    /**
     * The same holds for verifyOtpGp, the second Group.
     */
    public final Group verifyOtpGp;
    public final Pinview otpPinView;
    public final TextView otpErrorTv;
    public final EditText emailEt;
    public final TextView emailErrorTv;
    public final EditText setPasswordEt;
    public final TextView setPasswordErrorTv;
    public final EditText confirmPasswordEt;
    public final TextView confirmPasswordErrorTv;
    public final EditText designationEt;
    public final TextView changeOptionText;
    public final TextView termsTv;
    public final Button submitBtn;
    public final ResendTimerView resendTimerView;

    /**
     * Parameters follow the field order. Neighbours such as the EditText and TextView pairs share
     * types, so swapping two in a subclass's call still compiles and binds the wrong view.
     */
    protected StepThreeBinding(Object bindingComponent, View root,
            EditText usernameEt,
            TextView usernameErrorTv,
            EditText phoneNumberEt,
            TextView phoneNumberStatusTv,
            View editPhoneNumberBtn,
            View sendOtpBtn,
            TextView verifyPhoneText,
            ProgressBar verifyPhoneProgress,
            View verifyPhoneLayout,
            View otpContainer,
            View otpSentView,
            Group resendOtpTv,
            Group verifyOtpGp,
            Pinview otpPinView,
            TextView otpErrorTv,
            EditText emailEt,
            TextView emailErrorTv,
            EditText setPasswordEt,
            TextView setPasswordErrorTv,
            EditText confirmPasswordEt,
            TextView confirmPasswordErrorTv,
            EditText designationEt,
            TextView changeOptionText,
            TextView termsTv,
            Button submitBtn,
            ResendTimerView resendTimerView) {
        // VERSION is passed up unchanged from EmptyBindingBase instead of a literal count.
        super(bindingComponent, root, VERSION);
        this.usernameEt = usernameEt;
        this.usernameErrorTv = usernameErrorTv;
        this.phoneNumberEt = phoneNumberEt;
        this.phoneNumberStatusTv = phoneNumberStatusTv;
        this.editPhoneNumberBtn = editPhoneNumberBtn;
        this.sendOtpBtn = sendOtpBtn;
        this.verifyPhoneText = verifyPhoneText;
        this.verifyPhoneProgress = verifyPhoneProgress;
        this.verifyPhoneLayout = verifyPhoneLayout;
        this.otpContainer = otpContainer;
        this.otpSentView = otpSentView;
        this.resendOtpTv = resendOtpTv;
        this.verifyOtpGp = verifyOtpGp;
        this.otpPinView = otpPinView;
        this.otpErrorTv = otpErrorTv;
        this.emailEt = emailEt;
        this.emailErrorTv = emailErrorTv;
        this.setPasswordEt = setPasswordEt;
        this.setPasswordErrorTv = setPasswordErrorTv;
        this.confirmPasswordEt = confirmPasswordEt;
        this.confirmPasswordErrorTv = confirmPasswordErrorTv;
        this.designationEt = designationEt;
        this.changeOptionText = changeOptionText;
        this.termsTv = termsTv;
        this.submitBtn = submitBtn;
        this.resendTimerView = resendTimerView;
    }
}
