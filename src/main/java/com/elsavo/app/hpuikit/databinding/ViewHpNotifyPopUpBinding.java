/*
 * Holds direct references to the notify popup's views, so callers can fill and wire them without
 * further lookups. inflate hands the layout to DataBindingUtil, which builds this binding. The
 * constructor then finds each view by id in the inflated root and tags the root last. Nothing is
 * bound, so callers set texts, images and click handlers on the fields themselves.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of layout/view_hp_notify_pop_up, as its mapper constructs it: the notify popup: the wrapper, the coloured box with dismiss button, title and icon, the description box with its two lines, and the bottom CTA; no variables, nothing bound.
 */
public class ViewHpNotifyPopUpBinding extends EmptyBindingBase {
    /**
     * Each field is final and set once in the constructor; a view whose id the layout lacks is
     * left null.
     */
    public final ConstraintLayout wrapperCl;
    public final ConstraintLayout containerCl;
    public final ImageView dismissCta;
    public final HPTextView titleHtv;
    public final ImageView iconIv;
    public final ConstraintLayout descriptionCl;
    public final HPTextView descriptionTitleHtv;
    public final HPTextView descriptionSubtitleHtv;
    public final HPTextView bottomCtaHtv;

    public ViewHpNotifyPopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        wrapperCl = root.findViewById(R.id.wrapper_cl);
        containerCl = root.findViewById(R.id.container_cl);
        dismissCta = root.findViewById(R.id.dismiss_cta);
        titleHtv = root.findViewById(R.id.title_htv);
        iconIv = root.findViewById(R.id.icon_iv);
        descriptionCl = root.findViewById(R.id.description_cl);
        descriptionTitleHtv = root.findViewById(R.id.description_title_htv);
        descriptionSubtitleHtv = root.findViewById(R.id.description_subtitle_htv);
        bottomCtaHtv = root.findViewById(R.id.bottom_cta_htv);
        // This runs after every lookup, so the root is tagged only once all fields are assigned.
        setRootTag(root);
    }

    /**
     * With attachToParent true the root is added to parent at once; with false, parent only
     * supplies layout params.
     */
    public static ViewHpNotifyPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_notify_pop_up, parent, attachToParent);
    }
}
