/*
 * Relays each TRMEvent it receives, unchanged, to the TextWriter given to setTarget.
 */
package tmp.sunw.beanbox;

public class ___Hookup_19fd1940ad implements peterson.TRMListener, java.io.Serializable {

    public void setTarget(peterson.TextWriter t) {
        target = t;
    }

    public Object getTarget() {
        return target;
    }

    public void receiveTRMEvent(peterson.TRMEvent arg) {
        target.receiveTRMEvent(arg);
    }

    /**
     * Null until setTarget runs, so set it before any event arrives.
     */
    private peterson.TextWriter target;

}
