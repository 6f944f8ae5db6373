package app.shutdown;

import n2.d_2;

/**
 * Adds Runnable to d_2 so that subclasses supply the hook body through run().
 */
public abstract class ShutdownHookBase extends d_2 implements Runnable {
}
