package peterson;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

/** 
 * This class registers the TextWriter Bean with the
 * Bean 'drop' environment through the "getEventSetDescriptors"
 * method and the definition of the rest (static) fields.
 */
public class TextWriterBeanInfo extends SimpleBeanInfo {

    /**
     * The bean class, its listener classes and the typedefs
     * attached to each of its event sets.
     */
    private static final Class BEAN_CLASS = TextWriter.class;
    private static final Class TEXT_UPDATE_LISTENER_CLASS = TextUpdateListener.class;
    private static final Class TW_LISTENER_CLASS = TWListener.class;
    /**
     * These strings are attached to each event set under the "typedef" key and returned as given.
     */
    private static final String TWEVENT_PMTYPEDEF = "typedef TWEvent {bool isRequest; byte source};";
    private static final String TUEVENT_PMTYPEDEF = "typedef TextUpdateEvent {byte source};";

    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // This constructor finds the add and remove methods from the listener type's name,
            // such as addTextUpdateListener. Renaming one of them makes it throw.
            EventSetDescriptor textUpdate =
                new EventSetDescriptor(
                    BEAN_CLASS,
                    "textUpdate",
                    TEXT_UPDATE_LISTENER_CLASS,
                    "receiveTextUpdateEvent");
            textUpdate.setValue("typedef", TUEVENT_PMTYPEDEF);

            EventSetDescriptor tW =
                new EventSetDescriptor(
                    BEAN_CLASS,
                    "tW",
                    TW_LISTENER_CLASS,
                    "receiveTWEvent");
            tW.setValue("typedef", TWEVENT_PMTYPEDEF);

            return new EventSetDescriptor[] { textUpdate, tW };
        } catch (IntrospectionException ex) {
            // An introspection failure is rethrown unchecked, so it shows up when the bean is
            // inspected.
            throw new Error(ex.toString());
        }
    }

}
