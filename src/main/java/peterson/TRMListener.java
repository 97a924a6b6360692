package peterson;

import java.util.EventListener;

/** The Listener for TRMEvent's */
public interface TRMListener extends EventListener {
   /**
    * Called once each time the manager grants this listener exclusive access.
    */
   public void receiveTRMEvent(TRMEvent e);
}
