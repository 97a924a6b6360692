package peterson;

import java.util.EventListener;

/** the Listener for TWEvent's */
public interface TWListener extends EventListener {
   /**
    * The manager finds the sender's position by matching the event source.
    */
   public void receiveTWEvent(TWEvent e);
}
