/*
 * Serves as the JavaScript interface that pages in the app's WebViews call to route links, drive
 * the hosting floating window, pick and read images, use the clipboard, read and write push
 * settings, relay link-bus pick requests and save images to the gallery. Interface methods are
 * called off the main thread, so UI work is posted to mainHandler or to the conversation host's
 * handler, and image decoding and saving go to the shared single-thread executor, ending in
 * saveToGallery and postToast. The link-bus methods share LinkCancelRegistry.pending and lock on
 * the LinkCancelRegistry class. Static helpers push events back into the pages by evaluating
 * script, and most methods report a short status string rather than throwing.
 */
package app.keepalive;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.example.cg8.BridgeFileChooserActivity;
import com.example.cg8.BrowserActivity;
import com.example.cg8.ChatCardActivity;
import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;
import com.example.cg8.MiniPageActivity;

import common.AppLog;
import app.cg8.work.DispatchRunnable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class JsBridge{
  // 后台单线程：图片保存等耗时工作不阻塞 JS 线程
  public static final ExecutorService executor=Executors.newSingleThreadExecutor(new BridgeThreadFactory());
  /**
   * Set from getApplicationContext() in the constructor, so the bridge keeps the application
   * context rather than the activity or wrapper passed in.
   */
  public final Context appContext;
  /**
   * May be null; window methods then return "no_control" or do nothing, and pickImage launches the
   * chooser activity itself.
   */
  public final Listener floatControl;
  public final PageListener pageListener;
  public final LinkModeHost linkModeHost;
  /**
   * When null, every conversation event from postMessage or the direct conv methods is dropped;
   * when set, events go to conversationHost.controller.handler rather than mainHandler.
   */
  public final ConvBridgeHost conversationHost;
  // openBrowserTab 外链优先在主程序内打开
  public boolean preferMain=false;
  // 当前页来源，打开外链时一并传递
  public String origin="";
  // 受限页面标记（迷你页置位）
  public boolean restricted;
  public final Handler mainHandler=new Handler(Looper.getMainLooper());
  // 链接菜单长按抑制状态：由网页 cg8_link_menu 消息更新，open 后 2.5s 内视为打开。
  public volatile boolean linkMenuEnabled;
  /**
   * Measured in SystemClock.uptimeMillis, so wall-clock changes do not move it; 0 means closed.
   */
  public volatile long linkMenuDeadlineMillis;
  /**
   * Written from the bridge thread by postMessage, clamped to at least 0.
   */
  public volatile int scrollY;
  /**
   * Example: an "open" phase at uptime 10000 sets the deadline to 12500, so calls before 12500
   * return true; a "close" phase sets it to 0 and returns false at once.
   */
  public final boolean isLinkMenuActive(){return linkMenuDeadlineMillis>SystemClock.uptimeMillis();}
  /**
   * The event name is turned into a JS string literal with JSONObject.quote, but payload is
   * spliced in as raw text, so callers must pass valid JSON (or null, which becomes JS null). A
   * null view or empty event name sends nothing, script errors are swallowed inside the try, and
   * no result callback is used.
   */
  public static void dispatchEvent(WebView wv,String event,String payload){if(wv!=null&&!event.isEmpty())wv.evaluateJavascript("(function(){try{window.dispatchEvent(new CustomEvent('cg8event',{detail:{event:"+JSONObject.quote(event)+",payload:"+(payload==null?"null":payload)+"}}))}catch(e){}})()",null);}
  /**
   * Sends the same event to each known WebView: the floating window only while its suppressed flag
   * is set, the teahouse and browser-tab views as they are, and the mini page and chat card only
   * while their activity is neither finishing nor destroyed; null views are skipped by
   * dispatchEvent.
   */
  public static void broadcastEvent(String event,String payload){FloatingWindow fw=FloatingWindow.instance;dispatchEvent((fw!=null&&fw.suppressed)?fw.webView:null,event,payload);dispatchEvent(TeahouseController.currentWebView,event,payload);dispatchEvent(BrowserTabHost.sCurrentWebView,event,payload);MiniPageActivity mp=MiniPageActivity.current;dispatchEvent((mp!=null&&!mp.isFinishing()&&!mp.isDestroyed())?mp.webView:null,event,payload);ChatCardActivity cc=ChatCardActivity.current;dispatchEvent((cc!=null&&!cc.isFinishing()&&!cc.isDestroyed())?cc.webView:null,event,payload);}
  public static void attachLongClickListener(JsBridge bridge,WebView view){if(view==null)return;view.setOnLongClickListener(new LinkLongClickListener(bridge,view));}
  /**
   * Returns null for null, empty or unparseable input; callers then treat the missing scheme as an
   * invalid URL.
   */
  public static Uri parseUri(String s){if(s!=null&&!s.isEmpty()){try{return Uri.parse(s.trim());}catch(Throwable t){return null;}}return null;}
  /**
   * Uses the application context and the main looper so it works from any thread or caller
   * context; a null context is ignored.
   */
  public static void postRelogin(Context context){if(context==null)return;Context app=context.getApplicationContext();new Handler(Looper.getMainLooper()).post(new ActionTask(0,app));}
  /**
   * Only positive offsets are applied; y is an int, so the built script is always a well-formed
   * scrollTo call.
   */
  public static void restoreScroll(WebView view,int y){if(view!=null&&y>0){try{view.evaluateJavascript("window.scrollTo(0,"+y+")",null);}catch(Throwable ignored){}}}
  /**
   * Passes null link-mode and conversation hosts, so setLinkMode answers "unsupported" and
   * conversation messages are dropped.
   */
  public JsBridge(Activity activity,Listener floatControl,PageListener pageListener){this(activity,floatControl,pageListener,null,null);}
  public JsBridge(ContextWrapper context,Listener floatControl,PageListener pageListener,LinkModeHost linkModeHost,ConvBridgeHost conversationHost){Context base=context.getApplicationContext();this.appContext=base;this.floatControl=floatControl;this.pageListener=pageListener;this.linkModeHost=linkModeHost;this.conversationHost=conversationHost;}
  /**
   * Single message entry point keyed on "type"; unknown types, null input and bad JSON are ignored
   * silently, and every handled type only posts work, never returning a value.
   */
  @JavascriptInterface public void postMessage(String json){
    if(json==null) return;
    try{
      JSONObject obj=new JSONObject(json);
      String type=obj.optString("type","");
      if("web:ready".equals(type)){
        if(pageListener!=null) mainHandler.post(new DispatchRunnable(7,pageListener));
      }else if("web:back-result".equals(type)){
        // 网页对返回询问的应答，canGoBack 交给宿主处理。
        boolean canGoBack=obj.optBoolean("canGoBack",false);
        // The page's canGoBack answer (false when missing) is handed to LinkbusDeliveryTask on the
        // main thread.
        if(pageListener!=null) mainHandler.post(new LinkbusDeliveryTask(this,canGoBack,1));
      }else if("closeFloatWindow".equals(type)&&floatControl!=null){mainHandler.post(new FloatControlTask(floatControl,3));return;}
      else if("web_ready".equals(type)){if(conversationHost!=null)conversationHost.controller.handler.post(new ConvPageEventTask(conversationHost,obj,0));return;}
      else if("conv_opened".equals(type)){if(conversationHost!=null)conversationHost.controller.handler.post(new ConvPageEventTask(conversationHost,obj,1));return;}
      else if("web_gone".equals(type)){if(conversationHost!=null)conversationHost.controller.handler.post(new DispatchRunnable(20,conversationHost));return;}
      else if("cg8_sheet_close".equals(type)){if(floatControl!=null)mainHandler.post(new FloatControlTask(floatControl,4));}
      else if("cg8_close_mini_window".equals(type)){Log.i("KeepAlive","bridge cg8_close_mini_window");
        // Uses the same task code as cg8_sheet_close, so both messages close through the same
        // path.
        if(floatControl!=null)mainHandler.post(new FloatControlTask(floatControl,4));}
      // postMessage 版 openMiniWindow 兜底入口。
      else if("openMiniWindow".equals(type)){
        String u=obj.optString("url","");String t=obj.optString("title","");
        // Only URLs accepted by isFloatOrEmbed are opened, after buildOpenUrl rewrites them;
        // anything else is just logged.
        if(MainSiteMatcher.isFloatOrEmbed(u)){MiniPageActivity.open(appContext,MainSiteMatcher.buildOpenUrl(appContext,u,null),t);Log.i("KeepAlive","bridge openMiniWindow (postMessage fallback) url="+u);}
        else Log.w("KeepAlive","bridge openMiniWindow reject url="+u);}
      // 链接菜单状态：ready 记录是否启用；open 后 2.5s 内视为打开；close 清除。
      else if("cg8_link_menu".equals(type)){String phase=obj.optString("phase","");
        // "ready" only records the enabled flag and leaves the deadline unchanged.
        if("ready".equals(phase)){linkMenuEnabled=obj.optBoolean("enabled",false);Log.i("KeepAlive","bridge link_menu ready enabled="+linkMenuEnabled);}
        else if("open".equals(phase)){linkMenuDeadlineMillis=SystemClock.uptimeMillis()+2500L;Log.i("KeepAlive","bridge link_menu open href="+obj.optString("href",""));}
        else if("close".equals(phase)){linkMenuDeadlineMillis=0;Log.i("KeepAlive","bridge link_menu close");}}
      // 记录网页上报的滚动位置。
      else if("cg8_scroll".equals(type)){scrollY=Math.max(0,obj.optInt("y",0));}
      else if("cg8_push_cfg_saved".equals(type)){Log.i("KeepAlive","bridge cg8_push_cfg_saved dev="+obj.optString("device_key","")+" plat="+obj.optString("platform","android"));
        KeepAliveService.resyncPushConfig(appContext,"cfg_saved");}
    }catch(Throwable ignored){}
  }
  @JavascriptInterface public String openUrl(String url){return openUrl(url,null);}
  @JavascriptInterface public String openUrl(String url,String mode){
    Uri uri=parseUri(url);
    String scheme=uri==null?null:uri.getScheme();
    if(!"http".equals(scheme)&&!"https".equals(scheme)) return "invalid_url";
    boolean force="external".equals(mode);
    Context context=appContext;
    if(!force && MainSiteMatcher.isMainSiteHost(url)){
      if(MainSiteMatcher.isFloatOrEmbed(url)){ MiniPageActivity.open(context,MainSiteMatcher.buildOpenUrl(context,url,null),null); return "ok";}
      String normalized=MainSiteMatcher.toAppUrl(context,url);
      if(normalized==null) return "fail:main_site";
      if(MainActivity.openInMain(context,normalized)) return "ok";
      return "fail:main_site";
    }
    try{if(!force && BrowserActivity.openInBrowser(context,url,origin)) return "ok";
      // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
      // context, not an activity.
      Intent i=new Intent(Intent.ACTION_VIEW,uri);i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);context.startActivity(i);return "ok";}
    catch(Throwable throwable){return "error:" + throwable.getClass().getSimpleName();}
  }
  /**
   * Rejects empty or unparseable JSON with "invalid_json" and non-http(s) URLs with "fail:scheme";
   * unlike openUrl it has no system-browser fallback.
   */
  @JavascriptInterface public String openBrowserTab(String json){
    if(json==null||json.trim().isEmpty()) return "invalid_json";
    String url,title,from;boolean internal;
    try{JSONObject o=new JSONObject(json);url=o.optString("url","");title=o.optString("title",null);from=o.optString("from",null);internal=o.optBoolean("internal",false);o.optLong("ts",0L);}
    catch(Throwable t){return "invalid_json";}
    Uri uri=parseUri(url);
    String scheme=uri==null?null:uri.getScheme();
    if(!"http".equals(scheme)&&!"https".equals(scheme)) return "fail:scheme";
    // The URL is cut to 80 characters plus an ellipsis to keep the log line short.
    Log.i("KeepAlive","openBrowserTab preferMain="+preferMain+" origin="+origin+" from="+from+" internal="+internal+" url="+(url.length()>80?url.substring(0,80)+"…":url));
    Context context=appContext;
    if(!MainSiteMatcher.isMainSiteHost(url)){
      // The source tag comes from origin, falling back to the page-supplied from when origin
      // normalizes to "". preferMain picks the main app's tab or the in-app browser, with no
      // fallback between them.
      try{String source=SourceType.normalizeSource(origin);
        if("".equals(source)) source=SourceType.normalizeSource(from);
        if(preferMain){if(MainActivity.openTabInMain(context,url,source)) return "ok";}
        else if(BrowserActivity.openInBrowser(context,url,source)) return "ok";
        return "error:open_failed";}
      catch(Throwable t){return "error:"+t.getClass().getSimpleName();}
    }
    // Main-site links are handled as in openUrl, except the page title is passed to the mini page.
    if(MainSiteMatcher.isFloatOrEmbed(url)){MiniPageActivity.open(context,MainSiteMatcher.buildOpenUrl(context,url,null),title);return "ok";}
    String normalized=MainSiteMatcher.toAppUrl(context,url);
    if(normalized==null||!MainActivity.openInMain(context,normalized)) return "fail:main_site";
    return "ok";
  }
  @JavascriptInterface public String closeFloatWindow(){
    if(floatControl==null) return "no_control";
    // Uses the same task code as the closeFloatWindow message type in postMessage.
    mainHandler.post(new FloatControlTask(floatControl,3));
    return "ok";
  }
  // 把主程序拉到前台：url 为空时仅拉前台；浮窗/内嵌链接改开 MiniPage；其余先归一化入口，不合规则提示并拒绝。
  // title 可选，打开 MiniPage 时使用。
  @JavascriptInterface public String bringMainToFront(String json){
    String url="",title="";
    // A parse failure is ignored and leaves url empty, so bad JSON such as "{bad" falls into the
    // pure-foreground branch below.
    try{if(json!=null&&!json.isEmpty()){JSONObject o=new JSONObject(json);url=o.optString("url","");title=o.optString("title","");}}catch(Throwable ignored){}
    Context ctx=appContext;
    try{if(url==null||url.trim().isEmpty()){boolean ok=MainActivity.bringToFront(ctx);Log.i("KeepAlive","bridge bringMainToFront (pure foreground) ok="+ok);return ok?"ok":"fail";}
      if(MainSiteMatcher.isFloatOrEmbed(url)){MiniPageActivity.open(ctx,MainSiteMatcher.buildOpenUrl(ctx,url,null),title);Log.i("KeepAlive","bridge bringMainToFront -> MiniPage url="+url);return "ok";}
      String normalized=MainSiteMatcher.toAppUrl(ctx,url);
      // The rejection is also shown to the user as a toast, not only returned as "fail".
      if(normalized==null){Log.w("KeepAlive","bridge bringMainToFront reject(unsupported) url="+url);postToast("入口不合规，请从主程序进入");return "fail";}
      boolean ok=MainActivity.openInMain(ctx,normalized);
      Log.i("KeepAlive","bridge bringMainToFront norm="+normalized+" ok="+ok);return ok?"ok":"fail";}
    catch(Throwable t){AppLog.logFailure("bridge bringMainToFront failed: ","KeepAlive",t);return "fail";}
  }
  // 以迷你窗口打开浮窗/内嵌链接；参数为 url 或 {url,title} JSON，不符合则返回 fail。
  @JavascriptInterface public String openMiniWindow(String payload){
    try{String url="",title="";
      if(payload!=null&&!payload.isEmpty()){String p=payload.trim();
        // A payload starting with "{" is read as JSON, and invalid JSON leaves url empty; any
        // other text is used as the URL itself. Both then face the same isFloatOrEmbed check.
        if(p.startsWith("{")){try{JSONObject o=new JSONObject(p);url=o.optString("url","");title=o.optString("title","");}catch(Throwable ignored){url="";}}else url=p;}
      if(!MainSiteMatcher.isFloatOrEmbed(url)){Log.w("KeepAlive","bridge openMiniWindow reject url="+url);return "fail";}
      MiniPageActivity.open(appContext,MainSiteMatcher.buildOpenUrl(appContext,url,null),title);
      Log.i("KeepAlive","bridge openMiniWindow ok url="+url+" title="+title);
      return "ok";}
    catch(Throwable t){AppLog.logFailure("bridge openMiniWindow failed: ","KeepAlive",t);return "fail";}
  }
  /**
   * Each window action posts FloatControlTask with its own code: closeWindow 2, hideWindow 1,
   * enlargeChat 0.
   */
  @JavascriptInterface public void closeWindow(){if(floatControl==null)return;mainHandler.post(new FloatControlTask(floatControl,2));} 
  @JavascriptInterface public void hideWindow(){if(floatControl==null)return;mainHandler.post(new FloatControlTask(floatControl,1));} 
  @JavascriptInterface public String enlargeChat(){if(floatControl==null)return "no_control";mainHandler.post(new FloatControlTask(floatControl,0));return "ok";}
  /**
   * The busy check comes first. Without float control it launches a single-image chooser itself,
   * and a false launch also reports "error:busy"; with float control it delegates and returns
   * "ok".
   */
  @JavascriptInterface public String pickImage(){try{if(BridgeFileChooserActivity.isPickerBusy())return "error:busy";if(floatControl==null){if(BridgeFileChooserActivity.launchPicker(appContext,"image/*",false))return "ok";}else{floatControl.pickImage();return "ok";}}catch(Throwable ignored){return "error:" + ignored.getClass().getSimpleName();}return "error:busy";}
  @JavascriptInterface public String pickImageV2(String payload){
    int maxItems=9;String compress="lossless";boolean original=false;int maxEdge=0;String reqId="";
    // maxItems reads "maxItems", then "max", then 9; invalid JSON keeps every default. Example:
    // {"max":20} gives 20, clamped below to 9; {"maxItems":0} becomes 1.
    if(payload!=null){try{if(!payload.trim().isEmpty()){JSONObject o=new JSONObject(payload);maxItems=o.optInt("maxItems",o.optInt("max",9));compress=o.optString("compress","lossless");original=o.optBoolean("original",false);maxEdge=o.optInt("max_edge",0);reqId=o.optString("req_id","");}}catch(Throwable ignored){}}
    if(maxItems<1)maxItems=1;if(maxItems>9)maxItems=9;
    // As in pickImage, float control takes the request when present, and a chooser that fails to
    // launch reports "error:busy".
    try{if(BridgeFileChooserActivity.isPickerBusy())return "error:busy";if(floatControl!=null){floatControl.pickImages(maxItems,maxEdge,compress,reqId,original);return "ok";}if(BridgeFileChooserActivity.launchPickerWithOptions(appContext,"image/*",false,maxItems,compress,original,maxEdge,reqId))return "ok";}catch(Throwable ignored){return "error:" + ignored.getClass().getSimpleName();}
    return "error:busy";
  }
  /**
   * The token is removed from PENDING before reading, so each picked file can be taken once; a
   * second call returns "not_found". Items whose recorded size exceeds 8 MiB (8388608 bytes) are
   * deleted and reported as "too_large". Otherwise the whole file is read into memory, deleted,
   * and returned as a data URL with unwrapped Base64, an empty mime becoming
   * application/octet-stream. Any failure returns "".
   */
  @JavascriptInterface public String takePicked(String token){if(token==null||token.isEmpty())return "not_found";PickedFile item=(PickedFile)BridgeFileChooserActivity.PENDING.remove(token);if(item==null)return "not_found";try{String mime=item.mime;File file=item.file;if(item.size>8*1024*1024){file.delete();return "too_large";}InputStream inputStream=new FileInputStream(file);ByteArrayOutputStream outputStream=new ByteArrayOutputStream();byte[] buffer=new byte[8192];int length;while((length=inputStream.read(buffer))>0){outputStream.write(buffer,0,length);}inputStream.close();byte[] data=outputStream.toByteArray();file.delete();return "data:" + ((mime.isEmpty()?"application/octet-stream":mime)+";base64,"+Base64.encodeToString(data,Base64.NO_WRAP));}catch(Throwable ignored){return "";}}
  /**
   * Null or empty text returns "empty" without touching the clipboard.
   */
  @JavascriptInterface public String copyText(String text){if(text==null||text.isEmpty())return "empty";try{ClipboardManager clipboardManager=(ClipboardManager)appContext.getSystemService(Context.CLIPBOARD_SERVICE);if(clipboardManager==null)return "error:NoClipboard";clipboardManager.setPrimaryClip(ClipData.newPlainText("cg8",text));return "ok";}catch(Throwable ignored){return "error:" + ignored.getClass().getSimpleName();}}
  @JavascriptInterface public String pasteText(){
    String text="";
    try{ClipboardManager clipboardManager=(ClipboardManager)appContext.getSystemService(Context.CLIPBOARD_SERVICE);
      if(clipboardManager!=null&&clipboardManager.hasPrimaryClip()&&clipboardManager.getPrimaryClipDescription()!=null){
        ClipData clip=clipboardManager.getPrimaryClip();
        // Only the first clip item's text is returned; an empty clipboard, a non-text item or any
        // exception yields "".
        if(clip!=null&&clip.getItemCount()!=0){CharSequence item=clip.getItemAt(0).getText();if(item==null)return "";text=item.toString();}}}
    catch(Throwable ignored){}
    return text;
  }
  @JavascriptInterface public String getDeviceInfo(){return MainSiteMatcher.deviceJson(appContext);}
  // 推送会话中保存的账号；无则返回空串。
  @JavascriptInterface public String getAccount(){return appContext.getApplicationContext().getSharedPreferences("push_session",Context.MODE_PRIVATE).getString("account","");}
  /**
   * Read from DeviceSign secure storage under the key "saltkey".
   */
  @JavascriptInterface public String getAuthSaltkey(){return DeviceSign.getSecureValue(appContext.getApplicationContext(),"saltkey");}

  // 链接总线：linkMessage 登记 pick_request，takeLinkRequest 取走原始请求，linkResult 补全 to 后回传结果。
  @JavascriptInterface public String linkMessage(String json){
    // The whole registration runs under the LinkCancelRegistry class lock, so it cannot interleave
    // with takeLinkRequest or the lookup in linkResult. The envelope must have v 1, action
    // "pick_request" and a non-empty req_id.
    synchronized(LinkCancelRegistry.class){
      try{
        JSONObject o=new JSONObject(json);
        int v=o.optInt("v",-1);
        String action=o.optString("action","");
        String reqId=o.optString("req_id","");
        if(v!=1||!"pick_request".equals(action)||reqId.isEmpty()){
          Log.w("KeepAlive","linkbus register bad envelope v="+v+" action="+action+" req="+reqId);
          return "error:bad_request";
        }
        // Expired entries are evicted before the lookup so that they are not treated as
        // duplicates.
        LinkCancelRegistry.evictExpired();
        ConcurrentHashMap<String,PendingPick> p=LinkCancelRegistry.pending;
        PendingPick old=p.get(reqId);
        if(old!=null){
          // 10 秒内的重复登记视为同一请求
          if(System.currentTimeMillis()-old.createdAt<10000L){
            Log.i("KeepAlive","linkbus register duplicate req="+reqId);
            return "ok";
          }
          p.remove(reqId);
        }
        JSONObject from=o.optJSONObject("from");
        JSONObject to=o.optJSONObject("to");
        String fromLinkId=from==null?"":from.optString("link_id","");
        String toLinkId=to==null?"":to.optString("link_id","");
        // The raw request text is stored for takeLinkRequest, with the sender's link_id for
        // linkResult to fall back on; the target link_id is only logged.
        p.put(reqId,new PendingPick(json,fromLinkId));
        Log.i("KeepAlive","linkbus register req="+reqId+" from="+fromLinkId+" to="+toLinkId);
        return "ok";
      }catch(Throwable t){
        Log.w("KeepAlive","linkbus register failed: "+t);
        return "error:bad_request";
      }
    }
  }
  @JavascriptInterface public String takeLinkRequest(String reqId){
    ConcurrentHashMap<String,PendingPick> p=LinkCancelRegistry.pending;
    synchronized(LinkCancelRegistry.class){
      if(reqId==null||reqId.isEmpty())return "";
      PendingPick pending=p.get(reqId);
      // The first take marks the entry done and returns the original request JSON; later takes,
      // unknown ids and empty ids all return "". The entry stays in the map so linkResult can
      // still find it.
      if(pending==null||pending.done)return "";
      pending.done=true;
      Log.i("KeepAlive","linkbus take req="+reqId);
      return pending.request;
    }
  }
  /**
   * Runs in two locked phases. The first looks up req_id and, when the result has no "to" or an
   * empty to.link_id, fills in the sender's link_id from registration. Example: {"req_id":"r1"}
   * registered from link "A" is forwarded with "to":{"link_id":"A"}. An unknown id leaves forward
   * null and returns "error:bad_request".
   */
  @JavascriptInterface public String linkResult(String json){
    ConcurrentHashMap<String,PendingPick> p=LinkCancelRegistry.pending;
    String forward=null;
    synchronized(LinkCancelRegistry.class){
      try{
        JSONObject o=new JSONObject(json);
        String reqId=o.optString("req_id","");
        String action=o.optString("action","");
        PendingPick pending=p.get(reqId);
        if(reqId.isEmpty()||pending==null){
          Log.w("KeepAlive","linkbus result unknown req="+reqId);
        }else{
          // 结果未指定 to 时，回填登记时的来源 link_id
          JSONObject to=o.optJSONObject("to");
          if(to==null||to.optString("link_id","").isEmpty()){
            if(pending.fromLinkId!=null&&!pending.fromLinkId.isEmpty()){
              JSONObject normalizedTo=new JSONObject();
              normalizedTo.put("link_id",pending.fromLinkId);
              o.put("to",normalizedTo);
            }
          }
          forward=o.toString();
          pending.failed=true;
          Log.i("KeepAlive","linkbus result req="+reqId+" action="+action+" to="+pending.fromLinkId);
        }
      }catch(Throwable t){
        Log.w("KeepAlive","linkbus result failed: "+t);
      }
    }
    if(forward==null)return "error:bad_request";
    boolean force;
    synchronized(LinkCancelRegistry.class){
      try{
        // The original text is parsed again to read payload.close_after_result, defaulting to
        // false.
        JSONObject o=new JSONObject(json);
        JSONObject payload=o.optJSONObject("payload");
        force=payload!=null&&payload.optBoolean("close_after_result",false);
      }catch(Throwable t){force=false;}
    }
    // Posted after both locks are released, so the main-thread delivery never runs while the
    // registry is locked.
    mainHandler.post(new UpgradeTask(this,forward,force));
    return "ok";
  }
  @JavascriptInterface public String linkCancel(String reason){
    // A null payload from the registry means nothing to cancel, reported as "noop".
    String forward=LinkCancelRegistry.buildCancelPayload(reason);
    if(forward==null)return "noop";
    mainHandler.post(new SessionTask(forward,2));
    return "ok";
  }
  @JavascriptInterface public long getImId(){return PushPrefs.getImId(appContext);}
  @JavascriptInterface public String getAuthToken(){return PushPrefs.getJwtToken(appContext);}
  @JavascriptInterface public String getNickname(){return PushPrefs.getAccountName(appContext);}
  @JavascriptInterface public String requestRelogin(){postRelogin(appContext);return "ok";}
  /**
   * The token is trimmed before saving; blank input is rejected with "invalid".
   */
  @JavascriptInterface public String setPushToken(String jwt){if(jwt==null||jwt.trim().isEmpty())return "invalid";PushPrefs.saveJwtToken(appContext,jwt.trim());return "ok";}
  @JavascriptInterface public String clearPushToken(){PushPrefs.saveJwtToken(appContext,"");return "ok";}
  /**
   * Each of the four flags defaults to 1, and only a value of exactly 1 counts as enabled. Invalid
   * JSON returns "invalid" before anything is saved. The prefs are always saved, but the report is
   * only scheduled when a JWT is stored. Example: {"pref_group":0} enables all, private and
   * channel and disables group.
   */
  @JavascriptInterface public String setPushPrefs(String json){int pref_all=1,priv=1,group=1,channel=1;if(json!=null&&!json.trim().isEmpty()){try{JSONObject o=new JSONObject(json);pref_all=o.optInt("pref_all",1);priv=o.optInt("pref_private",1);group=o.optInt("pref_group",1);channel=o.optInt("pref_channel",1);}catch(Throwable ignored){return "invalid";}}PushPrefs.setDevicePref(0,appContext,pref_all==1);PushPrefs.setDevicePref(1,appContext,priv==1);PushPrefs.setDevicePref(2,appContext,group==1);PushPrefs.setDevicePref(3,appContext,channel==1);if(PushPrefs.getJwtToken(appContext).isEmpty())return "no_token";KeepAliveHelper.scheduleIntegratedReport(appContext);return "ok";}
  /**
   * Requires float control, but the title task is posted with this bridge; null becomes "".
   */
  @JavascriptInterface public String setCardTitle(String title){if(floatControl==null)return "no_control";String t=title==null?"":title;mainHandler.post(new BridgeUiTask(this,t,3));return "ok";}
  @JavascriptInterface public String setWindowTitle(String title){return setCardTitle(title);}
  @JavascriptInterface public String getLinkMode(){
    // Anything other than "browser", including a missing host or an exception, is reported as
    // "inline".
    try{if(linkModeHost!=null&&"browser".equals(linkModeHost.getValue()))return "browser";}catch(Throwable ignored){}
    return "inline";
  }
  @JavascriptInterface public String setLinkMode(String mode){
    // Input is trimmed and lower-cased, so " Browser " is accepted as "browser".
    String m=mode==null?"":mode.trim().toLowerCase();
    if("browser".equals(m)||"inline".equals(m)){if(linkModeHost==null)return "unsupported";mainHandler.post(new BridgeUiTask(this,m,1));return "ok";}
    return "invalid_mode";
  }
  @JavascriptInterface public String getVersion(){
    Context ctx=appContext;
    try{return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0).versionName;}
    catch(Throwable ignored){return "";}
  }
  /**
   * Null messages are dropped and longer ones are cut to 100 characters.
   */
  @JavascriptInterface public void toast(String message){if(message==null)return;String text=message.length()>100?message.substring(0,100):message;mainHandler.post(new BridgeUiTask(this,text,2));}

  // 把网页图片保存到相册：image 可为 data:image/...;base64,... 内联图，或 http(s) URL，在后台线程处理。
  // filename 为建议名（可空，内部清洗非法字符并去扩展名）。低于 Android 10 返回 unsupported。
  @JavascriptInterface public String saveImage(String image){return saveImage(image,null);}
  @JavascriptInterface public String saveImage(String image,String filename){
    // MediaStore RELATIVE_PATH and IS_PENDING need Android 10 (API 29), which is why older
    // versions stop here.
    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q)return "unsupported";
    String img=image==null?"":image.trim();
    String name=null;
    if(filename!=null){
      // Name cleaning example: "a/b:c.photo.png" loses "/" and ":" to become "abc.photo.png", and
      // only the last extension is cut, giving "abc.photo". dot>0 keeps a name such as ".png"
      // whole, and an empty result leaves name null.
      String n=filename.trim().replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]","");
      int dot=n.lastIndexOf('.');if(dot>0)n=n.substring(0,dot);
      if(n.length()>60)n=n.substring(0,60);
      if(!n.isEmpty())name=n;
    }
    if(img.startsWith("data:image/")&&img.contains(";base64,")){
      // 解码与入库放后台，立即返回 ok。
      executor.execute(new ImageSaveTask(this,img,name,0));
      // "ok" only means the job was queued; success or failure reaches the user later as a toast
      // from saveToGallery.
      return "ok";
    }
    Uri u=parseUri(img);String scheme=u==null?null:u.getScheme();
    if(!"http".equals(scheme)&&!"https".equals(scheme))return "invalid_source";
    // Anything that is neither a base64 image data URL nor http(s) returns "invalid_source" above;
    // remote URLs are queued with mode 1.
    executor.execute(new ImageSaveTask(this,img,name,1));
    return "ok";
  }
  // 经 MediaStore 写入 Pictures/茶馆吧，写完清除 pending 标记并提示结果。
  public final void saveToGallery(String name,String mime,byte[] data){
    Context ctx=appContext;Uri uri=null;OutputStream os=null;
    try{
      String ext="image/jpeg".equals(mime)?".jpg":"image/webp".equals(mime)?".webp":"image/gif".equals(mime)?".gif":".png";
      String base=(name==null||name.isEmpty())?("cg8_"+System.currentTimeMillis()):name;
      ContentValues cv=new ContentValues();
      cv.put(MediaStore.Images.Media.DISPLAY_NAME,base+ext);
      cv.put(MediaStore.Images.Media.MIME_TYPE,mime==null||mime.isEmpty()?"image/png":mime);
      cv.put(MediaStore.Images.Media.RELATIVE_PATH,Environment.DIRECTORY_PICTURES+"/茶馆吧");
      cv.put(MediaStore.Images.Media.IS_PENDING,1);
      uri=ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,cv);
      if(uri==null){postToast("保存失败：相册不可用");return;}
      os=ctx.getContentResolver().openOutputStream(uri);
      if(os==null){postToast("保存失败：相册不可用");return;}
      os.write(data);os.close();
      cv.clear();cv.put(MediaStore.Images.Media.IS_PENDING,0);
      ctx.getContentResolver().update(uri,cv,null,null);
      postToast("已保存到相册");
    }catch(Throwable ignored){
      // 写入失败：关闭输出流并删掉留下的 pending 条目。
      if(os!=null)try{os.close();}catch(Throwable e){}
      // Deleting the inserted row keeps a half-written pending entry out of the gallery.
      if(uri!=null)try{ctx.getContentResolver().delete(uri,null,null);}catch(Throwable e){}
      postToast("保存失败："+ignored.getClass().getSimpleName());}
  }
  // 按魔数识别 jpeg/png/webp/gif，默认 png。
  public static String imageMime(byte[] d){
    // Signatures are tested in order (jpeg, png, webp, gif); the length guards keep the index
    // checks in range, and short or unmatched data falls back to png.
    if(d.length>3&&(d[0]&0xff)==0xff&&(d[1]&0xd8)==0xd8)return "image/jpeg";
    if(d.length>8&&(d[0]&0xff)==0x89&&d[1]==0x50)return "image/png";
    if(d.length>12&&d[0]=='R'&&d[1]=='I'&&d[2]=='F'&&d[3]=='F')return "image/webp";
    if(d.length>3&&d[0]=='G'&&d[1]=='I'&&d[2]=='F')return "image/gif";
    return "image/png";
  }
  /**
   * Only posts to mainHandler, so it can be called from the executor thread.
   */
  public final void postToast(String msg){mainHandler.post(new BridgeUiTask(this,msg,0));}

  /**
   * Direct-call forms of the conv_opened, web_gone and web_ready message types, posting the same
   * tasks with the same codes. They return "ok" even when the host is missing or the JSON is
   * invalid.
   */
  @JavascriptInterface public String onConvOpened(String json){if(conversationHost==null||json==null||json.trim().isEmpty())return "ok";try{JSONObject obj=new JSONObject(json);conversationHost.controller.handler.post(new ConvPageEventTask(conversationHost,obj,1));}catch(Throwable ignored){}return "ok";}
  @JavascriptInterface public String onWebGone(){if(conversationHost!=null)try{conversationHost.controller.handler.post(new DispatchRunnable(20,conversationHost));}catch(Throwable ignored){}return "ok";}
  @JavascriptInterface public String setWebReady(String json){if(conversationHost==null||json==null||json.trim().isEmpty())return "ok";try{JSONObject obj=new JSONObject(json);conversationHost.controller.handler.post(new ConvPageEventTask(conversationHost,obj,0));}catch(Throwable ignored){}return "ok";}
}
