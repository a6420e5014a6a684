package app.ui;

import app.compose.BrowserComposables;
import app.screens.ScreenComposables;

import java.util.ArrayList;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFunctionLambda implements Function2 {
    public final int flag;
    public final String name;
    public final String description;
    public final Object first;
    public final Object second;

    /**
     * The flag is the last argument and changed is not stored. For flag 0, first and second
     * must both be Function0. Any other value reaches the default branch, which needs an ArrayList
     * and a String.
     */
    public ComposeFunctionLambda(String name, String description, Object first, Object second, int changed, int type) {
        flag = type;
        this.name = name;
        this.description = description;
        this.first = first;
        this.second = second;
    }

    /**
     * This form always gives flag 1. The title goes to second and onConfirm to first.
     * changed is not stored.
     */
    public ComposeFunctionLambda(String name, String description, String title, Function0 onConfirm, int changed) {
        flag = 1;
        this.name = name;
        this.description = description;
        second = title;
        this.first = onConfirm;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (flag) {
            case 0:
                Composer c0 = (Composer) composer;
                ((Integer) changed).intValue();
                BrowserComposables.renderConfirmDialog(name, description, (Function0) first, (Function0) second, c0, RecomposeScopeImplKt.updateChangedFlags(385));
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer c1 = (Composer) composer;
                ((Integer) changed).intValue();
                BrowserComposables.renderLinkCard(name, description, (String) second, (Function0) first, c1, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer c2 = (Composer) composer;
                ((Integer) changed).intValue();
                ScreenComposables.renderListSection(name, description, (ArrayList) first, (String) second, c2, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
