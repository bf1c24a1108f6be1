/*
 * Abstract base whose constructor looks up the video player and mute icon from the root by id, so
 * either field is null if the layout has no view with that id.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.application.services.partner.R;
import com.elsavo.app.video.MasterExoPlayer;

/**
 * Base of FragmentHpProductImageBindingImpl (layout/fragment_hp_product_image): the page's video player and its mute
 * icon.
 */
public abstract class ProductImageBinding extends EmptyBindingBase {
    public final MasterExoPlayer player;
    public final ImageView muteIcon;

    protected ProductImageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        player = root.findViewById(R.id.player);
        muteIcon = root.findViewById(R.id.mute_icon);
    }
}
