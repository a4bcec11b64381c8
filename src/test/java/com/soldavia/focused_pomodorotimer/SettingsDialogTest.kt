/*
 * Drives the settings dialog through the real activity: opening it from the Settings button,
 * typing into fields, saving or pressing back, then reading the timer text. Helpers find an
 * editable field by its label, scroll to Save before clicking, and read the colour the time text
 * is laid out in, which shows which theme the screen is using.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openSettings() = rule.onNodeWithContentDescription("Settings").performClick()

    /**
     * Requiring a set-text action keeps the match on the editable field that carries this label.
     */
    private fun field(label: String) = rule.onNode(hasText(label) and hasSetTextAction())

    private fun type(label: String, text: String) = field(label).performTextReplacement(text)

    /**
     * Save may sit below the visible part of the scrolling content, so it is brought into view
     * first.
     */
    private fun save() = rule.onNodeWithText("Save Settings").performScrollTo().performClick()

    private fun assertTime(time: String) = rule.onNodeWithText(time).assertExists()

    /** The colour that the timer screen draws its time in: its theme's onSurface. */
    private fun timeColor(time: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(time).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().layoutInput.style.color
    }

    @Test
    fun dismissingStoresNothing() {
        openSettings()
        type("Focus Length (min)", "10")
        rule.onNodeWithText("Night").performScrollTo().performClick()
        // Back reaches the dialog's onDismissRequest, closing it without saving.
        Espresso.pressBack()
        rule.onNodeWithText("Timer Durations").assertDoesNotExist()
        assertTime("25:00")
        openSettings()
        field("Focus Length (min)").assert(hasText("25"))
        rule.onNodeWithText("Default").assertIsSelected()
    }

    @Test
    fun fieldsKeepOnlyAFewDigits() {
        openSettings()
        // Non-digits are dropped and lengths cut: three digits for focus and long break, two for
        // short break, four for the daily goal, so 1234 keeps 12 and 123456 keeps 1234.
        type("Focus Length (min)", "2a5x9z")
        field("Focus Length (min)").assert(hasText("259"))
        type("Short Break (min)", "1234")
        field("Short Break (min)").assert(hasText("12"))
        type("Long Break (min)", "9x876")
        field("Long Break (min)").assert(hasText("987"))
        type("Minutes per day", "123456")
        field("Minutes per day").assert(hasText("1234"))
    }

    @Test
    fun saveClampsAndFallsBack() {
        openSettings()
        // Traces the save rules: focus 0 rises to 1 (01:00), long break 120 is kept, a goal of
        // 9999 drops to 1440, focus 999 caps at 360 (360:00), empty focus and short break return
        // to 25 and 5, and long break 0 rises to 1.
        type("Focus Length (min)", "0")
        type("Long Break (min)", "120")
        type("Minutes per day", "9999")
        save()
        assertTime("01:00")
        openSettings()
        field("Long Break (min)").assert(hasText("120"))
        field("Minutes per day").assert(hasText("1440"))
        type("Focus Length (min)", "999")
        save()
        assertTime("360:00")
        openSettings()
        type("Focus Length (min)", "")
        type("Short Break (min)", "")
        type("Long Break (min)", "0")
        save()
        assertTime("25:00")
        rule.onNodeWithText("Short Break").performClick()
        assertTime("05:00")
        rule.onNodeWithText("Long Break").performClick()
        assertTime("01:00")
    }

    @Test
    fun savedGoalShowsOnReopening() {
        openSettings()
        type("Minutes per day", "90")
        save()
        openSettings()
        field("Minutes per day").assert(hasText("90"))
    }

    @Test
    fun onlyFocusSecondsCountAsFocusedTime() {
        // 90 s of focus then 60 s of short break: only the first counts, and 90 / 60 shows as 1
        // minute.
        rule.onNodeWithContentDescription("Start Timer").performClick()
        rule.mainClock.advanceTimeBy(90_000)
        rule.onNodeWithText("Short Break").performClick()
        rule.onNodeWithContentDescription("Start Timer").performClick()
        rule.mainClock.advanceTimeBy(60_000)
        openSettings()
        rule.onNodeWithText("Today's focused time: 1 minutes").assertExists()
    }

    @Test
    fun themeAppliesOnlyOnSave() {
        openSettings()
        // Picking Night only moves the selection; the time keeps the default onSurface until Save.
        rule.onNodeWithText("Night").performScrollTo().performClick()
        rule.onNodeWithText("Night").assertIsSelected()
        assertEquals(getDefaultThemeColors().onSurface, timeColor("25:00"))
        save()
        assertEquals(getNightThemeColors().onSurface, timeColor("25:00"))
        openSettings()
        rule.onNodeWithText("Default").performScrollTo().performClick()
        save()
        assertEquals(getDefaultThemeColors().onSurface, timeColor("25:00"))
    }
}
