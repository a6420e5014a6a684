/*
 * Shows the login screen through Compose and keeps the static isVisible flag true from onCreate to
 * onDestroy. onCreate wraps LoginContent in a composable lambda. If the content view already holds
 * a ComposeView, it only swaps that view's content. Otherwise it creates a ComposeView, makes this
 * activity the decor view's lifecycle, view-model and saved-state owner where none is set, and
 * installs it.
 */
package com.example.cg8;

import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import app.keepalive.LoginContent;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import androidx.activity.ComponentActivity;

import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;

/**
 * 登录页：以 Compose 显示登录内容。
 */
public final class LoginActivity extends ComponentActivity {

    /** 登录页是否存活（onCreate 置 true，onDestroy 置 false）。 */
    public static volatile boolean isVisible = false;

    public static volatile Runnable pendingAction = null;

    /**
     * Compose state that onStop sets to false.
     */
    public final SnapshotMutableStateImpl visibleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any content is built.
        isVisible = true;

        LoginContent loginContent = new LoginContent(this, 1);
        // LoginContent with mode 1 is the body of the composable lambda.
        ComposableLambdaImpl content = new ComposableLambdaImpl(58367023, loginContent, true);
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        // Only a ComposeView already at the content root is reused; any other first child leads to
        // a new view.
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        // 已有 Compose 视图时直接替换内容
        if (existingView != null) {
            // The existing view's content is replaced and the owner setup below is skipped.
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(0, this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = getWindow().getDecorView();
        // Each owner is set only when the decor view tree has none, so existing owners are kept.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            // When the decor view tree has no view-model store owner, this activity is stored
            // under this decor-view tag.
            decorView.setTag(2131165282, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(2131165281, this);
        }
        // Installs the new view with the default Compose activity layout params.
        setContentView(composeView, ComponentActivityKt.DefaultActivityContentLayoutParams);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy.
        isVisible = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on each stop, not only on destroy.
        visibleState.setValue(Boolean.FALSE);
    }

}
