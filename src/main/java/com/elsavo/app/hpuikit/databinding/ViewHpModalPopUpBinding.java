/*
 * Binds the modal popup and resolves nine views by id at construction: containers, the header
 * group and title, the dismiss button, the icon, the description and two CTAs. A caller can then
 * show or hide sections and set text without walking the tree. Every lookup uses findViewById, so
 * an absent id leaves a null field. A view of another type under an id throws ClassCastException
 * while the binding is built.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of layout/view_hp_modal_pop_up, as its mapper constructs it: the modal popup: the padded content container, the middle box with the header group, icon and description, the dismiss button and the two CTAs; no variables, nothing bound.
 */
public class ViewHpModalPopUpBinding extends EmptyBindingBase {
    public final FrameLayout contentContainer;
    public final ConstraintLayout middleContainerCl;
    /**
     * A ConstraintLayout Group applies its own visibility to the views it references during
     * layout. Visibility set directly on one of those views can therefore be overridden by the
     * group.
     */
    public final Group headerLayout;
    public final HPTextView headerHtv;
    public final ImageView dismissCta;
    public final HPImageView iconHiv;
    public final HPTextView descriptionHtv;
    public final HPTextView okCtaHtv;
    public final HPTextView cancelCtaHtv;

    public ViewHpModalPopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // The lookups are independent, so the order of these assignments does not matter, and each
        // field reflects only its own id.
        contentContainer = root.findViewById(R.id.content_container);
        middleContainerCl = root.findViewById(R.id.middle_container_cl);
        headerLayout = root.findViewById(R.id.header_layout);
        headerHtv = root.findViewById(R.id.header_htv);
        dismissCta = root.findViewById(R.id.dismiss_cta);
        iconHiv = root.findViewById(R.id.icon_hiv);
        descriptionHtv = root.findViewById(R.id.description_htv);
        okCtaHtv = root.findViewById(R.id.ok_cta_htv);
        cancelCtaHtv = root.findViewById(R.id.cancel_cta_htv);
        setRootTag(root);
    }

    public static ViewHpModalPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, the modal is added to parent at
        // once. Otherwise the caller must add it.
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_modal_pop_up, parent, attachToParent);
    }
}
