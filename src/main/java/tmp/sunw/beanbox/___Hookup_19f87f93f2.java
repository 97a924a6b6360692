/*
 * Relays TRM events to a TextWriter, passing each one unchanged to the target from setTarget;
 * getTarget returns that target typed as Object.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TRMEvent;
import peterson.TRMListener;
import peterson.TextWriter;

public
class ___Hookup_19f87f93f2 implements TRMListener, Serializable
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
   receiveTRMEvent(TRMEvent e)
   {
      target.receiveTRMEvent(e);
   }
}
