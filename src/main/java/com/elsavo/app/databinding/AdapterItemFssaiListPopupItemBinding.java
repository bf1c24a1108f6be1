/*
 * Finds the name, radio and divider of one FSSAI licence row by id once, then sets the root tag
 * after all three lookups.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/adapter_item_fssai_list_popup_item (an FSSAI licence to pick): its name, radio and divider; no variables, nothing bound.
 */
public class AdapterItemFssaiListPopupItemBinding extends EmptyBindingBase {
    public final HPIconTextView nameHitv;
    public final RadioButton selectionButton;
    public final View divider;

    /**
     * A missing id leaves that field null, and because the fields are final, a row's views cannot
     * be replaced after construction.
     */
    public AdapterItemFssaiListPopupItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        nameHitv = root.findViewById(R.id.name_hitv);
        selectionButton = root.findViewById(R.id.selection_button);
        divider = root.findViewById(R.id.divider);
        setRootTag(root);
    }
}
