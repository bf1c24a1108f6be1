/*
 * Keeps the five views of the options sheet as public final fields, each filled once from the
 * constructor argument of the same name. The concrete binding finds the views in its inflated
 * layout and passes them in, and code that uses the sheet then reads them back through these
 * fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Base of OptionsSheetBinding (layout/bottom_sheet_reasons): holds the views the binding maps, as its super call hands them in.
 */
public abstract class OptionsSheetBindingBase extends ViewDataBinding {
    public final HPImageView crossHpiv;
    public final MaterialButton ctaMb;
    public final View emptyTopSpace;
    public final RecyclerView optionsRv;
    public final HPIconTextView titleHitv;

    protected OptionsSheetBindingBase(Object bindingComponent, View root,
            HPImageView crossHpiv,
            MaterialButton ctaMb,
            View emptyTopSpace,
            RecyclerView optionsRv,
            HPIconTextView titleHitv) {
        // The 0 tells ViewDataBinding that there are no observable local fields, so nothing is
        // registered for change tracking here.
        super(bindingComponent, root, 0);
        this.crossHpiv = crossHpiv;
        this.ctaMb = ctaMb;
        this.emptyTopSpace = emptyTopSpace;
        this.optionsRv = optionsRv;
        this.titleHitv = titleHitv;
    }
}
