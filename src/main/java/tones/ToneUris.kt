package tones

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * The bundled sounds' URIs and lengths.
 */
object ToneUris {
    @JvmStatic
    fun rawUri(context: Context, rawId: Int): Uri =
        Uri.parse("android.resource://${context.packageName}/$rawId")

    /** The length of the sound at uri in milliseconds, 0 when it can't be read. */
    @JvmStatic
    fun toUri(context: Context, uri: Uri): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    /** The length of a bundled sound as "mm:ss" text, "00:00" when it can't be read. */
    @JvmStatic
    fun durationText(context: Context, rawId: Int, appContext: Context): String {
        val seconds = toUri(appContext, rawUri(context, rawId)) / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
