package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.elsavo.app.video.MasterExoPlayer;

/**
 * Binding of layout/widget_hp_media_banner: the banner's video player and its mute icon; no variables, nothing bound.
 */
public class MediaBannerWidgetBinding extends EmptyBindingBase {
    public final MasterExoPlayer videoPlayer;
    public final ImageView muteIcon;

    public MediaBannerWidgetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        videoPlayer = root.findViewById(R.id.video_player);
        muteIcon = root.findViewById(R.id.mute_icon);
        setRootTag(root);
    }
}
