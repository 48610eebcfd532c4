/*
 * Lets the user apply the ringtone passed in the navigation arguments as the alarm, call or
 * notification sound, share it, or save it as an MP3 in an "animalRingtones" folder. A button
 * click checks storage permission, records the chosen action in ringtoneType, and either uses the
 * file already on disk or starts a download through callbackHolder.downloader(). When the download
 * state reports 1, setRingtone runs with the saved ringtoneType. setDefaultRingtone posts result
 * codes into RingtoneState. The observers in onViewReady turn those codes into success or error
 * dialogs and the interstitial ad. ringtoneType and currentFile carry state from the click to the
 * download callback, so they must be set before a download starts.
 */
package com.elrovik.ringtones.ui.fragments.settings

import analytics.AnalyticsLogger
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.wingtech.animal.ringtones.R
import bindings.FragmentSettingsBinding
import permission.PermissionUtils
import ringtone.RingtoneSetter
import ringtone.RingtoneState
import java.io.File

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(R.layout.fragment_settings) {

    /**
     * Supplies the ringtone whose toneTitle names the file and fills the dialog texts, and whose
     * toneUrl is the download source.
     */
    private val args: SettingsFragmentArgs by navArgs()

    /**
     * One of "AlarmRingtone", "CallRingtone", "NotificationRingtone" or "ShareRingtone", set by
     * the matching button. The empty start value matches no branch in setRingtone, so a download
     * result arriving before any of those buttons was tapped does nothing.
     */
    private var ringtoneType: String = ""
    /**
     * Null until a set, share or download button has run with storage permission; afterwards it
     * points at "<title>.mp3" in the ringtone folder, whether or not the file exists yet.
     */
    private var currentFile: File? = null

    override fun onViewReady() {

        // Resetting the flag to false after navigating means a re-observed value cannot open the
        // permission dialog a second time.
        RingtoneState.showPermissionRequest.observe(viewLifecycleOwner) { showRequest ->
            if (showRequest) {
                navigateTo(
                    R.id.settingsFragment,
                    SettingsFragmentDirections.actionSettingsFragmentToPermissionDialogFragment()
                )
                RingtoneState.showPermissionRequest.value = false
            }
        }

        // 0 = error, 1 = call, 2 = alarm, 3 = notification; -1 resets the state
        RingtoneState.ringtoneResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                // Codes 1, 2 and 3 are the successResult values setRingtone passes for call, alarm
                // and notification. Writing -1 afterwards clears the code, and -1 matches no
                // branch here.
                1 -> {
                    showSuccessDialog("${args.ringtone.toneTitle} ringtone is Successfully set as your Call Ringtone!")
                    RingtoneState.ringtoneResult.value = -1
                    goBackToMain()
                }

                2 -> {
                    showSuccessDialog("${args.ringtone.toneTitle} ringtone is Successfully set as your Alarm Ringtone!")
                    RingtoneState.ringtoneResult.value = -1
                    goBackToMain()
                }

                3 -> {
                    showSuccessDialog("${args.ringtone.toneTitle} ringtone is Successfully set as your Notification Ringtone!")
                    RingtoneState.ringtoneResult.value = -1
                    goBackToMain()
                }

                // The error path shows the error dialog and then still calls goBackToMain, like
                // the success paths.
                0 -> {
                    AnalyticsLogger.logEvent("ringtone_set_error")
                    navigateTo(
                        R.id.settingsFragment,
                        SettingsFragmentDirections.actionSettingsFragmentToErrorDialogFragment()
                    )
                    RingtoneState.ringtoneResult.value = -1
                    goBackToMain()
                }

            }
        }

        // 0 = failed, 1 = downloaded for setting or sharing, 2 = downloaded only; -1 resets the state
        callbackHolder.downloader().downloadState.observe(viewLifecycleOwner) {
            Log.d("settingRingtone", "downloading: $it")
            // After each handled state, updateProgress(-1) is called; -1 matches no branch of this
            // when.
            when (it) {
                0 -> {
                    AnalyticsLogger.logEvent("ringtone_set_error")
                    navigateTo(
                        R.id.settingsFragment,
                        SettingsFragmentDirections.actionSettingsFragmentToErrorDialogFragment()
                    )
                    callbackHolder.downloader().updateProgress(-1)
                    goBackToMain()
                }

                1 -> {
                    // Uses the ringtoneType saved at click time, so a completed download for
                    // "ShareRingtone" opens the share chooser rather than changing a system sound.
                    setRingtone(ringtoneType)
                    callbackHolder.downloader().updateProgress(-1)
                }

                2 -> {
                    showSuccessDialog("${args.ringtone.toneTitle} ringtone is successfully downloaded")
                    callbackHolder.downloader().updateProgress(-1)
                    goBackToMain()
                }
            }
        }
    }

    override fun onFirstViewCreated() = with(binding) {

        btnAlarmRingtone.setSafeOnClickListener {
            // Without storage permission, a tap only requests it; the action is not resumed
            // afterwards, so the user has to tap again. The analytics event is logged in both
            // cases.
            if (PermissionUtils.hasStoragePermission(activity)) {
                ringtoneType = "AlarmRingtone"
                prepareRingtoneFile(settingFragment = this@SettingsFragment)
            } else {
                PermissionUtils.requestStoragePermission(activity)
            }
            AnalyticsLogger.logEvent("alarm_ringtone_button")
        }

        btnCallRingtone.setSafeOnClickListener {
            if (PermissionUtils.hasStoragePermission(activity)) {
                ringtoneType = "CallRingtone"
                prepareRingtoneFile(this@SettingsFragment)
            } else {
                PermissionUtils.requestStoragePermission(activity)
            }
            AnalyticsLogger.logEvent("call_ringtone_button")
        }

        btnNotificationRingtone.setSafeOnClickListener {
            if (PermissionUtils.hasStoragePermission(activity)) {
                ringtoneType = "NotificationRingtone"
                prepareRingtoneFile(this@SettingsFragment)
            } else {
                PermissionUtils.requestStoragePermission(activity)
            }
            AnalyticsLogger.logEvent("notification_ringtone_button")
        }

        btnShareRingtone.setSafeOnClickListener {
            if (PermissionUtils.hasStoragePermission(activity)) {
                ringtoneType = "ShareRingtone"
                prepareRingtoneFile(this@SettingsFragment)
            } else {
                PermissionUtils.requestStoragePermission(activity)
            }
            AnalyticsLogger.logEvent("share_ringtone_button")
        }

        // Builds the same path as prepareRingtoneFile, but passes false to downloadRingtone and
        // shows the success dialog at once when the file is already there.
        btnDownloadRingtone.setSafeOnClickListener {
            if (PermissionUtils.hasStoragePermission(activity)) {
                val directory =
                    activity?.let {
                        // On Android 11 (API 30) and above the folder goes under the public Music
                        // directory; on Q and below it goes under the external storage root. The
                        // fallback after ?:, used when activity is null, is the root-level folder,
                        // and it is not created.
                        val dir = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                                "animalRingtones"
                            )
                        } else {
                            File(
                                Environment.getExternalStorageDirectory(),
                                "animalRingtones"
                            )

                        }
                        if (!dir.exists()) {
                            // mkdir creates only the last path segment, and its boolean result is
                            // ignored.
                            dir.mkdir()
                        }
                        return@let dir
                    } ?: File(Environment.getExternalStorageDirectory(), "animalRingtones")

                // The name comes from the title alone, so a title "Lion" gives "Lion.mp3". A
                // second tap for the same title finds the existing file and does not download
                // again.
                val fileWithExtension = args.ringtone.toneTitle + ".mp3"
                currentFile = File(directory, fileWithExtension)

                if (currentFile!!.exists()) {
                    showSuccessDialog("${args.ringtone.toneTitle} ringtone is successfully downloaded")
                } else {
                    currentFile?.let { file ->
                        callbackHolder.downloader()
                            .downloadRingtone(false, args.ringtone.toneUrl, file)
                    }
                }
            } else {
                PermissionUtils.requestStoragePermission(activity)
            }
            AnalyticsLogger.logEvent("download_ringtone_button")
        }

        // Opens the store page for this app's own package; an exception, such as no activity
        // handling the intent, is only logged.
        btnRateApps.setSafeOnClickListener {
            activity?.let {
                try {
                    it.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${it.packageName}")
                        )
                    )
                } catch (e: Exception) {
                    AnalyticsLogger.logException("generalTag", e)
                }
            }
        }

        AnalyticsLogger.logEvent("setting_screen")
    }

    /**
     * Every member access inside with(settingFragment) resolves against the passed fragment; all
     * callers pass this@SettingsFragment, so the fields read and written are this fragment's own.
     */
    fun prepareRingtoneFile(settingFragment: SettingsFragment) =
        with(settingFragment) {
            val directory =
                activity?.let {
                    val dir = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                            "animalRingtones"
                        )
                    } else {
                        File(
                            Environment.getExternalStorageDirectory(),
                            "animalRingtones"
                        )

                    }
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    return@let dir
                } ?: File(Environment.getExternalStorageDirectory(), "animalRingtones")

            val fileWithExtension = args.ringtone.toneTitle + ".mp3"
            currentFile = File(directory, fileWithExtension)

            // A file already on disk is applied right away. Otherwise the download is started with
            // true, and the downloadState observer calls setRingtone when it reports 1.
            if (currentFile!!.exists()) {
                setRingtone(ringtoneType)
            } else {
                currentFile?.let { file ->
                    callbackHolder.downloader()
                        .downloadRingtone(true, args.ringtone.toneUrl, file)
                }
            }
        }

    /**
     * Calls only showInterstitialAd on the host activity, which must be a MainActivity for the
     * cast to succeed.
     */
    fun goBackToMain() {
        (activity as MainActivity).showInterstitialAd()
    }

    /**
     * The alarm, call and notification branches pass result codes 2, 1 and 3 and act only when
     * currentFile exists on disk. Any other string does nothing.
     */
    fun setRingtone(ringtoneType: String) {
        when (ringtoneType) {
            "AlarmRingtone" -> {
                if (currentFile != null && currentFile!!.exists()) {
                    setDefaultRingtone(currentFile!!, RingtoneManager.TYPE_ALARM, 2)
                }
            }

            "CallRingtone" -> {
                if (currentFile != null && currentFile!!.exists()) {
                    setDefaultRingtone(currentFile!!, RingtoneManager.TYPE_RINGTONE, 1)
                }
            }

            "ShareRingtone" -> {
                // The lambda parameter shadows the field, giving a non-null local for the rest of
                // the branch.
                currentFile?.let { currentFile ->
                    activity?.let {
                        try {
                            // A content URI is used under the authority packageName + ".provider".
                            // getUriForFile throws if the file lies outside the provider's
                            // configured paths; the exception is caught below and logged.
                            val path = FileProvider.getUriForFile(
                                it, it.packageName + ".provider", currentFile
                            )
                            if (currentFile.exists()) {
                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                // The read grant lets the receiving app open the content URI
                                // without its own storage permission.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                shareIntent.setDataAndType(path, it.contentResolver.getType(path))
                                shareIntent.putExtra(
                                    Intent.EXTRA_STREAM,
                                    path
                                )

                                it.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
                            }
                        } catch (e: Exception) {
                            AnalyticsLogger.logException("generalTag", e)
                            Log.e("generalTag", e.toString())
                        }
                    }
                }
            }

            "NotificationRingtone" -> {
                if (currentFile != null && currentFile!!.exists()) {
                    setDefaultRingtone(currentFile!!, RingtoneManager.TYPE_NOTIFICATION, 3)
                }
            }
        }
    }

    // Sets the file as the default sound of the given type and reports the result code,
    // or asks for the write-settings permission when it is missing.
    private fun setDefaultRingtone(file: File, type: Int, successResult: Int) {
        // Context, tag and the permission check all come from the ringtone setter, not from the
        // fragment.
        val ringtoneSetter = callbackHolder.ringtoneSetter()
        // A content URI, so that RingtoneManager finds the audio MIME type of the file.
        val uri = FileProvider.getUriForFile(ringtoneSetter.context, ringtoneSetter.context.packageName + ".provider", file)
        val message = "Setting Ringtone to: $uri"
        Log.i(ringtoneSetter.tag, message)
        val context = ringtoneSetter.context
        if (RingtoneSetter.canWriteSettings(context)) {
            Log.i(
                ringtoneSetter.tag,
                "On a marshmallow or above device but app has the permission to edit system settings"
            )
            try {
                // Any exception, such as a SecurityException from the settings provider, posts 0,
                // which the observer shows as the error dialog.
                RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
                RingtoneState.ringtoneResult.value = successResult
            } catch (e: Exception) {
                RingtoneState.ringtoneResult.value = 0
            }
        } else if (!Settings.System.canWrite(context.applicationContext)) {
            Log.i(
                ringtoneSetter.tag,
                "On android Marshmallow and above but app does not have permission to edit system settings. Opening the manage write settings activity..."
            )
            // The observer in onViewReady turns this flag into navigation to the permission
            // dialog.
            RingtoneState.showPermissionRequest.value = true
        }
    }

    /**
     * Logs "ringtone_set_success" for every caller, including the download-only paths.
     */
    fun showSuccessDialog(message: String) {
        AnalyticsLogger.logEvent("ringtone_set_success")
        navigateTo(
            R.id.settingsFragment,
            SettingsFragmentDirections.actionSettingsFragmentToSuccessDialogFragment(message)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
