/*
 * Gives typed access to the permission prompt's five views, each found by id once when the binding
 * is built. inflate routes through DataBindingUtil, so callers get a binding with fields already
 * set and only have to fill texts and wire the two buttons. Nothing here sets text, images or
 * listeners.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_ask_permission, as its mapper constructs it: the permission ask's icon, header, title and
 * its accept and decline buttons; no variables, nothing bound.
 */
public class ViewHpAskPermissionBinding extends EmptyBindingBase {
    public final ImageView iconIv;
    public final TextView headerTv;
    public final TextView titleTv;
    public final Button okButton;
    public final Button cancelButton;

    public ViewHpAskPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each lookup is independent. A layout that lacks cancelButton, for example, leaves only
        // that field null.
        iconIv = root.findViewById(R.id.iconIv);
        headerTv = root.findViewById(R.id.headerTv);
        titleTv = root.findViewById(R.id.titleTv);
        okButton = root.findViewById(R.id.okButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        setRootTag(root);
    }

    public static ViewHpAskPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a null parent the attach flag has no effect, and the prompt root's layout_
        // attributes are not turned into LayoutParams until a container adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_ask_permission, parent, attachToParent);
    }
}
