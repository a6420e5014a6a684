package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PickImageLauncher implements h2.a_2 {

    public final int kind;
    public final Object value;

    public PickImageLauncher(final int kind, final Object value) {
        super();
        this.kind = kind;

        this.value = value;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            default: {
                return value;
            }
            case 0: {
                final e.e_2 launcher = ((c.e_2) value).a.a;
                V1.n_2 result = null;
                if (launcher != null) {
                    final b.j_2 registry = launcher.a;
                    final LinkedHashMap codes = registry.b;
                    final String key = launcher.b;
                    final Object code = codes.get(key);
                    final F0.a_2 contract = launcher.c;
                    // A key with no request code means the launcher was never registered, so this
                    // fails instead of launching.
                    if (code == null) {
                        final String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                + " and input image/*. You must ensure the ActivityResultLauncher is registered before calling launch().";
                        throw new IllegalStateException(message);
                    }
                    final int requestCode = ((Number) code).intValue();
                    final ArrayList pending = registry.d;
                    // The key is added to pending before launching and taken out again if
                    // launching throws. A failed launch therefore leaves no pending entry, and the
                    // original exception propagates.
                    pending.add(key);
                    try {
                        registry.b(requestCode, contract);
                    } catch (final Exception ex) {
                        pending.remove(key);
                        throw ex;
                    }
                    result = V1.n_2.a;
                }
                // result stays null only when the launcher itself is null.
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                } else {
                    return V1.n_2.a;
                }
            }
        }

    }
}
