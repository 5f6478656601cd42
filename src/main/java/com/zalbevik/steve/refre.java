/*
 * Shows an opened song: loads layout refr into an absolute-layout root on a BA whose events target
 * is this activity, then writes main._tit into label3.
 */
package com.zalbevik.steve;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** The activity of an opened song: layout refr, with the song's title in label3. */
public class refre extends Activity {
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;

public static Class<?> getObject() {
return refre.class;
}

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
B4XViewWrapper _root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new AbsoluteLayout(this));
setContentView(_root.getObject());
try {
_root.LoadLayout("refr", new BA(this, this));
} catch (Exception e) {
throw new RuntimeException(e);
}
// _label3 is set only by LoadLayout, from the view tagged label3, so this line must come after it
// or the field is null.
_label3.setText(BA.ObjectToCharSequence(main._tit));
}
}
