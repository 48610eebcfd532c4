package policy

import android.app.Activity

/**
 * Holds the activity over which the policy sheet opens the privacy options form.
 */
class PolicyListener(val activity: Activity)
