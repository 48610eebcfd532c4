// Stand-in for the Google Play services Task (the Firebase Remote Config client is not available
// here): the result of an asynchronous step, with chaining; completion listeners run on the main thread.
package async;

import java.util.concurrent.Executor;

public abstract class Operation {
    public interface Continuation {
        Operation then(Operation task) throws Exception;
    }

    public interface SuccessContinuation {
        Operation then(Object result) throws Exception;
    }

    public interface OnCompleteListener {
        void onComplete(Operation task);
    }

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract OperationImpl continueWithTask(Executor executor, Continuation continuation);

    public abstract OperationImpl onSuccessTask(Executor executor, SuccessContinuation continuation);

    public abstract OperationImpl addOnCompleteListener(OnCompleteListener listener);

    public abstract OperationImpl addOnCompleteListener(Executor executor, OnCompleteListener listener);
}
