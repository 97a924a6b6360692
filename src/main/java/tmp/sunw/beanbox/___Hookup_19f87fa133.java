/*
 * Bridges AWT action events to a TextWriter: each actionPerformed call passes the same ActionEvent
 * on to the stored target.
 */
package tmp.sunw.beanbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import peterson.TextWriter;

public
class ___Hookup_19f87fa133 implements ActionListener, Serializable
{
   private TextWriter target;

   public void
   setTarget(TextWriter target)
   {
      this.target = target;
   }

   public Object
   getTarget()
   {
      return target;
   }

   public void
   actionPerformed(ActionEvent e)
   {
      // Needs setTarget called first.
      target.actionPerformed(e);
   }
}
