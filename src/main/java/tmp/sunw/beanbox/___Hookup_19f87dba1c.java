/*
 * Forwards every TextUpdateEvent unchanged to the TextResource set by setTarget, so setTarget must
 * be called before the first update.
 */
package tmp.sunw.beanbox;

public class ___Hookup_19f87dba1c implements peterson.TextUpdateListener, java.io.Serializable {

    public void setTarget(peterson.TextResource t) {
        target = t;
    }

    public void receiveTextUpdateEvent(peterson.TextUpdateEvent e) {
        target.receiveTextUpdateEvent(e);
    }


    private peterson.TextResource target;
}
