/*
 * Passes each TRMEvent on to the TextWriter set by setTarget, which must be called first;
 * getTarget returns that writer typed as Object.
 */
package tmp.sunw.beanbox;

public class ___Hookup_19f87db594 implements peterson.TRMListener, java.io.Serializable {

    public void setTarget(peterson.TextWriter t) {
        target = t;
    }

    public Object getTarget() {
        return target;
    }

    public void receiveTRMEvent(peterson.TRMEvent e) {
        target.receiveTRMEvent(e);
    }


    private peterson.TextWriter target;
}
