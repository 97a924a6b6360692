/*
 * Relays TW events to a TextResourceManager: as a TWListener, it hands each event, unchanged, to
 * whatever target setTarget last stored.
 */
package tmp.sunw.beanbox;

import java.io.Serializable;

import peterson.TWEvent;
import peterson.TWListener;
import peterson.TextResourceManager;

public
class ___Hookup_19f87f8ef4 implements TWListener, Serializable
{
   private TextResourceManager target;

   public void
   setTarget(TextResourceManager target)
   {
      this.target = target;
   }

   public Object
   getTarget()
   {
      return target;
   }

   public void
   receiveTWEvent(TWEvent e)
   {
      // Needs setTarget called first.
      target.receiveTWEvent(e);
   }
}
