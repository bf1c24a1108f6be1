/*
 * Keeps references to the status popup's views: the wrapper, the background animation and image,
 * the header image, the heading, the description and two buttons. inflate inflates the layout
 * through DataBindingUtil, which constructs this binding. The constructor finds each view by id in
 * the root and then tags the root. Nothing is bound, so callers set the texts, images and clicks
 * themselves.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of layout/view_hp_status_pop_up, as its mapper constructs it: the status popup: the wrapper, the content box with its background animation and image, header image, heading, description and the two buttons; no variables, nothing bound.
 */
public class ViewHpStatusPopUpBinding extends EmptyBindingBase {
    public final ConstraintLayout wrapperCl;
    public final LottieAnimationView backgroundAnimation;
    public final ImageView backgroundImage;
    public final ImageView headerImage;
    public final HPTextView titleHtv;
    public final HPTextView descriptionHtv;
    /**
     * Both buttons are typed as HPTextView, not Button, so a cast to Button would fail.
     */
    public final HPTextView primaryButton;
    public final HPTextView secondaryButton;

    public ViewHpStatusPopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        wrapperCl = root.findViewById(R.id.wrapper_cl);
        backgroundAnimation = root.findViewById(R.id.background_animation);
        backgroundImage = root.findViewById(R.id.background_image);
        headerImage = root.findViewById(R.id.header_image);
        titleHtv = root.findViewById(R.id.title_htv);
        descriptionHtv = root.findViewById(R.id.description_htv);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        // Tagging follows the lookups, once every final field holds its view.
        setRootTag(root);
    }

    /**
     * With attachToParent true the root is added to parent at once; with false, adding it is left
     * to the caller.
     */
    public static ViewHpStatusPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_status_pop_up, parent, attachToParent);
    }
}
