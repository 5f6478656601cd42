// Stand-in for PanelWrapper of B4A's runtime (B4A Core library): a panel that places views absolutely.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        // The stub ignores eventName, so no Click or Touch events are raised, unlike B4A's panel.
        setObject(new AbsoluteLayout(ba.context));
    }
}
