import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibevik.release.TestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): {@code mvn test -Dtest=StartApp}. Robolectric hosts the app; TestSupport starts
 * the backend stand-in and points the app at it (backend.url). This launches the app's launcher activity as a
 * device would, follows the screens it opens in turn (a user who is not logged in is sent to login), prints the
 * texts on the screen on top and saves it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends TestSupport {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Precondition: the app has a launcher activity; without one the loop never runs and
        // screen stays null.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each screen may open another as it starts, such as the login redirect. Taking the
        // started intents one at a time follows the chain to the last screen.
        while (intent != null) {
            // Rebuilds each screen the way the system would, from the class named in its intent.
            screen = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            intent = shadowOf(app).getNextStartedActivity();
        }
        View window = screen.getWindow().getDecorView();
        // A fixed 480x800 window, so the printout and the picture match from run to run.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(window);
        // Same size as the layout, so the whole window fits the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // Hidden views and everything under them are skipped, so only visible text is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint, so it prints that instead.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        // The instanceof check sits in the loop condition, so a view with no children ends the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
