package tmp.sunw.beanbox;

import unnamed.TextResourceManager;

// Proxy
public class ___Hookup_19f4dcf98b implements unnamed.TWListener, java.io.Serializable {

    private TextResourceManager target;

    public void setTarget(TextResourceManager t) {
        target = t;
    }

    public void receiveTWEvent(unnamed.TWEvent event) {
        // Forwards each TWEvent as is; throws NullPointerException if no target is set.
        target.receiveTWEvent(event);
    }

}
