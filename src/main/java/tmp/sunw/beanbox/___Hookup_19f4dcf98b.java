/*
 * Relays TWEvent notifications, received as a listener, unchanged to one TextResourceManager
 * target.
 */
package tmp.sunw.beanbox;

import peterson.TextResourceManager;

// Proxy
public class ___Hookup_19f4dcf98b implements peterson.TWListener, java.io.Serializable {

    private TextResourceManager target;

    public void setTarget(TextResourceManager t) {
        target = t;
    }

    public void receiveTWEvent(peterson.TWEvent event) {
        // Requires setTarget first, since a null target throws NullPointerException here.
        target.receiveTWEvent(event);
    }

}
