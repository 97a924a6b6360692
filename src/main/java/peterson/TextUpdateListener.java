/*
 * Receives text update events carrying a string to display.
 */
package peterson;

import java.util.EventListener;

/** Listener for TextUpdates */
public interface TextUpdateListener extends EventListener {
   public void receiveTextUpdateEvent(TextUpdateEvent e);
}
