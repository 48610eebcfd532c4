/*
 * A base AppCompatActivity that gives each activity instance its own CallbackHolder in
 * diComponent, created along with the activity.
 */
package base

import androidx.appcompat.app.AppCompatActivity
import holders.CallbackHolder

abstract class BaseActivity : AppCompatActivity() {
    val diComponent = CallbackHolder()
}
