package peterson;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

/** BeanInfomation for TextResourceManager */
public class TextResourceManagerBeanInfo extends SimpleBeanInfo {
   static Class textResourceManagerClass;
   static Class trmListenerClass;

   /**
    * Resolved once at class initialization. A missing class turns into NoClassDefFoundError.
    */
   private static final Class BEAN_CLASS
   = (textResourceManagerClass == null) ? (textResourceManagerClass = classForName("peterson.TextResourceManager")) : textResourceManagerClass;
   private static final Class TRM_LISTENER_CLASS
   = (trmListenerClass == null) ? (trmListenerClass = classForName("peterson.TRMListener")) : trmListenerClass;

   /**
    * Attached to the event set under the key "typedef". source is a byte, so component ids must
    * fit in 0..255.
    */
   private static final String TRMEVENT_PMTYPEDEF = "typedef TRMEvent{byte source};";

   public EventSetDescriptor[] getEventSetDescriptors() {
      try {
         // Declares the "tRM" event set with receiveTRMEvent as listener method. An
         // IntrospectionException is rethrown as an Error.
         EventSetDescriptor esd = new EventSetDescriptor(BEAN_CLASS, "tRM", TRM_LISTENER_CLASS, "receiveTRMEvent");
         esd.setValue("typedef", TRMEVENT_PMTYPEDEF);
         return new EventSetDescriptor[] { esd };
      } catch (IntrospectionException ex) {
         throw new Error(ex.toString());
      }
   }

   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
