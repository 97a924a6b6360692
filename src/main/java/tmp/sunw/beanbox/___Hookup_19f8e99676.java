/*
 * Listens for TRMEvent notifications and hands each one, unchanged, to one TextWriter target.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TRMEvent;
import peterson.TRMListener;
import peterson.TextWriter;

public class ___Hookup_19f8e99676 implements TRMListener, Serializable {

    public void setTarget(TextWriter target) {
        this.target = target;
    }

    /**
     * Returns the target typed as Object, not TextWriter.
     */
    public Object getTarget() {
        return target;
    }


    public void receiveTRMEvent(TRMEvent trme) {
        target.receiveTRMEvent(trme);
    }

    private TextWriter target;
}
