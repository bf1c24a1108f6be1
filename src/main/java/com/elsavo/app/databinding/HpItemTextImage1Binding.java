package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;

/**
 * Binding of layout/adapter_hp_item_text_image_1 (a text-and-image card), as its widget reads it: the card's
 * container, its picture and its label; no variables, nothing bound.
 */
public abstract class HpItemTextImage1Binding extends EmptyBindingBase {
    public final View containerLayout;
    public final ImageView imageIv;
    public final TextView labelTv;

    protected HpItemTextImage1Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        containerLayout = root.findViewById(R.id.containerLayout);
        imageIv = root.findViewById(R.id.imageIv);
        labelTv = root.findViewById(R.id.labelTv);
    }

    public static HpItemTextImage1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_hp_item_text_image_1, parent, attachToParent);
    }
}
