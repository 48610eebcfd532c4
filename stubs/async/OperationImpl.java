// Stand-in for the Google Play services Task implementation (the Firebase Remote Config client is
// not available here): completes once, with a result or an exception, and runs the steps waiting on it.
package async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class OperationImpl extends Operation {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            // A second completion throws a plain IllegalStateException here, where Play services
            // throws DuplicateTaskCompletionException, a subclass of it.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    private void whenComplete(Executor executor, Runnable step) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(step));
                return;
            }
        }
        executor.execute(step);
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // Before completion this stub returns null, unlike Play services, which throws
        // IllegalStateException; a failed task throws IllegalStateException here, where Play
        // services throws RuntimeExecutionException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    /** Completes next with the outcome of the task the step returns, or with the step's exception. */
    private static void runStep(OperationImpl next, Callable step) {
        try {
            Operation task = step.call();
            if (task == null) throw new NullPointerException("Continuation returned null");
            task.addOnCompleteListener(Runnable::run, t -> {
                if (t.isSuccessful()) next.setResult(t.getResult());
                else next.setException(t.getException());
            });
        } catch (Exception e) {
            next.setException(e);
        }
    }

    private interface Callable {
        Operation call() throws Exception;
    }

    @Override
    public OperationImpl continueWithTask(Executor executor, Continuation continuation) {
        OperationImpl next = new OperationImpl();
        whenComplete(executor, () -> runStep(next, () -> continuation.then(this)));
        return next;
    }

    @Override
    public OperationImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        OperationImpl next = new OperationImpl();
        whenComplete(executor, () -> {
            if (exception != null) next.setException(exception);
            else runStep(next, () -> continuation.then(result));
        });
        return next;
    }

    @Override
    public OperationImpl addOnCompleteListener(OnCompleteListener listener) {
        return addOnCompleteListener(new Handler(Looper.getMainLooper())::post, listener);
    }

    @Override
    public OperationImpl addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }
}
