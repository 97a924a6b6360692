/*
 * Builds one fixed composition of four beans, records each bean and each listener wiring in a
 * SystemDescr, and either prints that description as a Promela model or shows the beans in a
 * window. The constructor must run before model: it adds every bean to the system before any
 * addConnection, because SystemDescr finds beans by identity and returns null for one not yet
 * added. main prints the model once, then builds the window from the same instance.
 */
package example;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.util.LinkedHashSet;
import java.util.Set;

import peterson.TextResource;
import peterson.TextResourceManager;
import peterson.TextWriter;
import pwbuilder.core.StateMachine;
import pwbuilder.core.StateMachineAvailable;
import pwbuilder.core.SystemDescr;
import tmp.sunw.beanbox.___Hookup_19fbf50825;
import tmp.sunw.beanbox.___Hookup_19fbf50dfd;
import tmp.sunw.beanbox.___Hookup_19fbf512b2;
import tmp.sunw.beanbox.___Hookup_19fbf51777;
import tmp.sunw.beanbox.___Hookup_19fbf51c0d;
import tmp.sunw.beanbox.___Hookup_19fbf52038;

/**
 * Does the visual builder's part for the peterson beans: a manager, two writers and a resource,
 * wired with the ___Hookup_19fbf5... hookups, shown in a window with a Start button, and
 * described as a Promela model.
 */
public class Composition {
   final TextResourceManager manager = new TextResourceManager();
   final TextWriter writer1 = new TextWriter();
   final TextWriter writer2 = new TextWriter();
   final TextResource resource = new TextResource();
   /**
    * The array order fixes the ids SystemDescr hands out, since addComponent numbers by list size:
    * manager 0, writer1 1, writer2 2, resource 3. model casts every entry to
    * StateMachineAvailable, so each bean here must implement it.
    */
   final Object beans[] = { manager, writer1, writer2, resource };
   final SystemDescr system = new SystemDescr();
   final Button start = new Button("Start");

   Composition() {
      // All beans are added before the first addConnection, whose getComponent lookups would
      // otherwise give null ends.
      for (Object bean : beans)
         system.addComponent(bean);

      // Each wiring is a pair that must stay matched: a hookup is registered as a listener on the
      // firing bean with the receiving bean as its target, and the same source and target are
      // recorded in system, so the description passed to getStateMachine agrees with the live
      // listeners.
      ___Hookup_19fbf50825 toManager1 = new ___Hookup_19fbf50825();
      toManager1.setTarget(manager);
      writer1.addTWListener(toManager1);
      system.addConnection(writer1, manager);
      ___Hookup_19fbf51777 toManager2 = new ___Hookup_19fbf51777();
      toManager2.setTarget(manager);
      writer2.addTWListener(toManager2);
      system.addConnection(writer2, manager);

      // The manager gets two TRM listeners, one aimed at each writer.
      ___Hookup_19fbf50dfd toWriter1 = new ___Hookup_19fbf50dfd();
      toWriter1.setTarget(writer1);
      manager.addTRMListener(toWriter1);
      system.addConnection(manager, writer1);
      ___Hookup_19fbf51c0d toWriter2 = new ___Hookup_19fbf51c0d();
      toWriter2.setTarget(writer2);
      manager.addTRMListener(toWriter2);
      system.addConnection(manager, writer2);

      // Both writers are wired to the one shared resource.
      ___Hookup_19fbf512b2 toResource1 = new ___Hookup_19fbf512b2();
      toResource1.setTarget(resource);
      writer1.addTextUpdateListener(toResource1);
      system.addConnection(writer1, resource);
      ___Hookup_19fbf52038 toResource2 = new ___Hookup_19fbf52038();
      toResource2.setTarget(resource);
      writer2.addTextUpdateListener(toResource2);
      system.addConnection(writer2, resource);

      // The button reaches the three beans directly as ActionListeners, not through a hookup, and
      // this wiring is not recorded in system.
      start.addActionListener(manager);
      start.addActionListener(writer1);
      start.addActionListener(writer2);
   }

   /**
    * The typedef of each bean's event sets, each once, then every bean's global declarations,
    * then every bean's processes.
    */
   static String model(SystemDescr system, Object beans[]) throws IntrospectionException {
      StringBuilder model = new StringBuilder();
      // LinkedHashSet keeps first-seen order and rejects a typedef already written, so an event
      // set that several beans share, such as the one on both writers, is printed once.
      Set<Object> typedefs = new LinkedHashSet<Object>();
      for (Object bean : beans) {
         for (EventSetDescriptor set :
                 Introspector.getBeanInfo(bean.getClass()).getEventSetDescriptors()) {
            // An event set without a "typedef" attribute yields null and is skipped.
            Object typedef = set.getValue("typedef");
            if (typedef != null && typedefs.add(typedef))
               model.append(typedef).append('\n');
         }
      }
      // Every state machine is obtained before any output, so all beans' globals can precede all
      // beans' processes; a bean not implementing StateMachineAvailable throws ClassCastException
      // here.
      StateMachine machines[] = new StateMachine[beans.length];
      for (int i = 0; i < beans.length; i++)
         machines[i] = ((StateMachineAvailable)beans[i]).getStateMachine(system);
      for (StateMachine machine : machines)
         model.append(machine.generateGlobalVars()).append('\n');
      for (StateMachine machine : machines)
         model.append(machine.generateProcTypeDecls()).append('\n');
      return model.toString();
   }

   public static void main(String args[]) throws IntrospectionException {
      Composition composition = new Composition();
      System.out.print(model(composition.system, composition.beans));
      // Pushes the model out before the window opens.
      System.out.flush();

      Frame frame = new Frame("Peterson");
      frame.setLayout(new FlowLayout());
      // The manager is left out of the frame; only beans that are AWT Components can be added.
      frame.add(composition.writer1);
      frame.add(composition.writer2);
      frame.add(composition.resource);
      frame.add(composition.start);
      frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            // Closing the window ends the whole JVM, along with any other threads still running.
            System.exit(0);
         }
      });
      frame.pack();
      frame.setVisible(true);
   }
}
