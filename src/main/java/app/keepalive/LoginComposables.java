/*
 * Holds the login sheet's fixed labels as nine static composable lambdas. Each lambda wraps an
 * instance whose variant indexes TEXTS. Invoking one either skips under the same flag rule as the
 * other lambdas in this package or draws its string with Text.
 */
package app.keepalive;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The fixed texts of the login sheet, one composable lambda each. */
public final class LoginComposables implements Function3 {
    /**
     * Order matters: each lambda below takes its text by position, so inserting a string shifts
     * every later label.
     */
    public static final String[] TEXTS = {"账号", "密码", "暂不登录", "开通消息", "该账号尚未开通消息功能，开通后才能收到推送。",
            "去开通", "稍后", "显示", "隐藏"};
    /**
     * Each lambda has its own fixed negative key (-1001 to -1009), and each variant matches its
     * position in TEXTS.
     */
    public static final ComposableLambda accountLabel = new ComposableLambdaImpl(-1001, new LoginComposables(0), false);
    public static final ComposableLambda passwordLabel = new ComposableLambdaImpl(-1002, new LoginComposables(1), false);
    public static final ComposableLambda textButtonContent = new ComposableLambdaImpl(-1003, new LoginComposables(2), false);
    public static final ComposableLambda dialogTitle = new ComposableLambdaImpl(-1004, new LoginComposables(3), false);
    public static final ComposableLambda dialogText = new ComposableLambdaImpl(-1005, new LoginComposables(4), false);
    public static final ComposableLambda confirmText = new ComposableLambdaImpl(-1006, new LoginComposables(5), false);
    public static final ComposableLambda dismissText = new ComposableLambdaImpl(-1007, new LoginComposables(6), false);
    public static final ComposableLambda showText = new ComposableLambdaImpl(-1008, new LoginComposables(7), false);
    public static final ComposableLambda hideText = new ComposableLambdaImpl(-1009, new LoginComposables(8), false);

    public final int variant;

    public LoginComposables(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the flags masked by 17 equal 16 and the composer allows skipping, as in
        // the button label.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A variant outside 0..8 would throw ArrayIndexOutOfBoundsException here.
            TextKt.Text(TEXTS[variant], null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
