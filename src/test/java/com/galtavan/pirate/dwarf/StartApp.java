/*
 * Runs one simulated second of the splash and reads the intent the splash started. It builds the
 * main activity from that intent and runs the menu for two more seconds before showing it. show()
 * walks the visible view tree for its texts, then renders the decor view into a bitmap. The run
 * uses only the looper clock, so each step's timing is exact and repeatable.
 */
package com.galtavan.pirate.dwarf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavan.pirate.dwarf.activities.MainActivity;
import com.galtavan.pirate.dwarf.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start on its host here, Robolectric: the splash, then the main menu it opens. Prints
 * what each screen shows and saves it as target/splash.png and target/menu.png.
 * Run with: mvn -q test -Dtest=StartApp (it is not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "splash");

        // One second is the splash's delay; MenuTest finds nothing started at 900 ms and the main
        // activity started at 1000 ms.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getShortClassName());

        // Building from the splash's own intent starts the menu as the splash asked for it. Two
        // seconds let the menu's buttons finish sliding in, since they are all in place by 1.8 s.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        show(main, "menu");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println(name + " shows:" + texts);

        // The decor view must already be laid out, which setup() does, because createBitmap throws
        // on a zero width or height. FileOutputStream also throws if the target directory does not
        // exist under the working directory.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is invisible or gone skips its whole subtree, so the texts inside a hidden
        // container are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text is appended as " [text]"; for example, the splash title adds " [Pirate
            // Dwarf]".
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
