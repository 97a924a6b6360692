/* Stand-in for the visual builder's API (pwbuilder.core), which can't be had. */
package pwbuilder.core;

import java.util.ArrayList;
import java.util.List;

/** A composition: its beans, numbered 0, 1, 2... in the order added, and their wirings. */
public class SystemDescr {
   private final List<ComponentDescr> components = new ArrayList<ComponentDescr>();
   private final List<ConnectionDescr> connections = new ArrayList<ConnectionDescr>();

   public void addComponent(Object component) {
      components.add(new ComponentDescr(components.size(), component));
   }

   /** Both beans must have been added. */
   public void addConnection(Object source, Object target) {
      connections.add(new ConnectionDescr(getComponent(source), getComponent(target)));
   }

   /** Returns null for a bean that was not added. */
   public ComponentDescr getComponent(Object component) {
      for (ComponentDescr c : components) {
         if (c.getComponentObject() == component)
            return c;
      }
      return null;
   }

   public ConnectionDescr[] getConnections() {
      return connections.toArray(new ConnectionDescr[0]);
   }
}
