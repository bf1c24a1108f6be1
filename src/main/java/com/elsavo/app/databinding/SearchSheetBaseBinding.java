/*
 * Holds the four views of a search sheet: its layout, a close image, an editable search field and
 * a RecyclerView. They are stored once and never reassigned.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base of SearchSheetBinding (layout/bottom_sheet_zpl_otp): holds the views the binding maps, as its super call hands them in.
 */
public abstract class SearchSheetBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final HPImageView crossHiv;
    public final AppCompatEditText searchOutletEt;
    public final RecyclerView zplRv;

    protected SearchSheetBaseBinding(Object bindingComponent, View root,
            ConstraintLayout rootLayout,
            HPImageView crossHiv,
            AppCompatEditText searchOutletEt,
            RecyclerView zplRv) {
        // Zero observable fields, so the RecyclerView's rows change only through its adapter, not
        // through this binding.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.crossHiv = crossHiv;
        this.searchOutletEt = searchOutletEt;
        this.zplRv = zplRv;
    }
}
