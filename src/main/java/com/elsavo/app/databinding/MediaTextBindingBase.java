/*
 * Holds final references to two HPMediaView and three HPIconTextView views and passes component
 * and root to ViewDataBinding with VERSION 0. Subclasses resolve the views and supply them once
 * through the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaTextBindingBase extends ViewDataBinding {
    public final HPIconTextView ctaView;
    public static final int VERSION = 0;
    public final HPMediaView mediaBadgeView;
    public final HPMediaView mediaView;
    public final HPIconTextView subtitleView;
    public final HPIconTextView titleView;

    /**
     * Parameters run mediaView, titleView, subtitleView, mediaBadgeView, ctaView, which differs
     * from the field order; subclasses must pass views in this order.
     */
    public MediaTextBindingBase(Object component, View root, HPMediaView mediaView, HPIconTextView titleView, HPIconTextView subtitleView, HPMediaView mediaBadgeView, HPIconTextView ctaView) {
        super(component, root, VERSION);
        this.mediaView = mediaView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.mediaBadgeView = mediaBadgeView;
        this.ctaView = ctaView;
    }
}
