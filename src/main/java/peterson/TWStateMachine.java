/*
 * Produces Promela source text for a text writer. The constructor finds the manager and resource
 * this component connects to. generateGlobalVars emits a notify flag and the inline the manager
 * calls to grant access. generateProcTypeDecls emits an endless loop: request, wait for notify,
 * write, release. A missing manager or resource is emitted as assert(0), so verification fails
 * instead of calling an inline that was never defined.
 */
package peterson;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import pwbuilder.core.ComponentDescr;
import pwbuilder.core.ConnectionDescr;
import pwbuilder.core.StateMachine;
import pwbuilder.core.SystemDescr;

/** a TextWriter state machine */
public class TWStateMachine implements StateMachine {
   private SystemDescr system;
   private TextWriter tw;
   private int cid; // cid of this component

   /**
    * Stays -1 when no outgoing connection reaches a manager.
    */
   private int trmCid; // cid of the connected trm
   /**
    * Stays -1 when no outgoing connection reaches a resource.
    */
   private int trCid; // cid of the connected tr

   private String notifyName; // global variables

   public TWStateMachine(SystemDescr system, TextWriter tw) {
      this.system = system;
      this.tw = tw;
      cid = system.getComponent(tw).getId();
      notifyName = new StringBuffer().append("notify_").append(cid).toString();

      this.trmCid = -1;
      this.trCid = -1;

      ConnectionDescr conns[] = system.getConnections();
      ComponentDescr source, target;

      // Only outgoing connections are checked by the runtime type of the target. A later match of
      // one kind overwrites an earlier one until both kinds are found and the loop stops.
      for (int i = 0; i < conns.length; i++) {
         source = conns[i].getSourceComponent();
         target = conns[i].getTargetComponent();
         if (source.getId() == cid) {
            if (target.getComponentObject() instanceof TextResourceManager) {
               this.trmCid = target.getId();
            }
            if (target.getComponentObject() instanceof TextResource) {
               this.trCid = target.getId();
            }
            if (trCid >=0 && trmCid >= 0) {
               break;
            }
         }
      }
   }

   // generates global variable declarations for promela program
   public String generateGlobalVars() {
      String rv = new StringBuffer()
         .append("\n /** Global Declarations of the TextWriter")
         .append(cid).append(" component */ \n")
         .append("bool ").append(notifyName).append(" = false; ")
         .toString();

      // The manager's generated run process calls this inline by the name receiveTRMEvent_ plus
      // this cid. It sets the flag atomically so the waiting loop sees a whole update.
      rv = new StringBuffer()
         .append(rv)
         .append("\n\n")
         .append("inline receiveTRMEvent_")
         .append(cid).append("(ev) {atomic{")
         .append(notifyName).append("=true;}}")
         .append("\n")
         .toString();

      return rv;
   }

   /* generates s.m. process definition for promela program */
   public String generateProcTypeDecls() {
      // Both events carry this cid as source, which the manager's mapping turns into this writer's
      // position. The isRequest field picks the request or release branch.
      String rv = new StringBuffer()
         .append("\n /** ProcType Declarations of the TextWriter")
         .append(cid).append(" component */ \n")
         .append("active proctype run_").append(cid).append("() {\n")
         .append("  TWEvent requestEvent,releaseEvent;\n")
         .append("  requestEvent.source=").append(cid).append(";\n")
         .append("  requestEvent.isRequest = true;\n")
         .append("  releaseEvent.source=").append(cid).append(";\n")
         .append("  releaseEvent.isRequest = false;\n")
         .append("  TextUpdateEvent textEvent;\n")
         .append("  textEvent.source=").append(cid).append(";\n")
         .append("\n")
         .append("  LOOP:\n")
         .toString();

      // Sends the request to the manager's receiveTWEvent inline.
      if (trmCid == -1) {
         rv = new StringBuffer()
         .append(rv).append("  assert(0);\n")
         .toString();
      } else {
         rv = new StringBuffer()
         .append(rv)
         .append("  receiveTWEvent_").append(trmCid).append("(requestEvent);\n")
         .toString();
      }

      // Blocks until the manager has granted access, then clears the flag so the next round waits
      // for a fresh grant.
      rv = new StringBuffer()
         .append(rv)
         .append("  atomic {(")
         .append(notifyName)
         .append("==true) -> ")
         .append(notifyName)
         .append("=false;}\n")
         .toString();

      // The write to the resource between grant and release, which is what the resource's
      // assertion checks.
      if (trCid == -1) {
         rv = new StringBuffer()
         .append(rv).append("  assert(0);\n")
         .toString();
      } else {
         rv = new StringBuffer()
            .append(rv)
            .append("  receiveTextUpdateEvent_").append(trCid)
            .append("(textEvent);\n")
            .toString();
      }

      // Releases access so the manager can grant another writer.
      if (trmCid == -1) {
         rv = new StringBuffer()
         .append(rv).append("  assert(0);\n")
         .toString();
      } else {
         rv = new StringBuffer()
            .append(rv)
            .append("  receiveTWEvent_").append(trmCid).append("(releaseEvent);\n")
            .toString();
      }

      // Restarts the request cycle forever.
      rv = new StringBuffer().append(rv).append("  goto LOOP\n").append("} \n")
         .toString();

      return rv;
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
