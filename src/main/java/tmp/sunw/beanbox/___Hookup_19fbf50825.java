/*
 * Adapter that receives TWEvent callbacks as a TWListener and passes each event unchanged to the
 * one TextResourceManager given to setTarget.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TWEvent;
import peterson.TWListener;
import peterson.TextResourceManager;

public class ___Hookup_19fbf50825 implements TWListener, Serializable {

  private TextResourceManager target;

  public void setTarget (TextResourceManager tmpTarget) {
    target = tmpTarget;
  }

  public Object getTarget () {
    return target;
  }

  /**
   * setTarget must run first; with a null target this call throws NullPointerException.
   */
  public void receiveTWEvent (TWEvent tce) {
    target.receiveTWEvent(tce);
  }
}
