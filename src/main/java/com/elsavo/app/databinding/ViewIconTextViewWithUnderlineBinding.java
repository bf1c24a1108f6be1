package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of layout/view_icon_text_view_with_underline (a flipping note of a listing card), as the card reads it: its
 * icon, its text and the gradient line under it; no variables, nothing bound.
 */
public abstract class ViewIconTextViewWithUnderlineBinding extends EmptyBindingBase {
    public final ZRoundedImageView iconZiv;
    public final ZTextView textZtv;
    public final View underlineView;

    protected ViewIconTextViewWithUnderlineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        iconZiv = root.findViewById(R.id.icon_ziv);
        textZtv = root.findViewById(R.id.text_ztv);
        underlineView = root.findViewById(R.id.underline_view);
    }

    public static ViewIconTextViewWithUnderlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_icon_text_view_with_underline, parent, attachToParent);
    }
}
