/*
 * Passes each TWEvent received as a TWListener straight on to the TextResourceManager given to
 * setTarget.
 */
package tmp.sunw.beanbox;

import peterson.TWEvent;
import peterson.TWListener;
import peterson.TextResourceManager;

public class ___Hookup_19fd148c56 implements TWListener, java.io.Serializable {

    private TextResourceManager target;

    public void setTarget(TextResourceManager x) {
	target = x;
    }

    public Object getTarget() {
	return target;
    }

    public void receiveTWEvent(TWEvent e)  {
	// setTarget must run first, or a null target throws NullPointerException.
	target.receiveTWEvent(e);
    }
};
