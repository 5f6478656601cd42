// Stand-in for LayoutBuilder of B4A's runtime (B4A Core library): loads a designer layout, here the
// Android layout resource of the same name in lower case, into a panel; runs its designer scripts;
// sets the module's fields _<tag> and wires <tag>_click subs.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view by 1 + rate x (d - 1), d being the screen's diagonal over the 320x480 variant's. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float f = (float) (1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1));
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.SetLayout(Math.round(w.getLeft() * f), Math.round(w.getTop() * f), Math.round(w.getWidth() * f), Math.round(w.getHeight() * f));
            if (w.getObject() instanceof TextView)
                ((TextView) w.getObject()).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) w.getObject()).getTextSize() * f);
        }
    }

    public static void loadLayout(String name, ViewGroup parent, BA ba) throws Exception {
        Context context = parent.getContext();
        name = name.toLowerCase(BA.cul);
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier(name, "layout", context.getPackageName()), null);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (layout.getChildCount() > 0) {
            View v = layout.getChildAt(0);
            layout.removeViewAt(0);
            parent.addView(v);
            views.put(((String) v.getTag()).toLowerCase(BA.cul), new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams size = parent.getLayoutParams();
        int width = size == null || size.width < 0 ? dm.widthPixels : size.width;
        int height = size == null || size.height < 0 ? dm.heightPixels : size.height;
        Class<?> scripts = Class.forName(context.getPackageName() + ".designerscripts.LS_" + name);
        scripts.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, dm.density);
        // Every LS_ method other than LS_general runs here, in the order getMethods gives and
        // whatever the screen; B4A runs only the script of the variant it picked for the screen.
        for (Method variant : scripts.getMethods())
            if (variant.getName().startsWith("LS_") && !variant.getName().equals("LS_general"))
                variant.invoke(null, views, width, height, dm.density);
        Object module = ba.eventsTarget;
        for (Field field : module.getClass().getFields()) {
            ViewWrapperAndAnchor bound = views.get(field.getName().substring(1));
            if (bound == null) continue;
            Object value = field.getType().getDeclaredConstructor().newInstance();
            if (value instanceof AbsObjectWrapper) {
                AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) value, bound.vw.getObject());
            } else { // a B4X class, such as a custom view
                field.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(value, ba, module, field.getName().substring(1));
                field.getType().getMethod("_designercreateview", Object.class).invoke(value, bound.vw.getObject());
            }
            field.set(module, value);
        }
        for (String tag : views.keySet())
            if (ba.subExists(tag + "_click"))
                views.get(tag).vw.getObject().setOnClickListener(v -> ba.raiseEvent2(v, false, tag + "_click", false));
    }
}
