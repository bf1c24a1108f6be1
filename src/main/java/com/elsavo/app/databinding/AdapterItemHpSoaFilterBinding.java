/*
 * Finds the card and the text of a filter pill once, when the binding is built, and exposes them
 * as final fields for code that styles or relabels the pill.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/adapter_item_hp_soa_filter (an option pill): its card and text; no variables, nothing bound.
 */
public class AdapterItemHpSoaFilterBinding extends EmptyBindingBase {
    public final MaterialCardView filterCard;
    public final TextView filterText;

    /**
     * Both lookups run after the base constructor and before setRootTag. An id missing from the
     * layout leaves its field null.
     */
    public AdapterItemHpSoaFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        filterCard = root.findViewById(R.id.filter_card);
        filterText = root.findViewById(R.id.filter_text);
        setRootTag(root);
    }
}
