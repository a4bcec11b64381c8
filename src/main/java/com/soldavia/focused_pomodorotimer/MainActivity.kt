/*
 * Hosts the Compose UI: onCreate hands setContent a ready-made lambda taken from
 * ComposableSingletons.MainActivityKt, and each preview function likewise just invokes a lambda
 * from that holder. The previews are plain top-level composables, so the tests can also render
 * them directly through setContent to check a theme's colours and the settings dialog's figures.
 */
package com.soldavia.focused_pomodorotimer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows the timer screen. Its composable lambdas live in ComposableSingletons.MainActivityKt.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = ComposableSingletons.MainActivityKt.appContent)
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultThemePreview() = ComposableSingletons.MainActivityKt.defaultThemePreview()

@Preview(showBackground = true)
@Composable
fun NightThemePreview() = ComposableSingletons.MainActivityKt.nightThemePreview()

@Preview(showBackground = true)
@Composable
fun ForestThemePreview() = ComposableSingletons.MainActivityKt.forestThemePreview()

@Preview(showBackground = true)
@Composable
fun OceanThemePreview() = ComposableSingletons.MainActivityKt.oceanThemePreview()

@Preview(showBackground = true)
@Composable
fun SettingsDialogPreview() = ComposableSingletons.MainActivityKt.settingsDialogPreview()

/**
 * PreviewsTest expects this one to show 75 focused minutes.
 */
@Preview(showBackground = true)
@Composable
fun SettingsDialogNightPreview() = ComposableSingletons.MainActivityKt.settingsDialogNightPreview()
