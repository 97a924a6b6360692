/*
 * Passes each TextUpdateEvent unchanged to the TextResource given to setTarget.
 */
package tmp.sunw.beanbox;

public class ___Hookup_19fd195407 implements peterson.TextUpdateListener, java.io.Serializable {

    public void setTarget(peterson.TextResource t) {
        target = t;
    }

    /**
     * Returns the target typed only as Object, hiding its TextResource type from callers.
     */
    public Object getTarget() {
        return target;
    }

    public void receiveTextUpdateEvent(peterson.TextUpdateEvent arg) {
        target.receiveTextUpdateEvent(arg);
    }

    /**
     * Null until setTarget runs, so set it before any update event arrives.
     */
    private peterson.TextResource target;

}
