/*
 * Relays each TextUpdateEvent, unchanged, to the TextResource set through setTarget.
 */
package tmp.sunw.beanbox;

public class ___Hookup_1a0084889e implements peterson.TextUpdateListener, java.io.Serializable {
    private peterson.TextResource target;

    public void setTarget(peterson.TextResource t) {
        this.target = t;
    }

    public Object getTarget() {
        return target;
    }

    public void receiveTextUpdateEvent(peterson.TextUpdateEvent arg) {
        // Needs setTarget first, since a null target throws NullPointerException here.
        target.receiveTextUpdateEvent(arg);
    }
}
