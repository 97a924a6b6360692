/*
 * Routes each AWT action event to the actionPerformed method of the TextResourceManager set by
 * setTarget, which must be called first.
 */
package tmp.sunw.beanbox;

public class ___Hookup_19f87dc051 implements java.awt.event.ActionListener, java.io.Serializable {

    public void setTarget(peterson.TextResourceManager t) {
        target = t;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.actionPerformed(e);
    }


    private peterson.TextResourceManager target;
}
