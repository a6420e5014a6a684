/*
 * Static helpers that decide whether a URL belongs to the main site and rewrite it into the
 * mini-page entry: baseUrl plus /mini-android, a cg8_uni device key and a filtered query. pathOf
 * and isMainSiteHost answer null or false instead of throwing. filteredQuery keeps only
 * whitelisted keys, and buildMiniUrl and appendQuery assemble results. buildOpenUrl and toAppUrl
 * are the entry points, while deviceJson and injectDeviceScript expose the same device key to page
 * scripts.
 */
package app.keepalive;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

import common.AppLog;

import com.example.cg8.R;

/**
 * 主站 URL 判定 / 改写的纯静态工具集。
 */
public abstract class MainSiteMatcher {

  /**
   * 白名单：只让这些 query key 透传给迷你页 URL。
   */
  public static final LinkedHashSet<String> routeKeys = new LinkedHashSet<>();
  /**
   * 黑名单：不让这些 query key 进入迷你页 URL（包括 token 等）。
   */
  public static final LinkedHashSet<String> ignoredKeys = new LinkedHashSet<>();

  // 静态白/黑名单初始化
  static {
    // A key passes filteredQuery only when its lower-cased form is in routeKeys, absent from
    // ignoredKeys and not cg8_uni, so both sets hold lower-case names.
    routeKeys.add("app");
    routeKeys.add("path");
    routeKeys.add("room");
    routeKeys.add("group");
    routeKeys.add("channel");

    ignoredKeys.add("mini-android");
    ignoredKeys.add("windows");
    ignoredKeys.add("cg8_scheme");
    ignoredKeys.add("cg8_opened");
    ignoredKeys.add("_tab");
    ignoredKeys.add("float");
    ignoredKeys.add("embed");
    ignoredKeys.add("chrome");
    ignoredKeys.add("device_key");
    ignoredKeys.add("platform");
    ignoredKeys.add("title");
    ignoredKeys.add("msg");
    ignoredKeys.add("token");
    ignoredKeys.add("im_token");
    ignoredKeys.add("access_token");
    ignoredKeys.add("jwt");
    ignoredKeys.add("_r");
  }

  /**
   * 给 URL 追加一段 query 参数，正确跳过 fragment 部分。
   * @param url    原 URL（可带 / 不带 #）
   * @param param  key=value 或 key（原样拼接）
   * @param extra  可选的额外原样拼接段（可 null）
   */
  public static String appendQuery(String url, String param, String extra) {
    String body; String fragment;
    // Only the part before the first # is checked for ?, and the fragment is re-attached last.
    // Example: "/p?a=1#x" with param "k=v" gives "/p?a=1&k=v#x". Neither param nor extra is
    // encoded.
    int h = url.indexOf('#');
    if (h >= 0) {
      body = url.substring(0, h);
      fragment = url.substring(h);
    } else {
      body = url;
      fragment = "";
    }
    String sep = body.contains("?") ? "&" : "?";
    StringBuilder sb = new StringBuilder(body);
    sb.append(sep).append(param);
    if (extra != null && !extra.isEmpty()) {
      sb.append('&').append(extra);
    }
    sb.append(fragment);
    return sb.toString();
  }

  /**
   * 给主站 URL 补上设备标识，供悬浮窗加载。
   *
   * <ul>
   *   <li>非主站 URL 或已带 {@code cg8_uni=}：原样返回。</li>
   *   <li>{@code /preview}、{@code /preview/...}、{@code /mini/...}、{@code /im/...}：
   *       只追加 {@code cg8_uni=<deviceKey>}。</li>
   *   <li>{@code /mini-android} / {@code /windows}：追加 {@code cg8_uni} 和过滤后的 query。</li>
   *   <li>其它主站页：改写成迷你页入口，带过滤后的 query 和 {@code fallbackQuery}。</li>
   * </ul>
   *
   * @param fallbackQuery 仅在最后一种情况追加到末尾；可 null。
   */
  public static String buildOpenUrl(Context context, String url, String fallbackQuery) {
    // A null context also returns the input as is. The cg8_uni= test looks at the whole string,
    // fragment included.
    if (context == null || url == null || url.isEmpty()) {
      return url;
    }
    if (!isMainSiteHost(url)) {
      return url;
    }
    if (url.contains("cg8_uni=")) {
      return url;
    }
    String path = pathOf(url);
    if (path != null) {
      String pathPrefix = pathOf(url);
      boolean direct = false;
      // Direct paths keep the original URL and only gain the device key. /mini-android and
      // /windows skip these prefix checks and reach the mini-route branch, even with a trailing
      // slash, because isMiniRoute trims it.
      if (pathPrefix != null) {
        if (pathPrefix.equals("/preview") || pathPrefix.startsWith("/preview/")) {
          direct = true;
        } else if (!pathPrefix.equals("/mini-android") && !pathPrefix.equals("/windows")) {
          direct = pathPrefix.startsWith("/mini/") || pathPrefix.startsWith("/im/");
        }
      }
      if (direct) {
        String uni = KeepAliveHelper.getDeviceKey(context);
        return appendQuery(url, "cg8_uni=" + uni, null);
      }
    }

    if (path != null && isMiniRoute(path)) {
      String q = filteredQuery(url);
      String uni = KeepAliveHelper.getDeviceKey(context);
      return appendQuery(url, "cg8_uni=" + uni, q);
    }

    // Any other main-site page, including one whose path could not be read, is replaced by the
    // mini-page entry on baseUrl. Example: /home?room=5&token=x with fallbackQuery from=share
    // gives /mini-android?cg8_uni=<key>&room=5&from=share.
    String q = filteredQuery(url);
    String rewritten = buildMiniUrl(context,
        fallbackQuery != null && !fallbackQuery.isEmpty()
            ? (q == null || q.isEmpty() ? fallbackQuery : q + "&" + fallbackQuery)
            : q);
    return rewritten;
  }

