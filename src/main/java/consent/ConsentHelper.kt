package consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Receives the result of the consent information request made when MainActivity starts.
 */
class ConsentHelper(val activity: Activity) {
    var onSuccess: () -> Unit = {}
    var consentInformation: ConsentInformation? = null

    /** Calls onSuccess when ads may be requested (consent not required or obtained). */
    fun onConsentInfoUpdated(consentInformation: ConsentInformation) {
        Log.d("consentFormTAG", "consent status " + consentInformation.consentStatus)
        if (consentInformation.canRequestAds()) onSuccess()
    }

    fun onConsentInfoUpdateFailed(formError: FormError) {
        Log.e("consentFormTAG", "consent info update failed: " + formError.message)
    }
}
