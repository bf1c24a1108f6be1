package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_fragment_hp_success_popup_with_background_lottie, as its mapper constructs it: no variables, nothing bound.
 */
public class DialogFragmentHpSuccessPopupWithBackgroundLottieBinding extends EmptyBindingBase {
    public DialogFragmentHpSuccessPopupWithBackgroundLottieBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
