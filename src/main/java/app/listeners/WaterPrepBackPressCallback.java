/*
 * Handles the system back action on sem_Waterpreparation by closing the screen with a slide-down
 * animation.
 */
package app.listeners;

import com.telnonix.moonshinecalculator.R;
import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.telnonix.moonshinecalculator.sem_Waterpreparation;

/**
 * Enabled from construction; both modes finish the activity, then set the exit animation, which
 * must follow finish to apply.
 */
public final class WaterPrepBackPressCallback extends OnBackPressedCallback {
   public final int mode;
   public final sem_Waterpreparation activity;

   public WaterPrepBackPressCallback(sem_Waterpreparation activity, int mode) {
      super(true);
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void handleOnBackPressed() {
      // Both branches run the same two calls, so the value of mode does not change what back does.
      switch(this.mode) {
      case 0:
         this.activity.finish();
         // The first animation is for the screen that comes back into view, the second for this
         // one leaving.
         this.activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
         break;
      default:
         this.activity.finish();
         this.activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
      }

   }
}
