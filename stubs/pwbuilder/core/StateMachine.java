/* Stand-in for the visual builder's API (pwbuilder.core), which can't be had. */
package pwbuilder.core;

/** A bean's part of the Promela model of a composition. */
public interface StateMachine {
   /** Global declarations and inlines, written before any process. */
   public String generateGlobalVars();

   /** Process declarations, written after every bean's globals. */
   public String generateProcTypeDecls();
}