  /** 生成注入给页面的 {@code window.cg8Device} JSON 字符串。 */
  public static String deviceJson(Context context) {
    if (context == null) {
      return "{}";
    }
    try {
      JSONObject json = new JSONObject();
      // Any failure is logged and gives the same {} as a null context.
      json.put("uni", KeepAliveHelper.getDeviceKey(context));
      json.put("platform", "android");
      json.put("name", Build.MODEL == null ? "" : Build.MODEL);
      return json.toString();
    } catch (Throwable e) {
      AppLog.logFailure("cg8Device json build failed: ", "KeepAlive", e);
    }
    return "{}";
  }

  /**
   * 把 {@code window.cg8Device} / {@code window.cg8OpenScheme} 注入到 WebView 里。
   */
  public static void injectDeviceScript(WebView webView, ContextWrapper context) {
    if (webView == null || context == null) {
      return;
    }
    try {
      String json = deviceJson(context);
      // The JSON is inserted as a script literal and the scheme goes through JSONObject.quote, so
      // it arrives as a quoted string; no result callback is used.
      String script = "window.cg8Device=" + json + ";" +
          "window.cg8OpenScheme=" + JSONObject.quote("cg8://open") + ";";
      webView.evaluateJavascript(script, null);
    } catch (Throwable e) {
      AppLog.logFailure("inject cg8Device failed: ", "KeepAlive", e);
    }
  }

  /**
   * 判断 URL 是否指向"迷你页" / "预览页"，或带 float / embed 参数的 "IM 页"。
   */
  public static boolean isFloatOrEmbed(String url) {
    if (!isMainSiteHost(url)) {
      return false;
    }
    String path = pathOf(url);
    if (path == null) {
      return false;
    }
    if (path.startsWith("/mini/")) {
      return true;
    }
    if (path.equals("/preview") || path.startsWith("/preview/")) {
      return true;
    }
    // Under /im/ the page counts only when float or embed equals 1 or, ignoring case, true; either
    // one suffices.
    if (path.startsWith("/im/")) {
      try {
        Uri u = Uri.parse(url);
        String floatArg = u.getQueryParameter("float");
        String embedArg = u.getQueryParameter("embed");
        return "1".equals(floatArg) || "true".equalsIgnoreCase(floatArg) ||
            "1".equals(embedArg) || "true".equalsIgnoreCase(embedArg);
      } catch (Throwable ignored) {
        return false;
      }
    }
    return false;
  }

  // ---------------------------------------------------------------------
  // 内部工具
  // ---------------------------------------------------------------------

  /** @return 主站根地址（末尾无 /）。 */
  public static String baseUrl(Context context) {
    // A null context or empty resource falls back to the built-in default. Every trailing slash is
    // then stripped, so callers can append paths that start with /.
    String value = context == null ? "https://app.portal.example/"
        : context.getString(R.string.main_page_base_url);
    if (value == null || value.isEmpty()) {
      value = "https://app.portal.example/";
    }
    // 去掉末尾"/"（标准化）
    while (value.endsWith("/")) {
      value = value.substring(0, value.length() - 1);
    }
    return value;
  }

  /**
   * 拼完整的 {@code <base>/mini-android?cg8_uni=<key>[&<extra>]}。
   * {@code extra} 是外部传入的已转义 query 片段（可 null），直接拼接。
   */
  public static String buildMiniUrl(Context context, String extra) {
    StringBuilder sb = new StringBuilder(baseUrl(context));
    sb.append("/mini-android");
    // The device key and extra go in as given, without encoding; extra is joined with & only when
    // non-empty.
    sb.append("?cg8_uni=").append(KeepAliveHelper.getDeviceKey(context));
    if (extra != null && !extra.isEmpty()) {
      sb.append('&').append(extra);
    }
    return sb.toString();
  }

  /**
   * 判断 URL 的 host 是否是主站域名或其子域。
   */
  public static boolean isMainSiteHost(String url) {
    if (url == null || url.isEmpty()) {
      return false;
    }
    try {
      Uri u = Uri.parse(url);
      String h = u.getHost();
      if (h == null) {
        return false;
      }
      // The dot in the suffix test accepts only the main domain itself or a true subdomain; a host
      // merely ending in the same letters is rejected.
      return h.equals("portal.example") || h.endsWith(".portal.example");
    } catch (Throwable ignored) {
      return false;
    }
  }

