/*
 * Builds MainActivity through its full lifecycle under Robolectric, walks the window's view tree
 * to print each shown text, then draws that tree into a PNG. The native graphics mode is what lets
 * draw produce real pixels rather than a blank bitmap.
 */
package com.zaldetec.oromowordbook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: opens the launcher, prints the texts on its screen and
 * saves a screenshot to target/start-app.png. Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Title: " + activity.getTitle());
        printTexts(screen);

        // The bitmap takes the decor view's laid-out size; visible() attaches and lays out the
        // window, and without it width and height would be zero and createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist, as it does after
        // a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/start-app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-app.png");
    }

    private static void printTexts(View view) {
        // isShown skips texts in hidden views or under hidden parents, yet the walk still descends
        // into every child.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
