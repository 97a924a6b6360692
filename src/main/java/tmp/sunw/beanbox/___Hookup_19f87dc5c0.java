/*
 * Routes each AWT action event to the actionPerformed method of the TextWriter set by setTarget,
 * which must be called first.
 */
package tmp.sunw.beanbox;

public class ___Hookup_19f87dc5c0 implements java.awt.event.ActionListener, java.io.Serializable {

    public void setTarget(peterson.TextWriter t) {
        target = t;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.actionPerformed(e);
    }


    private peterson.TextWriter target;
}
