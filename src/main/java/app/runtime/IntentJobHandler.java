/*
 * Callback contract for work that arrives as a scheduled job, a stop request by job id, or an
 * Intent.
 */
package app.runtime;

import android.app.job.JobParameters;
import android.content.Intent;

public interface IntentJobHandler {
    void handleJob(JobParameters jobParameters);

    boolean handleStop(int jobId);

    void handleIntent(Intent intent);
}
