/*
 * Event a manager sends to a listener it grants access.
 */
package peterson;

import java.util.EventObject;

/** Simple Event */
public class TRMEvent extends EventObject {
   public TRMEvent(Object source) {
      super(source);
   }
}
