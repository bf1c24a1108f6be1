/*
 * Resolves the full-screen popup's wrapper, icon and two CTAs by id when the binding is built, so
 * a caller can set content and click handling without searching the tree again. The icon and the
 * CTAs are the kit's own view types, and their fields are typed to match. inflate is the usual way
 * in, via DataBindingUtil.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of layout/view_hp_full_screen_pop_up, as its mapper constructs it: the full-screen popup: the wrapper, the content box, its icon and the ok/cancel CTAs; no variables, nothing bound.
 */
public class ViewHpFullScreenPopUpBinding extends EmptyBindingBase {
    public final ConstraintLayout wrapperCl;
    public final HPImageView iconRiv;
    public final HPTextView okCta;
    public final HPTextView cancelCta;

    public ViewHpFullScreenPopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each assignment casts the found view to the field's type. A view of another class under
        // one of these ids throws ClassCastException, and a missing id leaves that field null.
        wrapperCl = root.findViewById(R.id.wrapper_cl);
        iconRiv = root.findViewById(R.id.icon_riv);
        okCta = root.findViewById(R.id.ok_cta);
        cancelCta = root.findViewById(R.id.cancel_cta);
        setRootTag(root);
    }

    public static ViewHpFullScreenPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the popup is returned detached and the caller adds it. With a
        // null parent, its layout_ attributes yield no LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_full_screen_pop_up, parent, attachToParent);
    }
}
