/*
 * Relays text-update events to a TextResource: each event reaching this TextUpdateListener goes
 * unchanged to the stored target.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TextResource;
import peterson.TextUpdateEvent;
import peterson.TextUpdateListener;

public
class ___Hookup_19f87f9984 implements TextUpdateListener, Serializable
{
   private TextResource target;

   public void
   setTarget(TextResource target)
   {
      this.target = target;
   }

   public Object
   getTarget()
   {
      return target;
   }

   public void
   receiveTextUpdateEvent(TextUpdateEvent e)
   {
      // setTarget must be called before the first event.
      target.receiveTextUpdateEvent(e);
   }
}
