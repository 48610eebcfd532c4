/*
 * Unwraps a nullable ringtone id, throwing NullPointerException when it is null.
 */
package com.elrovik.ringtones.ui.fragments.settings

object DownloadRingtoneIdCheck : (Int?) -> Int {
    override fun invoke(ringtoneId: Int?): Int = ringtoneId!!
}
