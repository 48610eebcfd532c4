// Stand-in for the Google Play services Tasks helpers (the Firebase Remote Config client is not
// available here): run a Callable on an executor as a task, or make an already completed task.
package tasks;

import async.Operation;
import async.OperationImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtils {
    public static Operation call(Callable<?> callable, Executor executor) {
        OperationImpl task = new OperationImpl();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static OperationImpl forResult(Object result) {
        OperationImpl task = new OperationImpl();
        task.setResult(result);
        return task;
    }
}
