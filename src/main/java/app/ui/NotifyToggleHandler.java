/*
 * Toggle callback that writes a new checked value into enabledState and persists it together with
 * otherState's current value via SessionPrefs.save under the given key. The variant only decides
 * the argument slot: variant 0 passes the toggled value first, and any other variant passes it
 * second.
 */
package app.ui;

import app.keepalive.SessionPrefs;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class NotifyToggleHandler implements Function1 {
   public final int variant;
   public final Context context;
   public final String key;
   public final MutableState enabledState;
   public final MutableState otherState;

   public NotifyToggleHandler(Context context, String key, MutableState enabledState, MutableState otherState, int variant) {
      this.variant = variant;
      this.context = context;
      this.key = key;
      this.enabledState = enabledState;
      this.otherState = otherState;
   }

   @Override
   public final Object invoke(Object value) {
      // A non-Boolean argument fails this cast, and a null value fails on unboxing below.
      Boolean checked = (Boolean) value;
      // Variant 0 stores the toggled value as the first flag, the other variant as the second
      switch (this.variant) {
         case 0:
            {
               boolean enabled = checked;
               this.enabledState.setValue(checked);
               // otherState is read after enabledState is set, so if both refer to the same state
               // the saved pair holds the new value twice.
               boolean other = (Boolean) this.otherState.getValue();
               SessionPrefs.save(this.context, this.key, enabled, other);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               boolean enabled = checked;
               this.enabledState.setValue(checked);
               boolean other = (Boolean) this.otherState.getValue();
               SessionPrefs.save(this.context, this.key, other, enabled);
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
