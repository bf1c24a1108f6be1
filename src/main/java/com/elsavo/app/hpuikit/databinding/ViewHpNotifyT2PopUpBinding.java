/*
 * Holds direct references to the second notify popup's views. inflate hands the layout to
 * DataBindingUtil, which builds this binding. The constructor looks up, from the root, the
 * wrapper, the dismiss button, the Lottie background, the image behind it, the header image, both
 * titles, the description and the bottom button, and then tags the root. Nothing is bound, so
 * callers fill these views themselves.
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
 * Binding of layout/view_hp_notify_t2_pop_up, as its mapper constructs it: the second notify popup: the wrapper, the content box with dismiss button, background animation and image, header image, two titles, description and the bottom CTA; no variables, nothing bound.
 */
public class ViewHpNotifyT2PopUpBinding extends EmptyBindingBase {
    public final ConstraintLayout wrapperCl;
    public final ImageView dismissCta;
    public final LottieAnimationView backgroundLav;
    public final ImageView backgroundIv;
    public final ImageView headerIv;
    public final HPTextView title1Htv;
    public final HPTextView title2Htv;
    public final HPTextView descriptionHtv;
    public final HPTextView bottomCtaHtv;

    public ViewHpNotifyT2PopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each lookup searches the whole root subtree, and an id missing from the layout leaves
        // its field null.
        wrapperCl = root.findViewById(R.id.wrapper_cl);
        dismissCta = root.findViewById(R.id.dismiss_cta);
        backgroundLav = root.findViewById(R.id.background_lav);
        backgroundIv = root.findViewById(R.id.background_iv);
        headerIv = root.findViewById(R.id.header_iv);
        title1Htv = root.findViewById(R.id.title1_htv);
        title2Htv = root.findViewById(R.id.title2_htv);
        descriptionHtv = root.findViewById(R.id.description_htv);
        bottomCtaHtv = root.findViewById(R.id.bottom_cta_htv);
        // Tagging comes after every final field is assigned.
        setRootTag(root);
    }

    /**
     * With attachToParent false, parent only supplies layout params and the caller adds the root
     * itself.
     */
    public static ViewHpNotifyT2PopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_notify_t2_pop_up, parent, attachToParent);
    }
}
