/*
 * Read-only AWT text area that appends the text of each update event it receives. It supplies a
 * TRStateMachine when a model of the system is generated.
 */
package peterson;

import java.awt.TextArea;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import pwbuilder.core.StateMachine;
import pwbuilder.core.StateMachineAvailable;
import pwbuilder.core.SystemDescr;

/** Output Text Display */
public class TextResource extends TextArea
   implements TextUpdateListener, Serializable, StateMachineAvailable {

   private static final int NUM_ROWS = 10;
   private static final int NUM_COLS = 40;

   // Begin state machine methods
   private StateMachine stateMachine_ = null;
   public StateMachine getStateMachine(SystemDescr system) {
      // Builds a fresh state machine for the given system on each call.
      return new TRStateMachine(system, this);
   }
   // End state machine methods

   /** Construct The Text Area */
   public TextResource() {
      // Sized to 10 rows and 40 columns.
      super(NUM_ROWS,NUM_COLS);
      setEditable(false);
   }

   /** Append txt to this component */
   public void receiveTextUpdateEvent(TextUpdateEvent e) {
      String txt = e.getValue();
      // Adds the text at the end, so updates accumulate in arrival order.
      append(txt);
   }

   /** Methods for Serializing */
   private synchronized void writeObject(ObjectOutputStream out)
      throws IOException{
      out.defaultWriteObject();
   }

   private synchronized void readObject(ObjectInputStream in)
      throws ClassNotFoundException, IOException{
      in.defaultReadObject();
   }
}
