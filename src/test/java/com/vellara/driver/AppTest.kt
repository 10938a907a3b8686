package com.vellara.driver

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vellara.stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tests run the app's own classes under Robolectric against the stand-in server of this JVM.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val server: StubServer = StubServer.shared()

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds; network answers arrive on other threads. */
    protected fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A control call of the stand-in server (the passenger side, SMS codes, payment). */
    protected fun control(path: String, body: String? = null): JsonObject {
        val connection = URL(server.url() + "/control/" + path).openConnection() as HttpURLConnection
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }
}
