package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/layout_hp_stepper (the supplies add-to-cart stepper), as the stepper reads it: the add button,
 * and the minus button, count field and plus button in their container; no variables, nothing bound.
 */
public abstract class HpStepperViewBinding extends EmptyBindingBase {
    public final View addButton;
    public final View stepperContainer;
    public final View minusButton;
    public final EditText countInput;
    public final View plusButton;

    protected HpStepperViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        addButton = root.findViewById(R.id.add_button);
        stepperContainer = root.findViewById(R.id.stepper_container);
        minusButton = root.findViewById(R.id.minus_button);
        countInput = root.findViewById(R.id.count_input);
        plusButton = root.findViewById(R.id.plus_button);
    }

    public static HpStepperViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_hp_stepper, parent, attachToParent);
    }
}
