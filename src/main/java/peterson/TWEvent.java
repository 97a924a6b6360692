/*
 * Event from a writer, flagged as either an access request or a release.
 */
package peterson;

import java.util.EventObject;

/** the Event for TextWriter */
public class TWEvent extends EventObject {
   private boolean isRequest;

   public TWEvent(Object source, boolean isRequest) {
      super(source);
      this.isRequest = isRequest;
   }

   public boolean isRequest() {
      return isRequest;
   }
}
