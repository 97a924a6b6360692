/*
 * Produces Promela source text that models a text resource manager for a model checker. The
 * constructor collects the target ids of every connection leaving this component, and their order
 * fixes each writer's array position. It also derives global identifiers suffixed with this
 * component's id. generateGlobalVars emits the shared arrays and the inline request, release and
 * dispatch code. generateProcTypeDecls emits the process that grants access. Both generators only
 * read state fixed in the constructor, so they can be called in any order and more than once.
 */
package peterson;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import pwbuilder.core.ConnectionDescr;
import pwbuilder.core.StateMachine;
import pwbuilder.core.SystemDescr;

/** a TextResourceManager state machine */
public class TRMStateMachine implements StateMachine {
   private SystemDescr system;
   private TextResourceManager trm;
   private int cid; // cid of this component
   private String arrTypeName;
   private String rowsName;
   private String colsName;
   private String CName;
   private String TName;
   private String NName; // global variables
   /**
    * Index i here is writer position i in every generated array, e.g. outgoing connections to
    * components 5 and 7 give {5,7}, so component 7 is position 1.
    */
   private int twCids[]; // cids of connected TextWriter's

   public TRMStateMachine(SystemDescr system, TextResourceManager trm) {
      this.system = system;
      this.trm = trm;
      cid = system.getComponent(trm).getId();
      ConnectionDescr conns[] = system.getConnections();
      Vector twConns = new Vector();
      // Only connections whose source is this component are kept, in the order getConnections
      // returns them, and no check is made on the target's type.
      for (int i = 0; i < conns.length; i++) {
         if (conns[i].getSourceComponent().getId() == cid)
            twConns.add(conns[i]);
      }
      int twc = twConns.size();
      twCids = new int[twc];
      for (int i = 0; i < twc; i++) {
         ConnectionDescr conn = (ConnectionDescr)twConns.get(i);
         twCids[i] = conn.getTargetComponent().getId();
      }
      // Must run after cid is set, because every generated name embeds it.
      initVars();
   }

   private void initVars() {
      // The cid suffix keeps identifiers distinct when several managers share one model, e.g. cid
      // 3 gives Array_3, row_3, column_3, C_3, T_3 and N_3.
      arrTypeName = new StringBuffer().append("Array_").append(cid).toString();
      rowsName = new StringBuffer().append("row_").append(cid).toString();
      colsName = new StringBuffer().append("column_").append(cid).toString();
      CName = new StringBuffer().append("C_").append(cid).toString();
      TName = new StringBuffer().append("T_").append(cid).toString();
      NName = new StringBuffer().append("N_").append(cid).toString();
   }

   // generates global variable declarations for promela program
   public String generateGlobalVars() {
      int twc = twCids.length;
      // With two writers this is "[2]", used as the size of every per-writer array.
      String sdim = new StringBuffer().append("[").append(twc).append("]")
         .toString();
      // Promela has no two-dimensional arrays, so the request matrix is an array of records each
      // holding one bool row. Rows start true, C and T false and N true, matching the runtime
      // manager's initial state.
      String rv = new StringBuffer()
         .append("\n /** Global Declarations of the TextResourceManager_")
         .append(cid).append(" component */ \n").append("typedef ")
         .append(arrTypeName).append("{ bool ").append(rowsName).append(sdim)
         .append(" = true};\n").append(arrTypeName).append(" ").append(colsName)
         .append(sdim).append(";\n").append("bool ")
         .append(CName).append(sdim).append(" = false; ")
         .append("bool ").append(TName).append(sdim).append(" = false; ")
         .append("bool ").append(NName).append(sdim).append(" = true; \n")
         .toString();
      // On a request the inline asserts the writer is idle, moves it to trying, then counts ind
      // down from the writer count to 0 and clears its own row entry for every other writer
      // already trying. On a release it asserts the writer holds access and returns it to idle.
      rv = new StringBuffer()
         .append(rv)
         .append("\n\n")
         .append(" inline TWEventAction_")
         .append(cid)
         .append("(pos, req) {\n")
         .append("   if\n")
         .append("     :: (req==true) ->\n")
         .append("       atomic {\n")
         .append("         assert(")
         .append(NName)
         .append("[pos] && !")
         .append(CName)
         .append("[pos] && !")
         .append(TName)
         .append("[pos]);\n")
         .append("         ").append(NName).append("[pos] = false; ")
         .append(TName).append("[pos] = true;\n")
         .append("         byte ind=").append(twc).append(";\n")
         .append("         do\n")
         .append("           :: (ind==0) -> break;\n")
         .append("           :: else -> \n")
         .append("             ind=ind-1;\n")
         .append("             if\n")
         .append("               :: (pos!=ind && ").append(TName)
         .append("[ind]) -> ").append(colsName).append("[pos].")
         .append(rowsName).append("[ind] = false;\n")
         .append("               :: else -> skip;\n")
         .append("             fi;\n")
         .append("          od;\n")
         .append("       }\n")
         .append("     :: else -> atomic {\n")
         .append("       assert(").append(CName).append("[pos] && !")
         .append(NName).append("[pos] && !").append(TName).append("[pos]);\n")
         .append("       ").append(CName).append("[pos] = false; ")
         .append(NName).append("[pos] = true;\n")
         .append("     }\n")
         .append("   fi;\n")
         .append(" } \n")
         .toString();
      // Entry point other components call; it turns the event's source cid into a position before
      // running the action.
      rv = new StringBuffer()
         .append(rv)
         .append("\n\n")
         .append(" inline receiveTWEvent_")
         .append(cid)
         .append("(event) { \n")
         .append(generateCidToPosMapping()).append("\n")
         .append(" }\n")
         .toString();
      return rv;
   }

