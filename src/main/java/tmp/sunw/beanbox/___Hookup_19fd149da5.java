/*
 * Passes each TRMEvent received as a TRMListener straight on to the TextWriter given to setTarget.
 */
package tmp.sunw.beanbox;

import peterson.TRMEvent;
import peterson.TRMListener;
import peterson.TextWriter;

public class ___Hookup_19fd149da5 implements TRMListener, java.io.Serializable {

    private TextWriter target;

    public void setTarget(TextWriter x) {
	target = x;
    }

    public Object getTarget() {
	return target;
    }

    public void receiveTRMEvent(TRMEvent x)  {
	// Without an earlier setTarget call, target is null and this throws NullPointerException.
	target.receiveTRMEvent(x);
    }
};
