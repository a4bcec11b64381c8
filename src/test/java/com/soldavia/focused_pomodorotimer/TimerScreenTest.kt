/*
 * Exercises the timer screen on the test rule's controlled main clock: starting, pausing,
 * resetting, switching modes, reaching zero, fullscreen and saving settings mid-run. Time moves
 * only through advanceSeconds, and the ringtone is detected by registering the notification sound
 * with ShadowMediaPlayer and collecting each player it creates.
 */
package com.soldavia.focused_pomodorotimer

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.view.WindowInsets
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class TimerScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(description: String) = rule.onNodeWithContentDescription(description).performClick()

    // A little over whole seconds, as the countdown starts a frame after the click.
    private fun advanceSeconds(seconds: Int) = rule.mainClock.advanceTimeBy(seconds * 1000L + 100)

    private fun assertTime(time: String) = rule.onNodeWithText(time).assertExists()

    @Test
    fun startCountsDownAndPauseHolds() {
        // Three ticks take 1500 to 1497 (24:57); the pause holds it, and after resuming one more
        // second gives 24:56, as the 100 ms left over before the pause is dropped.
        click("Start Timer")
        advanceSeconds(3)
        assertTime("24:57")
        click("Pause Timer")
        advanceSeconds(5)
        assertTime("24:57")
        click("Start Timer")
        advanceSeconds(1)
        assertTime("24:56")
    }

    @Test
    fun resetStopsAndRestoresTheModesTime() {
        click("Start Timer")
        advanceSeconds(10)
        click("Reset Timer")
        assertTime("25:00")
        advanceSeconds(3)
        assertTime("25:00")
        rule.onNodeWithContentDescription("Start Timer").assertExists()
    }

    @Test
    fun modeTabsSwitchDurationAndStopTheTimer() {
        click("Start Timer")
        rule.onNodeWithText("Short Break").performClick()
        assertTime("05:00")
        rule.onNodeWithContentDescription("Start Timer").assertExists()
        rule.onNodeWithText("Long Break").performClick()
        assertTime("15:00")
        // Picking the current mode again keeps a running countdown.
        click("Start Timer")
        advanceSeconds(2)
        // Re-picking Long Break after two ticks (14:58) keeps the run, so one more second reaches
        // 14:57.
        rule.onNodeWithText("Long Break").performClick()
        advanceSeconds(1)
        assertTime("14:57")
        rule.onNodeWithText("Focus").performClick()
        assertTime("25:00")
    }

    @Test
    fun countdownStopsAtZeroAndRings() {
        val players = listenForRingtone()
        // A one-minute focus is 60 ticks; 61 seconds covers the start frame, and the count stops
        // at 00:00 with exactly one player started.
        saveFocusMinutes("1")
        click("Start Timer")
        advanceSeconds(61)
        assertTime("00:00")
        rule.onNodeWithContentDescription("Start Timer").assertExists()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
    }

    @Test
    fun testRingtoneButtonRings() {
        val players = listenForRingtone()
        click("Settings")
        rule.onNodeWithText("Test Ringtone").performClick()
        rule.waitForIdle()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
    }

    @Test
    fun saveWhileRunningKeepsTheCountdown() {
        click("Start Timer")
        advanceSeconds(2)
        // Saving a 10-minute focus after two ticks (24:58) leaves the running count alone, so the
        // next tick shows 24:57 rather than 10:00.
        saveFocusMinutes("10")
        advanceSeconds(1)
        assertTime("24:57")
    }

    @Test
    fun fullscreenHidesAndShowsTheSystemBars() {
        val controller = rule.activity.window.insetsController!!
        val bars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        click("Enter Fullscreen")
        rule.waitForIdle()
        // Zero in both bits means the status and navigation bars were requested hidden; after
        // exiting, both bits must be set again.
        assertEquals(0, controller.requestedVisibleTypes and bars)
        click("Exit Fullscreen")
        rule.waitForIdle()
        assertEquals(bars, controller.requestedVisibleTypes and bars)
    }

    private fun saveFocusMinutes(minutes: String) {
        click("Settings")
        rule.onNodeWithText("Focus Length (min)").performTextReplacement(minutes)
        rule.onNodeWithText("Save Settings").performScrollTo().performClick()
    }

    /** Lets the default notification sound play here and collects the players it starts. */
    private fun listenForRingtone(): List<MediaPlayer> {
        val audioManager = rule.activity.getSystemService(AudioManager::class.java)!!
        audioManager.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val sound = DataSource.toDataSource(rule.activity, uri)
        // Registers the notification sound's data source with a 1000 ms duration and no
        // preparation delay, so the shadow player can load it.
        ShadowMediaPlayer.addMediaInfo(sound, ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Each created MediaPlayer is collected, and the tests then expect exactly one, in the
        // started state.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        return players
    }
}
