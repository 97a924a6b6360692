/*
 * Passes AWT action events, received as an ActionListener, straight to one TextWriter target.
 */
package tmp.sunw.beanbox;

import peterson.TextWriter;

// Proxy
public class ___Hookup_19f4dd025a implements java.awt.event.ActionListener, java.io.Serializable {

    private TextWriter target;

    public void setTarget(TextWriter t) {
        target = t;
    }

    public void actionPerformed(java.awt.event.ActionEvent event) {
        // Calling this before setTarget throws NullPointerException on the null target.
        target.actionPerformed(event);
    }

}
