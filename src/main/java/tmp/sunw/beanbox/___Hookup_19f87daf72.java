/*
 * Relays each received TWEvent unchanged to the TextResourceManager set by setTarget, which must
 * be called before the first event.
 */
package tmp.sunw.beanbox;

public class ___Hookup_19f87daf72 implements peterson.TWListener, java.io.Serializable {

    public void setTarget(peterson.TextResourceManager t) {
        target = t;
    }

    public void receiveTWEvent(peterson.TWEvent e) {
        target.receiveTWEvent(e);
    }


    private peterson.TextResourceManager target;
}
