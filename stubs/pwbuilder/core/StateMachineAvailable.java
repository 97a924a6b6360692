/* Stand-in for the visual builder's API (pwbuilder.core), which can't be had. */
package pwbuilder.core;

/** A bean that describes itself to the builder as a state machine. */
public interface StateMachineAvailable {
   public StateMachine getStateMachine(SystemDescr system);
}
