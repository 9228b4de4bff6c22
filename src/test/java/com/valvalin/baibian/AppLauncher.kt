package com.valvalin.baibian

import com.valvalin.baibian.welcome_ui.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app from its LAUNCHER activity as a fresh install, taps the texts given in
 * -Dtaps (comma separated) in order, and prints every screen reached with a PNG of it under target/, and each intent
 * handed to another app (the installer, a browser) as it goes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        AppDriver.start(WelcomeActivity::class.java)
        var step = 0
        var handOffs = 0
        fun show() {
            // Three seconds of app time per screen lets loads and ads settle before the screen is
            // printed.
            AppDriver.run(3000)
            // handOffs is the index of the first unprinted hand-off, so each hand-off is printed
            // once.
            while (handOffs < AppDriver.handedOff.size) {
                val intent = AppDriver.handedOff[handOffs++]
                println("[hand-off] ${intent.action} ${intent.data} ${intent.type}")
            }
            println("[screen ${step}] ${AppDriver.describe()}")
            AppDriver.screenshot(File("target/screen-${step++}.png"))
        }
        show()
        // Blank entries are dropped: "a,,b" taps a, then b. With no property set, nothing is
        // tapped.
        for (text in System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("[tap] $text")
            AppDriver.tap(text)
            show()
        }
    }
}
