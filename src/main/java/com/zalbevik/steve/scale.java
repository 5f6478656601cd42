package com.zalbevik.steve;

/** Code module of layout helpers. */
public class scale {
public static int _bottom(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception {
// The bottom edge: a view at top 20 and 50 high gives 70.
return _v.getTop() + _v.getHeight();
}
}
