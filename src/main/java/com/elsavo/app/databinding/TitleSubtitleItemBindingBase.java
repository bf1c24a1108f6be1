package com.elsavo.app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Base of TitleSubtitleItemBinding (layout/adapter_item_hp_ordered_item_header): holds the views the binding maps, as its super call hands them in.
 */
public abstract class TitleSubtitleItemBindingBase extends ViewDataBinding {
    public final HPIconTextView rightHitv;
    public final HPIconTextView subtitleHitv;
    public final HPIconTextView titleHitv;

    protected TitleSubtitleItemBindingBase(Object bindingComponent, View root,
            HPIconTextView rightHitv,
            HPIconTextView subtitleHitv,
            HPIconTextView titleHitv) {
        super(bindingComponent, root, 0);
        this.rightHitv = rightHitv;
        this.subtitleHitv = subtitleHitv;
        this.titleHitv = titleHitv;
    }
}
