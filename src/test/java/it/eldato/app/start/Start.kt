package it.eldato.app.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the app against the backend stand-in and follows the steps file named by
 * `-Dstart.steps` (without one it waits past the splash and takes one screenshot). Its name keeps
 * it out of the suite; the README's start command selects it with `-Dtest=Start`.
 */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val steps = System.getProperty("start.steps")?.let { File(it).readLines() }
            ?: listOf("wait 5", "screenshot start")
        val host = StartHost()
        host.startBackend()
        try {
            host.launch()
            host.run(steps)
        } finally {
            host.stop()
        }
    }
}
