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
}
