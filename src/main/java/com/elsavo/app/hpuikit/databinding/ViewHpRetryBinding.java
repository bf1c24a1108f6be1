/*
 * Keeps references to the retry page's back button, image, title, subtitle and retry button for
 * the screen that shows it. inflate builds the binding through DataBindingUtil. The constructor
 * looks each view up by id in the root and tags the root last.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_retry, as its mapper constructs it: the retry page's back button, image, title,
 * subtitle and retry button; no variables, nothing bound.
 */
public class ViewHpRetryBinding extends EmptyBindingBase {
    public final ImageView backButton;
    public final ImageView retryImage;
    public final TextView retryTitle;
    public final TextView retrySubTitle;
    public final Button retryButton;

    /**
     * The super call must come first, and every final field is assigned before the constructor
     * returns; an absent id yields a null field.
     */
    public ViewHpRetryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backButton = root.findViewById(R.id.back_button);
        retryImage = root.findViewById(R.id.retry_image);
        retryTitle = root.findViewById(R.id.retry_title);
        retrySubTitle = root.findViewById(R.id.retry_sub_title);
        retryButton = root.findViewById(R.id.retry_button);
        setRootTag(root);
    }

    public static ViewHpRetryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_retry, parent, attachToParent);
    }
}
