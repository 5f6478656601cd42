// Stand-in for xCustomListView, the B4X library class that B4A compiles into an app: a vertical
// scrolling list of item panels inside its base panel; a tap on an item raises
// <event>_ItemClick(index, value) on the module that loaded it.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
    private BA ba;
    private String eventName;
    private B4XViewWrapper base;
    private LinearLayout items;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ((B4AClass.ImplB4AClass) callback).ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return "";
    }

    public void _designercreateview(Object base) {
        this.base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        ScrollView scroll = new ScrollView(ba.context);
        items = new LinearLayout(ba.context);
        items.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(items);
        ((ViewGroup) base).addView(scroll);
    }

    public String _add(B4XViewWrapper item, Object value) {
        int index = items.getChildCount();
        View view = item.getObject();
        items.addView(view, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        view.setOnClickListener(v -> ba.raiseEvent2(v, false, eventName + "_itemclick", false, index, value));
        return "";
    }

    public int _getsize() {
        return items.getChildCount();
    }

    public B4XViewWrapper _asview() {
        return base;
    }
}
