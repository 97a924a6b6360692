/* Stand-in for the visual builder's API (pwbuilder.core), which can't be had. */
package pwbuilder.core;

/** A bean of a composition and its id. */
public class ComponentDescr {
   private final int id;
   private final Object componentObject;

   ComponentDescr(int id, Object componentObject) {
      this.id = id;
      this.componentObject = componentObject;
   }

   public int getId() {
      return id;
   }

   public Object getComponentObject() {
      return componentObject;
   }
}
