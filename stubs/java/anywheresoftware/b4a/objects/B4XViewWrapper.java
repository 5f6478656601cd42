// Stand-in for B4XViewWrapper and XUI of B4A's XUI library.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends ViewWrapper<View> {
    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public static class XUI {
        /** Shows a message box with an OK button and returns at once. */
        public void MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            // Returns nothing in this stub, unlike XUI's, which returns the box for Wait For.
            new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
        }
    }
}
