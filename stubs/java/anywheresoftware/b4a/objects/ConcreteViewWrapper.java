// Stand-in for ConcreteViewWrapper of B4A's runtime (B4A Core library): any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
