/*
 * Produces Promela source text for a text resource: one global flag and an inline modelling a
 * write, with no process of its own. The flag name embeds the component id so several resources
 * can coexist in one model.
 */
package peterson;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import pwbuilder.core.StateMachine;
import pwbuilder.core.SystemDescr;

/** a TextResource state machine */
public class TRStateMachine implements StateMachine {
   private SystemDescr system;
   private TextResource tr;
   private int cid; // cid of this component
   private String varName; // global variables

   public TRStateMachine(SystemDescr system, TextResource tr) {
      this.system = system;
      this.tr = tr;
      cid = system.getComponent(tr).getId();
      // For cid 4 this gives trflag_4.
      varName = new StringBuffer().append("trflag_").append(cid).toString();
   }

   // generates global variable declarations for promela program
   public String generateGlobalVars() {
      String rv = new StringBuffer()
         .append("\n /** Global Declarations of the TextResource")
         .append(cid).append(" component */ \n")
         .append("bool ").append(varName).append(" = false; ")
         .toString();

      // The inline flips the flag, asserts it is set and flips it back. The steps are not atomic,
      // so if two writers interleave inside it, the second flip resets the flag and the assert
      // fails. That failure is how the model checker detects overlapping writes.
      rv = new StringBuffer()
         .append(rv)
         .append("\n\n")
         .append(" inline receiveTextUpdateEvent_")
         .append(cid).append("(ev) {\n")
         .append("  ").append(varName).append(" = !").append(varName).append(";\n")
         .append("  assert(").append(varName).append(");\n")
         .append("  ").append(varName).append(" = !").append(varName).append(";\n")
         .append(" }\n")
         .append("\n")
         .toString();

      return rv;
   }

   /* this component has no state machine processes */
   public String generateProcTypeDecls() {
      // Returning an empty string adds nothing to the process section.
      return "";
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
