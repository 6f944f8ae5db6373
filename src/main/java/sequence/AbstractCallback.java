package sequence;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.devicemanager.register.ConnectSequenceListener;
import app.devicemanager.register.RegisterCameraTask;

/**
 * A request sequence run once on a camera connection; its result goes to the presenter of its
 * listener on the main thread.
 */
public abstract class AbstractCallback {

    public interface Listener {
    }

    public final Logger log = LoggerFactory.getLogger(getClass().getSimpleName());
    public Listener listener;
    public boolean started;
    public boolean finished;

    public abstract void execute();

    public void fail(Throwable error) {
        finish(false, error);
    }

    public void finish(boolean success, Throwable error) {
        if (finished) {
            return;
        }
        finished = true;
        ConnectSequenceListener sequenceListener = (ConnectSequenceListener) listener;
        sequenceListener.presenter.mainHandler.post(new RegisterCameraTask(sequenceListener.presenter,
                sequenceListener.session, success, error));
    }
}
