// Stand-in for an outside gesture library's rotate listener base: a(e) gets each rotation step.
package android.a;

public class g {

    public boolean a(e detector) {
        return true;
    }
}
