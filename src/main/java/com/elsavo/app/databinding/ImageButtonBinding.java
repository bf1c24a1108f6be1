/*
 * Abstract base holding an image, two text views and a material button as final fields; a subclass
 * supplies the four views once through the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public static final int sDefault = 0;
    public final com.elsavo.app.hpuikit.atom.HPImageView image;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleText;
    public final com.google.android.material.button.MaterialButton button;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText;
    /**
     * Arguments are positional. titleText and subtitleText are both HPIconTextView, so passing
     * them swapped compiles but swaps the fields.
     */
    public ImageButtonBinding(Object dataBindingComponent, View root
        , com.elsavo.app.hpuikit.atom.HPImageView image
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleText
        , com.google.android.material.button.MaterialButton button
        , com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText
    ) {
        super(dataBindingComponent, root, 0);
        this.image = image;
        this.titleText = titleText;
        this.button = button;
        this.subtitleText = subtitleText;
    }
}
