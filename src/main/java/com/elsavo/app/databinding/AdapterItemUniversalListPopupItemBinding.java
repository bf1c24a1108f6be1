package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/adapter_item_universal_list_popup_item, as its mapper constructs it: a list popup row's icon,
 * title and subtitle; no variables, nothing bound.
 */
public class AdapterItemUniversalListPopupItemBinding extends EmptyBindingBase {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public AdapterItemUniversalListPopupItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        setRootTag(root);
    }
}
