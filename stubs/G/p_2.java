/* Stand-in for Jetpack Compose: the composer (R8 name, the one instantiated); O_3 = inserting, P = compoundKeyHash. */
package G;


import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
public class p_2 extends androidx.compose.runtime.Composer {
    public boolean inserting;
    public int compoundKeyHash;

    public p_2(s0.i0_2 view) {
        super(view);
    }

    @Override
    protected void sync() {
        super.sync();
        inserting = inserting;
        compoundKeyHash = compoundKeyHash;
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void end(boolean isNode) {
        endGroup();
    }

    public Object rememberedValue() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        return changed(value);
    }

    public boolean changedInstance(Object value) {
        return changedInstance(value);
    }

    public boolean changed(int value) {
        return changed(value);
    }

    public Object consume(CompositionLocal local) {
        return consume(local);
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return CompositionLocalMap.Empty;
    }

    public void startReusableNode() {
        startReusableNode();
    }

    public void createNode(Object factory) {
        createNode(factory);
    }

    public void useNode() {
        useNode();
    }

    public boolean getSkipping() {
        return getSkipping();
    }

    public void skipToGroupEnd() {
        skipToGroupEnd();
    }
}
