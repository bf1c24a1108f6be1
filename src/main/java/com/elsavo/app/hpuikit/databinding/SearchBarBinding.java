package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of the supplies kit's search bar: its text box and the cross that clears it; no variables, nothing bound.
 */
public class SearchBarBinding extends EmptyBindingBase {
    public final EditText etSearch;
    public final View imgCross;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        etSearch = root.findViewById(R.id.etSearch);
        imgCross = root.findViewById(R.id.imgCross);
        setRootTag(root);
    }
}
