/*
 * Listens for TextUpdateEvent notifications and forwards each one unchanged to one TextResource
 * target.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TextResource;
import peterson.TextUpdateEvent;
import peterson.TextUpdateListener;

public class ___Hookup_19f8e99bae implements TextUpdateListener, Serializable {

    public void setTarget(TextResource target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }


    /**
     * Nothing is filtered or copied; the event object given here reaches the target.
     */
    public void receiveTextUpdateEvent(TextUpdateEvent tue) {
        target.receiveTextUpdateEvent(tue);
    }

    private TextResource target;
}
