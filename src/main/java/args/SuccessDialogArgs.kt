/*
 * Navigation arguments of the success dialog. fromBundle reads "msg" from the Bundle, and a
 * missing msg becomes an empty message.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

class SuccessDialogArgs(val msg: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessDialogArgs = SuccessDialogArgs(bundle.getString("msg").orEmpty())
    }
}
