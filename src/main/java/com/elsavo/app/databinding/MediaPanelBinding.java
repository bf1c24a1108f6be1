/*
 * Abstract base for a media panel layout holding seven final view references, including two
 * HPMediaView fields and a ProgressBar. A subclass passes them once, and no observable fields are
 * tracked because the count given to ViewDataBinding is 0.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class MediaPanelBinding extends ViewDataBinding {
    public static final int sDefault = 0;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleText;
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaView;
    public final ProgressBar progressBar;
    public final com.elsavo.app.hpuikit.organism.HPMediaView secondaryMedia;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionText;
    /**
     * mediaView and secondaryMedia share a type, as do titleText, subtitleText and actionText.
     * These arguments must come in declared order, or the fields receive the wrong views without a
     * compile error.
     */
    public MediaPanelBinding(Object dataBindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleText
        , com.elsavo.app.hpuikit.organism.HPMediaView mediaView
        , ProgressBar progressBar
        , com.elsavo.app.hpuikit.organism.HPMediaView secondaryMedia
        , com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText
        , com.elsavo.app.hpuikit.atom.HPIconTextView actionText
    ) {
        super(dataBindingComponent, root, 0);
        this.container = container;
        this.titleText = titleText;
        this.mediaView = mediaView;
        this.progressBar = progressBar;
        this.secondaryMedia = secondaryMedia;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
