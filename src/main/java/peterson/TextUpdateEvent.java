/*
 * Event carrying a text string; a null value makes the constructor throw.
 */
package peterson;

import java.util.EventObject;

/** Event for Text-Updates */
public class TextUpdateEvent extends EventObject {
   private String value_;

   public TextUpdateEvent(Object source, String val) {
      super(source);
      value_ = new String(val);
   }

   public String getValue() {
      return value_;
   }
}
