/*
 * Provides one shared signal handler that ignores each signal it receives.
 */
package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalHandlerSingleton implements SignalHandler{
    
    /**
     * Holds no state, so one instance can serve every signal.
     */
    public static final SignalHandlerSingleton instance = new SignalHandlerSingleton();
    
    @Override
    public void handle(Signal signal){
        // Received signals are ignored.
    }
}
