/*
 * Abstract base exposing a material button, an HPMediaView and an HPIconTextView as final fields,
 * set once by a subclass constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MediaActionBinding extends ViewDataBinding {
    public static final int sDefault = 0;
    public final com.google.android.material.button.MaterialButton button;
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconText;
    public MediaActionBinding(Object dataBindingComponent, View root
        , com.google.android.material.button.MaterialButton button
        , com.elsavo.app.hpuikit.organism.HPMediaView mediaView
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconText
    ) {
        // Zero local observable fields are registered, so nothing here triggers a rebind.
        super(dataBindingComponent, root, 0);
        this.button = button;
        this.mediaView = mediaView;
        this.iconText = iconText;
    }
}
