/*
 * Exercises the composition end to end. It sets the writers' text fields, fires Start, and then
 * polls the resource until each message has appeared four times in whole lines. Other tests
 * restore the beans from a serialized stream and wire a lone writer by hand with a second set of
 * hookups. They also check the generated model text and send writers and the manager events
 * outside the normal flow, expecting nothing to be sent or no extra lines to appear.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import peterson.TWEvent;
import peterson.TextResource;
import peterson.TextResourceManager;
import peterson.TextWriter;
import pwbuilder.core.SystemDescr;
import tmp.sunw.beanbox.___Hookup_19f87daf72;
import tmp.sunw.beanbox.___Hookup_19f87db594;
import tmp.sunw.beanbox.___Hookup_19f87dba1c;
import tmp.sunw.beanbox.___Hookup_19f87dc051;
import tmp.sunw.beanbox.___Hookup_19f87dc5c0;

public class CompositionTest {

   /**
    * Relies on the writer's first child being the message TextField; the text is set without any
    * user event.
    */
   static void type(TextWriter writer, String message) {
      ((TextField)writer.getComponent(0)).setText(message);
   }

   static void click(Button button) {
      // dispatchEvent delivers the event to the button's listeners synchronously on the test
      // thread.
      button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "Start"));
   }

   /** Waits for each message's 4 lines, then checks that the resource holds just those. */
   static void assertLines(TextResource resource, String... messages) throws InterruptedException {
      // A 30-second deadline bounds the poll; on timeout the assertions still run against whatever
      // text is there.
      long end = System.currentTimeMillis() + 30000;
      String text = resource.getText();
      // The limit of -1 keeps the trailing empty piece, so n newline-ended lines give n+1 pieces;
      // for two messages the loop stops once 9 pieces show 8 full lines, while 7 lines plus a
      // partial one give only 8 pieces and keep it waiting.
      while (text.split("\n", -1).length <= 4 * messages.length
             && System.currentTimeMillis() < end) {
         Thread.sleep(100);
         text = resource.getText();
      }
      List<String> expected = new ArrayList<String>();
      for (String message : messages)
         expected.addAll(Collections.nCopies(4, message));
      // A plain split drops the trailing empty string. Sorting both lists ignores how the writers'
      // lines interleave but still fails on a line that mixes two messages.
      List<String> lines = new ArrayList<String>(Arrays.asList(text.split("\n")));
      Collections.sort(expected);
      Collections.sort(lines);
      assertEquals(expected, lines);
      // Catches a last line without its newline, which the split above would hide.
      assertTrue(text.endsWith("\n"));
   }

   @Test
   public void startWritesEachMessageFourTimesInWholeLines() throws Exception {
      Composition composition = new Composition();
      type(composition.writer1, "ab");
      type(composition.writer2, "xyz");
      // The click reaches the manager and both writers through the listeners the constructor
      // added.
      click(composition.start);
      assertLines(composition.resource, "ab", "xyz");
   }

   @Test
   public void restoredCompositionWritesEachMessageFourTimes() throws Exception {
      Composition composition = new Composition();
      type(composition.writer1, "cd");
      type(composition.writer2, "e");
      // Writing all four beans to one stream makes any reference they share come back as a single
      // restored object.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(composition.manager);
      out.writeObject(composition.writer1);
      out.writeObject(composition.writer2);
      out.writeObject(composition.resource);
      out.close();

      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
      TextResourceManager manager = (TextResourceManager)in.readObject();
      TextWriter writer1 = (TextWriter)in.readObject();
      TextWriter writer2 = (TextWriter)in.readObject();
      TextResource resource = (TextResource)in.readObject();
      // The button is not serialized, so Start is given by calling each restored bean's
      // actionPerformed in the constructor's registration order.
      ActionEvent start = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Start");
      manager.actionPerformed(start);
      writer1.actionPerformed(start);
      writer2.actionPerformed(start);
      assertLines(resource, "cd", "e");
   }

   @Test
   public void writerWiredWithThe19f87dHookupsIsGranted() throws Exception {
      TextResourceManager manager = new TextResourceManager();
      TextWriter writer = new TextWriter();
      TextResource resource = new TextResource();
      // Unlike Composition, the button reaches the manager and the writer only through hookups,
      // and no SystemDescr is built.
      ___Hookup_19f87daf72 toManager = new ___Hookup_19f87daf72();
      toManager.setTarget(manager);
      writer.addTWListener(toManager);
      ___Hookup_19f87db594 toWriter = new ___Hookup_19f87db594();
      toWriter.setTarget(writer);
      manager.addTRMListener(toWriter);
      ___Hookup_19f87dba1c toResource = new ___Hookup_19f87dba1c();
      toResource.setTarget(resource);
      writer.addTextUpdateListener(toResource);
      ___Hookup_19f87dc051 startManager = new ___Hookup_19f87dc051();
      startManager.setTarget(manager);
      ___Hookup_19f87dc5c0 startWriter = new ___Hookup_19f87dc5c0();
      startWriter.setTarget(writer);
      Button start = new Button("Start");
      start.addActionListener(startManager);
      start.addActionListener(startWriter);

      type(writer, "fg");
      click(start);
      // With a single writer, the resource must end with exactly four "fg" lines.
      assertLines(resource, "fg");
   }

   @Test
   public void modelHoldsTypedefsGrantsAndCalls() throws Exception {
      Composition composition = new Composition();
      String model = Composition.model(composition.system, composition.beans);
      assertTrue(model.contains("typedef TRMEvent{byte source};"));
      assertTrue(model.contains("typedef TWEvent {bool isRequest; byte source};"));
      assertTrue(model.contains("typedef TextUpdateEvent {byte source};"));
      // The guard is matched character for character, including the newline and six-space indent
      // before twid=2.
      assertTrue(model.contains(":: (T_0[0] && (N_0[1] || column_0[0].row_0[1])) -> "
         + "T_0[0]=false;C_0[0]=true;column_0[1].row_0[0]=true;\n      twid=2;"));
      for (String writer : new String[] { "1", "2" }) {
         // Cuts each writer's process body from its header (parentheses escaped for the regex) up
         // to the first newline followed by a closing brace.
         String proc = model.split("active proctype run_" + writer + "\\(\\)")[1].split("\n}")[0];
         assertTrue(proc.contains("receiveTWEvent_0(requestEvent);"));
         assertTrue(proc.contains("receiveTextUpdateEvent_3(textEvent);"));
         assertTrue(proc.contains("receiveTWEvent_0(releaseEvent);"));
      }

      // A writer alone, with no connections, must give a process holding only the assert(0) at
      // LOOP and no receive calls.
      TextWriter alone = new TextWriter();
      SystemDescr system = new SystemDescr();
      system.addComponent(alone);
      String proc = Composition.model(system, new Object[] { alone });
      assertTrue(proc.contains("LOOP:\n  assert(0);"));
      assertFalse(proc.contains("receiveTWEvent_"));
      assertFalse(proc.contains("receiveTextUpdateEvent_"));
   }

   @Test
   public void writerMissingAListenerSendsNothing() throws Exception {
      // Synchronized lists, because listeners can be called from a thread other than the test's.
      List<Object> sent = Collections.synchronizedList(new ArrayList<Object>());
      TextWriter noResource = new TextWriter();
      // Each writer lacks one of its two listener kinds, and neither kind of event may be sent.
      noResource.addTWListener(sent::add);
      TextWriter noManager = new TextWriter();
      noManager.addTextUpdateListener(sent::add);
      ActionEvent start = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Start");
      noResource.actionPerformed(start);
      noManager.actionPerformed(start);
      // With nothing expected there is no event to wait on, so a fixed pause gives any send time
      // to happen.
      Thread.sleep(500);
      assertEquals(Collections.emptyList(), sent);
   }

   @Test
   public void writerSendsNothingOnAWakeupThatIsNoGrant() throws Exception {
      List<Object> requests = Collections.synchronizedList(new ArrayList<Object>());
      List<Object> sent = Collections.synchronizedList(new ArrayList<Object>());
      TextWriter writer = new TextWriter();
      writer.addTWListener(requests::add);
      writer.addTextUpdateListener(sent::add);
      writer.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Start"));
      // Spins until the request arrives, which shows the writer has started and reached its wait.
      while (requests.isEmpty())
         Thread.sleep(10);
      // The writer holds its monitor from its request until it waits, so this wakes it there.
      synchronized (writer) {
         // notifyAll needs the writer's monitor; no grant accompanies this wakeup, so no text
         // update may follow.
         writer.notifyAll();
      }
      Thread.sleep(500);
      assertEquals(Collections.emptyList(), sent);
   }

   @Test
   public void managerDropsARequestFromAStranger() throws Exception {
      Composition composition = new Composition();
      type(composition.writer1, "a");
      type(composition.writer2, "b");
      // A request from a fresh Object, which is none of the writers, is sent before Start; the run
      // must still end with exactly four lines from each writer.
      composition.manager.receiveTWEvent(new TWEvent(new Object(), true));
      click(composition.start);
      assertLines(composition.resource, "a", "b");
   }
}
