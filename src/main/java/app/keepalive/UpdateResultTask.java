/*
 * Delivers an update-check result to MainActivity. Both kinds do nothing once the activity is
 * finishing; otherwise they apply the result and call CounterStates.onDismiss. The non-zero kind
 * may then replace an open update dialog with a VersionInfo in the shared selectedVersion state
 * and show the update sheet.
 */
package app.keepalive;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.MutableState;
import app.ui.CounterStates;
import app.ui.SelectedVersionState;
import app.ui.VersionInfo;

import com.example.cg8.MainActivity;
import com.example.cg8.R;

/** MainActivity 的版本检查回调：kind 0 只应用检查结果，其它 kind 还会显示更新提示。 */
public final class UpdateResultTask implements Runnable {
  public final int kind;
  public final MainActivity activity;
  public final UpdateStatus info;
  public final long delay;

  public UpdateResultTask(MainActivity owner, UpdateStatus checkResult, long uptime, int kind) {
    this.kind = kind;
    this.activity = owner;
    this.info = checkResult;
    this.delay = uptime;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        if (!activity.isFinishing()) {
          activity.applyUpdateResult(info, delay);
          CounterStates.onDismiss();
        }
        break;
      default:
        if (!activity.isFinishing()) {
          MainActivity outer = activity;
          UpdateStatus check = info;
          long uptime = delay;
          outer.applyUpdateResult(check, uptime);
          CounterStates.onDismiss();
          // Finishing is checked again after applyUpdateResult. The prompt appears only when no
          // version is selected yet and the update is forced or its retryCount differs from
          // ignored_update in the launcher preferences, default 0. For example, retryCount 3 with
          // 3 stored and no force shows nothing.
          if (!outer.isFinishing()) {
            MutableState state = SelectedVersionState.selectedVersion;
            if (state.getValue() == null &&
                (check.forced || check.retryCount !=
                    outer.getSharedPreferences("launcher", Context.MODE_PRIVATE).getInt("ignored_update", 0))) {
              // 关闭旧的更新对话框，改由状态展示更新提示
              if (outer.updateDialog != null && outer.updateDialog.isShowing()) {
                outer.updateDialog.dismiss();
              }
              outer.updateDialog = null;
              // The limit line is filled only when the value passed as uptime is positive,
              // formatted with formatSize; otherwise it is empty, as is a null download URL.
              String subText = uptime > 0
                  ? outer.getString(R.string.selected_version_limited, MainActivity.formatSize(uptime))
                  : "";
              state.setValue(new VersionInfo(
                  check.retryCount, check.version, check.forced,
                  subText, check.downloadUrl == null ? "" : check.downloadUrl));
              View sheet = outer.updateSheet;
              if (sheet != null) {
                sheet.setVisibility(View.VISIBLE);
              }
            }
          }
        }
        break;
    }
  }
}
