/*
 * Part of the stand-in for the app's backend (see Backend.java): a URL stream handler that sends
 * every https://<name>.example URL the app opens to the address in the setting cg8.backend
 * (a system property, http://127.0.0.1:PORT), path and query kept. https to any other host is
 * refused, so no run or test reaches another address; other protocols keep the JDK's handlers.
 * install() sets it once per JVM (URL.setURLStreamHandlerFactory), whichever class loader asks:
 * Robolectric loads the app, the tests and this class in its own loader, and java.net.URL is shared.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class UrlMap extends URLStreamHandler implements URLStreamHandlerFactory {

    public static synchronized void install() {
        if (System.getProperty("cg8.urlmap") != null) return;
        URL.setURLStreamHandlerFactory(new UrlMap());
        System.setProperty("cg8.urlmap", "installed");
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return "https".equals(protocol) ? this : null;
    }

    @Override
    protected int getDefaultPort() {
        return 443;
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        String base = System.getProperty("cg8.backend");
        if (base == null || !u.getHost().endsWith(".example"))
            throw new IOException("no network here: " + u.getHost() + " is not sent to cg8.backend (" + base + ")");
        return new Forward(u, new URL(base + u.getFile()));
    }

    @Override
    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
        return openConnection(u);
    }

    /**
     * Sends the request once it is complete, as Android's client does: a 401 answer keeps its body
     * even when the caller chose a streaming mode (the JDK's client drops the body then).
     */
    static final class Forward extends HttpURLConnection {
        final URL target;
        HttpURLConnection real;
        ByteArrayOutputStream body;

        Forward(URL u, URL target) {
            super(u);
            this.target = target;
        }

        @Override
        public void connect() throws IOException {
            if (real != null) return;
            HttpURLConnection c = (HttpURLConnection) target.openConnection(Proxy.NO_PROXY);
            c.setRequestMethod(method);
            c.setConnectTimeout(getConnectTimeout());
            c.setReadTimeout(getReadTimeout());
            c.setInstanceFollowRedirects(getInstanceFollowRedirects());
            getRequestProperties().forEach((k, vs) -> vs.forEach(v -> c.addRequestProperty(k, v)));
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body.toByteArray());
                }
            }
            real = c;
            connected = true;
        }

        boolean sent() {
            try {
                connect();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            if (real != null) throw new ProtocolException("request already sent");
            if (body == null) body = new ByteArrayOutputStream();
            return body;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            return real.getInputStream();
        }

        @Override
        public InputStream getErrorStream() {
            return real == null ? null : real.getErrorStream();
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return real.getResponseCode();
        }

        @Override
        public String getResponseMessage() throws IOException {
            connect();
            return real.getResponseMessage();
        }

        @Override
        public String getHeaderField(String name) {
            return sent() ? real.getHeaderField(name) : null;
        }

        @Override
        public String getHeaderField(int n) {
            return sent() ? real.getHeaderField(n) : null;
        }

        @Override
        public String getHeaderFieldKey(int n) {
            return sent() ? real.getHeaderFieldKey(n) : null;
        }

        /** Names looked up in any case, as in Android's client (the JDK server sends "Set-cookie"). */
        @Override
        public Map<String, List<String>> getHeaderFields() {
            Map<String, List<String>> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            if (sent()) real.getHeaderFields().forEach((k, v) -> { if (k != null) m.put(k, v); });
            return m;
        }

        @Override
        public void disconnect() {
            if (real != null) real.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
