/*
 * Receives AWT ActionEvents and relays each one directly to a TextWriter's actionPerformed method.
 */
package tmp.sunw.beanbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import peterson.TextWriter;

public class ___Hookup_19f8e9a1b6 implements ActionListener, Serializable{

    public void setTarget(TextWriter target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    /**
     * Runs on whatever thread fires the event, and needs setTarget called beforehand.
     */
    public void actionPerformed(ActionEvent ae) {
        target.actionPerformed(ae);
    }

    private TextWriter target;
}
