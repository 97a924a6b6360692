/*
 * Passes each TextUpdateEvent received as a TextUpdateListener on to the TextResource stored in
 * target, one call per event.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TextResource;
import peterson.TextUpdateEvent;
import peterson.TextUpdateListener;

public class ___Hookup_19fbf52038 implements TextUpdateListener, Serializable {

  private TextResource target;

  public void setTarget (TextResource tmpTarget) {
    target = tmpTarget;
  }

  public Object getTarget () {
    return target;
  }

  /**
   * A null target, before setTarget runs, makes this throw NullPointerException.
   */
  public void receiveTextUpdateEvent (TextUpdateEvent tce) {
    target.receiveTextUpdateEvent(tce);
  }
}
