package androidx.datastore.preferences.protobuf

import android.content.Context
import tones.ToneUris

/**
 * The length of a bundled sound as "mm:ss" text, "00:00" when it can't be read.
 */
object i_2 {
    @JvmStatic
    fun j(context: Context, rawId: Int, appContext: Context): String {
        val seconds = ToneUris.toUri(appContext, ToneUris.rawUri(context, rawId)) / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
