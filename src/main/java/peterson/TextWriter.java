package peterson;

import java.awt.Container;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import pwbuilder.core.StateMachine;
import pwbuilder.core.StateMachineAvailable;
import pwbuilder.core.SystemDescr;

/**
 * This class models a text editor user component.
 * Contains fields and method to support the Bean 
 * functionality. 
 */
public class TextWriter extends Panel implements
        ActionListener, TRMListener, Serializable, StateMachineAvailable, Runnable {

    // this is the text appearing in the message text field
    static private final String SAMPLE_MSG = "Sample Message";
    // and its width
    static private final int MESSAGE_FIELD_SIZE = 20;

    // this is the number of times each TW will request access to 
    // the CS
    static private final int NUMBER_OF_REQUESTS = 4;

    // instances of this class will display their content in this field.
    private java.awt.TextField messageField_;

    // this thread is responsible for the sequence of requests and
    // sending the text to the TextResource
    private transient Thread thread = null;

    // set when the TRM grants access to the CS, cleared with each request
    private transient boolean granted = false;

    // this is the state machine
    private StateMachine stateMachine_ = null;

    /**
    * This is the listener notified of CS requests and releases.
    */
    private TWListener manager = null;
    
    /**
     * Here is the listener receiving the text update events
     * fired by this TextWriter.
     */
    private TextUpdateListener resource = null;

    /**
    * Returns a new TextWriter object, which is a Panel
    * with a text field to display a message.
    */
    public TextWriter() {
        super();
        messageField_ = new TextField(SAMPLE_MSG, MESSAGE_FIELD_SIZE);
        add(messageField_);

        // THE FOLLOWING CODE SETS THE NAME OF THE INSTANCE
        instancesNum++;
        // Numbering starts at 1. The counter is static, so it is not serialized, while each
        // instance's own number is.
        thisInstanceNum = instancesNum;
    }

    /**
     * Displays the number of this instance of TextWriter
     */
    public String toString() {
        return new StringBuffer().append("TW").append(thisInstanceNum).toString();
    }

    // the following fields are declared to give a name to instances of
    // TextWriter.
    // See toString() above.
    static private int instancesNum = 0;
    private int thisInstanceNum;

    /**
    * Receive a TRM Event from an associated TRM and wake up
    * the thread waiting for access to the CS.
    */
    public synchronized void receiveTRMEvent(TRMEvent et) {
        // The event's contents are not read. Any TRM event counts as a grant and wakes every
        // thread waiting on this TextWriter.
        granted = true;
        notifyAll();
    }

    /**
     * The TW thread sequence begins from here:
     * It cycles for the defined number of iterations.
     * Each iteration follows the sequence enter-CS, use-resource,
     * release-CS.
     */
    public void run() {
        // Both listeners are checked only once, at the start. If either is missing, the thread
        // ends without sending any request.
        if (manager == null || resource == null)
            return; // the TW cannot function without them

        System.out.println(new StringBuffer().append(this).append(": STARTED").toString());
        for (int i = 0; i < NUMBER_OF_REQUESTS; i++) {
            // send to TRM the message that we want to enter the CS.
            // this is an enter-CS event. 
            synchronized (this) {
                // The request goes out while this thread holds its own monitor. receiveTRMEvent is
                // synchronized, so a grant cannot run its notifyAll until wait() releases the
                // lock, and an early grant is not lost.
                granted = false;
                manager.receiveTWEvent(new TWEvent(this, true));
                try {
                    // wait for the TRM to notify access is granted 
                    while (!granted)
                        wait();
                } catch (InterruptedException e) {
                }
            }

            System.out.println(
                new StringBuffer().append(this).append(" is granted access to the CS").toString());
            
            // here we do the deed, we actually send the information!
            fireTextUpdateEvent();
            
            // tell the TRM that the CS is released
            manager.receiveTWEvent(new TWEvent(this, false));
        }
        System.out.println(new StringBuffer().append(this).append(": STOPPED!").toString());
    }

    /**
     * send the textfield content to TextResource
     */
    private void fireTextUpdateEvent() {
        // The way the TW sends its data to TextResource
        // It does it character by character. 
        // A new line character is sent last.
        String text = messageField_.getText();
        int len = text.length();
        
        // for each char of the textfield
        for (int i = 0; i <= len; i++) {
            String s;
            if (i < len) {
                s = String.valueOf(text.charAt(i));
            } else {
                s = "\n";
            }
            TextUpdateEvent event = new TextUpdateEvent(this, s);

            resource.receiveTextUpdateEvent(event);

            // to have the characters popup one at a time
            // without this pause the message text appears all at once
            try {
                // Each event is followed by a 100 ms pause, and the CS is still held. "abc" keeps
                // it for about 400 ms.
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Starts the TW thread, unless it is already running.
     */
    synchronized public void actionPerformed(ActionEvent e) {
        // At most one worker thread runs at a time. A finished thread is replaced, so every click
        // after a run ends starts a new round of requests.
        if (thread == null || !thread.isAlive()) {
            try {
                thread = new Thread(this);
                thread.start();
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }
    }

    /**
     * @return the statemachine of the TW
     */
    public StateMachine getStateMachine(SystemDescr systemDescr) {
        // Each call builds a new state machine.
        return new TWStateMachine(systemDescr, this);
    }

    // NEEDED FOR READING AND WRITING THE BEAN AS AN OBJECT
    // IN AN OBJECT STREAM.
    // Each of the non-transient fields of the class is saved
    // using "defaultWriteObject".
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // thread is transient and is not written. manager and resource are written, so each must
        // be Serializable or writing fails.
        stream.defaultWriteObject();
    }

    // The fields are restored using "defaultReadObject".
    private synchronized void readObject(ObjectInputStream stream)
        throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    // THIS IS Bean and EventListener specifications to deliver
    // event objects from a TextWriter object to its listeners

    public void addTWListener(TWListener l) {
        // Only one listener is kept. Adding another replaces the earlier one.
        manager = l;
    }
    public void removeTWListener(TWListener l) {
        // A listener is cleared only if the same reference is passed in.
        if (manager == l) {
            manager = null;
        }
    }
    public void addTextUpdateListener(TextUpdateListener l) {
        resource = l;
    }
    public void removeTextUpdateListener(TextUpdateListener l) {
        if (resource == l) {
            resource = null;
        }
    }

}