  /**
   * 把一个 web URL 改写成迷你页入口 URL。
   * 返回 null 表示：无法改写（非主站 URL / 非 /mini / 非 /im / 缺关键 id）。
   *
   * <p>规则依次尝试：
   * <ol>
   *   <li>{@code /mini-android} 或 {@code /windows}：迷你页入口 + 过滤后的 query。</li>
   *   <li>{@code /im/<type>/<id>}（type ∈ room/group/channel，id 为整数）：
   *       映射到迷你页入口 + {@code <type>=<id>}。</li>
   *   <li>{@code /mini/<app>[/...]}：小程序，映射到迷你页入口 + {@code app=<id>[&path=...]}。</li>
   * </ol>
   *
   * <p>以 {@code /} 开头的相对路径先拼上 {@link #baseUrl}。
   */
  public static String toAppUrl(Context context, String rawUrl) {
    if (context == null || rawUrl == null) {
      return null;
    }
    String trimmed = rawUrl.trim();
    if (trimmed.isEmpty()) {
      return null;
    }
    // Relative input is resolved only when it starts with /; other relative strings have no host
    // and return null below.
    if (trimmed.startsWith("/")) {
      trimmed = baseUrl(context) + trimmed;
    }
    if (!isMainSiteHost(trimmed)) {
      return null;
    }

    String path = pathOf(trimmed);
    if (path == null) {
      return null;
    }
    if (isMiniRoute(path)) {
      String query = filteredQuery(trimmed);
      return buildMiniUrl(context, query);
    }
    if (path.startsWith("/im/")) {
      // Splitting /im/room/42 gives "", "im", "room", "42", so index 2 is the type and 3 the id;
      // /im/room has three parts and is rejected. The id must be digits with an optional minus
      // sign, and the URL's query is dropped.
      String[] segments = path.split("/");
      if (segments.length < 4 || (
          !"room".equals(segments[2]) && !"group".equals(segments[2]) && !"channel".equals(segments[2]))) {
        return null;
      }
      String id = segments[3];
      if (id == null || id.isEmpty() || !id.matches("-?\\d+")) {
        return null;
      }
      return buildMiniUrl(context, segments[2] + "=" + id);
    }
    if (path.startsWith("/mini/")) {
      // Only the first segment after /mini/ is the slug: /mini/chess/level?path=a%2Fb gives
      // app=chess&path=a%2Fb, the path value decoded by Uri and encoded again.
      String appPart = path.substring("/mini/".length());
      int slash = appPart.indexOf('/');
      String slug = slash >= 0 ? appPart.substring(0, slash) : appPart;
      if (slug.isEmpty() || !slug.matches("[A-Za-z0-9_-]+")) {
        return null;
      }
      String query = "app=" + Uri.encode(slug);
      String sub = Uri.parse(trimmed).getQueryParameter("path");
      if (sub != null && !sub.isEmpty()) {
        query += "&path=" + Uri.encode(sub);
      }
      return buildMiniUrl(context, query);
    }
    return null;
  }

  /** 判断是否是迷你页入口路径（{@code /mini-android} 或 {@code /windows}，忽略末尾斜杠）。 */
  public static boolean isMiniRoute(String path) {
    String value = path;
    // The length guard keeps a bare / from being trimmed to empty; path must not be null.
    while (value.length() > 1 && value.endsWith("/")) {
      value = value.substring(0, value.length() - 1);
    }
    return "/mini-android".equals(value) || "/windows".equals(value);
  }

  /** 取 URL 的 path（空 path 视为 "/"）；失败返回 null。 */
  public static String pathOf(String url) {
    if (url == null || url.isEmpty()) {
      return null;
    }
    try {
      String path = Uri.parse(url).getPath();
      // A URL with only scheme and host reports /.
      return path == null || path.isEmpty() ? "/" : path;
    } catch (Throwable ignored) {
      return null;
    }
  }

  /**
   * 只保留白名单内、且不在黑名单里的 query key，值重新转义后拼接。
   */
  public static String filteredQuery(String url) {
    try {
      Uri uri = Uri.parse(url);
      // Opaque URIs make this throw, which is caught and gives an empty string, so the result is
      // never null.
      Set<String> keys = uri.getQueryParameterNames();
      if (keys == null || keys.isEmpty()) {
        return "";
      }
      StringBuilder sb = new StringBuilder();
      for (String key : keys) {
        if (key == null) {
          continue;
        }
        // Matching ignores case but the key keeps its original case. A repeated key contributes
        // only its first value, decoded then re-encoded. Example: ?Room=7&token=abc&x=1 gives
        // Room=7.
        String canonical = key.toLowerCase();
        if (ignoredKeys.contains(canonical) || "cg8_uni".equals(canonical) ||
            !routeKeys.contains(canonical)) {
          continue;
        }
        String value = uri.getQueryParameter(key);
        if (value == null) {
          value = "";
        }
        if (sb.length() > 0) {
          sb.append('&');
        }
        sb.append(key).append('=').append(Uri.encode(value));
      }
      return sb.toString();
    } catch (Throwable ignored) {
      return "";
    }
  }
}
