package com.zalvario.wama.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.zalvario.wama.utility.network.VolleySingleton;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Volley answers on the main looper while its network threads are real: run the main looper until
 * the condition holds, failing after a bounded wait.
 */
public final class MainLooper {

    private static final long TIMEOUT_MS = 20_000;

    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting on the main looper");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Counts the app's requests queued from now on and not yet answered (each test has its own queue). */
    public static AtomicInteger countUnanswered(Context context) {
        AtomicInteger unanswered = new AtomicInteger();
        VolleySingleton.getInstance(context).getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) unanswered.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) unanswered.decrementAndGet();
        });
        return unanswered;
    }

    /** Idles (with the delayed layout work, e.g. a spinner reporting its selection) until the counted requests are answered. */
    public static void idleUntilAnswered(AtomicInteger unanswered) {
        idleWithClockUntil(() -> unanswered.get() == 0);
    }

    /** As idleUntil, with the looper's clock running on in 100 ms steps (delayed work, a snackbar's timeout). */
    public static void idleWithClockUntil(BooleanSupplier condition) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
