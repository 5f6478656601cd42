/*
 * Starts the app's one page: it sets an absolute-layout root as the content view and initializes a
 * b4xmainpage on a BA for this activity. It then raises B4XPage_Created with that root on the
 * page's own BA, and B4XPage_Appear on each resume.
 */
package com.zalbevik.steve;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** The launcher activity: holds the root panel of the main page and raises the page's events. */
public class main extends Activity {
/**
 * Static so that refre can read the title that a song tap stores here; it is empty until then.
 */
public static String _tit = "";
public b4xmainpage _mainpage = null;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
B4XViewWrapper _root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new AbsoluteLayout(this));
setContentView(_root.getObject());
try {
_mainpage = new b4xmainpage();
_mainpage._initialize(new BA(this, this));
} catch (Exception e) {
throw new RuntimeException(e);
}
_mainpage.ba.raiseEvent2(null, true, "B4XPage_Created", false, _root);
}

@Override
protected void onResume() {
super.onResume();
_mainpage.ba.raiseEvent2(null, true, "B4XPage_Appear", false);
}
}
