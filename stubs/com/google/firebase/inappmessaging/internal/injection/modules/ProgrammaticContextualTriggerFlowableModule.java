/* Stand-in for Firebase In-App Messaging (no registry serves it): the module that streams the app's own triggers. */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;

public class ProgrammaticContextualTriggerFlowableModule {
  public final ProgramaticContextualTriggers triggers;

  public ProgrammaticContextualTriggerFlowableModule(ProgramaticContextualTriggers triggers) {
    this.triggers = triggers;
  }
}
