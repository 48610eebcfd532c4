package permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Storage access for the copied ringtone files: up to Android 10 the app writes to shared storage
 * and needs WRITE_EXTERNAL_STORAGE; from Android 11 it writes its own file under Music/ and needs
 * no grant.
 */
object PermissionUtils {
    const val REQUEST_CODE = 101

    fun hasStoragePermission(activity: Activity?): Boolean {
        if (activity == null) return false
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) return true
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermission(activity: Activity?) {
        if (activity == null) return
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
    }
}
