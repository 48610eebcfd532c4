/*
 * Copies a ringtone bundled as a raw resource into a destination file on the IO dispatcher, then
 * reports the outcome through the view model. The copy runs in an async block that returns a
 * Boolean. The calling coroutine awaits that result and then picks a progress code: 0 for failure,
 * 1 when setAsRingtone is true, 2 otherwise. A downloadFinished event is posted true on both
 * paths.
 */
package com.elrovik.ringtones.ui.fragments.settings

import analytics.AnalyticsLogger
import android.app.Application
import android.util.Log
import appdata.AppEvents
import java.io.FileOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.downloadRingtoneCoroutine(
    viewModel: SettingsViewModel,
    setAsRingtone: Boolean,
    ringtoneId: Int,
    destFile: File,
) {

     val result = async(Dispatchers.IO + viewModel.repository) {
        try {
            // The raw resource is looked up by the id's decimal text, so id 42 resolves the raw
            // resource named 42.
            val code: String = ringtoneId.toString()
            val `is` = viewModel.getApplication<Application>().getResources()
                .openRawResource(
                    viewModel.getApplication<Application>().getResources().getIdentifier(
                        code, "raw",
                        viewModel.getApplication<Application>().getPackageName()
                    )
                )
            // The input stream is closed when the destination can't be opened.
            val fos = try { FileOutputStream(destFile) } catch (e: IOException) { `is`.close(); throw e }
            // Copy buffer of 2048 * 1024 = 2,097,152 bytes. read returns -1 at end of stream,
            // which ends the loop.
            val data = ByteArray(2048 * 1024)
            var count: Int
            try {
                while ((`is`.read(data).also { count = it }) > 0) {
                    fos.write(data, 0, count)
                }
            } finally {
                `is`.close()
                fos.close()
            }
            true
        } catch (e: IOException) {
            AnalyticsLogger.logException("settingTest", e)
            // downloadFinished is posted on failure too, so it marks completion, not success; the
            // outcome reaches the caller only through updateProgress.
            AppEvents.downloadFinished.postValue(true)
            false
        }
    }
    // await rethrows anything the block did not catch, so the lines below are then skipped. A
    // failed copy is reported as progress 0, on the caller's (main) thread.
    if (!result.await()) return viewModel.updateProgress(0)
    Log.d("settingRingtone", "downloading Done")
     AppEvents.downloadFinished.postValue(true)
    if (setAsRingtone) {
        viewModel.updateProgress(1)
    } else {
        viewModel.updateProgress(2)
    }
}
