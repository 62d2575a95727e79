/*
 * Builds and shows MainActivity, then idles the main looper so the first fragment is in place. It
 * then prints the action bar title and every visible text, and draws the window into a PNG. The
 * static texts method walks a view tree depth first, and MainActivityTest reuses it to read list
 * rows.
 */
package com.elsarix.www.citizenshiptest;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the Android host does, under Robolectric: prints the texts that the screen
 * shows and writes a picture of the window to target/screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * NATIVE graphics mode draws real pixels. The qualifiers fix a 360 by 640 dp screen at xhdpi,
     * which is twice the base density, so the screen is 720 by 1280 pixels.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activity.getActionBar().getTitle());
        for (String text : texts(activity.findViewById(android.R.id.content))) {
            System.out.println(text);
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window,
        // action bar included.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored; the target directory already
            // exists once Maven has built the tests.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the shown TextViews under view, top to bottom. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews add nothing, so blank labels do not appear in the result.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
