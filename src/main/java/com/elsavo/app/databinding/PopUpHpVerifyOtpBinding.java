package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/pop_up_hp_verify_otp, as its mapper constructs it: the OTP field, the resend timer and link, the
 * verify button and the loader; no variables, nothing bound.
 */
public class PopUpHpVerifyOtpBinding extends EmptyBindingBase {
    public final EditText otpEt;
    public final TextView timerTv;
    public final TextView resendTv;
    public final View verifyButton;
    public final View loader;

    public PopUpHpVerifyOtpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        otpEt = root.findViewById(R.id.otpEt);
        timerTv = root.findViewById(R.id.timerTv);
        resendTv = root.findViewById(R.id.resendTv);
        verifyButton = root.findViewById(R.id.verifyButton);
        loader = root.findViewById(R.id.loader);
        setRootTag(root);
    }
}
