/*
 * Swaps the activity's content on the UI thread for a preview composable, then checks what it
 * draws: the settings preview's focused-minutes line and the night preview's time colour, read
 * from the time text's layout.
 */
package com.soldavia.focused_pomodorotimer

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreviewsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun settingsPreviewShowsFocusedMinutes() {
        rule.runOnUiThread { rule.activity.setContent { SettingsDialogNightPreview() } }
        // 75 is the preview's focused seconds divided by 60 in SettingsDialog.
        rule.onNodeWithText("Today's focused time: 75 minutes").assertExists()
    }

    @Test
    fun nightPreviewShowsTheNightScreen() {
        rule.runOnUiThread { rule.activity.setContent { NightThemePreview() } }
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list; single() fails unless exactly one layout comes back.
        rule.onNodeWithText("25:00").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertEquals(getNightThemeColors().onSurface, layouts.single().layoutInput.style.color)
    }
}
