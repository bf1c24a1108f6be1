/*
 * Binding for layout hp_reason_widget that finds its checkbox by id, then tags the root with
 * itself.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/hp_reason_widget: the reason row's checkbox; no variables, nothing bound.
 */
public class HpReasonWidgetBinding extends EmptyBindingBase {
    public final CheckBox reasonCheckbox;

    public HpReasonWidgetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Null when the layout lacks this id.
        reasonCheckbox = root.findViewById(R.id.reason_checkbox);
        setRootTag(root);
    }
}
