/*
 * Relays TRMEvent notifications to one TextWriter target, which getTarget also returns, typed as a
 * plain Object.
 */
package tmp.sunw.beanbox;

import peterson.TextWriter;

// Proxy
public class ___Hookup_19f4dd1227 implements peterson.TRMListener, java.io.Serializable {

    private TextWriter target;

    public void setTarget(TextWriter t) {
        target = t;
    }

    public Object getTarget() {
        return target;
    }

    public void receiveTRMEvent(peterson.TRMEvent event) {
        // Throws NullPointerException until setTarget has supplied a target.
        target.receiveTRMEvent(event);
    }

}
