/*
 * View binding that pairs a RoundedCornerSquareFL root with a camera PreviewView. Both references
 * are final and set once in the constructor, and getRoot returns the root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.otp.RoundedCornerSquareFL;

public final class CameraPreviewBinding implements ViewBinding {
    public final RoundedCornerSquareFL rootView;
    public final PreviewView previewView;

    public CameraPreviewBinding(RoundedCornerSquareFL rootView, PreviewView previewView, LinearLayout buttonLayout) {
        this.rootView = rootView;
        this.previewView = previewView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
