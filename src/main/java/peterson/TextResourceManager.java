/*
 * Grants connected listeners one at a time using N (idle), T (trying) and C (access) flags per
 * position, plus a request matrix. Request and release events from writers update the flags. A
 * thread started by an action event wakes at least every 500 ms and, when no position holds
 * access, notifies the first position allowed in. Positions are indexes into the listener array.
 * Adding or removing a listener rebuilds that array and resets all state. Methods that touch the
 * state hold this object's monitor.
 */
package peterson;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

import pwbuilder.core.StateMachine;
import pwbuilder.core.StateMachineAvailable;
import pwbuilder.core.SystemDescr;

/** Peterson's mutual exclusion algorithm realized as a bean.<br>
 *  Grants several requesters exclusive access to a resource.
 */
public class TextResourceManager implements Serializable,
   TWListener, StateMachineAvailable, ActionListener, Runnable {
   /** List of all TRMListeners */
   private transient Vector listns = new Vector();
   /** requests matrix (see peterson algorithm) */
   private transient boolean requests[][];
   /** status flags (see peterson algorithm) */
   private transient boolean N[];
   /** status flags (see peterson algorithm) */
   private transient boolean T[];
   /** status flags (see peterson algorithm) */
   private transient boolean C[];
   /** List of all receivers */
   private transient TRMListener listeners[];
   /** Current listener size */
   private transient int lsize;

   /** Initialization ... */
   public TextResourceManager() {
      listns = new Vector();
      doInit();
   }

   /** Additional initialization when components do change */
   private void doInit() {
      // All positions return to idle with every request entry true, so any pending request or held
      // grant is dropped.
      lsize = listns.size();
      requests = new boolean[lsize][lsize];
      N = new boolean[lsize];
      T = new boolean[lsize];
      C = new boolean[lsize];
      for (int i=0; i<lsize; i++) {
         for (int j=0; j<lsize; j++) {
            requests[i][j] = true;
         }
         N[i] = true;
         C[i] = false;
         T[i] = false;
      }
      listeners = (TRMListener[])listns.toArray(new TRMListener[0]);
   }

   /**
    * Each listener's getTarget method is called reflectively and compared by identity with the
    * event source. If the call fails, the trace is printed and the listener itself is compared.
    * Returns -1 when nothing matches.
    */
   private int getInternalPos(Object target) {
      for (int i=0; i<lsize; i++) {
         Object o = listeners[i];
         try {
            o = o.getClass().getMethod("getTarget").invoke(o);
         } catch (Exception e) {
            e.printStackTrace();
         }
         if (target == o) {
            return i;
         }
      }
      return -1;
   }

   /**
    * True while any position holds access.
    */
   private boolean isLocked() {
      for (int i=0; i<lsize; i++) {
         if (C[i])
            return true;
      }
      return false;
   }

   /** The run thread. Permanently Tests for the opportunity of starting 
    *  to send events to TextReceivers. */
   private transient Thread t = null;

   /** StateMachineAvailable interface implementation */
   public StateMachine getStateMachine(SystemDescr system) {
      return new TRMStateMachine(system, this);
   }

   public void run() {
      System.out.println(new StringBuffer().append(this).append(":listeners=")
         .append(lsize).toString());
      // wait releases the monitor, so events can update the flags between checks. Interrupts are
      // ignored and the loop never ends. The scan starts at position 0, so lower positions win
      // ties.
      for (;;) {
         synchronized (this) {
            try {
               wait(500);
            } catch (InterruptedException ie) {
            }
            if (isLocked())
               continue;
            for (int i=0; i<lsize; i++) {
               if (canEnterCS(i)) {
                  grantAccess(i);
                  break;
               }
            }
         }
      }
   }

   /**
    * Example: position 0 requests, then 1 requests while 0 is trying, which clears requests[1][0].
    * canEnterCS(0) holds, but canEnterCS(1) fails on j=0. After 0 is granted, requests[1][0] is
    * set again, but isLocked blocks grants until 0 releases.
    */
   private boolean canEnterCS(int i) {
      if (!T[i])
         return false;
      for (int j=0; j<lsize; j++) {
         if (!N[j] && !requests[i][j])
            return false;
      }
      return true;
   }

   private void grantAccess(int p) {
      T[p] = false;
      C[p] = true;
      for (int j=0; j<lsize; j++) {
         requests[j][p] = true;
      }
      // The listener is called while this object's monitor is held.
      listeners[p].receiveTRMEvent(new TRMEvent(this));
   }

   /** Receives request and release events from connected components */
   public synchronized void receiveTWEvent(TWEvent e) {
      // Events from sources with no matching listener are ignored.
      int p = getInternalPos(e.getSource());
      if (p == -1)
         return;
      if (e.isRequest()) {
         System.out.println(
            new StringBuffer().append("TRM: request event from ")
               .append(e.getSource()).toString());
      } else {
         System.out.println(
            new StringBuffer().append("TRM: release event from ")
               .append(e.getSource()).toString());
      }
      if (e.isRequest()) {
         synchronized (this) {
            // The requester clears its entry for each writer already trying, so it defers to them.
            N[p] = false;
            T[p] = true;
            for (int j=0; j<lsize; j++) {
               if ((j == p) || !T[j])
                  continue;
               requests[p][j] = false;
            }
         }
      } else {
         synchronized (this) {
            // Release returns the position to idle without further checks.
            C[p] = false;
            N[p] = true;
         }
      }
   }

   public synchronized void actionPerformed(ActionEvent e) {
      // A new thread starts only if none is running, so repeated actions do not start parallel
      // grant loops.
      if ((t == null) || !t.isAlive()) {
         try {
            t = new Thread(this);
            t.start();
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
      return;
   }

   public synchronized void addTRMListener(TRMListener l) {
      listns.addElement(l);
      // Positions can shift after the change, so state is rebuilt to match the new listener array.
      doInit();
   }

   public synchronized void removeTRMListener(TRMListener l) {
      listns.removeElement(l);
      doInit();
   }

   /** Methods for Serializing */
   private void writeObject(ObjectOutputStream out) throws IOException {
      // listns is cloned under the lock but written outside it. Listeners that are not
      // Serializable are left out, and a null ends the list.
      Vector listenersCopy = null;
   
      synchronized (this) {
         out.defaultWriteObject();
         // The clone is iterated after the lock is released.
         listenersCopy = (Vector)listns.clone();
      }
   
      Iterator iterator = listenersCopy.iterator();
      while (iterator.hasNext()) {
         Object object = iterator.next();
         if (object instanceof Serializable)
            out.writeObject(object);
      }
      out.writeObject(null);
   }

   private void readObject(ObjectInputStream in)
      throws ClassNotFoundException, IOException {
      synchronized (this) {
         in.defaultReadObject();
         // listns is transient, so it is null after the default read and is recreated here. Each
         // listener read back goes through addTRMListener, which rebuilds the arrays.
         if (listns == null) {
            listns = new Vector();
         }
      }
      Object obj;
      while ((obj = in.readObject()) != null) {
         if (obj instanceof TRMListener)
            addTRMListener((TRMListener)obj);
      }
   }
}
