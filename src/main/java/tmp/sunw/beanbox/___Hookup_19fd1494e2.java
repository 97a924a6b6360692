/*
 * Passes each TextUpdateEvent received as a TextUpdateListener straight on to the TextResource
 * given to setTarget.
 */
package tmp.sunw.beanbox;

import peterson.TextResource;
import peterson.TextUpdateEvent;
import peterson.TextUpdateListener;

public class ___Hookup_19fd1494e2 implements TextUpdateListener, java.io.Serializable {

    private TextResource target;

    public void setTarget(TextResource x) {
	target = x;
    }

    public Object getTarget() {
	// Returns the target as Object, so callers must cast to use it as a TextResource.
	return target;
    }

    public void receiveTextUpdateEvent(TextUpdateEvent e)  {
	target.receiveTextUpdateEvent(e);
    }
};
