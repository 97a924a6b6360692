/*
 * Relays each TWEvent it receives, unchanged, to the TextResourceManager given to setTarget.
 */
package tmp.sunw.beanbox;

public class ___Hookup_19fd194e41 implements peterson.TWListener, java.io.Serializable {

    public void setTarget(peterson.TextResourceManager t) {
        target = t;
    }

    public Object getTarget() {
        return target;
    }

    public void receiveTWEvent(peterson.TWEvent arg) {
        target.receiveTWEvent(arg);
    }

    /**
     * Null until setTarget runs, so setTarget must precede the first receiveTWEvent call.
     */
    private peterson.TextResourceManager target;

}
