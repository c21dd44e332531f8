// Stand-in for an outside gesture library's move listener base: a(b) gets each focus step.
package android.a;

public class d {

    public boolean a(b detector) {
        return true;
    }
}
