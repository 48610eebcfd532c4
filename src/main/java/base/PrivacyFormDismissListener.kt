package base

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Closing of the privacy options form opened from the policy sheet.
 */
class PrivacyFormDismissListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) Log.e("consentFormTAG", "privacy options form: " + formError.message)
    }
}
