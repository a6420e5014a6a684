/* Stand-in for Jetpack Compose: the composer (R8 name, the one instantiated); O_3 = inserting, P = compoundKeyHash. */
package G;


import androidx.compose.runtime.CompositionLocal;
public class p_2 extends Composer {
    public boolean O_3;
    public int P;

    public p_2(s0.i0_2 view) {
        super(view);
    }

    @Override
    protected void sync() {
        super.sync();
        O_3 = inserting;
        P = compoundKeyHash;
    }

    public void W(int key) {
        startGroup(key);
    }

    public void q(boolean isNode) {
        endGroup();
    }

    public Object M() {
        return rememberedValue();
    }

    public void g0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public Object k(CompositionLocal local) {
        return consume(local);
    }

    public m0_2 m() {
        return runtime.CompositionContext.LOCALS;
    }

    public void a0() {
        startReusableNode();
    }

    public void l(Object factory) {
        createNode(factory);
    }

    public void j0() {
        useNode();
    }

    public boolean D() {
        return getSkipping();
    }

    public void R() {
        skipToGroupEnd();
    }
}
