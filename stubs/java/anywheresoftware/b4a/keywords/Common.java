// Stand-in for Common, the keywords of B4A's runtime (B4A Core library). Log lines go to Android's
// log with the tag B4A.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import anywheresoftware.b4a.BA;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    private static final Random random = new Random();

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Starts the activity module whose class is given. */
    public static void StartActivity(BA ba, Object activity) {
        ba.activity.startActivity(new Intent(ba.activity, (Class<?>) activity));
    }

    public static class Colors {
        public static final int White = Color.WHITE;

        public static int RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }
    }
}
