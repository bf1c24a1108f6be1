package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/pop_up_hp_confirmation, as its mapper constructs it: the confirmation popup's title, message, close
 * button and its two buttons with their labels; no variables, nothing bound.
 */
public class PopUpHpConfirmationBinding extends EmptyBindingBase {
    public final TextView titleTv;
    public final TextView messageTv;
    public final View closeButton;
    public final View secondaryButton;
    public final HPIconTextView secondaryButtonHitv;
    public final View primaryButton;
    public final HPIconTextView primaryButtonHitv;

    public PopUpHpConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        titleTv = root.findViewById(R.id.titleTv);
        messageTv = root.findViewById(R.id.messageTv);
        closeButton = root.findViewById(R.id.closeButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        secondaryButtonHitv = root.findViewById(R.id.secondaryButtonHitv);
        primaryButton = root.findViewById(R.id.primaryButton);
        primaryButtonHitv = root.findViewById(R.id.primaryButtonHitv);
        setRootTag(root);
    }
}
