/* Stand-in for the visual builder's API (pwbuilder.core), which can't be had. */
package pwbuilder.core;

/** A wiring from the bean that fires an event to the bean that receives it. */
public class ConnectionDescr {
   private final ComponentDescr source;
   private final ComponentDescr target;

   ConnectionDescr(ComponentDescr source, ComponentDescr target) {
      this.source = source;
      this.target = target;
   }

   public ComponentDescr getSourceComponent() {
      return source;
   }

   public ComponentDescr getTargetComponent() {
      return target;
   }
}
