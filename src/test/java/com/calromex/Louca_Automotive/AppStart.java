package com.calromex.Louca_Automotive;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (mvn -q test -Pstart): the stub backend on 127.0.0.1, then the app
 * from its manifest (Application, then the launcher) until it settles on a screen, whose visible
 * texts are printed and whose window is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend comes first, because it sets the URL properties the app reads.
        AppRun.backend();
        Activity screen = AppRun.settle(AppRun.launch());
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppRun.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
        // Relative to the working directory.
        File png = new File("target/start.png");
        AppRun.screenshot(screen, png);
        System.out.println("== window: " + png.getAbsolutePath());
    }
}
