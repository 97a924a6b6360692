/*
 * Relays text update events, received as a listener, unchanged to one TextResource target.
 */
package tmp.sunw.beanbox;

import peterson.TextResource;

// Proxy
public class ___Hookup_19f4dcf1ba implements peterson.TextUpdateListener, java.io.Serializable {

    private TextResource target;

    public void setTarget(TextResource t) {
        target = t;
    }

    public void receiveTextUpdateEvent(peterson.TextUpdateEvent event) {
        // Needs setTarget called beforehand, since a null target throws NullPointerException here.
        target.receiveTextUpdateEvent(event);
    }

}
