/*
 * Runs queued commands one at a time on a background thread. Callers put PrioritizedCommand
 * entries on the priority queue. The thread takes the highest-ordered entry, passes it to the
 * subclass's execute, and reports the result or error to that entry's callback. The loop runs only
 * while stopped is false, so stopped must be cleared before the thread is started.
 */
package app.ble.camera;

import java.io.IOException;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAxonClient<C, R> implements Transport<C> {

	public final Logger log = LoggerFactory.getLogger("AbstractAxonClient");

	public static class PrioritizedCommand<C, R> implements Comparable<PrioritizedCommand<C, R>> {

		public final AxonCall<C> command;
		public final ResponseCallback<C, R> listener;
		public final long sequence;

		public static final AtomicLong nextSequence = new AtomicLong();

		public PrioritizedCommand(AxonCall<C> command, ResponseCallback<C, R> listener) {
			this.command = command;
			this.listener = listener;
			this.sequence = nextSequence.getAndIncrement();
		}

		@Override
		public int compareTo(PrioritizedCommand<C, R> other) {
			int i = command.compareTo(other.command);
			if (i != 0) {
				return i;
			}
			if (command == other.command) {
				return 0;
			}
			// Commands of equal priority fall back to their creation sequence, so they run
			// first-in first-out; sequences 4 and 7 put 4 first.
			return sequence < other.sequence ? -1 : 1;
		}

	}

	public volatile boolean stopped = true;

	public final PriorityBlockingQueue<PrioritizedCommand<C, R>> commandQueue = new PriorityBlockingQueue<>(16);

	public final Thread commandThread = new Thread("AxonClient-CmdQueue") {

		@Override
		public void run() {
			while (!stopped && !Thread.currentThread().isInterrupted()) {
				PrioritizedCommand<C, R> cr;
				try {
					// The 5-second poll lets the loop recheck stopped regularly instead of
					// blocking forever on an empty queue.
					cr = commandQueue.poll(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					break;
				}
				if (cr == null) {
					continue;
				}

				// Try and execute command
				try {
					// execute blocks until the reply or failure for this command arrives, so
					// queued commands never overlap.
					R res = ((AxonClient<C, R>) AbstractAxonClient.this).execute(cr.command);
					cr.listener.onResult(res, cr.command.getCommand());
				} catch (IOException | TimeoutException e) {
					cr.listener.onError(e);
				} catch (InterruptedException e) {
					break;
				}
			}

			log.info("execute thread quit");
			// Set on every exit from the loop, including interruption.
			stopped = true;
		}
	};

}
