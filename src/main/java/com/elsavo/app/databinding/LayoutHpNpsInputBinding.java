package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/layout_hp_nps_input, the NPS page's comment box (included by fragment_hp_nps): its field and the
 * button that clears it; no variables, nothing bound.
 */
public class LayoutHpNpsInputBinding extends EmptyBindingBase {
    public final EditText editText;
    public final View clearButton;

    public LayoutHpNpsInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        editText = root.findViewById(R.id.nps_comment_et);
        clearButton = root.findViewById(R.id.nps_comment_clear);
    }
}
