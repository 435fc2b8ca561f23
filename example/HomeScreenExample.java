/*
 * Starts the app as its host would: HomeActivity under Robolectric, against the club API
 * stand-in in stubs/ filled from stubs/club-data.json, which also serves the images as the http
 * proxy. Once the images show, prints the texts the home screen shows and saves a PNG screenshot
 * to target/home-screen.png. Kept out of the test run; the README's start command runs it.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import clubapi.ClubApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenExample {

    @Test
    public void start() throws Exception {
        ClubApiServer server = new ClubApiServer(ClubApiServer.DATA_FILE, 0);
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TextView nextMatch = activity.findViewById(R.id.home_up_date);
            for (int i = 0; i < 200 && (nextMatch.length() == 0 || !imagesLoaded(activity.getWindow().getDecorView())); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            View screen = activity.getWindow().getDecorView();
            System.out.println("== The home screen shows:");
            printTexts(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screenshot: target/home-screen.png");
        } finally {
            server.stop();
        }
    }

    /** Whether every image view shown has its picture. */
    private static boolean imagesLoaded(View view) {
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() == null) {
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesLoaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
