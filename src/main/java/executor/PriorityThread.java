/*
 * A Thread whose run behaviour depends on which constructor built it. A Runnable gives a worker at
 * Android priority 9. A group and name give a lowest-priority thread that only waits until it is
 * interrupted. A bare name gives a loop that takes queued nodes under QueuedNode.lock and fires
 * them.
 */
package executor;

import player.PlayerTimeLabelUpdate;

import queue.QueuedNode;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.priority = 0;
    }

    public PriorityThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.priority = 1;
    }

    public PriorityThread(String str) {
        super(str);
        this.priority = 2;
    }

    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                // Set inside run so it applies to this thread, since setThreadPriority changes the
                // calling thread; 9 is one step above Android's background level of 10.
                android.os.Process.setThreadPriority(9);
                super.run();
                break;
            case 1:
                // 19 is Android's lowest thread priority.
                android.os.Process.setThreadPriority(19);
                // Blocks this thread until it is interrupted.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                break;
            default:
                // Fires each node handed out under the lock; stops once the head node is returned.
                while (true) {
                    // An InterruptedException is swallowed and the outer loop restarts, so
                    // interrupts do not end this thread.
                    try {
                        while (true) {
                            PlayerTimeLabelUpdate playerTimeLabelUpdate = QueuedNode.companion;
                            ReentrantLock reentrantLock = QueuedNode.lock;
                            reentrantLock.lock();
                            QueuedNode nextNode;
                            try {
                                nextNode = com.bumptech.glide.c_2.f();
                                if (nextNode == QueuedNode.head) {
                                    QueuedNode.head = null;
                                    return;
                                }
                            } finally {
                                // Released in finally, so the lock is also freed on the return
                                // path, and fire then runs outside it.
                                reentrantLock.unlock();
                            }
                            if (nextNode != null) {
                                nextNode.fire();
                            }
                        }
                    } catch (InterruptedException unused) {
                    }
                }
        }
    }
}