   /* generates s.m. process definition for promela program */
   public String generateProcTypeDecls() {
      // Only one process is generated per manager, the granting loop.
      String rv = new StringBuffer()
         .append("\n /** ProcType Declarations of the TextResourceManager_")
         .append(cid).append(" component */ \n")
         .append(generateRunProcTypeDecl()).toString();
      return rv;
   }
   
   private String generateRunProcTypeDecl() {
      int twc = twCids.length;
      // The atomic block waits until no writer holds access, then takes any enabled grant branch,
      // or sets twid to 0 when none is enabled. Outside the block, twid picks the writer to
      // notify. It holds the writer's cid plus 1, so 0 still means none even for a writer whose
      // cid is 0.
      String rv = new StringBuffer().append("active proctype run_").append(cid)
         .append("() {\n")
         .append(" TRMEvent event; event.source=").append(cid).append(";\n")
         .append(" byte twid=0;\n")
         .append(" LOOP: atomic { \n")
         .append("   (").toString();
      // Builds the guard that no position is in the access state, e.g. "(!C_3[0] && !C_3[1])" for
      // two writers.
      for (int i = 0; i < twc; i++) {
         if (i > 0)
            rv = new StringBuffer().append(rv).append(" && ").toString();
         rv = new StringBuffer().append(rv).append("!").append(CName)
              .append("[").append(i).append("]").toString();
      }
      rv = new StringBuffer().append(rv).append(") -> \n")
         .append("    if \n").toString();
      for (int i = 0; i < twc; i++) {
         rv = new StringBuffer().append(rv).append("      :: ")
             .append(generateGrantTest(i)).append(" \n").toString();
      }
      rv = new StringBuffer().append(rv)
         .append("      ::else -> twid=0; \n")
         .append("    fi;\n")
         .append(" } \n")
         .append(" if \n")
         .toString();
      // One dispatch branch per writer calls the receiveTRMEvent inline that the writer's own
      // state machine defines for its cid.
      for (int i = 0; i < twc; i++) {
         rv = new StringBuffer().append(rv).append("   ::(twid==")
            .append(twCids[i]+1).append(") -> receiveTRMEvent_")
            .append(twCids[i]).append("(event);\n").toString();
      }
      rv = new StringBuffer().append(rv)
         .append("   :: else -> skip; \n")
         .append(" fi; \n")
         .append(" goto LOOP \n")
         .append("}").toString();
      return rv;
   }
   
   /**
    * Writer i may enter if it is trying and every other writer j is idle or still has its entry in
    * i's row set. On entry it moves to access and sets its entry in each other row. For cid 3 and
    * writers {5,7}, i=0 gives "(T_3[0] && (N_3[1] || column_3[0].row_3[1])) ->
    * T_3[0]=false;C_3[0]=true;column_3[1].row_3[0]=true;" followed by "twid=6;".
    */
   private String generateGrantTest(int i) {
      int twc = twCids.length;
      String rv = new StringBuffer().append("(").append(TName).append("[")
         .append(i).append("]").toString();
      for (int j = 0; j < twc; j++) {
         if (j!=i) {
            rv = new StringBuffer().append(rv).append(" && (").append(NName)
               .append("[").append(j).append("] || ").append(colsName)
               .append("[").append(i).append("].").append(rowsName).append("[")
               .append(j).append("])").toString();
         }
      }
      rv = new StringBuffer().append(rv).append(") -> ").append(TName)
         .append("[").append(i).append("]=false;").append(CName).append("[")
         .append(i).append("]=true;").toString();
      for (int j = 0; j < twc; j++) {
         if (j!=i) {
            rv = new StringBuffer().append(rv).append(colsName).append("[")
                .append(j).append("].").append(rowsName).append("[")
                .append(i).append("]=true;").toString();
         }
      }
      rv = new StringBuffer().append(rv).append("\n      twid=")
         .append(twCids[i]+1).append(";").toString();
      return rv;
   }
   
   /**
    * A source matching no connected writer reaches assert(0), so the model checker reports it
    * rather than ignoring it.
    */
   private String generateCidToPosMapping() {
      int twc = twCids.length;
      String rv = "  if \n";
      for (int i = 0; i < twc; i++) {
         rv = new StringBuffer().append(rv).append("    :: (event.source==")
            .append(twCids[i]).append(") -> TWEventAction_").append(cid)
            .append("(").append(i).append(",event.isRequest);\n").toString();
      }
      rv = new StringBuffer().append(rv).append("    :: else -> assert(0); \n")
         .append("  fi;").toString();
      return rv;
   }

   /** Methods for Serializing */
   private synchronized void writeObject(ObjectOutputStream out)
      throws IOException{
      // Writes the fields with the default mechanism.
      out.defaultWriteObject();
   }

   private synchronized void readObject(ObjectInputStream in)
      throws ClassNotFoundException, IOException{
      // Restores the fields with the default mechanism.
      in.defaultReadObject();
   }

}
