package runnables

/**
 * Runs a splash screen's move-next action; id tells the posted actions apart.
 */
class ActionRunnable(val id: Int, private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
