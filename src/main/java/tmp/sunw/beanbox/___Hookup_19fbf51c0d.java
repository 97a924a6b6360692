/*
 * Relays each TRMEvent received as a TRMListener to one TextWriter; the non-transient target field
 * is written out with this object under default serialization.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TRMEvent;
import peterson.TRMListener;
import peterson.TextWriter;

public class ___Hookup_19fbf51c0d implements TRMListener, Serializable {

  private TextWriter target;

  public void setTarget (TextWriter tmpTarget) {
    target = tmpTarget;
  }

  public Object getTarget () {
    return target;
  }

  /**
   * Needs setTarget called first, else NullPointerException.
   */
  public void receiveTRMEvent (TRMEvent tce) {
    target.receiveTRMEvent(tce);
  }
}
