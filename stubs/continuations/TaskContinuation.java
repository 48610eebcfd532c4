// Stand-in for a Firebase Remote Config continuation that drops the previous step's result (the int
// tells the steps apart).
package continuations;

import async.Operation;

import tasks.TaskUtils;

public final class TaskContinuation implements Operation.SuccessContinuation {
    public TaskContinuation(int kind) {
    }

    @Override
    public Operation then(Object result) {
        return TaskUtils.forResult(null);
    }
}
