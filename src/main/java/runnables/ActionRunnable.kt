package runnables

/**
 * Runs a splash screen's move-next action.
 */
class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
