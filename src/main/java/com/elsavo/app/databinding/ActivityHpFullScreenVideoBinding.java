package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.video.MasterExoPlayer;

/**
 * Binding of layout/activity_hp_full_screen_video, as its mapper constructs it: the video, its play/pause button,
 * the button that goes back and the mute toggle; no variables, nothing bound.
 */
public class ActivityHpFullScreenVideoBinding extends EmptyBindingBase {
    public final MasterExoPlayer video;
    public final View actionButton;
    public final View reportIssueButton;
    public final ImageView volumeBtn;

    public ActivityHpFullScreenVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        video = root.findViewById(R.id.full_video_mep);
        actionButton = root.findViewById(R.id.action_button);
        reportIssueButton = root.findViewById(R.id.report_issue_button);
        volumeBtn = root.findViewById(R.id.volume_btn);
        setRootTag(root);
    }
}
