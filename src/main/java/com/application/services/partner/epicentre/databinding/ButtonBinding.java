/*
 * Pairs a ConstraintLayout root with the SushiButton inside it, both passed in by the caller.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SushiButton actionButton;

  public ButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull SushiButton actionButton) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the layout, so attaching it brings the button along.
    return rootLayout;
  }
}
