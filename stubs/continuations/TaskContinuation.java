// Stand-in for a renamed Firebase Remote Config continuation that drops the previous step's result (the int
// is R8's merge id).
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
