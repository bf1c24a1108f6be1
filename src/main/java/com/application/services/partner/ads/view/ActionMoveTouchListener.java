/*
 * Touch listener that returns true only for action code 2 (MotionEvent.ACTION_MOVE), marking move
 * events as handled, and false for every other action.
 */
package com.application.services.partner.ads.view;

import android.view.MotionEvent;
import android.view.View;

public final class ActionMoveTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean z = false;
        if (event.getAction() == 2) {
            z = true;
        }
        return z;
    }
}
