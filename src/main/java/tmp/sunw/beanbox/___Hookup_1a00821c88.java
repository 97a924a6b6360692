/*
 * Forwards each ActionEvent it receives, unchanged, to the TextWriter set through setTarget.
 */
package tmp.sunw.beanbox;

public class ___Hookup_1a00821c88 implements java.awt.event.ActionListener, java.io.Serializable {
    private peterson.TextWriter target;

    public void setTarget(peterson.TextWriter t) {
        this.target = t;
    }

    public Object getTarget() {
        return target;
    }

    public void actionPerformed(java.awt.event.ActionEvent arg) {
        // Throws NullPointerException if setTarget has not been called first.
        target.actionPerformed(arg);
    }
}
