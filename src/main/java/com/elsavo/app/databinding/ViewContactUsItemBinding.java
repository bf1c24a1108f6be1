/*
 * Binds a contact row layout by looking up its container, icon text and title by id, then tagging
 * the root with the binding. Two inflate helpers differ only in whether a parent supplies layout
 * params and receives the view.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/view_contact_us_item, as its mapper constructs it: a contact row's icon and title; no variables, nothing bound.
 */
public class ViewContactUsItemBinding extends EmptyBindingBase {
    public final LinearLayout clContactUs;
    public final TextView tvFontIcon;
    public final HPIconTextView tvKeyHelp;

    public ViewContactUsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        clContactUs = root.findViewById(R.id.cl_contact_us);
        tvFontIcon = root.findViewById(R.id.tv_font_icon);
        tvKeyHelp = root.findViewById(R.id.tv_key_help);
        // The root is tagged after the three lookups, so the binding stored on it already holds
        // its views.
        setRootTag(root);
    }

    public static ViewContactUsItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached anywhere and gets no parent layout
        // params. The caller places it itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_contact_us_item, null, false);
    }

    public static ViewContactUsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_contact_us_item, parent, attachToParent);
    }
}
