/*
 * Launches MainActivity under Robolectric with native graphics, so real pixels are rendered. It
 * checks the starting time, the three tabs and the four buttons by text and content description,
 * then copies the window into a bitmap with PixelCopy, asserts that the copy succeeded and that
 * two opposite corners differ, and writes the image as a PNG.
 */
package com.soldavia.focused_pomodorotimer

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: launches the app, checks the timer screen and writes its screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launchShowsTheTimerScreen() {
        rule.onNodeWithText("25:00").assertExists()
        for (tab in listOf("Focus", "Short Break", "Long Break")) rule.onNodeWithText(tab).assertExists()
        for (button in listOf("Start Timer", "Reset Timer", "Settings", "Enter Fullscreen")) {
            rule.onNodeWithContentDescription(button).assertExists()
        }

        val window = rule.activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        // -1 means the callback has not run, so the assertion fails if it never fires.
        var result = -1
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        // The callback is posted to the main looper, which runs it once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PixelCopy.SUCCESS, result)
        // The gradient background: opposite corners differ.
        assertNotEquals(bitmap.getPixel(0, 0), bitmap.getPixel(bitmap.width - 1, bitmap.height - 1))
        // Relative to the working directory; opening the stream fails if the target directory does
        // not exist.
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
