/*
 * Listens for TWEvent notifications and passes each one unchanged to a single TextResourceManager
 * target.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TWEvent;
import peterson.TWListener;
import peterson.TextResourceManager;

public class ___Hookup_19f8e98f1a implements TWListener, Serializable {

    public void setTarget(TextResourceManager target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    /**
     * setTarget must be called first, or the null target throws NullPointerException.
     */
    public void receiveTWEvent(TWEvent twe) {
        target.receiveTWEvent(twe);
    }

    private TextResourceManager target;
}
