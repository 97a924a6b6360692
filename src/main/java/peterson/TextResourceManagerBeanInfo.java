/*
 * Declares one event set for TextResourceManager, "tRM", fired through receiveTRMEvent. It
 * attaches a Promela typedef for TRMEvent that readers of the descriptor can fetch under the key
 * "typedef".
 */
package peterson;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

/** BeanInfomation for TextResourceManager */
public class TextResourceManagerBeanInfo extends SimpleBeanInfo {
   private static final Class BEAN_CLASS = TextResourceManager.class;
   private static final Class TRM_LISTENER_CLASS = TRMListener.class;

   private static final String TRMEVENT_PMTYPEDEF = "typedef TRMEvent{byte source};";

   public EventSetDescriptor[] getEventSetDescriptors() {
      try {
         EventSetDescriptor esd = new EventSetDescriptor(BEAN_CLASS, "tRM", TRM_LISTENER_CLASS, "receiveTRMEvent");
         esd.setValue("typedef", TRMEVENT_PMTYPEDEF);
         return new EventSetDescriptor[] { esd };
      } catch (IntrospectionException ex) {
         // Introspection failures are rethrown as an Error.
         throw new Error(ex.toString());
      }
   }
}
