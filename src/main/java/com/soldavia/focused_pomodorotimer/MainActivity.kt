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
        setContent(content = ComposableSingletons.MainActivityKt.lambda_1)
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultThemePreview() = ComposableSingletons.MainActivityKt.lambda_4()

@Preview(showBackground = true)
@Composable
fun NightThemePreview() = ComposableSingletons.MainActivityKt.lambda_5()

@Preview(showBackground = true)
@Composable
fun ForestThemePreview() = ComposableSingletons.MainActivityKt.lambda_6()

@Preview(showBackground = true)
@Composable
fun OceanThemePreview() = ComposableSingletons.MainActivityKt.lambda_7()

@Preview(showBackground = true)
@Composable
fun SettingsDialogPreview() = ComposableSingletons.MainActivityKt.lambda_8()

@Preview(showBackground = true)
@Composable
fun SettingsDialogNightPreview() = ComposableSingletons.MainActivityKt.lambda_9()
