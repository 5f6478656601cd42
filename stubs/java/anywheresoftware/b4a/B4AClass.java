// Stand-in for B4AClass of B4A's runtime (B4A Core library): a B4X class module and the BA it runs on.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
